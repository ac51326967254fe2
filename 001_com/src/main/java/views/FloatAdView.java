package views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.module_ad.net.AdApiServer;

import java.util.List;

import glide.ImageLoader;
import h5.H5Service;
import location.LocationManage;
import net.NetManage;
import pojo.AdvertDTO;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Floating advert of a home channel (ad position "60", the float buoy); it tucks half away while the list scrolls. */
public class FloatAdView extends AppCompatImageView {
    private boolean alignRight = true;
    private float baseX;

    public FloatAdView(Context context) {
        super(context);
        setScaleType(ImageView.ScaleType.FIT_CENTER);
        setVisibility(GONE);
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public FloatAdView attach(ViewGroup parent, long channelId, boolean alignRight, View.OnClickListener listener) {
        this.alignRight = alignRight;
        parent.addView(this, new ViewGroup.LayoutParams(dp(72), dp(72)));
        NetManage.getInstance().getApiServer(AdApiServer.class)
                .quareAdvertByIds(LocationManage.getInstance().getSelectCityCode(), "60", String.valueOf(channelId))
                .enqueue(new Callback<CommonResult<List<AdvertDTO>>>() {
                    @Override
                    public void onResponse(@NonNull Call<CommonResult<List<AdvertDTO>>> call, @NonNull Response<CommonResult<List<AdvertDTO>>> response) {
                        CommonResult<List<AdvertDTO>> body = response.body();
                        if (body == null || body.getResult() == null || body.getResult().isEmpty()) return;
                        AdvertDTO advert = body.getResult().get(0);
                        ImageLoader.loadImgNormal(FloatAdView.this, advert.getImgUrl());
                        setOnClickListener(v -> {
                            ARouter.getInstance().navigation(H5Service.class).startH5(getContext(), advert.getUrl());
                            if (listener != null) listener.onClick(v);
                        });
                        setVisibility(VISIBLE);
                        post(() -> {
                            baseX = FloatAdView.this.alignRight ? parent.getWidth() - getWidth() - dp(12) : dp(12);
                            setX(baseX);
                            setY(parent.getHeight() / 2f);
                        });
                    }

                    @Override
                    public void onFailure(@NonNull Call<CommonResult<List<AdvertDTO>>> call, @NonNull Throwable t) {
                    }
                });
        return this;
    }

    public void expand() {
        animate().x(baseX).alpha(1f).setDuration(200).start();
    }

    public void collapsing() {
        animate().x(baseX + (alignRight ? getWidth() : -getWidth()) / 2f).alpha(0.5f).setDuration(200).start();
    }
}
