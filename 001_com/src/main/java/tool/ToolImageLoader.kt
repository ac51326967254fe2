package tool

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import jp.wasabeef.glide.transformations.BlurTransformation

/** Glide loading helpers; placeholder 0 means none. A null view fails like the Java callers' would. */
object ToolImageLoader {
    private val defaultCorner get() = ToolCommon.dp2px(4f)

    @JvmStatic
    @JvmOverloads
    fun load(view: ImageView?, url: String?, placeholder: Int = 0) {
        Glide.with(view!!).load(url).placeholder(placeholder).error(placeholder).into(view)
    }

    @JvmStatic
    @JvmOverloads
    fun loadCircle(view: ImageView?, url: String?, placeholder: Int = 0) {
        Glide.with(view!!).load(url).apply(RequestOptions.circleCropTransform()).placeholder(placeholder).error(placeholder).into(view)
    }

    @JvmStatic
    @JvmOverloads
    fun loadWithCorners(view: ImageView?, url: String?, radius: Int, placeholder: Int = 0) {
        Glide.with(view!!).load(url).transform(CenterCrop(), RoundedCorners(radius.coerceAtLeast(1)))
            .placeholder(placeholder).error(placeholder).into(view)
    }

    @JvmName("loadWithCornersOf")
    fun ImageView.loadWithCorners(url: String?, radius: Int) = loadWithCorners(this, url, radius)

    @JvmStatic
    @JvmOverloads
    fun loadImgWithCorners(view: ImageView?, url: String?, placeholder: Int = 0) = loadWithCorners(view, url, defaultCorner, placeholder)

    /** Blurred image as the view's background. */
    @JvmStatic
    @JvmOverloads
    fun loadImgWithCornersAndBlur(view: View?, url: String?, blurRadius: Int = 25) {
        Glide.with(view!!).load(url).transform(BlurTransformation(blurRadius), RoundedCorners(defaultCorner))
            .into(object : CustomViewTarget<View, Drawable>(view) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    getView().background = resource
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {}
                override fun onResourceCleared(placeholder: Drawable?) {
                    getView().background = placeholder
                }
            })
    }

    @JvmStatic
    fun loadResGif(view: ImageView?, resId: Int) {
        Glide.with(view!!).asGif().load(resId).into(view)
    }
}

fun ImageView.loadCircle(url: String?) = ToolImageLoader.loadCircle(this, url)

fun loadImgWithCorners(view: ImageView?, url: String?) = ToolImageLoader.loadImgWithCorners(view, url)
