package com.meltara.speech.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

/** Asks for the storage permission and lets the user pick a picture; the page gets it in onActivityResult. */
public class PictureSelector {
    public static final int REQUEST_CODE = 0x3301;

    public static void select(Activity activity) {
        activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE);
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_CODE);
    }
}
