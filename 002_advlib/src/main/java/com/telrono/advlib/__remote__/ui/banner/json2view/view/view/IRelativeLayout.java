package com.telrono.advlib.__remote__.ui.banner.json2view.view.view;

/** A RelativeLayout node of a json2view style. */
public class IRelativeLayout extends IView {
}
