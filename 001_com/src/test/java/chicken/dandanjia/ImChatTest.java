package chicken.dandanjia;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import chicken.dandanjia.ui.main.WSTMainActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A signed-in user opens a private chat; what the other user sends shows in it. */
@RunWith(RobolectricTestRunner.class)
public class ImChatTest {
    @Test
    public void anIncomingMessageShowsInTheOpenConversation() throws Exception {
        AppStart.startBackend();
        AppStart.logIn("13800000002");
        Activity main = Robolectric.buildActivity(WSTMainActivity.class).setup().get();
        ARouter.getInstance().build("/im/imConversation").withString("targetId", "2001").withString("title", "小王").navigation(main);
        Activity chat = AppStart.next(main);
        AppStart.settle(1500);
        assertEquals("小王", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());

        Message message = Message.obtain("2001", Conversation.ConversationType.PRIVATE, TextMessage.obtain("你好"));
        message.setSenderUserId("2001");
        RongIMClient.getInstance().receive(message);
        AppStart.settle(500);
        ListView list = findList(chat.findViewById(R.id.conversationLayout));
        UIMessage last = (UIMessage) list.getAdapter().getItem(list.getAdapter().getCount() - 1);
        assertEquals("你好", ((TextMessage) last.getContent()).getContent());
    }

    private static ListView findList(android.view.View view) {
        if (view instanceof ListView) return (ListView) view;
        if (!(view instanceof android.view.ViewGroup)) return null;
        android.view.ViewGroup group = (android.view.ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            ListView found = findList(group.getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
