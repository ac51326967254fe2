/*
 * Base fragment that keeps the host Activity and a user-visibility flag, and acts as a coroutine
 * scope on the main dispatcher. Subclasses supply the loading indicator, and getBP sends a burying
 * point event with the given e and ev values.
 */
package com.zennerix.framework.base

import android.app.Activity
import android.content.Context

import androidx.fragment.app.Fragment

import buryingpoint.BuryingPointManager

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

/**
 * fragment基类
 */

abstract class FragmentBase : Fragment(), CoroutineScope {
    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling its siblings.
     */
    private val job = SupervisorJob()
    @JvmField
    var mActivity: Activity? = null
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
    /**
     * 当前Fragment是否处于可见状态
     */
    var mIsVisibleToUser: Boolean = false
    @JvmField
    var mIsInContainer = false

    abstract fun showLoading(tip: String)

    abstract fun dismissLoading()

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        mActivity = activity
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is attached to a non-Activity
        // context.
        mActivity = context as Activity
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        mIsVisibleToUser = isVisibleToUser
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the children are cancelled, so the job stays active and coroutines launched after
        // the view is recreated still run.
        coroutineContext.cancelChildren()
    }

    fun getBP(e: String?, ev: String?) {
        BuryingPointManager.getInstance().basePoint.setE(e).setEv(ev).pointHand()
    }


    open fun showLoading() {
        // Default overload that passes a fixed Chinese loading text, meaning "loading...".
        showLoading("加载中...")
    }
}
