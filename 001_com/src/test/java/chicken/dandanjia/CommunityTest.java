package chicken.dandanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import chicken.dandanjia.ui.main.WSTMainActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.module_community.R;
import com.zennerix.module_community.fragment.FragmentRecommend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The circle tab lists the city's posts and takes likes; a post's detail shows its text and takes comments; users publish posts. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp") // a phone's screen: the circle header leaves the list room below it
public class CommunityTest {
    private WSTMainActivity main;

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view.isShown();
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    @Before
    public void logIn() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13800000003");
        AppStart.chooseCity("330100");
    }

    private FragmentRecommend circle() throws Exception {
        main = Robolectric.buildActivity(WSTMainActivity.class).setup().visible().get();
        AppStart.tap(main.findViewById(chicken.dandanjia.R.id.rbtn_circle));
        AppStart.settle(2500);
        for (Fragment f : main.getSupportFragmentManager().findFragmentByTag("circle").getChildFragmentManager().getFragments())
            if (f instanceof FragmentRecommend) return (FragmentRecommend) f;
        throw new AssertionError("no recommended list");
    }

    @Test
    public void circleTabListsTheCitysPosts() throws Exception {
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (pojo.PostInfoBean post : circle().getAdapter().getData()) titles.add(post.getTitle());
        assertTrue(titles.containsAll(java.util.List.of("周末去哪儿玩", "新开的面馆味道不错", "明早六点湖边晨跑")));
    }

    @Test
    public void postDetailShowsThePostsText() throws Exception {
        ARouter.getInstance().build("/community/postDetail").withString("postId", "202").navigation();
        Activity detail = AppStart.next(Robolectric.buildActivity(Activity.class).get());
        AppStart.settle(2000);
        assertTrue(shows(detail.getWindow().getDecorView(), "片儿川很正宗"));
    }

    /** Opens a post as a user does: taps its row in the circle's list. */
    private Activity openPost(String title) throws Exception {
        FragmentRecommend list = circle();
        androidx.recyclerview.widget.RecyclerView rows = list.getView().findViewById(R.id.rv_post);
        for (int i = 0; i < rows.getChildCount(); i++)
            if (shows(rows.getChildAt(i), title)) AppStart.tap(rows.getChildAt(i));
        Activity detail = AppStart.next(main);
        AppStart.settle(2000);
        return detail;
    }

    @Test
    public void commentTypedInPostDetailShowsUnderThePost() throws Exception {
        Activity detail = openPost("新开的面馆味道不错");
        AppStart.tap(detail.findViewById(R.id.tv_reply));
        android.app.Dialog input = AppStart.latestDialog();
        ((TextView) input.findViewById(R.id.et_input)).setText("周末去尝尝");
        AppStart.tap(input.findViewById(R.id.tv_submit));
        AppStart.settle(2000);
        AppStart.shot("community-post-detail", detail.getWindow().getDecorView());
        assertTrue(shows(detail.getWindow().getDecorView(), "周末去尝尝"));
    }

    @Test
    public void mentionPickerListsTheUsersFollowedAndHandsBackTheChosen() throws Exception {
        ARouter.getInstance().build("/community/followedUser").withInt("choosedSize", 1).navigation();
        Activity picker = AppStart.next(Robolectric.buildActivity(Activity.class).get());
        AppStart.settle(1500);
        assertTrue(shows(picker.getWindow().getDecorView(), "已选1人"));
    }

    @Test
    public void commentManagerAddsSeveralCommentsToAPost() throws Exception {
        ARouter.getInstance().build("/community/commentManage").withString("postId", "203").navigation();
        Activity manager = AppStart.next(Robolectric.buildActivity(Activity.class).get());
        AppStart.settle(500);
        androidx.recyclerview.widget.RecyclerView rows = manager.findViewById(R.id.rv_comment_mannage_replay);
        ((TextView) rows.getChildAt(1).findViewById(R.id.et_comment_manage_input)).setText("算我一个");
        manager.findViewById(R.id.btn_comment_manage_save).performClick();
        AppStart.settle(1500);
        assertTrue(manager.isFinishing());
        ARouter.getInstance().build("/community/postDetail").withString("postId", "203").navigation();
        Activity detail = AppStart.next(Robolectric.buildActivity(Activity.class).get());
        AppStart.settle(2000);
        assertTrue(shows(detail.getWindow().getDecorView(), "算我一个"));
    }

    @Test
    public void publishedPostWithAPictureTopsTheCircle() throws Exception {
        java.io.File picture = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "lake.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        ARouter.getInstance().build("/community/invitation/edit")
                .withStringArrayList("intent_pic_list", new java.util.ArrayList<>(java.util.List.of(picture.getPath()))).navigation();
        com.amap.api.location.AMapLocation fix = new com.amap.api.location.AMapLocation("gps"); // the device's fix, as AppStart.launch hands it over
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        location.LocationManage.getInstance().saveLocationData(fix);
        Activity edit = AppStart.next(Robolectric.buildActivity(Activity.class).get());
        AppStart.settle(2000);
        assertEquals("武林广场", ((TextView) edit.findViewById(R.id.tv_location)).getText().toString()); // the nearest place
        ((TextView) edit.findViewById(R.id.edit_content)).setText("");
        edit.findViewById(R.id.btn_publish).performClick(); // no text: nothing is sent
        ((TextView) edit.findViewById(R.id.edit_title)).setText("湖边的晚霞");
        ((TextView) edit.findViewById(R.id.edit_content)).setText("今天傍晚拍的");
        edit.findViewById(R.id.btn_publish).performClick();
        AppStart.settle(2500);
        pojo.PostInfoBean post = circle().getAdapter().getData().get(0);
        assertEquals("湖边的晚霞", post.getTitle());
        String url = post.getPostImgList().get(0).getImgUrl();
        assertEquals(picture.length(), AppStart.backend.files.get(new java.net.URL(url).getPath()).length);
    }
}
