package chicken.dandanjia.view.main;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import chicken.dandanjia.R;
import chicken.dandanjia.net.ApiServer;

import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.common.Status;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.DensityUtil;
import com.zennerix.framework.views.ClickButton;

import glide.ImageLoader;

import h5.OpenH5PageUtils;

import java.util.List;

import net.CommonHttpResponse;
import net.NetManage;

import user.data.UserVipInfo;

public class InviteVipTipView extends FrameLayout {

    private LinearLayout lly_vip_invited;
    private ClickButton cb_vip_invite;
    private TextView tv_vip_invite_nowarn;
    private TextView tv_vip_invite_title;

    private List<UserVipInfo.HelpFriendListBean> inviteList;
    private int total;

    /**
     * Builds a ready tip: delegating first inflates the layout and wires the listeners, and only
     * after the fields are set can init() fill the slots, because it reads both inviteList and
     * total.
     */
    public InviteVipTipView(Context context, List<UserVipInfo.HelpFriendListBean> inviteList, int total) {
        this(context, null);
        this.inviteList = inviteList;
        this.total = total;
        init();
    }

    /**
     * Used alone (for example from XML), this constructor leaves inviteList null and never calls
     * init(), so the row of slots stays as the layout defines it.
     */
    public InviteVipTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.dialog_vip_invited, this);

        lly_vip_invited = (LinearLayout)findViewById(R.id.lly_vip_invited);
        cb_vip_invite = (ClickButton)findViewById(R.id.cb_vip_invite);
        tv_vip_invite_nowarn = (TextView) findViewById(R.id.tv_vip_invite_nowarn);
        tv_vip_invite_title = (TextView) findViewById(R.id.tv_vip_invite_title);

        // The "no warn" text sends a changeVipLayer request whose success and failure are both
        // ignored, and it hides the tip at once instead of waiting for the reply.
        tv_vip_invite_nowarn.setOnClickListener(v -> {
            NetManage.getInstance().getApiServer(ApiServer.class).changeVipLayer().enqueue(new CommonHttpResponse<Void>() {
                @Override
                public void onFailed(Status status, String message) {

                }

                @Override
                public void onSuccessed(CommonResult<Void> data) {

                }
            });
            hide();
        });

        // A tap anywhere on the tip, on the button, or on any slot opens the same invite-friends
        // VIP page.
        setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                OpenH5PageUtils.openInviteFriendsVIPUrl(context);
            }
        });

        cb_vip_invite.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                OpenH5PageUtils.openInviteFriendsVIPUrl(context);
            }
        });
    }
    private void init(){
        // The count in the title is total minus the number already invited, so total 3 with 2
        // invited gives 1; if the list is longer than total the number goes negative.
        tv_vip_invite_title.setText("再邀请" + (total - inviteList.size()) + "位好友即可激活VIP");
        // Clearing first means a second call rebuilds the row rather than appending more slots.
        lly_vip_invited.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Weight 1 on every slot makes the total slots share the row width equally.
        layoutParams.weight = 1;
        // One slot is made per required invite, so when the list is longer than total only its
        // first total entries appear.
        for (int i = 0; i < total; i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_vip_guide_invite, null);
            ImageView iv_vip_invite = (ImageView)view.findViewById(R.id.iv_vip_invite);
            TextView tv_vip_invite_name = (TextView)view.findViewById(R.id.tv_vip_invite_name);
            // Slots below inviteList.size() show a friend's name in black and their circular
            // avatar; the rest get an empty name and the default head image.
            if(i < inviteList.size()){
                tv_vip_invite_name.setText(inviteList.get(i).getWechatName());
                tv_vip_invite_name.setTextColor(Color.BLACK);
                ImageLoader.loadCircle(iv_vip_invite, inviteList.get(i).getWechatImg(), R.drawable.ic_head_vip_default);
                lly_vip_invited.addView(view, layoutParams);
            }else{
                tv_vip_invite_name.setText("");
                ImageLoader.loadCircle(iv_vip_invite, "", R.drawable.ic_head_vip_default);
                lly_vip_invited.addView(view, layoutParams);
            }
            view.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    OpenH5PageUtils.openInviteFriendsVIPUrl(getContext());
                }
            });
        }
    }
    /**
     * Pins the tip to the bottom of parentLayout, 60dp above the edge and at full width, then
     * starts the entrance animation.
     */
    public void show(RelativeLayout parentLayout) {
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        param.bottomMargin = DensityUtil.dp2px(getContext(), 60);
        param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        parentLayout.addView(this, param);

        show();
    }

    private void show() {
        AnimatorSet animatorSet = new AnimatorSet();
        // Starting 60dp lower and fading from 0 to 1 over 200ms makes the tip rise into place.
        ObjectAnimator topToBottom = ObjectAnimator.ofFloat(this, "translationY", DensityUtil.dp2px(getContext(), 60),0);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(this, "alpha", 0, 1);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.setDuration(200);
        animatorSet.play(topToBottom).with(alpha);
        animatorSet.start();
        // The listener is added after start(), but it still gets onAnimationEnd because the
        // animation ends on a later frame.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Schedules an automatic hide 10 seconds after the entrance ends, on a Handler
                // bound to the calling thread's looper.
                new Handler().postDelayed(InviteVipTipView.this::hide, 10000);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

    }

    /**
     * Plays the entrance in reverse, sinking 60dp while fading out, and detaches the view only
     * when the animation ends.
     */
    public void hide() {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator bottomToTop = ObjectAnimator.ofFloat(this, "translationY", 0, DensityUtil.dp2px(getContext(), 60));
        ObjectAnimator alpha = ObjectAnimator.ofFloat(this, "alpha", 1, 0);
        animatorSet.setDuration(200);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.play(bottomToTop).with(alpha);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // isShown() is false once the view has left the window, so a second hide or a call
                // after remove() does not try to remove it again.
                if (isShown()) {
                    ViewGroup parent = (ViewGroup) getParent();
                    parent.removeView(InviteVipTipView.this);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }


    /**
     * Detaches at once with no animation, using the same isShown() guard as hide().
     */
    public void remove(){
        if (isShown()) {
            ViewGroup parent = (ViewGroup) getParent();
            parent.removeView(InviteVipTipView.this);
        }
    }

}
