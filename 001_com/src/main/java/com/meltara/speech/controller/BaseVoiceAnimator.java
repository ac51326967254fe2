package com.meltara.speech.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** The entry animation of a voice page; when it ends, the host starts the page's part. */
public abstract class BaseVoiceAnimator extends AnimatorListenerAdapter {
    public VoiceController.VoiceControllerHost controller;
    public Animator animator;

    public abstract void startAnimation(VoiceController.VoiceControllerHost controllerHost);

    public abstract Animator createAnimator();

    public abstract void showHeaderView();
}
