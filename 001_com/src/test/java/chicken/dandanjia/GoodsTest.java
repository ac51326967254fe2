package chicken.dandanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import chicken.dandanjia.ui.goods.CommodityActivity;
import chicken.dandanjia.ui.goods.CommoditySearchResultActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Goods search (with the Taobao suggestions) and a product's detail page. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {
    private static Activity open(Intent intent) {
        return Robolectric.buildActivity(AppStart.activityClass(intent), intent).setup().visible().get();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void searchListsMatchingGoodsAndOpensOne() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13800000020");
        Application app = ApplicationProvider.getApplicationContext();
        Activity results = AppStart.next(AppStart.startToMain(android.net.Uri.parse("enjoysixdan://open?url=" + android.net.Uri.encode("egg://goods/goodsSearch?keyword=纯棉"))));
        assertTrue(results instanceof CommoditySearchResultActivity);
        // shown while the search is asked; on a slow machine the home page's own loading dialog may show after it
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.iv_loading) != null).reduce((a, b) -> b).get();
        ImageView spinner = loading.findViewById(R.id.iv_loading);
        AppStart.settleUntil(() -> spinner.getDrawable() != null, 3000); // its picture stays once loaded, even if the answer came first
        AppStart.shot("goods-search-loading", loading.getWindow().getDecorView());
        assertNotNull(spinner.getDrawable());
        AppStart.settle(2000);
        WebTest.screenshot("goods-search", results.getWindow().getDecorView());
        TextView towel = HomeNewsTest.find(results.findViewById(R.id.rv_commodity), "条纹纯棉毛巾 三条装");
        assertTrue(HomeNewsTest.onScreen(towel));
        assertNotNull("the row shows the goods' picture", ((ImageView) HomeNewsTest.row(towel).findViewById(R.id.iv_commodity_pic)).getDrawable());
        assertNull("goods without the word are left out", HomeNewsTest.find(results.findViewById(R.id.rv_commodity), "不锈钢保温杯 500ml 大容量"));

        AppStart.tap(HomeNewsTest.row(towel));
        Activity detail = open(shadowOf(app).getNextStartedActivity());
        assertTrue(detail instanceof CommodityActivity);
        AppStart.settle(2000);
        TextView title = detail.findViewById(R.id.tv_commodity_title);
        assertTrue(title.getText().toString().contains("条纹纯棉毛巾 三条装"));
        assertTrue(HomeNewsTest.onScreen(title));
        assertNotNull("the banner shows the goods' picture", ((ImageView) detail.findViewById(R.id.banner_commodity_pic).findViewById(R.id.img)).getDrawable());

        // Buying first asks whether the user's Taobao account is bound; this one is not, so the app offers to bind it.
        AppStart.tap(detail.findViewById(R.id.tv_buy));
        AppStart.settle(1000);
        assertTrue(AppStart.backend.calls.contains("GET /v1/user/tbk/relation/check"));
        assertTrue(AppStart.latestDialog().isShowing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void searchWithNoMatchShowsTheEmptyResult() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13800000022");
        ARouter.getInstance().build("/goods/goodsSearch").withString("keyword", "无此商品").navigation();
        Activity results = open(shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
        AppStart.settle(2000);
        WebTest.screenshot("goods-search-empty", results.getWindow().getDecorView());
        assertTrue(HomeNewsTest.onScreen(HomeNewsTest.find(results.findViewById(R.id.rv_commodity), "暂无内容")));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void userBoundToTaobaoSharesTheShortLinkAndBuysThroughTheCoupon() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13800000021"); // the seed binds this user's phone to Taobao
        Application app = ApplicationProvider.getApplicationContext();
        ARouter.getInstance().build("/goods/goodsSearch").withString("keyword", "毛巾").navigation();
        Activity results = open(shadowOf(app).getNextStartedActivity());
        AppStart.settle(2000);
        AppStart.tap(HomeNewsTest.row(HomeNewsTest.find(results.findViewById(R.id.rv_commodity), "条纹纯棉毛巾 三条装")));
        Activity detail = open(shadowOf(app).getNextStartedActivity());
        AppStart.settle(2000);
        WebTest.screenshot("goods-detail", detail.getWindow().getDecorView());

        AppStart.tap(detail.findViewById(R.id.iv_detail_share));
        AppStart.settle(1500);
        android.app.Dialog share = AppStart.latestDialog();
        WebTest.screenshot("goods-share", share.getWindow().getDecorView());
        assertTrue(AppStart.backend.calls.contains("GET /v1/commodity/share/link/short"));
        assertTrue(HomeNewsTest.onScreen(HomeNewsTest.find(share.getWindow().getDecorView(), "微信")));
        share.dismiss();

        AppStart.tap(detail.findViewById(R.id.tv_buy));
        AppStart.settle(2500);
        Intent coupon = shadowOf(app).getNextStartedActivity();
        assertTrue(coupon.getStringExtra("url"), coupon.getStringExtra("url").contains("/h5/coupon?goodsId=5003") && coupon.getStringExtra("url").endsWith("&relationId=2700021"));
    }

    // Job: an old link to a product the store no longer holds shows 商品已下架 over the loading cover, and 返回 closes the page.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void linkToAnUnknownProductShowsItIsGone() throws Exception {
        AppStart.startBackend();
        Activity main = AppStart.startToMain(android.net.Uri.parse("enjoysixdan://open?url=" + android.net.Uri.encode("egg://goods/goodsDetail?goodsId=4040404")));
        Activity detail = AppStart.next(main);
        assertTrue(detail instanceof CommodityActivity);
        AppStart.settle(2000);
        android.view.View screen = detail.getWindow().getDecorView();
        AppStart.shot("goods-detail-gone", screen);
        TextView gone = HomeNewsTest.find(screen, "商品已下架");
        assertTrue(HomeNewsTest.onScreen(gone));
        android.graphics.Rect at = new android.graphics.Rect();
        gone.getGlobalVisibleRect(at);
        android.graphics.Bitmap seen = android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(seen));
        boolean inked = false;
        for (int x = at.left; x < at.right; x++) inked |= seen.getPixel(x, at.centerY()) != android.graphics.Color.WHITE;
        assertTrue("商品已下架 is drawn, not covered", inked);
        AppStart.tap(detail.findViewById(R.id.btn_back));
        assertTrue(detail.isFinishing());
    }

    // Job: a product's page lists the other goods of its shop as related goods.
    @Test
    public void productPageListsItsShopsOtherGoods() throws Exception {
        AppStart.startBackend();
        Activity detail = AppStart.next(AppStart.startToMain(android.net.Uri.parse("enjoysixdan://open?url=" + android.net.Uri.encode("egg://goods/goodsDetail?goodsId=5003"))));
        AppStart.settle(2000);
        ((CommodityActivity) detail).getPresenter().requestGoodRecommend("5003");
        AppStart.settle(1500);
        TextView other = HomeNewsTest.find(detail.findViewById(R.id.rv_related_suggestion), "纯棉四件套 简约条纹床上用品");
        assertTrue("the shop's other goods are listed", other != null && other.isShown());
    }

    @Test
    public void typingAsksTheSuggestServerForNames() throws Exception {
        AppStart.startBackend();
        Application app = ApplicationProvider.getApplicationContext();
        ARouter.getInstance().build("/goods/goodsSearch").navigation();
        Activity results = open(shadowOf(app).getNextStartedActivity());
        ((EditText) results.findViewById(R.id.et_search)).setText("保温");
        java.util.function.Supplier<TextView> cup = () -> HomeNewsTest.find(results.findViewById(R.id.rv_association), "不锈钢保温杯 500ml 大容量");
        AppStart.settleUntil(() -> cup.get() != null && HomeNewsTest.onScreen(cup.get()), 10000); // the suggestions are answered in the background
        assertTrue(AppStart.backend.calls.contains("GET /sug"));
        WebTest.screenshot("goods-suggest", results.getWindow().getDecorView());
        assertTrue(HomeNewsTest.onScreen(cup.get()));
    }
}
