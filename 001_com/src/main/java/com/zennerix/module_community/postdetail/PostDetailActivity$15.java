/*
 * Handles the confirm button of a reply-management dialog. onClick does not do the work itself: it
 * packs itself, the dialog and a join point into the closure and hands that to SingleClickAspect's
 * around advice, which may then invoke onClick_aroundBody0. That body sends a replyOperate request
 * carrying the reply id, the post id, the user id and the action code. On a true result it closes
 * the dialog, reloads the replies from page 1 and broadcasts a post-list refresh.
 */
package com.zennerix.module_community.postdetail;

import cn.pedant.SweetAlert.OnSweetClickListener;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.melnonex.api.apiserver.NewsPost4ApiServer;
import com.zennerix.framework.data.network.CommonCallBack;
import com.zennerix.framework.utils.ToastUtil;

import java.util.HashMap;

import net.NetManage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

import pojo.Events;

import single_click.SingleClickAspect;
import single_click.annotations.SingleClick;

import user.UserManage;

class PostDetailActivity$15 implements OnSweetClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final PostDetailActivity this$0;
    final String val$replyId;
    final int val$manageAction;

    static {
        ajc$preClinit();
    }

    PostDetailActivity$15(PostDetailActivity postDetailActivity, String replyId, int manageAction) {
        this$0 = postDetailActivity;
        val$replyId = replyId;
        val$manageAction = manageAction;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PostDetailActivity.java", PostDetailActivity$15.class);
        // Built once when the class loads, before any click, because onClick reads ajc$tjp_0 to
        // create its join point.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zennerix.module_community.postdetail.PostDetailActivity$15", "cn.pedant.SweetAlert.SweetAlertDialog", "sweetAlertDialog", "", "void"), 692);
    }

    @Override
    @SingleClick(1000)
    public void onClick(final SweetAlertDialog sweetAlertDialog) {
        try {
            // The array order must match the casts in the closure's run(): index 0 is this
            // listener, 1 the dialog and 2 the join point.
            SingleClickAspect.aspectOf().aroundClickPoint(new PostDetailActivity$15$AjcClosure1(new Object[]{this, sweetAlertDialog, Factory.makeJP(ajc$tjp_0, this, this, sweetAlertDialog)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    static final void onClick_aroundBody0(PostDetailActivity$15 postDetailActivity$15, SweetAlertDialog sweetAlertDialog, JoinPoint joinPoint) {
        HashMap params = new HashMap<>();
        params.put("replyId", postDetailActivity$15.val$replyId);
        params.put("newsId", postDetailActivity$15.this$0.postId);
        params.put("userId", UserManage.getInstance().getUserId());
        // The int action is sent as text, so 3 becomes "3".
        params.put("operate", "" + postDetailActivity$15.val$manageAction);
        NetManage.getInstance().getApiServer(NewsPost4ApiServer.class).replyOperate(params).enqueue(new CommonCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean bool) {
                // On false nothing happens: no toast is shown and the dialog stays open.
                if (bool.booleanValue()) {
                    ToastUtil.showToast("操作成功！");
                    sweetAlertDialog.dismissWithAnimation();
                    // Reset to 1 before the reload so that getCommonResult fetches the first page
                    // rather than the page last loaded.
                    postDetailActivity$15.this$0.curReplyPage = 1;
                    postDetailActivity$15.this$0.getCommonResult(postDetailActivity$15.this$0.curReplyPage, true);
                    EventBus.getDefault().post(new Events.refreshPostList());
                }
            }
        });
    }

    // Rethrows a checked Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
