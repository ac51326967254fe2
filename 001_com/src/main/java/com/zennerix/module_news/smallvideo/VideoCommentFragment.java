/*
 * Shows a video's comments in a bottom sheet dialog with two pages in a ViewSwitcher: a paged list
 * of top-level comments and a reply page for one comment. onActivityCreated builds both lists,
 * reads the video id from the arguments and loads page one, and reaching the list end loads
 * further pages of ten. The delete, reply and like callbacks from both adapters pass login and
 * phone-binding checks before opening the shared CommentInputDialog, a like toggle or a delete
 * prompt. Each network success edits the local NewsReply objects and notifies both adapters,
 * because a reply row is also drawn inside its parent comment row, and the comment total kept in
 * totalCount is posted over EventBus whenever it changes.
 */
package com.zennerix.module_news.smallvideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import basenew.HeaderAndFooterWrapper;

import business.BusinessUser;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.pedant.SweetAlert.SweetAlertType;

import com.zennerix.base.view.CommentInputDialog;
import com.zennerix.framework.common.Resource;
import com.zennerix.framework.common.Status;
import com.zennerix.framework.data.network.CommonCallBack;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.ToastUtil;
import com.zennerix.module_news.R;
import com.zennerix.module_news.net.NewsApiServer;
import com.zennerix.module_news.pojo.ReplyEvent;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import location.LocationManage;

import net.BaseApiServer;
import net.CommonHttpResponse;
import net.NetManage;

import org.greenrobot.eventbus.EventBus;

import pojo.BasePageList;
import pojo.LikeReplyParam;
import pojo.NewsReply;
import pojo.ReqReplyBean;

import user.UserManage;

import utils.ScreenUtils;
import utils.StringUtils;

import views.CustomBindPhoneTipModal;
import views.EmptyRecyclerView;

/**
 * @Describe:视频评论的垂直列表页面
 */
