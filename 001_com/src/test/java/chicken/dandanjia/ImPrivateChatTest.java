package chicken.dandanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;

import chicken.dandanjia.ui.main.WSTMainActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.zennerix.module_im.PostSelectActivity;
import com.zennerix.module_im.message.WstPostMessage;
import com.zennerix.module_im.message.WstSendGrainMessage;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;

import location.LocationManage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** Two users in a private chat: what one sends reaches the conversation with the other, or the backend's store. */
@RunWith(RobolectricTestRunner.class)
public class ImPrivateChatTest {
    private String other;

    /** The user of 13800000011 opens the chat with the user of 13800000012, as a tap on their row does. */
    private Activity openChat() throws Exception {
        return openChat("13800000011", "13800000012");
    }

    private Activity openChat(String phone, String otherPhone) throws Exception {
        AppStart.startBackend();
        AppStart.logIn(otherPhone);
        other = user.UserManage.getInstance().getUserId();
        AppStart.logIn(phone);
        Activity main = AppStart.startToMain();
        ARouter.getInstance().build("/im/imConversation").withString("targetId", other).navigation(main);
        Activity chat = AppStart.next(main);
        AppStart.settle(1500);
        return chat;
    }

    private List<Message> history() {
        return RongIMClient.getInstance().history(Conversation.ConversationType.PRIVATE, other, null, -1, 50);
    }

