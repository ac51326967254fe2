package com.telrono.advlib.__remote__.common.listener;

/** Told when the user confirms what a supervise dialog asks. */
public interface StateListener {
    void onConfirmed();
}
