package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import glide.ImageLoader;

/** Full-screen view of one picture; a tap closes it. */
public class DialogPhotoView extends Dialog {

    public DialogPhotoView(@NonNull Context context, String url) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageView imageView = new ImageView(context);
        setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        imageView.setOnClickListener(v -> dismiss());
        ImageLoader.fitCenter(imageView, url);
    }
}
