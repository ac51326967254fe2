// Stand-in for the Matisse picker fork (com.zhihu.matisse.internal.entity.SelectionSpec): the options of the current pick.
package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.MimeType;

import java.util.Set;

public final class SelectionSpec {
    private static final SelectionSpec INSTANCE = new SelectionSpec();
    public Set<MimeType> mimeTypes;
    public boolean showSingleMediaType, countable, capture;
    public int maxSelectable = 1, spanCount = 3, orientation = -1;
    public CaptureStrategy captureStrategy;

    public static SelectionSpec getInstance() {
        return INSTANCE;
    }

    /** Starts a new set of options. */
    public static SelectionSpec getCleanInstance() {
        INSTANCE.mimeTypes = null;
        INSTANCE.showSingleMediaType = INSTANCE.countable = INSTANCE.capture = false;
        INSTANCE.maxSelectable = 1;
        INSTANCE.spanCount = 3;
        INSTANCE.orientation = -1;
        INSTANCE.captureStrategy = null;
        return INSTANCE;
    }
}
