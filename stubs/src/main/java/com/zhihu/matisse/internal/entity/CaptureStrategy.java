// Stand-in for the Matisse picker fork (com.zhihu.matisse.internal.entity.CaptureStrategy): where a camera photo goes.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    /** true: the shared Pictures folder; false: the app's own pictures folder. */
    public final boolean isPublic;
    /** The FileProvider authority that hands the file to the camera app. */
    public final String authority;
    /** A sub-folder of the pictures folder. */
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