    private <T extends MessageContent> T latest(Class<T> type) {
        for (Message m : history()) if (type.isInstance(m.getContent()) && m.getSentStatus() == Message.SentStatus.SENT) return type.cast(m.getContent());
        return null;
    }

    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) return view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** A finger on the text: the touch goes to the view around it that listens for taps. */
    static void tap(View root, String text) throws Exception {
        AppStart.tap(withText(root, text));
        AppStart.settle(500);
    }

    private void plugin(Activity chat, String title) throws Exception {
        AppStart.tap(chat.findViewById(R.id.rc_plugin_toggle));
        tap(ImChatRoomTest.find(chat.getWindow().getDecorView(), io.rong.imkit.RongExtension.class), title);
    }

    /** A choice of the chat's ⋯ menu. */
    private void more(Activity chat, String choice) throws Exception {
        AppStart.tap(chat.findViewById(R.id.iv_more));
        tap(AppStart.latestDialog().getWindow().getDecorView(), choice);
    }

    /** The screen that a navigation without a context (from the application) opened. */
    static Activity nextFromApp() {
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().visible().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void textImageAndLocationGoToTheOtherUserUnderTheirName() throws Exception {
        Activity chat = openChat();
        assertEquals("用户" + other, ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        EditText input = chat.findViewById(R.id.rc_edit_text);
        input.setText("你好");
        tap(chat.getWindow().getDecorView(), "发送");
        assertEquals("你好", latest(TextMessage.class).getContent());
        int sent = history().size();
        tap(chat.getWindow().getDecorView(), "发送");
        assertEquals("an empty text is not sent", sent, history().size());

        plugin(chat, "照片");
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        android.net.Uri picture = android.net.Uri.parse("file:///sdcard/DCIM/photo.jpg");
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        AppStart.settle(500);
        assertEquals(picture, latest(io.rong.message.ImageMessage.class).getRemoteUri());

        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE);
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        fix.setCity("杭州市");
        LocationManage.getInstance().saveLocationData(fix);
        plugin(chat, "位置");
        assertNotNull("the options show, not: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), ShadowAlertDialog.getLatestAlertDialog());
        AppStart.tap(ShadowAlertDialog.getLatestAlertDialog().getListView().getChildAt(0));
        AppStart.settle(300); // a list clicks its row once the pressed state has shown
        ShadowActivity.IntentForResult request = shadowOf(chat).getNextStartedActivityForResult();
        Activity map = Robolectric.buildActivity(io.rong.imkit.plugin.location.AMapLocationActivity.class, request.intent).setup().get();
        shadowOf(chat).receiveResult(request.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        AppStart.settle(500);
        LocationMessage location = latest(LocationMessage.class);
        assertEquals(30.27, location.getLat(), 1e-9);
        assertEquals("杭州市", location.getPoi());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tenGramsOfGrainAreGivenAndAnnounced() throws Exception {
        Activity chat = openChat();
        plugin(chat, "送10g粮");
        AppStart.shot("im-grain-dialog", AppStart.latestDialog().getWindow().getDecorView());
        AppStart.tap(AppStart.latestDialog().findViewById(com.example.module_im.R.id.tv_ok));
        AppStart.settle(1000);
        assertTrue(AppStart.backend.calls.contains("POST /v1/egg-message/im/security/gift"));
        AppStart.shot("im-grain", chat.getWindow().getDecorView());
        assertNotNull(latest(WstSendGrainMessage.class));
    }

    /** The user's posts, as the plugin 我的发布 opens them. */
    private Activity myPosts(Activity chat) throws Exception {
        plugin(chat, "我的发布");
        Activity picker = Robolectric.buildActivity(PostSelectActivity.class, shadowOf(chat).peekNextStartedActivityForResult().intent).setup().visible().get();
        AppStart.settle(1000);
        return picker;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPublishedPostWithAPictureIsPickedFromMyPostsAndShowsInTheChat() throws Exception {
        Activity chat = openChat("13800000431", "13800000432");
        Activity picker = myPosts(chat);
        AppStart.shot("im-post-select-empty", picker.getWindow().getDecorView());
        assertNotNull(withText(picker.getWindow().getDecorView(), "你还没有发布哦，期待你的发布"));
        AppStart.tap(picker.findViewById(R.id.iv_title_back));
        shadowOf(chat).getNextStartedActivityForResult();
        String id = com.google.gson.JsonParser.parseString(NoticeCenterTest.send(user.UserManage.getInstance().getUserId(), "/v1/news/security/publish/save",
                "{\"title\":\"西湖边的早茶\",\"textField\":\"虾饺很鲜\",\"areaCode\":\"330100\",\"postImgList\":[{\"imgUrl\":\"/h5/img/post/tea.png\"}]}")).getAsJsonObject().getAsJsonObject("result").getAsJsonObject("forumPost").get("id").getAsString();
        picker = myPosts(chat);
        AppStart.shot("im-post-select", picker.getWindow().getDecorView());
        tap(picker.getWindow().getDecorView(), "虾饺很鲜");
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppStart.settle(500);
        View dialog = AppStart.latestDialog().getWindow().getDecorView();
        AppStart.shot("im-post-send", dialog);
        tap(dialog, "发送");
        AppStart.settle(500);
        assertNotNull(withText(chat.getWindow().getDecorView(), "西湖边的早茶")); // a post's bubble: its title over its text
        assertNotNull(withText(chat.getWindow().getDecorView(), "虾饺很鲜"));
        assertEquals("egg://community/postDetail?postId=" + id + "&tp=post", latest(WstPostMessage.class).getUrl());
        assertEquals(AppStart.backend.url() + "/h5/img/post/tea.png", latest(WstPostMessage.class).getImgURL());
        android.widget.ImageView picture = chat.findViewById(com.example.module_im.R.id.iv_message_thumb);
        AppStart.settleUntil(() -> picture.getDrawable() != null, 5000); // the picture comes in from the stand-in
        assertTrue("the bubble shows the post's picture", picture.isShown() && picture.getDrawable() != null);
        picture.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(48, 48, android.graphics.Bitmap.Config.ARGB_8888)));
        AppStart.settle(500); // it fades in from its first drawing, as a screen draws it
        AppStart.shot("im-post-sent", chat.getWindow().getDecorView());
    }

    @Test
    public void blockedUsersMessagesStayOutUntilTheBlockIsLifted() throws Exception {
        Activity chat = openChat();
        more(chat, "屏蔽消息");
        tap(AppStart.latestDialog().getWindow().getDecorView(), "确定屏蔽");
        assertTrue(AppStart.backend.calls.contains("POST /im/user/block"));
        Message message = Message.obtain(other, Conversation.ConversationType.PRIVATE, TextMessage.obtain("在吗"));
        message.setSenderUserId(other);
        RongIMClient.getInstance().receive(message);
        AppStart.settle(300);
        assertEquals(0, history().stream().filter(m -> m.getMessageDirection() == Message.MessageDirection.RECEIVE).count());
        more(chat, "解除屏蔽");
        RongIMClient.getInstance().receive(message);
        AppStart.settle(300);
        assertEquals(1, history().stream().filter(m -> m.getMessageDirection() == Message.MessageDirection.RECEIVE).count());
    }

    @Test
    public void aReportReachesTheBackend() throws Exception {
        Activity chat = openChat();
        more(chat, "举报");
        Activity report = nextFromApp();
        ((EditText) report.findViewById(com.example.module_im.R.id.et_feedback)).setText("发广告");
        AppStart.tap(report.findViewById(com.example.module_im.R.id.tv_complain));
        AppStart.settle(1000);
        assertTrue(AppStart.backend.calls.contains("POST /v1/egg-message/im/security/complain"));
        assertTrue(report.isFinishing());
    }

    @Test
    public void deletingTheChatClearsItHereAndOnTheBackend() throws Exception {
        Activity chat = openChat();
        ((EditText) chat.findViewById(R.id.rc_edit_text)).setText("你好");
        tap(chat.getWindow().getDecorView(), "发送");
        more(chat, "删除聊天记录");
        tap(AppStart.latestDialog().getWindow().getDecorView(), "确定");
        AppStart.settle(500);
        assertTrue(history().isEmpty());
        assertTrue(AppStart.backend.calls.contains("POST /im/message/remove"));
        assertTrue(chat.isFinishing());
    }

    @Test
    public void theFollowButtonFollowsTheOtherUser() throws Exception {
        Activity chat = openChat();
        View follow = chat.findViewById(R.id.tv_follow);
        AppStart.tap(follow);
        AppStart.settle(1000);
        assertEquals("关注成功", ((TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals("the session that the follow refreshed says so too", View.INVISIBLE, follow.getVisibility());
    }

    @Test
    public void theMenuOpensTheOtherUsersHomePageAndBackLeavesTheChat() throws Exception {
        Activity chat = openChat();
        more(chat, "查看个人主页");
        Activity home = nextFromApp();
        AppStart.settle(1000);
        assertNotNull(withText(home.getWindow().getDecorView(), "用户" + other));
        AppStart.tap(chat.findViewById(R.id.iv_back));
        assertTrue(chat.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void flowersAreSentFromTheBalance() throws Exception {
        Activity chat = openChat();
        plugin(chat, "红花");
        TextView count = chat.findViewById(com.example.module_im.R.id.flowerNumTv);
        assertEquals("你有 100 朵", count.getText().toString());
        RecyclerView panel = chat.findViewById(com.example.module_im.R.id.flowerRl);
        AppStart.tap(panel.getChildAt(1));
        AppStart.settle(1000);
        assertEquals("19", String.valueOf(latest(com.zennerix.module_im.message.FlowerNumMessage.class).getCount()));
        AppStart.shot("im-flowers", chat.getWindow().getDecorView());
        assertEquals("你有 81 朵", count.getText().toString());
        assertTrue(AppStart.backend.calls.contains("POST /v1/user/account/transform"));
    }

    // A flower message whose payload came without its count still shows in the chat, with the first flower.
    @Test
    public void aFlowerMessageWithoutItsCountShowsInTheChat() throws Exception {
        Activity chat = openChat();
        Message message = Message.obtain(other, Conversation.ConversationType.PRIVATE, new com.zennerix.module_im.message.FlowerNumMessage("{}".getBytes()));
        message.setSenderUserId(other);
        RongIMClient.getInstance().receive(message);
        AppStart.settle(1000);
        android.widget.ListView list = ImChatRoomTest.find(chat.getWindow().getDecorView(), android.widget.ListView.class);
        assertTrue(list.getChildAt(list.getChildCount() - 1).findViewById(com.example.module_im.R.id.flowRightIv).isShown());
    }

    @Test
    public void theConversationListNamesTheOtherUser() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13800000012");
        other = user.UserManage.getInstance().getUserId();
        AppStart.logIn("13800000011");
        Message message = Message.obtain(other, Conversation.ConversationType.PRIVATE, TextMessage.obtain("晚上好"));
        message.setSenderUserId(other);
        RongIMClient.getInstance().receive(user.UserManage.getInstance().getUserId(), message);
        // a message from 9201 (城南代理 of the seed) that came without its sender's id: the row names the conversation's user
        RongIMClient.getInstance().receive(user.UserManage.getInstance().getUserId(), Message.obtain("9201", Conversation.ConversationType.PRIVATE, TextMessage.obtain("周末活动")));
        Activity main = Robolectric.buildActivity(WSTMainActivity.class).setup().visible().get();
        AppStart.settle(1000);
        AppStart.tap(main.findViewById(R.id.fl_notice_center));
        Activity center = AppStart.next(main);
        AppStart.settle(1500);
        assertNotNull(withText(center.getWindow().getDecorView(), "用户" + other));
        assertNotNull(withText(center.getWindow().getDecorView(), "城南代理"));
    }

    /** The stand-in's routes by path, for a case where one of them answers otherwise. */
    @SuppressWarnings("unchecked")
    static java.util.Map<String, java.util.function.Function<stubs.backend.BackendServer.Request, Object>> routes() throws Exception {
        java.lang.reflect.Field field = stubs.backend.BackendServer.class.getDeclaredField("routes");
        field.setAccessible(true);
        return (java.util.Map<String, java.util.function.Function<stubs.backend.BackendServer.Request, Object>>) field.get(AppStart.backend);
    }

    /** How many rows of the message list carry this title. */
    static int titled(Activity center, String text) {
        RecyclerView rows = center.findViewById(R.id.rv_msgtype);
        int named = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null && text.equals(title.getText().toString())) named++;
        }
        return named;
    }

    @Test
    public void aRowTakenOverByAUserWhoseProfileFailsKeepsNoneOfThePreviousName() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13800000011");
        String path = "/v1/egg-user/user/getSingleUserBriefInfo";
        var brief = routes().get(path);
        routes().put(path, r -> { // the profile of 9302 does not load
            if ("9302".equals(r.get("targetUserId", ""))) throw new stubs.backend.BackendServer.Failure(500, "服务繁忙");
            return brief.apply(r);
        });
        try {
            for (String from : new String[]{"9302", "9201"}) { // 9201 (城南代理 of the seed) wrote last
                Message message = Message.obtain(from, Conversation.ConversationType.PRIVATE, TextMessage.obtain("你好"));
                message.setSenderUserId(from);
                message.setSentTime(System.currentTimeMillis() - ("9302".equals(from) ? 2000 : 1000));
                RongIMClient.getInstance().receive(user.UserManage.getInstance().getUserId(), message);
            }
            Activity main = Robolectric.buildActivity(WSTMainActivity.class).setup().visible().get();
            AppStart.settle(1000);
            AppStart.tap(main.findViewById(R.id.fl_notice_center));
            Activity center = AppStart.next(main);
            AppStart.settle(1500);
            Message message = Message.obtain("9302", Conversation.ConversationType.PRIVATE, TextMessage.obtain("在吗")); // 9302's row moves to the top
            message.setSenderUserId("9302");
            RongIMClient.getInstance().receive(message);
            AppStart.settle(1500);
            assertEquals(1, titled(center, "城南代理"));
        } finally {
            routes().put(path, brief);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void whatOneUserSendsIsInTheOtherUsersListWhenTheySignIn() throws Exception {
        Activity chat = openChat();
        String me = user.UserManage.getInstance().getUserId();
        ((EditText) chat.findViewById(R.id.rc_edit_text)).setText("明天见");
        tap(chat.getWindow().getDecorView(), "发送");
        AppStart.logIn("13800000012"); // the other user signs in here and writes back from the sender's home page
        ARouter.getInstance().build("/mine/costomHomePage").withString("userId", me).navigation();
        Activity home = nextFromApp();
        AppStart.settle(1000);
        AppStart.tap(home.findViewById(R.id.cb_bottom));
        Activity reply = nextFromApp();
        AppStart.settle(1500);
        AppStart.shot("im-private-reply", reply.getWindow().getDecorView());
        assertNotNull(withText(reply.getWindow().getDecorView(), "明天见"));
        Activity main = Robolectric.buildActivity(WSTMainActivity.class).setup().visible().get();
        AppStart.tap(main.findViewById(R.id.rbtn_message));
        AppStart.settle(1500);
        AppStart.shot("im-message-tab", main.getWindow().getDecorView());
        assertNotNull(withText(main.getWindow().getDecorView(), "用户" + me));
        assertNull("no conversation with himself", withText(main.getWindow().getDecorView(), "用户" + other));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPictureAndAPlaceShowAsThemselves() throws Exception {
        Activity chat = openChat();
        java.io.File file = new java.io.File(chat.getCacheDir(), "photo.png");
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(60, 40, android.graphics.Bitmap.Config.ARGB_8888);
        photo.eraseColor(android.graphics.Color.BLUE);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            photo.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        for (MessageContent content : new MessageContent[]{io.rong.message.ImageMessage.obtain(null, android.net.Uri.fromFile(file)), LocationMessage.obtain(30.27, 120.15, "杭州市西湖区")}) {
            Message message = Message.obtain(other, Conversation.ConversationType.PRIVATE, content);
            message.setSenderUserId(other);
            RongIMClient.getInstance().receive(message);
        }
        AppStart.settle(500);
        AppStart.shot("im-picture-place", chat.getWindow().getDecorView());
        android.widget.ListView list = ImChatRoomTest.find(chat.findViewById(R.id.conversationLayout), android.widget.ListView.class);
        int last = list.getAdapter().getCount() - 1;
        android.widget.ImageView picture = ImChatRoomTest.find(list.getAdapter().getView(last - 1, null, list), android.widget.ImageView.class);
        assertEquals(60, picture.getDrawable().getIntrinsicWidth());
        assertNotNull(withText(chat.getWindow().getDecorView(), "杭州市西湖区\n30.27000, 120.15000"));
    }
}
