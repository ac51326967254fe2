package com.telrono.advlib.__remote__.ui.banner.json2view.view.view;

/** A LinearLayout node of a json2view style. */
public class ILinearLayout extends IView {
}
