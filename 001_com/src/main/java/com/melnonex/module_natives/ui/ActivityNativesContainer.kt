/*
 * Hosts NativesFragment in the fl_natives_container frame and adds it only once, so an activity
 * recreated with the fragment already restored does not get a second copy.
 */
package com.melnonex.module_natives.ui

import com.alibaba.android.arouter.facade.annotation.Route
import base.ActivitySimpleBase

import com.melnonex.module_natives.R

@Route(path = ActivityNativesContainer.TARGET)
class ActivityNativesContainer : ActivitySimpleBase() {

    companion object {
        const val TARGET = "/local/localList"
    }

    private var nativesFragment: NativesFragment? = null

    override fun layoutId(): Int = R.layout.activity_natives_container

    override fun initConfig() {
        // The fragment is created only when the container is empty, and initView only adds what
        // was created here, so a restored fragment is left alone.
        if (supportFragmentManager.findFragmentById(R.id.fl_natives_container) == null) {
            nativesFragment = NativesFragment.getInstance(null, true)
        }
    }

    override fun initView() {
        nativesFragment?.run {
            val beginTransaction = supportFragmentManager.beginTransaction().add(R.id.fl_natives_container, this)
            beginTransaction.show(this).commitAllowingStateLoss()
        }
    }

}
