package com.zennerix.video.util;

import com.zennerix.framework.utils.ContextHolder;

import java.io.File;

/** Where the app keeps the videos and frames it cuts. */
public class CameraUtils {
    public static final String VIDEO_PATH = new File(ContextHolder.getContext().getCacheDir(), "video").getPath();
}
