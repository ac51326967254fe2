/*
 * Loads an image from a path string into a given ImageView.
 */
package views.columnexpansion;

import android.widget.ImageView;

/**
 * 图片加载接口
 */
public interface ExpandColumnImageViewLoader {
    void load(ImageView imageView, String path);
}
