package mvp

import android.os.Bundle
import android.view.WindowManager
import base.ActivitySimpleBase
import com.zennerix.framework.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus

/**
 * MVP activity: creates the presenter named by its type argument; after the view is set up it calls
 * initAdapter() and bindData(). The presenter, and coroutines started by the activity, end when it is destroyed.
 */
abstract class ActivityMvpBase<P : PresenterBase<*>> : ActivitySimpleBase(), CoroutineScope by MainScope() {
    open var layoutId: Int = 0
    lateinit var presenter: P

    @JvmName("presenterOf")
    fun getPresenter(): P = presenter

    override fun layoutId(): Int = layoutId

    override fun onCreate(savedInstanceState: Bundle?) {
        presenter = PresenterBase.create(this)
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        initAdapter()
        bindData()
    }

    open fun initAdapter() {}

    open fun bindData() {}

    open fun useEventBus(): Boolean = false

    fun showToast(msg: String) {
        ToastUtil.showToast(msg)
    }

    fun setFullscreen() {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun onDestroy() {
        if (useEventBus()) EventBus.getDefault().unregister(this)
        presenter.view = null
        presenter.cancel()
        cancel()
        super.onDestroy()
    }
}
