package com.telrono.advlib.__remote__.ui.banner.layout.style.common;

/** The spacings of the library's banner layouts, in dp. */
public class Dimens {
    /** Between two views of a row. */
    public static final int SPACING = 6;
}
