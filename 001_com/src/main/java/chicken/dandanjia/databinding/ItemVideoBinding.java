/*
 * Declares the data-binding holder for the item_video_layout layout, exposing two MyImageViews,
 * three TextViews and a VideoPlayer as final fields. The class is abstract; its inflate and bind
 * factories go through ViewDataBinding, which creates the concrete binding for this layout and
 * fills the fields. Each overload without a component argument forwards to its component form with
 * DataBindingUtil.getDefaultComponent(), so both paths end in the same ViewDataBinding call.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chicken.dandanjia.R;

import com.zennerix.module_news.view.VideoPlayer;

import views.MyImageView;

public abstract class ItemVideoBinding extends ViewDataBinding {
    @NonNull
    public final MyImageView ivComment;

    @NonNull
    public final MyImageView ivShare;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvNewsTitle;

    @NonNull
    public final TextView tvSource;

    @NonNull
    public final VideoPlayer videoPlayer;

    /**
     * Called by the subclass with the child views already found; _localFieldCount is the number of
     * observable fields the binding watches.
     */
    protected ItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MyImageView ivComment, MyImageView ivShare, TextView tvDuration, TextView tvNewsTitle,
            TextView tvSource, VideoPlayer videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivComment = ivComment;
        this.ivShare = ivShare;
        this.tvDuration = tvDuration;
        this.tvNewsTitle = tvNewsTitle;
        this.tvSource = tvSource;
        this.videoPlayer = videoPlayer;
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // inflateInternal inflates item_video_layout and returns the binding for it, attaching to
        // parent only when attachToParent is true.
        return ViewDataBinding.<ItemVideoBinding>inflateInternal(inflater, R.layout.item_video_layout, parent, attachToParent, component);
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemVideoBinding>inflateInternal(inflater, R.layout.item_video_layout, null, false, component);
    }

    @NonNull
    public static ItemVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of ViewDataBinding.bind is cast to this type; view must be the root of an
        // item_video_layout tree.
        return (ItemVideoBinding)bind(component, view, R.layout.item_video_layout);
    }
}
