package com.meltara.speech.controller;

import java.util.List;

/** Runs a page's parts one after the other: each is bound and started after the page's entry animation. */
public class VoiceControllerHostImpl implements VoiceController.VoiceControllerHost {
    public final PageController pageController;
    public final List<VoiceController> controllers;
    public int index;

    public VoiceControllerHostImpl(PageController pageController, List<VoiceController> controllers) {
        this.pageController = pageController;
        this.controllers = controllers;
    }

    /** The entry animation ended: the current part begins. */
    public void onAnimatorEnd() {
        if (index >= controllers.size()) return;
        VoiceController controller = controllers.get(index);
        controller.bind(this);
        controller.onStart(this);
        controller.start();
    }

    /** The current part is done: the next begins, or the page ends. */
    public void next() {
        if (index < controllers.size()) controllers.get(index).stop();
        index++;
        if (index < controllers.size()) onAnimatorEnd();
        else if (pageController.onFinished != null) pageController.onFinished.run();
    }
}
