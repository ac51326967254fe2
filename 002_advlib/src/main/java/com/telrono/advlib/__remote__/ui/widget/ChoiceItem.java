package com.telrono.advlib.__remote__.ui.widget;

/** One row of a ChoiceDialog: its text and what a tap on it does. */
public class ChoiceItem {
    private final String text;
    private final ClickListener clickListener;

    public ChoiceItem(String text, ClickListener clickListener) {
        this.text = text;
        this.clickListener = clickListener;
    }

    public String getText() {
        return text;
    }

    public ClickListener getClickListener() {
        return clickListener;
    }

    public interface ClickListener {
        void onClick();
    }
}
