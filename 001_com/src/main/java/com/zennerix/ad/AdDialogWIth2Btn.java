/*
 * Full-screen advert dialog with an image, a close button, two text buttons and a line showing how
 * many free VIP activations the user has left for relatives. setAdvertDTO loads the image and
 * fills that line from the count cached in UserManage, or fetches the count from VipApiServer when
 * the cache has none. It then wires four clicks, each of which dismisses the dialog before calling
 * the matching listener method.
 */
package com.zennerix.ad;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import arouterservice.AdService;

import com.melnonex.api.apiserver.VipApiServer;
import com.melnonex.api.pojo.vip.VipDetailBean;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.module_ad.R;

import glide.ImageLoader;

import net.NetManage;

import pojo.AdvertDTO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.UserManage;

public class AdDialogWIth2Btn extends Dialog {

    private ImageView ivContext;
    private ImageView ivClose;

    private TextView tvContent;
    private TextView tvLeft;
    private TextView tvRight;
    private AdvertDTO advertDTO;


    public AdDialogWIth2Btn(Context context) {
        super(context, R.style.FullScreenDialog);
        setContentView(R.layout.dialog_ad_with_2_btn);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ivContext = findViewById(R.id.iv_context);
        ivClose = findViewById(R.id.iv_close);

        tvContent = findViewById(R.id.tv_content);
        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);
    }


    /**
     * actionListener must be non-null: every click handler below calls it without a check, unlike
     * AdDialog. advertDTO must be non-null because its image URL is read at once.
     */
    public AdDialogWIth2Btn setAdvertDTO(final AdvertDTO advertDTO, final AdService.AdActionListener actionListener) {
        this.advertDTO = advertDTO;
        ImageLoader.loadImg(ivContext, advertDTO.getImgUrl());

        // A cached count that is empty or "0" is refreshed from the server; any other cached value
        // is shown as it stands.
        String leftNum = UserManage.getInstance().getLeftOpenNum();
        if (TextUtils.isEmpty(leftNum) || "0".equals(leftNum)) {
            // The request is asynchronous, so tvContent keeps its layout text until one of the
            // callbacks below sets it.
            NetManage.getInstance().getApiServer(VipApiServer.class).getVipDetailNormal().enqueue(new Callback<CommonResult<VipDetailBean>>() {
                @Override
                public void onResponse(Call<CommonResult<VipDetailBean>> call, Response<CommonResult<VipDetailBean>> response) {
                    // A non-2xx or empty response shows the fixed count 5 and caches nothing.
                    // The new count is cached so later dialogs skip the
                    // request.
                    if (response.body() == null || response.body().getResult() == null) {
                        tvContent.setText(Html.fromHtml("您现在获得 <font color=\"#ff6a36\">5</font> 次免费帮助亲友激活万事通VIP的特权"));
                        return;
                    }
                    // The count is placed inside an orange font tag and rendered through
                    // Html.fromHtml. For example, a leftOpenNum of 3 shows an orange "3" in the
                    // sentence.
                    String text="您现在获得 <font color=\"#ff6a36\">"+String.valueOf(response.body().getResult().getLeftOpenNum())+"</font> 次免费帮助亲友激活万事通VIP的特权";
                    tvContent.setText(Html.fromHtml(text));
                    // Caching happens only on success. If the server returns 0, the next dialog
                    // sees "0" and fetches again.
                    UserManage.getInstance().setLeftOpenNum(String.valueOf(response.body().getResult().getLeftOpenNum()));
                }

                @Override
                public void onFailure(Call<CommonResult<VipDetailBean>> call, Throwable t) {
                    // On a network failure the fixed count 5 is shown and nothing is cached, so
                    // the next dialog retries the request.
                    tvContent.setText(Html.fromHtml("您现在获得 <font color=\"#ff6a36\">5</font> 次免费帮助亲友激活万事通VIP的特权"));
                }
            });
        }else {
            // A cached value such as "2" is inserted into the HTML as it stands, with no request.
            tvContent.setText(Html.fromHtml("您现在获得 <font color=\"#ff6a36\">" + leftNum + "</font> 次免费帮助亲友激活万事通VIP的特权"));
        }

        ivContext.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                dismiss();
                actionListener.clickAd(advertDTO);
            }
        });
        ivClose.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                dismiss();
                actionListener.clickClose(advertDTO);
            }
        });
        // tvLeft maps to clickFirstBtn and tvRight maps to clickSecondBtn. Both are plain lambdas
        // rather than OnViewClickListener.
        tvLeft.setOnClickListener(view -> {
            dismiss();
            actionListener.clickFirstBtn(advertDTO);
        });

        tvRight.setOnClickListener(view -> {
            dismiss();
            actionListener.clickSecondBtn(advertDTO);
        });
        return this;
    }
}
