package arouterservice;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import pojo.AdvertDTO;

public interface AdService extends IProvider {
    void preSplashAd();

    void querySplashAd(Activity activity, boolean needShow, AdActionListener adActionListener);

    void showSplashAd();

    void queryMainAd(Context context, AdActionListener adActionListener);

    void showAdDialog(Activity activity, List<AdvertDTO> result, AdActionListener adActionListener);

    void showAdDialog4Vip(Activity activity, List<AdvertDTO> result, AdActionListener adActionListener);

    void showId(Context context, String positionId);

    void clickId(Context context, String positionId);

    void queryOtherAd(Context context, String adType, AdActionListener adActionListener);

    /** Ad callbacks; each caller overrides the ones it handles. */
    interface AdActionListener {
        default void noShowAd() {
        }

        default void onDissmissAdDialog() {
        }

        default void adList(List<AdvertDTO> advertDTOS) {
        }

        default void clickAd(AdvertDTO advertDTO) {
        }

        default void clickClose(AdvertDTO advertDTO) {
        }

        default void skipClick(AdvertDTO advertDTO) {
        }

        default void finishCountDown(AdvertDTO advertDTO) {
        }

        default void clickFirstBtn(AdvertDTO advertDTO) {
        }

        default void clickSecondBtn(AdvertDTO advertDTO) {
        }
    }
}
