package com.meltara.speech.controller;

import com.meltara.speech.voicereadsdk.bean.resp.PageConfig;

/** The page its parts run on: its settings, and whether the user skipped a part. */
public class PageController {
    public PageConfig pageConfig;
    public boolean skipped;
    /** Runs when the last part has ended. */
    public Runnable onFinished;
}
