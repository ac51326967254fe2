package chicken.dandanjia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import chicken.dandanjia.ui.main.WSTMainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pojo.Events;

/** What the main screen does with the events and the deep link that other screens hand it. */
@RunWith(RobolectricTestRunner.class)
public class MainEventsTest {
    @Test
    public void refreshToastAndUnreadBadge() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13800000021");
        AppStart.chooseCity("330100");
        WSTMainActivity main = Robolectric.buildActivity(WSTMainActivity.class).setup().visible().get();
        EventBus.getDefault().post(new Events.RefreshToast("已更新3条资讯"));
        AppStart.settle(100);
        assertEquals("已更新3条资讯", ShadowToast.getTextOfLatestToast());

        EventBus.getDefault().post(new Events.CheckUnReadMsg());
        AppStart.settle(1000);
        TextView badge = main.findViewById(R.id.tv_notice_num);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString()); // the unread notices: 1 system (no follower, like, comment or mention of this user)
    }

    @Test
    public void deepLinkOpensItsPageOnce() throws Exception {
        AppStart.startBackend();
        constant.AppConfig.deepLink = "egg%3A%2F%2Fcommunity%2FpostDetail%3FpostId%3D202";
        WSTMainActivity main = Robolectric.buildActivity(WSTMainActivity.class).setup().get();
        assertEquals("com.zennerix.module_community.postdetail.PostDetailActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        WSTMainActivity again = Robolectric.buildActivity(WSTMainActivity.class).setup().get();
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }
}
