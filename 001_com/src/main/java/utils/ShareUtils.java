package utils;

import android.app.Activity;

import java.util.List;

import pojo.GoodDetailBean;

/** Share popup for a goods page: sharePop keeps the goods and its promotion link and shows the popup, showSharePop shows it again. */
public class ShareUtils {
    private static GoodDetailBean goods;
    private static String link;

    public static void sharePop(Activity activity, GoodDetailBean bean, String url) {
        goods = bean;
        link = url;
        showSharePop(activity);
    }

    public static void showSharePop(Activity activity) {
        if (goods == null) return;
        List<String> images = goods.getImgUrlList();
        com.zennerix.framework.utils.ShareUtils.showWithRQCodeDialog(activity, link, goods.getCommodityTitle(),
                goods.getRecommendContent(), images == null || images.isEmpty() ? null : images.get(0), null);
    }
}
