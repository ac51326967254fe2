package dialog.share;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

import chicken.dandanjia.R;
import dialog.RemindDialog;
import pojo.InviteSendGrainBean;

/** Asks whether to invite the given friend to send grain; confirming opens the chat with that friend, which sends the invitation. */
public class AskSendGrainDialog extends RemindDialog {

    public AskSendGrainDialog(Context context, InviteSendGrainBean bean) {
        super(context, v -> ARouter.getInstance().build("/im/imConversation")
                .withString("targetId", bean.getUserId())
                .withString("title", bean.getNickname())
                .withBoolean("autoInviteSendGrain", true)
                .navigation());
        setContent(context.getString(R.string.views_ask_grain_title), context.getString(R.string.views_ask_grain_content, bean.getNickname()),
                context.getString(R.string.views_cancel), context.getString(R.string.views_ask_grain_ok));
    }
}
