/*
 * Handles the share sheet of a post. The four platform methods check through UMShareAPI that the
 * needed app is installed, then call the activity's share with the chosen platform and the
 * captured success callback, or else toast a hint. OpItemClick dispatches on the tapped item's
 * displayed name: copy link, report, collect toggle, delete, edit and comment management. Collect
 * and delete go through network requests whose callbacks update the activity, the item icon or the
 * activity's lifetime.
 */
package com.zennerix.module_community.postdetail;

import android.net.Uri;

import cn.pedant.SweetAlert.OnSweetClickListener;
import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.pedant.SweetAlert.SweetAlertType;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnonex.framework.ext.ContextExtKt;
import com.zennerix.framework.common.Status;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.LogUtil;
import com.zennerix.framework.utils.ShareUtils;
import com.zennerix.framework.utils.ToastUtil;
import com.zennerix.module_community.CommunityApiServer;
import com.zennerix.module_community.R;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import h5.OpenH5PageUtils;

import location.LocationManage;

import net.BaseApiServer;
import net.CommonHttpResponse;
import net.NetManage;

import org.greenrobot.eventbus.EventBus;

import pojo.CustomerBean;
import pojo.Events;
import pojo.OpItem;
import pojo.PostCollectParam;

import share.ShareDialog;

/**
 * 动态帖子点击分享后的列表回调
 */
class PostDetailActivity$43 implements ShareDialog.OnItemClickListener {
    final PostDetailActivity this$0;
    final UMShareAPI val$umShareAPI;
    /**
     * Passed unchanged to every share call.
     */
    final ShareUtils.ShareSuccessCallback val$listener;
    /**
     * Used only by the collect branch, to redraw the dialog's items after the icon changes.
     */
    final ShareDialog val$dialog;

    PostDetailActivity$43(final PostDetailActivity postDetailActivity, final UMShareAPI umShareAPI, final ShareUtils.ShareSuccessCallback shareSuccessCallback, final ShareDialog shareDialog) {
        this$0 = postDetailActivity;
        val$umShareAPI = umShareAPI;
        val$listener = shareSuccessCallback;
        val$dialog = shareDialog;
    }

    @Override
    public void weixin() {
        if (val$umShareAPI.isInstall(this.this$0, SHARE_MEDIA.WEIXIN)) {
            this.this$0.share(SHARE_MEDIA.WEIXIN, true, val$listener);
        } else {
            ToastUtil.showToast("未安装微信，请安装后重试");
        }
    }

    @Override
    public void weixin_circle() {
        // Checks WEIXIN just as weixin() does; only the target passed to share differs.
        if (val$umShareAPI.isInstall(this.this$0, SHARE_MEDIA.WEIXIN)) {
            this.this$0.share(SHARE_MEDIA.WEIXIN_CIRCLE, true, val$listener);
        } else {
            ToastUtil.showToast("未安装微信，请安装后重试");
        }
    }

    @Override
    public void qq() {
        if (val$umShareAPI.isInstall(this.this$0, SHARE_MEDIA.QQ)) {
            this.this$0.share(SHARE_MEDIA.QQ, true, val$listener);
        } else {
            ToastUtil.showToast("未安装QQ，请安装后重试");
        }
    }

    @Override
    public void qzone() {
        // Either QQ or QZONE being installed is enough.
        if (val$umShareAPI.isInstall(this.this$0, SHARE_MEDIA.QQ) || val$umShareAPI.isInstall(this.this$0, SHARE_MEDIA.QZONE)) {
            this.this$0.share(SHARE_MEDIA.QZONE, true, val$listener);
        } else {
            ToastUtil.showToast("未安装QQ和QQ空间，请安装后重试");
        }
    }

