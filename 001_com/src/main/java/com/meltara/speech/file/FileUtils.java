package com.meltara.speech.file;

import com.zennerix.framework.utils.ContextHolder;

import java.io.File;

/** Where the module keeps its files. */
public class FileUtils {
    /** The path of a recording's audio file, in the app's cache. */
    public static String getOutFilePath(String fileName) {
        return new File(ContextHolder.getContext().getCacheDir(), fileName).getPath();
    }
}
