package h5;

import android.graphics.Color;

import java.io.Serializable;

/** How an H5 page is shown: immersive (no title bar) or with a title bar of the given colour. */
public class H5ConfigBean implements Serializable {
    private boolean ime;
    private int titleBarColor = Color.WHITE;
    /** Title bar's right-side button: its text and the route it opens. */
    private String right, rightUrl;

    public static H5ConfigBean defaultConf() {
        return new H5ConfigBean();
    }

    public H5ConfigBean ime(boolean ime) {
        this.ime = ime;
        return this;
    }

    public H5ConfigBean titleBarColor(int titleBarColor) {
        this.titleBarColor = titleBarColor;
        return this;
    }

    public H5ConfigBean setRight(String right) {
        this.right = right;
        return this;
    }

    public H5ConfigBean setRightUrl(String rightUrl) {
        this.rightUrl = rightUrl;
        return this;
    }

    public boolean isIme() {
        return ime;
    }

    public int getTitleBarColor() {
        return titleBarColor;
    }
}
