package glide;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.BlurTransformation;

/** Glide image loading used across the app. */
public class ImageLoader {

    /** False when the view's activity is finishing or destroyed, where Glide would throw. */
    public static boolean isValidContextForGlide(Context context) {
        if (context == null) return false;
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    private static RequestBuilder<android.graphics.drawable.Drawable> request(ImageView view, Object model) {
        return Glide.with(view).load(model);
    }

    private static void into(ImageView view, Object model, RequestOptions options) {
        if (view == null || !isValidContextForGlide(view.getContext())) return;
        request(view, model).apply(options).into(view);
    }

    private static RequestOptions holder(int placeholder) {
        return placeholder == 0 ? new RequestOptions() : new RequestOptions().placeholder(placeholder).error(placeholder);
    }

    private static int dp(ImageView view, int dp) {
        return Math.max(1, Math.round(dp * view.getResources().getDisplayMetrics().density));
    }

    public static void loadImg(ImageView view, String url) {
        into(view, url, new RequestOptions().centerCrop());
    }

    public static void loadImgNew(ImageView view, String url) {
        loadImgNew(view, url, 0);
    }

    public static void loadImgNew(ImageView view, String url, int placeholder) {
        if (view == null || !isValidContextForGlide(view.getContext())) return;
        request(view, url).apply(holder(placeholder)).transition(DrawableTransitionOptions.withCrossFade()).into(view);
    }

    public static void loadImgNew(Activity activity, ImageView view, String url) {
        if (!isValidContextForGlide(activity)) return;
        loadImgNew(view, url);
    }

    public static void loadImgNormal(ImageView view, String url) {
        loadImgNormal(view, url, 0);
    }

    public static void loadImgNormal(ImageView view, String url, int placeholder) {
        into(view, url, holder(placeholder));
    }

    public static void loadNewsImg(ImageView view, String url, int placeholder) {
        into(view, url, holder(placeholder).centerCrop());
    }

    public static void loadBigImg(ImageView view, String url, int placeholder) {
        into(view, url, holder(placeholder).fitCenter());
    }

    public static void fitCenter(ImageView view, String url) {
        into(view, url, new RequestOptions().fitCenter());
    }

    public static void loadCircle(ImageView view, String url) {
        loadCircle(view, url, 0);
    }

    public static void loadCircle(ImageView view, String url, int placeholder) {
        into(view, url, holder(placeholder).transform(new CircleCrop()));
    }

    public static void loadCircle(ImageView view, Bitmap bitmap) {
        into(view, bitmap, new RequestOptions().transform(new CircleCrop()));
    }

    /** Radius in dp, as the list items pass it. */
    public static void loadRoundedCornersImg(ImageView view, String url) {
        loadRoundedCornersImg(view, url, 4, 0);
    }

    public static void loadRoundedCornersImg(ImageView view, String url, int radius) {
        loadRoundedCornersImg(view, url, radius, 0);
    }

    public static void loadRoundedCornersImg(ImageView view, String url, int radius, int placeholder) {
        if (view == null) return;
        into(view, url, holder(placeholder).transform(new CenterCrop(), new RoundedCorners(dp(view, radius))));
    }

    /** Radius in px. */
    public static void loadRoundedTopCornersImg(ImageView view, String url, int radius) {
        into(view, url, new RequestOptions().transform(new CenterCrop(), new GranularRoundedCorners(radius, radius, 0, 0)));
    }

    public static void loadBlurImg(ImageView view, String url, int radius) {
        into(view, url, new RequestOptions().transform(new BlurTransformation(radius)));
    }

    public static void loadGif(ImageView view, int res) {
        if (view == null || !isValidContextForGlide(view.getContext())) return;
        Glide.with(view).asGif().load(res).into(view);
    }

    public static void loadGifImg(ImageView view, int res) {
        loadGif(view, res);
    }

    public static void loadLocalGifImg(ImageView view, int res) {
        loadGif(view, res);
    }
}
