// Stand-in for the Matisse picker fork (com.zhihu.matisse.internal.utils.MediaStoreCompat): has the camera app take a
// photo into a new file, and remembers that file.
package com.zhihu.matisse.internal.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MediaStoreCompat {
    private final Activity activity;
    private final Fragment fragment;
    private CaptureStrategy captureStrategy;
    private String currentPhotoPath;

    public MediaStoreCompat(Activity activity) {
        this(activity, null);
    }

    public MediaStoreCompat(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public void setCaptureStrategy(CaptureStrategy strategy) {
        captureStrategy = strategy;
    }

    /** Starts the camera app for requestCode; the photo goes to getCurrentPhotoPath(). */
    public void dispatchCaptureIntent(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(activity.getPackageManager()) == null) return;
        File dir = captureStrategy.isPublic ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (captureStrategy.directory != null) dir = new File(dir, captureStrategy.directory);
        dir.mkdirs();
        File file = new File(dir, "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg");
        currentPhotoPath = file.getAbsolutePath();
        Uri uri = FileProvider.getUriForFile(activity, captureStrategy.authority, file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (fragment != null) fragment.startActivityForResult(intent, requestCode);
        else activity.startActivityForResult(intent, requestCode);
    }

    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }
}
