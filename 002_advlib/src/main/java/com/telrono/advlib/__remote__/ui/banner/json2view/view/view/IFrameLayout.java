package com.telrono.advlib.__remote__.ui.banner.json2view.view.view;

/** A FrameLayout node of a json2view style. */
public class IFrameLayout extends IView {
}