    @Override
    public boolean OpItemClick(final OpItem opItem) {
        // Dispatch compares display names, so a changed item label silently falls through to
        // return false.
        if ("复制链接".equals(opItem.getName())) {
            // Appends with "&", so the share URL must already carry a query. Only the city name is
            // encoded, e.g. a space becomes %20, while the code is added as is.
            String url = this.this$0.postInfoBean.getShareUrl() + "&cityName=" + Uri.encode(LocationManage.getInstance().getSelectCityName()) + "&areaCode=" + LocationManage.getInstance().getSelectCityCode();
            ContextExtKt.copy(this.this$0, url);
            LogUtil.d("复制链接成功:" + url);
            ToastUtil.showToast("复制链接成功");
        } else if ("举报".equals(opItem.getName())) {
            ARouter.getInstance().build("/app/ReportActivity").withString("postId", this.this$0.postId).navigation();
        } else if ("收藏".equals(opItem.getName())) {
            NetManage.getInstance().getApiServer(CommunityApiServer.class).requestPostCollect(new PostCollectParam(this.this$0.postId)).enqueue(new CommonHttpResponse<Void>(this.this$0) {
                @Override
                public void onSuccessed(CommonResult<Void> commonResult) {
                    // The same request is sent to collect and to uncollect, so the state is
                    // flipped locally only after success and relies on isCollect matching the
                    // server.
                    PostDetailActivity$43.this.this$0.isCollect = !PostDetailActivity$43.this.this$0.isCollect;
                    if (PostDetailActivity$43.this.this$0.isCollect) {
                        ToastUtil.showToast("收藏成功");
                    } else {
                        ToastUtil.showToast("取消收藏");
                    }
                    // Setting the icon alone does not redraw it. Calling changeOpItem on the
                    // captured dialog makes the change visible, e.g. orange after collecting.
                    opItem.setIcon(PostDetailActivity$43.this.this$0.isCollect ? R.drawable.ic_collect_orange_small : R.drawable.ic_collect_black_small);
                    val$dialog.changeOpItem();
                }
            });
            // This branch alone returns true; every other branch, and any unknown name, returns
            // false.
            return true;
        } else if ("删除".equals(opItem.getName())) {
            // A post with isBrilliant 1 is not deleted here. Instead the customer-service number
            // for the selected city is fetched and shown. Any other value asks for confirmation.
            if (this.this$0.postInfoBean.getIsBrilliant() == 1) {
                NetManage.getInstance().getApiServer(BaseApiServer.class).getCustomer(LocationManage.getInstance().getSelectCityCode()).enqueue(new CommonHttpResponse<CustomerBean>(this.this$0) {
                    @Override
                    public void onSuccessed(final CommonResult<CustomerBean> commonResult) {
                        new SweetAlertDialog(PostDetailActivity$43.this.this$0, SweetAlertType.NORMAL_TYPE).setCancelText("取消").setConfirmText("复制客服微信").setTitleText("精华帖删除需要联系客服哦").setContentText("如何联系客服？添加客服微信好友，\n客服微信号：" + commonResult.getResult().getCustomerServiceNumber()).setConfirmClickListener(new OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                // Closes the hint first, then opens the add-customer page with the
                                // fetched number.
                                OpenH5PageUtils.openAddCustomer(PostDetailActivity$43.this.this$0, commonResult.getResult().getCustomerServiceNumber());
                            }
                        }).setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation()).show();
                    }

                    @Override
                    public void onFail(Status status, String msg) {
                        super.onFail(status, msg);
                        // Shown when the customer-service lookup fails; no delete request was
                        // sent.
                        ToastUtil.showToast("删除失败");
                    }
                });
            } else {
                // The delete request is sent only from the confirm button. Its failures fall to
                // CommonHttpResponse's default onFail, since none is overridden here.
                new SweetAlertDialog(this.this$0, SweetAlertType.NORMAL_TYPE).setCancelText("取消").setConfirmText("确定").setContentText("删除后，永久不可恢复 \n确认删除吗？").setConfirmClickListener(sweetAlertDialog -> NetManage.getInstance().getApiServer(CommunityApiServer.class).requestPostDelete(new PostCollectParam(this.this$0.postId)).enqueue(new CommonHttpResponse<Boolean>(this.this$0) {
                    @Override
                    public void onSuccessed(CommonResult<Boolean> commonResult) {
                        ToastUtil.showToast("删除成功");
                        sweetAlertDialog.dismissWithAnimation();
                        // finish() only schedules the close, so the refresh events below still
                        // post from this callback.
                        PostDetailActivity$43.this.this$0.finish();
                        EventBus.getDefault().post(new Events.refreshPostList());
                        EventBus.getDefault().post(new Events.RefreshDynamic());
                    }
                })).setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation()).show();
            }
        } else if ("编辑".equals(opItem.getName())) {
            // Editing is left entirely to the activity's doClickEditMenu.
            this.this$0.doClickEditMenu();
        } else if ("评论管理".equals(opItem.getName())) {
            ARouter.getInstance().build("/community/commentManage").withString("postId", this.this$0.postId).navigation();
        }
        return false;
    }
}
