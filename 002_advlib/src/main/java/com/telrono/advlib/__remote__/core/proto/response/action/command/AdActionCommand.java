package com.telrono.advlib.__remote__.core.proto.response.action.command;

import android.view.View;

/** The action of an ad's click, as AdActionBuilder builds it. */
public interface AdActionCommand {
    void execute(View view);
}
