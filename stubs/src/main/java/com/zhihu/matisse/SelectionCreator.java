// Stand-in for the Matisse picker fork (com.zhihu.matisse.SelectionCreator): sets the options of a pick and starts it,
// or starts the camera directly. The picker answers with string lists "RESULT" (paths), "TYPE" ("IMG"/"VIDEO") and
// "DURATION" (ms).
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.Set;

public final class SelectionCreator {
    private final Matisse matisse;
    private final SelectionSpec spec = SelectionSpec.getCleanInstance();

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        spec.mimeTypes = mimeTypes;
    }

    public SelectionCreator showSingleMediaType(boolean single) {
        spec.showSingleMediaType = single;
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        spec.countable = countable;
        return this;
    }

    public SelectionCreator maxSelectable(int max) {
        spec.maxSelectable = max;
        return this;
    }

    public SelectionCreator capture(boolean capture) {
        spec.capture = capture;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy strategy) {
        spec.captureStrategy = strategy;
        return this;
    }

    public SelectionCreator spanCount(int spanCount) {
        spec.spanCount = spanCount;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        spec.orientation = orientation;
        return this;
    }

    /** The original-size option; this picker always answers with the original files. */
    public SelectionCreator originalEnable(boolean enable) {
        return this;
    }

    /** Limit (MB) of the original-size option; see originalEnable. */
    public SelectionCreator maxOriginalSize(int size) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(matisse.activity, MatisseActivity.class);
        if (matisse.fragment != null) matisse.fragment.startActivityForResult(intent, requestCode);
        else matisse.activity.startActivityForResult(intent, requestCode);
    }

    /** Takes a photo with the camera app; compat then knows its path. */
    public void openCamera(int requestCode, MediaStoreCompat compat) {
        compat.setCaptureStrategy(spec.captureStrategy);
        compat.dispatchCaptureIntent(requestCode);
    }
}
