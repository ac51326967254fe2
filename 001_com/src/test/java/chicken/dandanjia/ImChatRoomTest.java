package chicken.dandanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import chicken.dandanjia.ui.main.WSTMainActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.module_im.ImChatRoomActivity;
import com.zennerix.module_im.RedDetailActivity;
import com.zennerix.module_im.message.WstRedEnvelopeMessage;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import net.NetManage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The city's group room: its title, an admin's block from a portrait, red envelopes, the group's info. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImChatRoomTest {
    private String other;

    /** The given phone's user enters the city's room while another user of it is writing there. */
    private ImChatRoomActivity enterRoom(String phone) throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13800000013");
        other = user.UserManage.getInstance().getUserId();
        AppStart.logIn(phone);
        Activity main = Robolectric.buildActivity(WSTMainActivity.class).setup().get();
        ARouter.getInstance().build("/im/imChatRoom").withString("chatRoomId", "room330100").withString("title", "同城群").navigation(main);
        ImChatRoomActivity room = (ImChatRoomActivity) AppStart.next(main);
        AppStart.settle(1500);
        return room;
    }

    private void receive(MessageContent content) throws Exception {
        Message message = Message.obtain("room330100", Conversation.ConversationType.GROUP, content);
        message.setSenderUserId(other);
        RongIMClient.getInstance().receive(message);
        AppStart.settle(500);
    }

    /** The row of the newest message in the room, as the list shows it. */
    private static View lastRow(Activity room) {
        ListView list = find(room.findViewById(R.id.conversationLayout), ListView.class);
        return list.getChildAt(list.getAdapter().getCount() - 1 - list.getFirstVisiblePosition());
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aDissolvedGroupStaysListedUnderMessagesWithoutAnotherGroupsTitle() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13800000013");
        for (String group : new String[]{"room330199", "room330100"}) { // the city's room wrote last
            Message message = Message.obtain(group, Conversation.ConversationType.GROUP, TextMessage.obtain("room330199".equals(group) ? "本群已解散" : "大家好"));
            message.setSenderUserId("9201");
            message.setSentTime(System.currentTimeMillis() - ("room330199".equals(group) ? 2000 : 1000));
            RongIMClient.getInstance().receive(user.UserManage.getInstance().getUserId(), message);
        }
        String path = "/v1/egg-message/group/security/runtime";
        var runtime = ImPrivateChatTest.routes().get(path);
        ImPrivateChatTest.routes().put(path, r -> "room330199".equals(r.get("groupId", "")) ? null : runtime.apply(r)); // the group is gone: no result
        try {
            Activity main = Robolectric.buildActivity(WSTMainActivity.class).setup().visible().get();
            AppStart.settle(1000);
            AppStart.tap(main.findViewById(R.id.fl_notice_center));
            Activity center = AppStart.next(main);
            AppStart.settle(1500);
            assertNotNull(ImPrivateChatTest.withText(center.getWindow().getDecorView(), "城南代理：本群已解散"));
            Message message = Message.obtain("room330199", Conversation.ConversationType.GROUP, TextMessage.obtain("再见")); // its row moves to the top
            message.setSenderUserId("9201");
            RongIMClient.getInstance().receive(message);
            AppStart.settle(1500);
            assertEquals(1, ImPrivateChatTest.titled(center, "杭州同城群"));
        } finally {
            ImPrivateChatTest.routes().put(path, runtime);
        }
    }

    @Test
    public void theRoomShowsItsTitleAndAnAdminBlocksAWriterFromTheirPortrait() throws Exception {
        ImChatRoomActivity room = enterRoom("13800000009");
        assertTrue(((TextView) room.findViewById(R.id.tv_title)).getText().toString().startsWith("杭州同城群（"));
        assertTrue(room.getBannedPhase());
        receive(TextMessage.obtain("大家好"));
        AppStart.longPress(((ViewGroup) lastRow(room)).getChildAt(0));
        AppStart.settle(300);
        ImPrivateChatTest.tap(AppStart.latestDialog().getWindow().getDecorView(), "禁言1天");
        AppStart.settle(500);
        assertEquals(Integer.parseInt(other), room.getBlockUserList().get(0).getId());
        receive(TextMessage.obtain("还在刷屏"));
        AppStart.shot("im-room-blocked", room.getWindow().getDecorView());
        assertEquals("a blocked member's message stays out", "大家好", text(lastRow(room)));
        AppStart.longPress(((ViewGroup) lastRow(room)).getChildAt(0));
        AppStart.settle(300);
        ImPrivateChatTest.tap(AppStart.latestDialog().getWindow().getDecorView(), "解除禁言");
        AppStart.settle(500);
        receive(TextMessage.obtain("我不刷了"));
        assertEquals("我不刷了", text(lastRow(room)));
    }

    /** The text of a row's message. */
    private static String text(View row) {
        return find(((ViewGroup) row).getChildAt(2), TextView.class).getText().toString();
    }

    @Test
    public void anAdminRecallsAnotherUsersMessage() throws Exception {
        ImChatRoomActivity room = enterRoom("13800000009");
        receive(TextMessage.obtain("加我领红包"));
        AppStart.longPress(((ViewGroup) ((ViewGroup) lastRow(room)).getChildAt(2)).getChildAt(0));
        android.widget.PopupWindow popup = shadowOf((android.app.Application) androidx.test.core.app.ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
        ImPrivateChatTest.tap(popup.getContentView(), "撤回");
        AppStart.settle(500);
        AppStart.shot("im-room-recalled", room.getWindow().getDecorView());
        assertEquals("管理员撤回了一条消息", text(lastRow(room)));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp") // 同城's width, as NativesTest has it
    public void theRoomsRedEnvelopesOpenAsTheirStateSays() throws Exception {
        AppStart.startBackend();
        java.lang.reflect.Field taken = Class.forName("stubs.backend.ImRoutes").getDeclaredField("winners");
        taken.setAccessible(true);
        ((java.util.Map<?, ?>) taken.get(null)).remove("7001"); // envelope 7001 as sent, its shares all left (NativesTest takes them)
        AppStart.logIn("13800000014");
        AppStart.chooseCity("330100");
        View entry = cityRoomEntry(true); // 同城's room entry: a share of envelope 7001 left
        AppStart.shot("natives-room-redbag", entry.getRootView());
        AppStart.tap(entry);
        ImChatRoomActivity room = (ImChatRoomActivity) ImPrivateChatTest.nextFromApp();
        AppStart.settle(1500);
        AppStart.shot("im-room-envelopes", room.getWindow().getDecorView());
        AppStart.tap(room.findViewById(com.example.module_im.R.id.collapseLayout)); // the open panel lies over the list's top
        AppStart.settle(1000);
        ListView list = find(room.findViewById(R.id.conversationLayout), ListView.class);
        View[] envelopes = new View[2]; // the backend's envelopes: the morning one all taken, then one with shares left
        for (int i = 0, n = 0; i < list.getAdapter().getCount(); i++)
            if (((io.rong.imkit.model.UIMessage) list.getAdapter().getItem(i)).getContent() instanceof WstRedEnvelopeMessage)
                envelopes[n++] = ((ViewGroup) ((ViewGroup) list.getChildAt(i - list.getFirstVisiblePosition())).getChildAt(2)).getChildAt(0);
        AppStart.tap(envelopes[0]);
        AppStart.settleUntil(() -> room.getSupportFragmentManager().findFragmentByTag("red") != null, 5000); // it opens on the envelope's state
        View dialog = room.getSupportFragmentManager().findFragmentByTag("red").getView();
        AppStart.shot("im-room-envelope-gone", dialog.getRootView());
        assertEquals("手慢了，红包派完了", ((TextView) dialog.findViewById(com.example.module_im.R.id.redMarkTv)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(com.example.module_im.R.id.detailLayout).getVisibility());
        AppStart.tap(dialog.findViewById(com.example.module_im.R.id.closeIv));
        AppStart.settle(500);
        AppStart.tap(envelopes[1]);
        AppStart.settleUntil(() -> room.getSupportFragmentManager().findFragmentByTag("red") != null, 5000);
        dialog = room.getSupportFragmentManager().findFragmentByTag("red").getView();
        AppStart.tap(dialog.findViewById(com.example.module_im.R.id.redOpenIv));
        AppStart.settle(1000);
        Activity detail = AppStart.next(room);
        AppStart.settle(1000);
        RecyclerView winners = detail.findViewById(com.example.module_im.R.id.receiveRedUserListRl);
        assertEquals(1, winners.getAdapter().getItemCount());
        AppStart.logIn("13800006301"); // another user takes the last share
        NetManage.getInstance().getApiServer(com.melnonex.api.apiserver.ImApi7Server.class)
                .openRedPackage(new com.melnonex.api.params.OpenRedPackageParam("7001", user.UserManage.getInstance().getUserId())).execute();
        org.robolectric.RuntimeEnvironment.setQualifiers("+w320dp"); // the host's default width
        AppStart.logIn("13900006623"); // a user new to the room
        entry = cityRoomEntry(false);
        AppStart.shot("natives-room-join", entry.getRootView());
        TextView count = entry.findViewById(com.melnonex.module_natives.R.id.tv_native_chat_hint);
        assertTrue("the count apart from the hint", ((View) count.getParent()).getTop() + count.getBottom() <= entry.findViewById(com.melnonex.module_natives.R.id.tv_native_redbag_hint).getTop());
        int joined = Integer.parseInt(count.getText().toString().replace("位同城好友群聊中", "")), pictures = ((ViewGroup) entry.findViewById(com.melnonex.module_natives.R.id.view_columexpansion)).getChildCount();
        AppStart.tap(entry); // the user enters the room
        ImPrivateChatTest.nextFromApp();
        AppStart.settle(1500);
        entry = cityRoomEntry(false);
        assertEquals(joined + 1 + "位同城好友群聊中", ((TextView) entry.findViewById(com.melnonex.module_natives.R.id.tv_native_chat_hint)).getText().toString());
        assertEquals(pictures + 1, ((ViewGroup) entry.findViewById(com.melnonex.module_natives.R.id.view_columexpansion)).getChildCount());
    }

    /** The 同城 tab's entry to the city's room, opened afresh: the red bag and 红包来啦~ while it holds a share, else the join row. */
    private static View cityRoomEntry(boolean redBag) throws Exception {
        NativesTest natives = new NativesTest();
        natives.nativesTab();
        View entry = natives.main.getSupportFragmentManager().findFragmentByTag("native").requireView().findViewById(com.melnonex.module_natives.R.id.fl_native_chatroom);
        android.widget.ImageView bag = entry.findViewById(com.melnonex.module_natives.R.id.iv_native_redbag);
        assertEquals(redBag, bag.isShown() && bag.getDrawable() != null); // the GIF read
        assertEquals(!redBag, entry.findViewById(com.melnonex.module_natives.R.id.joinChatRoomLayout).isShown());
        if (redBag) assertEquals("红包来啦~", ((TextView) entry.findViewById(com.melnonex.module_natives.R.id.tv_native_redbag_hint)).getText().toString());
        return entry;
    }

    @Test
    public void theGroupInfoListsMembersAndNoticeAndTakesAComplaint() throws Exception {
        ImChatRoomActivity room = enterRoom("13800000015");
        AppStart.tap(room.findViewById(R.id.iv_more));
        Activity info = ImPrivateChatTest.nextFromApp();
        AppStart.settle(1500);
        View decor = info.getWindow().getDecorView();
        assertEquals("文明聊天，禁止广告", ((TextView) info.findViewById(com.example.module_im.R.id.tv_group_notice_content)).getText().toString());
        TextView mine = (TextView) ImPrivateChatTest.withText(decor, "用户" + user.UserManage.getInstance().getUserId());
        assertNotEquals("用户", drawn(mine)); // not cut to a bare 用户 with no sign
        namesShowWholeOrCut(info);
        AppStart.shot("im-group-info", decor);
        AppStart.tap(info.findViewById(com.example.module_im.R.id.cl_invite_members));
        Activity members = ImPrivateChatTest.nextFromApp();
        AppStart.settle(1000);
        AppStart.shot("im-group-members", members.getWindow().getDecorView());
        assertNotNull(ImPrivateChatTest.withText(members.getWindow().getDecorView(), "用户" + user.UserManage.getInstance().getUserId()));
        namesShowWholeOrCut(members);
        for (String seed : java.util.List.of("西湖边的阿明", "住在西湖边爱读书喝茶的小雨同学", "老陈")) // the room's members as 同城 counts them: the seed's first
            assertTrue(seed, ImPrivateChatTest.withText(decor, seed) != null && ImPrivateChatTest.withText(members.getWindow().getDecorView(), seed) != null);
        AppStart.tap(info.findViewById(com.example.module_im.R.id.cl_complaint));
        Activity complaint = ImPrivateChatTest.nextFromApp();
        ((android.widget.EditText) complaint.findViewById(com.example.module_im.R.id.et_feedback)).setText("有人刷屏");
        AppStart.tap(complaint.findViewById(com.example.module_im.R.id.tv_complain));
        AppStart.settle(1000);
        assertTrue(AppStart.backend.calls.contains("POST /v1/egg-message/group/security/complain"));
    }

    @Test
    public void aMemberScrollsTheGroupInfoToItsLeaveButtonAndLeavesTheRoom() throws Exception {
        AppStart.startBackend();
        for (String phone : java.util.List.of("13900007201", "13900007202")) { // with the seed's 3, 5 members or more: the grid takes two rows
            AppStart.logIn(phone);
            NetManage.getInstance().getApiServer(com.zennerix.module_im.ImApiServer.class).runtimeGroupInfo("room330100").execute();
        }
        ImChatRoomActivity room = enterRoom("13800000016");
        String me = "用户" + user.UserManage.getInstance().getUserId();
        AppStart.tap(room.findViewById(R.id.iv_more));
        Activity info = ImPrivateChatTest.nextFromApp();
        AppStart.settle(1500);
        TextView leave = info.findViewById(com.example.module_im.R.id.tv_exit_delete);
        android.graphics.Rect seen = new android.graphics.Rect();
        for (int i = 0; i < 5 && !(leave.getGlobalVisibleRect(seen) && seen.height() == leave.getHeight()); i++)
            CommunityTest.dragUp((View) leave.getParent().getParent()); // a finger on the screen under the title bar
        AppStart.shot("im-group-info-scrolled", info.getWindow().getDecorView());
        AppStart.tap(leave);
        AppStart.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.example.module_im.R.id.tv_cancel));
        assertTrue(!info.isFinishing() && !AppStart.backend.calls.contains("POST /v1/egg-message/group/security/quit"));
        AppStart.tap(leave);
        AppStart.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.example.module_im.R.id.tv_ok));
        AppStart.settle(1000);
        assertTrue(info.isFinishing());
        AppStart.tap(room.findViewById(R.id.iv_more));
        Activity again = ImPrivateChatTest.nextFromApp();
        AppStart.settle(1500);
        assertTrue(ImPrivateChatTest.withText(again.getWindow().getDecorView(), "老陈") != null && ImPrivateChatTest.withText(again.getWindow().getDecorView(), me) == null);
    }

    /** Each member's name in a screen's grid is drawn on one line, whole or ending in "…". */
    private static void namesShowWholeOrCut(Activity screen) {
        RecyclerView grid = screen.findViewById(com.example.module_im.R.id.rv_group_users);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(com.example.module_im.R.id.tv_user_name);
            String drawn = drawn(name);
            assertTrue(name.getText() + " drawn as " + drawn, name.getLayout().getLineCount() == 1 && (drawn.equals(name.getText().toString()) || drawn.endsWith("…")));
        }
    }

    /** What a name's first line draws, with "…" where its layout cut it. */
    private static String drawn(TextView name) {
        android.text.Layout layout = name.getLayout();
        String line = name.getText().subSequence(0, layout.getLineEnd(0)).toString();
        return layout.getEllipsisCount(0) == 0 ? line : line.substring(0, layout.getEllipsisStart(0)) + "…";
    }
}