public class VideoCommentFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Reply page list; row 0 is the title reply (the parent comment) and rows from 1 hold its
     * replies, which is why delete uses index - 1 and scrolling uses position + 1.
     */
    private RecyclerView mReplyList;
    private VideoReplyAdapter mReplyAdapter;
    /**
     * Set in onStart only when the sheet has a child view; updateBehavior later points its
     * nested-scrolling reference at the visible list.
     */
    private BottomSheetBehavior mBehavior;
    private TextView tvInput, btnPraise, tvCommentNum, tvReplyTitle, tvReplyInput;
    private ImageView ivClose;
    /**
     * Taken in onAttach and cleared in onDestroy; used as the context for the dialog, adapters,
     * animations and screen height.
     */
    private Activity mActivity;
    private EmptyRecyclerView mCommentList;
    private View emptyView;
    private VideoCommentAdapter mCommentAdapter;
    private HeaderAndFooterWrapper mWrapperAdapter;
    private RelativeLayout btnReplyClose;
    private ProgressBar mProgressBar;
    private static final String INTENT_VIDEO_ID = "intent_video_id";
    private static final String TAG = "VideoCommentFragment";
    private ViewSwitcher mSwitcherView;
    /**
     * Marks an action as aimed at the top-level comment list, while TYPE_INNER_COMMENT aims it at
     * the reply page; showInputSoft, requestComment and requestDelete branch on these.
     */
    private static final int TYPE_COMMENT = 0x0001;
    private static final int TYPE_INNER_COMMENT = 0x0002;
    /**
     * Keyboard visibility is worked out inside mKeyboardListener rather than kept here.
     */
    private boolean isKeyBoardShowing = false;

    /**
     * Running comment count shown in the title; setCommentNumView adds deltas to it, so a page
     * load passes total minus this value to land exactly on the server total.
     */
    private int totalCount;
    /**
     * Page to request next; a refresh resets it to 1 and only a successful load advances it, so a
     * failed load-more retries the same page.
     */
    private int pageNum = 1;
    private long videoId;
    private CommentInputDialog mInputDialog;

    /**
     * Stores the id in the arguments so it is read back in initIntent, which keeps it across
     * fragment recreation.
     */
    public static VideoCommentFragment newInstance(long videoId) {
        Bundle bundle = new Bundle();
        bundle.putLong(INTENT_VIDEO_ID, videoId);
        VideoCommentFragment fragment = new VideoCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME with the custom bottom sheet theme; the dialog itself is built in
        // onCreateDialog using getTheme(), which returns this theme.
        setStyle(STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public void onStart() {
        super.onStart();
        // super.onStart has already shown the dialog, which ran the dialog's own onCreate with
        // setCancelable(false), so the two calls below come later and leave it cancelable and
        // closable by an outside touch.
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        FrameLayout bottomSheet = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // With no content child there is nothing to measure, so the behavior and layout are left
        // untouched and mBehavior stays null.
        if (bottomSheet.getChildCount() <= 0) return;
        View v = bottomSheet.getChildAt(0);
        mBehavior = BottomSheetBehavior.from(bottomSheet);
        // Passing 0 for both specs measures with UNSPECIFIED, so the peek height becomes the
        // content's natural height and the sheet opens fully rather than partly.
        v.measure(0, 0);
        mBehavior.setPeekHeight(v.getMeasuredHeight());
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
        // Anchors the sheet to the top of the coordinator, centred horizontally, instead of the
        // default bottom placement.
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        bottomSheet.setLayoutParams(lp);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_comment, null);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCommentList = view.findViewById(R.id.rv_comment_list_container);
        mSwitcherView = view.findViewById(R.id.switch_view);
        tvCommentNum = view.findViewById(R.id.tv_comment_list_title);
        ivClose = view.findViewById(R.id.iv_comment_list_close);
        emptyView = view.findViewById(R.id.empty_view);
        tvInput = view.findViewById(R.id.tv_input);
        mProgressBar = view.findViewById(R.id.progress);
        mReplyList = view.findViewById(R.id.rl_reply_reply);
        tvReplyTitle = view.findViewById(R.id.tv_reply_title);
        btnReplyClose = view.findViewById(R.id.reply_btn_close);
        tvReplyInput = view.findViewById(R.id.reply_tv_input);
        btnPraise = view.findViewById(R.id.btn_praise);
        // Each layout pass calls updateBehavior, so the sheet's nested scrolling follows whichever
        // page of the switcher is showing; onDestroy removes this listener.
        view.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog sheetDialog = new BottomSheetDialog(mActivity, getTheme()) {

            private DialogInterface.OnKeyListener mOnKeyListener = new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Only the first press counts, so a held key does not step back more than
                    // once.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        int displayedIndex = mSwitcherView.getDisplayedChild();
                        // Index 1 is the reply page; consuming the key returns to the comment list
                        // instead of closing the dialog, and on the comment page false lets the
                        // dialog handle back as usual.
                        if (displayedIndex == 1) {
                            showCommentView();
                            return true;
                        }
                    }
                    return false;
                }
            };

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setOnKeyListener(mOnKeyListener);
                setCancelable(false);
            }
        };

        sheetDialog.getWindow().setWindowAnimations(R.style.ItemPopupAnim);
        // Watches the dialog window so mKeyboardListener can close the input dialog once the
        // keyboard goes away.
        sheetDialog.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mKeyboardListener);
        // ADJUST_PAN shifts the window rather than resizing it, and the same mode is set on the
        // activity window below so both behave alike while the sheet is open.
        sheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return sheetDialog;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Removing this instance first means the following show adds it to a manager where it is
        // not already present, so the same fragment can be shown again.
        manager.beginTransaction().remove(this).commit();
        super.show(manager, tag);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The lists must exist before initEvent attaches listeners to their adapters, and
        // initIntent must set videoId before requestCommentList uses it in the request.
        initCommentList();
        initReplyList();
        initIntent();
        initEvent();
        requestCommentList(true);
    }

    private void initIntent() {
        Bundle arguments = getArguments();
        videoId = arguments.getLong(INTENT_VIDEO_ID);
    }

    private void initCommentList() {
        LinearLayoutManager mlayoutManager = new LinearLayoutManager(getContext());
        mlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mCommentList.setLayoutManager(mlayoutManager);
        mCommentAdapter = new VideoCommentAdapter(mActivity);
        mWrapperAdapter = new HeaderAndFooterWrapper(mCommentAdapter, mActivity);
        mCommentList.setAdapter(mWrapperAdapter);
        // The second argument is passed to EmptyRecyclerView; the empty view is shown only after
        // setStartCheck(true) is called in the request callbacks.
        mCommentList.setEmptyView(emptyView, 1);
        // Starts disabled; updateBehavior turns it on once the list has items and a scrolling
        // child is found.
        mCommentList.setNestedScrollingEnabled(false);
    }

    private void initReplyList() {
        LinearLayoutManager mlayoutManager = new LinearLayoutManager(getContext());
        mlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mReplyList.setLayoutManager(mlayoutManager);
        mReplyAdapter = new VideoReplyAdapter(mActivity);
        mReplyList.setAdapter(mReplyAdapter);
    }

    private void initEvent() {
        ivClose.setOnClickListener(this);
        tvInput.setOnClickListener(this);
        btnPraise.setOnClickListener(this);
        btnReplyClose.setOnClickListener(this);
        tvReplyInput.setOnClickListener(this);
        // The wrapper calls loadingMore when the list reaches its end, which asks for the next
        // page without resetting pageNum.
        mWrapperAdapter.setLoadingListener(mCommentList, mLoadListener);
        mCommentAdapter.setOperateListener(mOperateListener);
        mReplyAdapter.setOperateListener(mReplyListener);
    }

    private Observer<Resource<CommonResult<Void>>> replyObserver = resource -> requestCommentList(true);


    private HeaderAndFooterWrapper.LoadingListener mLoadListener = new HeaderAndFooterWrapper.LoadingListener() {
        @Override
        public void loadingMore() {
            requestCommentList(false);
        }
    };

    private ViewTreeObserver.OnGlobalLayoutListener mKeyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Dialog dialog = getDialog();
            if (dialog == null) return;
            Rect r = new Rect();
            dialog.getWindow()
                    .getDecorView()
                    .getWindowVisibleDisplayFrame(r);
            int screenHeight = ScreenUtils.getScreenHeight(mActivity);
            // The visible frame's bottom shrinks when the keyboard covers the window; for example
            // a 2000 px screen with r.bottom at 1200 gives 800, which is over 2000 / 5 = 400, so
            // the keyboard counts as shown.
            int keyboardHeight = screenHeight - r.bottom;
            boolean isVisible = Math.abs(keyboardHeight) > screenHeight / 5;
            if (isVisible) {
                return;
            } else {
                if (mInputDialog == null || !mInputDialog.isShowing()) {
                    return;
                }
                mInputDialog.dismiss();
            }

        }
    };

    @Override
    public void onClick(View v) {
        if (v == ivClose) {
            dismissAllowingStateLoss();
        }
        if (v == tvInput) {
            //点击评论
            showInputSoft(null, false, -1, TYPE_COMMENT);
        }
        if (v == tvReplyInput) {
            //点击输入回复
            showInputSoft(mReplyAdapter.getTitleReply(), false, -1, TYPE_INNER_COMMENT);
        }
        if (v == btnReplyClose) {
            showCommentView();
        }
        if (v == btnPraise) {
            NewsReply titleReply = mReplyAdapter.getTitleReply();
            // The praise button acts on the title reply, shown at reply row 0, so index 0 below
            // also refreshes this button's state.
            if (titleReply == null) return;
            mReplyListener.replyPraise(0, titleReply);
        }
    }


    private VideoCommentAdapter.ItemOperateListener mOperateListener = new VideoCommentAdapter.ItemOperateListener() {
        @Override
        public void showCommentDetail(int position, int parentPosition, NewsReply item, NewsReply replyItem) {
            // Only comments carrying a reply list open the reply page; the list object is shared
            // with the adapter, so later inserts show in both places.
            if (item == null || item.getList() == null) return;
            mReplyAdapter.setTitleReply(item);
            // The parent position lets reply-page changes refresh the matching row in the comment
            // list.
            mReplyAdapter.setParentPosition(position);
            mReplyAdapter.setDataList(item.getList());
            tvReplyTitle.setText(item.getList().size() + "条回复");
            btnPraise.setSelected(item.getIsLike() > 0);
            showReplyView();
            if (replyItem == null) {
                return;
            }
            // Waits for the switcher's slide-in before scrolling to the tapped reply (row
            // parentPosition + 1, as row 0 is the title) and opens the input 50 ms later so it
            // targets that reply.
            int translationTime = getResources().getInteger(android.R.integer.config_mediumAnimTime);
            mReplyList.postDelayed(() -> ((LinearLayoutManager) mReplyList.getLayoutManager()).scrollToPositionWithOffset(parentPosition + 1, 0), translationTime);
            mReplyList.postDelayed(() -> showInputSoft(replyItem, false, parentPosition, TYPE_INNER_COMMENT), translationTime + 50);
        }

        @Override
        public void deleteComment(int position, NewsReply item) {
            // checkLogin returning true ends the action here, while checkoutBindPhone returning
            // false does; this same pair guards every delete, reply and like callback below.
            if (BusinessUser.checkLogin(mActivity))
                return;
            if (!BusinessUser.checkoutBindPhone(getChildFragmentManager()))
                return;
            showDeleteTip(position, item, TYPE_COMMENT);
        }

        @Override
        public void replyComment(NewsReply item, int position) {
            if (BusinessUser.checkLogin(mActivity))
                return;
            if (!BusinessUser.checkoutBindPhone(getChildFragmentManager()))
                return;
            // showSoft true marks a reply to the comment at position, so on success
            // setCommentResult prepends it to that comment's nested list instead of the main list.
            showInputSoft(item, true, position, TYPE_COMMENT);
        }

        @Override
        public void replyPraise(int position, NewsReply item) {
            if (BusinessUser.checkLogin(mActivity))
                return;
            if (!BusinessUser.checkoutBindPhone(getChildFragmentManager()))
                return;
            // isComment true makes a like refresh the comment row in the wrapper adapter.
            requestPraise(item, position, true);
        }
    };


    private VideoReplyAdapter.ReplyOperationListener mReplyListener = new VideoReplyAdapter.ReplyOperationListener() {
        @Override
        public void deleteComment(int position, NewsReply item) {
            if (BusinessUser.checkLogin(mActivity))
                return;
            if (!BusinessUser.checkoutBindPhone(getChildFragmentManager()))
                return;
            showDeleteTip(position, item, TYPE_INNER_COMMENT);
        }

        @Override
        public void replyComment(NewsReply item, int position) {
            if (BusinessUser.checkLogin(mActivity))
                return;
            if (!BusinessUser.checkoutBindPhone(getChildFragmentManager()))
                return;
            showInputSoft(item, true, position, TYPE_INNER_COMMENT);
        }

        @Override
        public void replyPraise(int position, NewsReply item) {
            if (BusinessUser.checkLogin(mActivity))
                return;
            if (!BusinessUser.checkoutBindPhone(getChildFragmentManager()))
                return;
            // isComment false refreshes the reply row and its parent comment row.
            requestPraise(item, position, false);
        }
    };


    private void showCommentView() {
        mSwitcherView.setOutAnimation(mActivity, R.anim.slide_out_right);
        mSwitcherView.setInAnimation(mActivity, R.anim.slide_no_move);
        // The switcher holds two pages, so showPrevious always lands on the comment list at index
        // 0.
        mSwitcherView.showPrevious();
    }


    private void showReplyView() {
        mSwitcherView.setInAnimation(mActivity, R.anim.slide_in_right);
        mSwitcherView.setOutAnimation(mActivity, R.anim.slide_no_move);
        // Moves to the reply page at index 1, which the back key handler checks for.
        mSwitcherView.showNext();
    }


    private void showInputSoft(final NewsReply item, boolean showSoft, final int position, final int type) {
        // A user with no phone gets the bind-phone modal instead of the input dialog.
        if (StringUtils.isEmptyStr(BusinessUser.getUserInfo().getPhone())) {
            CustomBindPhoneTipModal.newInstance().show(getChildFragmentManager());
            return;
        }
        // One input dialog is reused; every call replaces its hint and input listener, so the
        // latest target, position and type decide where text is sent.
        if (mInputDialog == null)
            mInputDialog = new CommentInputDialog(mActivity);

        String hint = item == null ? "说说你的看法" : "回复: " + item.getUserNickname();
        mInputDialog.setEtputHint(hint);
        mInputDialog.setOnInputListener((content, imgsPath) -> {
            // Empty content is refused with a toast and the dialog stays open.
            if (StringUtils.isEmptyStr(content)) {
                ToastUtil.showCustom("评论内容不能为空!");
                return;
            }
            if (type == TYPE_COMMENT)
                submitComment(item, content, imgsPath, position, showSoft);
            else
                submitInnerComment(item, content, imgsPath, position);
        });
        mInputDialog.show();
    }


    private void updateBehavior() {
        // Searches the page currently shown by the switcher, so the behavior tracks the comment
        // list or the reply list as pages change.
        View mScrollView = findScrollingChild(mSwitcherView.getCurrentView());
        // With no comments loaded the sheet keeps its present scrolling setup.
        if (mCommentAdapter.getItemCount() == 0) return;
        if (mScrollView == null) {
            return;
        }
        mCommentList.setNestedScrollingEnabled(true);
        // 通过反射让 BottomSheetBehavior 跟随当前可见列表的嵌套滚动
        try {
            Field declaredField = BottomSheetBehavior.class.getDeclaredField("mNestedScrollingChildRef");
            if (declaredField != null) {
                declaredField.setAccessible(true);
                // BottomSheetBehavior holds this private field as a weak reference to the view
                // whose nested scrolling it follows; if the field is not found the stack trace is
                // printed and the behavior keeps its own choice.
                declaredField.set(mBehavior, new WeakReference(mScrollView));
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Depth-first search returning the first NestedScrollingChild found, checking the view itself
     * before its children in order; null when none exists.
     */
    private View findScrollingChild(View view) {
        if (view instanceof NestedScrollingChild) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int count = group.getChildCount();
            for (int i = 0; i < count; i++) {
                View scrollingChild = findScrollingChild(group.getChildAt(i));
                if (scrollingChild != null) {
                    return scrollingChild;
                }
            }
        }
        return null;
    }

    /**
     * 请求评论列表
     */
    private void requestCommentList(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
            mProgressBar.setVisibility(View.VISIBLE);
        }
        // Requests ten comments per page for this video at pageNum; callbacks hide the progress
        // bar and end the loading state on success, API error and failure alike.
        NetManage.getInstance().getApiServer(NewsApiServer.class).replyList(String.valueOf(videoId), 10, pageNum).enqueue(new CommonCallBack<BasePageList<NewsReply>>() {
            @Override
            public void onSuccess(BasePageList<NewsReply> newsDetailReplyResponse) {
                mProgressBar.setVisibility(View.GONE);
                if (newsDetailReplyResponse == null) return;
                // Refresh replaces the list and sets the next-page flag; load-more appends and
                // ends the footer loading with the same flag.
                mCommentAdapter.setHasNextPage(newsDetailReplyResponse.isHasNextPage());
                if (isRefresh) {
                    mWrapperAdapter.setDataList(newsDetailReplyResponse.getList());
                    mWrapperAdapter.setHasNextPage(newsDetailReplyResponse.isHasNextPage());
                } else {
                    mWrapperAdapter.addDataList(newsDetailReplyResponse.getList());
                    mWrapperAdapter.completeLoading(newsDetailReplyResponse.isHasNextPage());
                }
                // Only after the first response is the empty view allowed to appear, so it is not
                // shown while page one is still loading.
                mCommentList.setStartCheck(true);
                // On every successful page totalCount is brought to the server total, so the title
                // shows that total rather than a sum across loaded pages.
                setCommentNumView(newsDetailReplyResponse.getTotal() - totalCount);
                // The next page number moves forward by one page after each successful load.
                pageNum++;
            }

            @Override
            public void onApiError(CommonResult<BasePageList<NewsReply>> errorResult) {
                super.onApiError(errorResult);
                mProgressBar.setVisibility(View.GONE);
                mCommentList.setStartCheck(true);
                // false ends the loading state and reports no further page, so the footer stops
                // asking for more after an error.
                mWrapperAdapter.completeLoading(false);
                ToastUtil.showCustom(errorResult.getErrorMsg());
            }

            @Override
            public void onFailed(int code, Throwable throwable) {
                super.onFailed(code, throwable);
                mProgressBar.setVisibility(View.GONE);
                mCommentList.setStartCheck(true);
                mWrapperAdapter.completeLoading(false);
            }
        });
    }


    private void submitComment(final NewsReply item, String content, String imgs, final int position, final boolean showSoft) {
        String parentId, parentUserId, parentUserName, parentImgUrl;
        // Top-level comments send all parent fields as null; a reply fills them from the comment
        // being answered.
        parentId = parentUserId = parentUserName = parentImgUrl = null;
        if (item != null) {
            parentId = String.valueOf(item.getId());
            parentUserId = String.valueOf(item.getUserId());
            parentUserName = item.getUserNickname();
            parentImgUrl = item.getHeadImg();
        }
        requestComment(content, imgs, parentUserId, parentUserName, parentImgUrl, parentId, TYPE_COMMENT, showSoft, position);
    }


    private void submitInnerComment(final NewsReply item, String content, String imgs, final int position) {
        String parentId;
        // A reply always needs a parent, so nothing is sent without one.
        if (item == null) return;
        parentId = String.valueOf(item.getId());
        requestComment(content, imgs, String.valueOf(item.getUserId()), item.getUserNickname(), item.getHeadImg(), parentId, TYPE_INNER_COMMENT, false, position);
    }


    private void requestComment(String content, String imgs, String parentUserId, String parentUserName, String parentImgUrl,
                                String parentId, final int type, final boolean showSoft, final int position) {

        // The poster's nickname and avatar come from the local user record and are sent with the
        // comment together with the selected city code.
        String nickName = UserManage.getInstance().getUserNickName();
        String headImg = UserManage.getInstance().getUserHeadImg();
        ReqReplyBean reqReplyBean = new ReqReplyBean();
        reqReplyBean.setNewsId(String.valueOf(videoId));
        reqReplyBean.setReplyContent(content);
        reqReplyBean.setReplyImg(imgs);
        reqReplyBean.setUserNickname(nickName);
        reqReplyBean.setHeadImg(headImg);
        reqReplyBean.setParentUserId(parentUserId);
        reqReplyBean.setParentUserNickname(parentUserName);
        reqReplyBean.setParentHeadImg(parentImgUrl);
        reqReplyBean.setParentId(parentId);
        reqReplyBean.setType(2);
        reqReplyBean.setAreaCode(LocationManage.getInstance().getSelectCityCode());

        BaseApiServer server = NetManage.getInstance().getApiServer(BaseApiServer.class);
        server.replyNew(reqReplyBean).enqueue(new CommonHttpResponse<NewsReply>() {
            @Override
            public void onSuccessed(CommonResult<NewsReply> response) {
                // The input dialog is closed as soon as the server answers successfully, before
                // the result is checked.
                if (mInputDialog != null) {
                    mInputDialog.closeKeyboard();
                    mInputDialog.dismiss();
                }
                if (response.getResult() == null)
                    return;
                // A positive gold amount shows the reward toast instead of the plain success
                // toast.
                if (response.getResult().getGoldNum() > 0) {
                    ToastUtil.showCustomFlowersToast(getActivity(), response.getResult().getGoldNum());
                } else {
                    ToastUtil.showToast("评论成功");
                }
                if (response.getResult() == null) return;
                // TYPE_COMMENT results go to the main list, others to the reply page.
                if (type == TYPE_COMMENT) {
                    setCommentResult(showSoft, position, response.getResult());
                } else {
                    setInnerCommentResult(response.getResult());
                }
            }

            @Override
            public void onFail(Status status, String msg) {
                super.onFail(status, msg);
                // Failures show the server message only when there is one.
                if (!StringUtils.isEmptyStr(msg)) {
                    ToastUtil.showToast(msg);
                }
            }
        });


    }


    private void setCommentResult(boolean showSoft, int position, NewsReply item) {
        if (showSoft) {
            // Reads the comment at position and prepends the new reply to its nested list,
            // creating the list if it was null, then redraws the wrapper; the comment count is
            // left as it was.
            NewsReply reply = mCommentAdapter.getItemData(position);
            List<NewsReply> list = reply.getList();
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(0, item);
            reply.setList(list);
            mWrapperAdapter.notifyDataSetChanged();
        } else {
            // A new top-level comment goes to the head of the adapter's list, the list scrolls to
            // the top and the count rises by one.
            mCommentAdapter.getDataList().add(0, item);
            mWrapperAdapter.notifyDataSetChanged();
            mCommentList.post(() -> mCommentList.smoothScrollToPosition(0));
            setCommentNumView(1);
        }
    }

    private void setInnerCommentResult(NewsReply newReply) {
        List<NewsReply> replyList = mReplyAdapter.getDataList();
        if (replyList == null) replyList = new ArrayList<>();
        // Prepends to the shared reply list, then redraws both the reply page and the parent row
        // in the comment list.
        replyList.add(0, newReply);
        mReplyAdapter.notifyDataSetChanged();
        mWrapperAdapter.notifyItemChanged(mReplyAdapter.getParentPosition());
        // Position 1 is the first reply, just below the title row, where the new reply now sits.
        mReplyList.post(() -> mReplyList.smoothScrollToPosition(1));
        setInnerCommentNumView();
    }

    /**
     * 切换评论的点赞状态
     */
    private void requestPraise(NewsReply item, int index, boolean isComment) {
        // Liked items (getIsLike above 0) send 0 to unlike, others send 1 to like; the local item
        // changes only after the server succeeds.
        final int action = item.getIsLike() > 0 ? 0 : 1;
        NetManage.getInstance().getApiServer(NewsApiServer.class).likeReply(new LikeReplyParam(item.getId(), action, String.valueOf(item.getNewsId()))).enqueue(new CommonCallBack<NewsReply>() {
            @Override
            public void onSuccess(NewsReply newsReply) {
                item.setIsLike(action);
                if (action > 0) {
                    // The like count changes by one in the same direction as the action, so no
                    // refetch is needed.
                    item.setLikeCount(item.getLikeCount() + 1);
                } else {
                    item.setLikeCount(item.getLikeCount() - 1);
                }
                if (isComment) {
                    mWrapperAdapter.notifyItemChanged(index);
                } else {
                    // Row 0 of the reply page is the title reply, whose state the praise button
                    // also shows.
                    if (index == 0) {
                        btnPraise.setSelected(item.getIsLike() > 0);
                    }
                    mReplyAdapter.notifyItemChanged(index);
                    // The parent comment row is redrawn too because it shows the same reply
                    // objects.
                    mWrapperAdapter.notifyItemChanged(mReplyAdapter.getParentPosition());
                }
            }
        });
    }

    private void showDeleteTip(final int index, final NewsReply item, final int commentType) {
        new SweetAlertDialog(mActivity, SweetAlertType.NORMAL_TYPE)
                .setTitleText("温馨提示").setContentText("你确定要删除这个评论吗")
                .setConfirmText("确定").setCancelText("取消").setConfirmClickListener(sDialog -> {
            sDialog.dismiss();
            requestDelete(index, item, commentType);
        }).setCancelClickListener(sDialog -> sDialog.dismiss()).show();
    }


    private void requestDelete(final int index, final NewsReply item, final int commentType) {
        NetManage.getInstance().getApiServer(NewsApiServer.class).deleteMyReply(String.valueOf(item.getId()), String.valueOf(item.getNewsId()))
                .enqueue(new CommonCallBack<NewsReply>() {
                    @Override
                    public void onSuccess(NewsReply newsReply) {
                        ToastUtil.showToast("删除成功");
                        // The server returns the updated item, which replaces the local one in
                        // place rather than removing the row.
                        if (newsReply == null) return;
                        if (commentType == TYPE_COMMENT) {
                            mCommentAdapter.getDataList().set(index, newsReply);
                            mWrapperAdapter.notifyItemChanged(index);
                        } else {
                            // Deleting row 0 of the reply page targets the title reply, so both
                            // the title and the comment list entry at the parent position take the
                            // returned item.
                            if (index == 0) {
                                mReplyAdapter.setTitleReply(newsReply);
                                mCommentAdapter.getDataList().set(mReplyAdapter.getParentPosition(), newsReply);
                                mWrapperAdapter.notifyItemChanged(mReplyAdapter.getParentPosition());
                            } else {
                                // Other reply rows are offset by one for the title row, so row
                                // index maps to list index - 1.
                                mReplyAdapter.getDataList().set(index - 1, newsReply);
                                mReplyAdapter.notifyDataSetChanged();
                                mWrapperAdapter.notifyItemChanged(mReplyAdapter.getParentPosition());
                            }
                        }
                    }
                });
    }

    private void setCommentNumView(int num) {
        // Adds the delta rather than setting the value; for example a total of 25 with totalCount
        // 10 passes 15 and leaves 25, and a new comment passes 1.
        totalCount += num;
        tvCommentNum.setText(totalCount + "条评论");
        // Posts the video id with the new count so other EventBus subscribers can update their own
        // displays.
        EventBus.getDefault().post(new ReplyEvent(videoId, totalCount));
    }

    private void setInnerCommentNumView() {
        List<NewsReply> replyList = mReplyAdapter.getDataList();
        // A null reply list counts as zero replies.
        int size = replyList == null ? 0 : replyList.size();
        tvReplyTitle.setText(size + "条回复");
    }


    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = () -> updateBehavior();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The input dialog is closed so it does not outlive the sheet, and the activity reference
        // is dropped.
        if (mInputDialog != null && mInputDialog.isShowing()) {
            mInputDialog.dismiss();
        }
        mActivity = null;
        View rootView = getView();
        // Without a view there is no observer to detach from.
        if (rootView == null) return;
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
    }
}
