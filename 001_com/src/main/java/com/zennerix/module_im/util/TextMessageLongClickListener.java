package com.zennerix.module_im.util;

import android.view.View;

import io.rong.imkit.model.UIMessage;
import io.rong.message.TextMessage;

/** Told of a long press on a text message in a chat. */
public interface TextMessageLongClickListener {
    void onItemLongClick(View view, int position, TextMessage content, UIMessage message);
}
