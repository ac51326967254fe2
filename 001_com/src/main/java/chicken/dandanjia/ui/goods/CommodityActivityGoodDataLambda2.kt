package chicken.dandanjia.ui.goods

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter

import h5.H5Service

import pojo.GoodDetailBean

class CommodityActivityGoodDataLambda2(private val bean: GoodDetailBean,
                                       private val activity: CommodityActivity,
                                       private val bitmapList: List<Bitmap>) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The URL is checked again at click time; the visibility check also hides the button when
        // shopUrl is empty.
        if (!TextUtils.isEmpty(bean.shopUrl)) {
            ARouter.getInstance().navigation(H5Service::class.java).startH5(
                    activity,
                bean.shopUrl ?: ""
            )
        }
    }
}
