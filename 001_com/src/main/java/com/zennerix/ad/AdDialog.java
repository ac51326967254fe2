/*
 * Full-screen dialog that shows one advert image with a close button. The constructor inflates the
 * layout and binds both views. setAdvertDTO must be called before the dialog is shown, because it
 * loads the image and wires the clicks. Each click dismisses the dialog first and then reports
 * clickAd or clickClose to the listener.
 */
package com.zennerix.ad;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import arouterservice.AdService;

import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.module_ad.R;

import glide.ImageLoader;

import pojo.AdvertDTO;

public class AdDialog extends Dialog {

    private ImageView iv_dismiss;
    private ImageView iv_context;

    private AdvertDTO advertDTO;


    public AdDialog(Context context) {
        super(context, R.style.FullScreenDialog);
        setContentView(R.layout.dialog_ad);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        iv_context = findViewById(R.id.iv_context);
        iv_dismiss = findViewById(R.id.iv_dismiss);
    }


    /**
     * advertDTO must be non-null because its image URL is read at once. The listener may be null,
     * and the clicks then only dismiss. Returns this so that show() can be chained.
     */
    public AdDialog setAdvertDTO(final AdvertDTO advertDTO, final AdService.AdActionListener actionListener) {
        this.advertDTO = advertDTO;
        ImageLoader.loadImg(iv_context, advertDTO.getImgUrl());
        iv_context.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                dismiss();
                if (actionListener != null) {
                    actionListener.clickAd(advertDTO);
                }
            }
        });
        iv_dismiss.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                dismiss();
                if (actionListener != null) {
                    actionListener.clickClose(advertDTO);
                }
            }
        });
        return this;
    }
}
