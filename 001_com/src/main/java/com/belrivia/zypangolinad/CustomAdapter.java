package com.belrivia.zypangolinad;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** The feed list: each rendered express ad view is one row. */
public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.Holder> {
    private final List<View> adViews = new ArrayList<>();

    public void addADViewToPosition(View adView) {
        adViews.add(adView);
        notifyItemInserted(adViews.size() - 1);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout row = new FrameLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        View adView = adViews.get(position);
        FrameLayout row = (FrameLayout) holder.itemView;
        row.removeAllViews();
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        row.addView(adView);
    }

    @Override
    public int getItemCount() {
        return adViews.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
