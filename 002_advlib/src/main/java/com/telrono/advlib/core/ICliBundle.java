package com.telrono.advlib.core;

import android.graphics.Bitmap;
import android.os.Bundle;

/** An ad's payload as handed between library parts: its data bundle and its images. */
public class ICliBundle {
    public Bundle tbundle;
    /** The kind of content; 16 opens the reward page as activity type 99. */
    public int DataContent;
    public String[] bmpurlarr;
    public Bitmap[] bmparr;
}
