/*
 * Adds, shows or hides fragments in the activity, each in its own transaction committed with state
 * loss allowed, so a change made after state is saved may be dropped.
 */
package com.melnonex.framework.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * 添加Fragment
 */
fun FragmentActivity.addFragment(id: Int, fragment: Fragment) {
    supportFragmentManager.beginTransaction().add(id, fragment).commitAllowingStateLoss()
}

/**
 * 显示或添加Fragment
 */
fun FragmentActivity.showFragment(id: Int, fragment: Fragment) {
    // The first call adds the fragment to the container and later calls only unhide it, so it is
    // never added twice.
    if (!fragment.isAdded) {
        supportFragmentManager.beginTransaction().add(id, fragment).commitAllowingStateLoss()
    } else {
        supportFragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss()
    }
}

/**
 * 隐藏Fragment
 */
fun FragmentActivity.hideFragment(fragment: Fragment) {
    supportFragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss()
}
