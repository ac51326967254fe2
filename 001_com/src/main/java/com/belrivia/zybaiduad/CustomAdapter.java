package com.belrivia.zybaiduad;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The feed list: one row per loaded ad, showing its title; a tap reports the click to the page that showed the feed. */
public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.Holder> {
    private final List<NativeResponse> ads = new ArrayList<>();
    private UZModuleContext moduleContext;
    private String tag;

    public void addADViewToPosition(NativeResponse ad, UZModuleContext moduleContext, String tag, ZyBaiduAd module) {
        this.moduleContext = moduleContext;
        this.tag = tag;
        ads.add(ad);
        notifyItemInserted(ads.size() - 1);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((TextView) holder.itemView).setText(ads.get(position).getTitle());
        holder.itemView.setOnClickListener(v -> {
            JSONObject ret = new JSONObject();
            try {
                ret.put("tag", tag);
            } catch (Exception e) {
                e.printStackTrace();
            }
            T.moduleCallBack(moduleContext, true, "信息流点击", ret, false);
        });
    }

    @Override
    public int getItemCount() {
        return ads.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
