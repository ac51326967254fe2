/*
 * Extends the Rong IM conversation list adapter so that each row's id is simply its position, and
 * keeps the context and an inflater built from it.
 */
package com.example.module_notice.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import io.rong.imkit.widget.adapter.ConversationListAdapter;

public class SubConversationListAdapter extends ConversationListAdapter {

    Context mContext;
    LayoutInflater mInflater;

    public SubConversationListAdapter(Context context) {
        super(context);
        mContext = context;
        mInflater = LayoutInflater.from(context);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
