package com.telrono.advlib.ui.banner;

/** Key under which the bootstrap registers the remote banner implementation. */
public interface Banner {
}
