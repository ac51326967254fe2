/*
 * Shows a bottom-anchored comment input dialog where the user types text, inserts emoji, mentions
 * followed users as UserBase spans and attaches one uploaded image, then hands the result to an
 * OnInputListener. The mention and image pickers are other screens launched with the request codes
 * declared here, and their results come back as EventBus events, which the dialog receives only
 * between show() and dismiss(). Every non-empty text change is cached under saveFlag as plain text
 * plus an array of span positions, and getEt() rebuilds the mention spans from that cache. On
 * submit, getMentionText() turns each mention span into an escaped anchor tag.
 */
package com.zennerix.base.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnonex.aliyunceng.UploadUtils;
import com.melnonex.framework.ext.StringEncodeUtils;
import com.zennerix.base.view.method.MethodContext;
import com.zennerix.base.view.method.Weibo;
import com.zennerix.framework.cache.CacheManager;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.data.network.CommonCallBack;
import com.zennerix.framework.utils.DensityUtil;
import com.zennerix.framework.utils.KeyboardUtils;
import com.zennerix.framework.utils.LogUtil;
import com.zennerix.framework.utils.ToastUtil;
import com.zennerix.module_news.R;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import glide.ImageLoader;

import java.util.HashMap;
import java.util.List;

import net.BaseApiServer;
import net.NetManage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pojo.Events;

import single_click.annotations.SingleClick;

import tool.MainHandler;
import tool.ToolDialog;

import user.UserManage;
import user.data.UserBase;

import utils.SecurityUtil;
import utils.StringUtils;

import views.emoji.singleline.SingLineEmojiBoard;
import views.emoji.widget.EmojiBoard;

public class CommentInputDialog extends Dialog {
    public interface OnInputListener {
        /**
         * Called from submit() with the escaped mention HTML and the uploaded image URL; either
         * one may be empty, but never both.
         */
        void onInput(String html, String imageUrl);
    }

    private OnInputListener mOnInputListener;
    private EditText mEtInput;
    private TextView tvSubmit;// 发布评论内容
    private CheckBox img_emoji_btn;
    private ImageView img_replayimg_del;
    private EmojiBoard input_emoji_board;// 表情全图
    private ImageView img_remind_btn;// @功能按钮
    private ImageView img_image_btn;//选择图片
    private ImageView img_replay;//图片评论
    private SingLineEmojiBoard single_input_emoji_board;//单行表情
    private Activity mContext;
    /**
     * An empty string means no image is attached; the submit color check and submit() both test
     * for that.
     */
    private String imageUrl = "";
    /**
     * Request codes passed when launching the user picker and the image picker from mContext.
     */
    public static int EDIT_CHOOSE_USER = 0x1235;
    public static int EDIT_CHOOSE_IMAGE = 0x1236;
    /**
     * Prefix for two cache entries: the plain text under saveFlag and the UserBase span array
     * under saveFlag + "html".
     */
    private String saveFlag;
    /**
     * Mention count, refreshed by getMentionText, getChooseSize, initCacheList and saveCache.
     */
    int hadChoose = 0;
    private MethodContext methodContext = new MethodContext();

    public CommentInputDialog(Activity context) {
        super(context, R.style.FullScreenInputDialog);
        mContext = context;
        // The layout must be set before initView(), because initView() looks up every child view
        // with findViewById.
        setContentView(R.layout.dialog_comment_input_layout);
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            int screenWidth = DensityUtil.getScreenWidth(getContext());
            int screenHeight = DensityUtil.getScreenHeight(getContext());
            // The width is the shorter screen side, so the dialog keeps portrait width in
            // landscape; for example, 1920x1080 gives 1080.
            lp.width = screenWidth >= screenHeight ? screenHeight : screenWidth;
            getWindow().setAttributes(lp);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Dialog.onTouchEvent only sees touches that no view handled, so the keyboard is hidden
        // before super handles the outside touch, which may cancel the dialog because of
        // setCanceledOnTouchOutside(true).
        if (isShowing() && shouldCloseOnTouch(getContext(), event)) {
            closeKeyboard();
        }
        return super.onTouchEvent(event);
    }

    public void closeKeyboard() {
        View view = getWindow().peekDecorView();
        if (view == null) {
            return;
        }
        KeyboardUtils.hideSoftInput(view);
    }

    public boolean shouldCloseOnTouch(Context context, MotionEvent ev) {
        return ev.getAction() == MotionEvent.ACTION_DOWN && isOutOfBounds(context, ev) && getWindow().peekDecorView() != null;
    }

    private boolean isOutOfBounds(Context context, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        // Coordinates are relative to the decor view, and the touch slop widens the bounds; with a
        // 1080 wide window and a slop of 8, x = 1088 still counts as inside and x = 1089 as
        // outside.
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    public void reset() {
        mEtInput.setText("");
    }

    /** The comment (the count-th) was sent: its draft is cleared. */
    public void saveComment(String count) {
        reset();
        CacheManager.remove(saveFlag);
        CacheManager.remove(saveFlag + "html");
    }

    public void setSaveFlag(String saveFlag) {
        this.saveFlag = saveFlag;
    }

    public void initView() {
        mEtInput = findViewById(R.id.et_input);
        tvSubmit = findViewById(R.id.tv_submit);
        img_emoji_btn = findViewById(R.id.img_emoji_btn);
        input_emoji_board = findViewById(R.id.input_emoji_board);
        img_remind_btn = findViewById(R.id.img_remind_btn);
        img_image_btn = findViewById(R.id.img_image_btn);
        img_replay = findViewById(R.id.img_replay);
        img_replayimg_del = findViewById(R.id.img_replayimg_del);
        single_input_emoji_board = findViewById(R.id.single_input_emoji_board);

        mEtInput.addTextChangedListener(listener);

        // Tapping the field unchecks the emoji toggle, whose listener then shows the soft keyboard
        // again.
        mEtInput.setOnClickListener(view -> img_emoji_btn.setChecked(false));

        img_remind_btn.setOnClickListener(view -> {
            if (SecurityUtil.hasDataPermission("AT_OTHER_PEOPLE")) {
                KeyboardUtils.hideSoftInput(mEtInput);
                int size = getChooseSize();
                // The current mention count is passed as "choosedSize" so the picker knows how
                // many users are already mentioned.
                ARouter.getInstance().build("/community/followedUser").withInt("choosedSize", size).navigation(mContext, EDIT_CHOOSE_USER);
            } else {
                // Without the permission, the dialog asks the server which level unlocks the
                // feature and shows that instead.
                getNotAvailableDialog("AT_OTHER_PEOPLE");
            }
        });

        img_image_btn.setOnClickListener(view -> {
            if (SecurityUtil.hasDataPermission("IMG_COMMENT")) {
                KeyboardUtils.hideSoftInput(mEtInput);
                openImgAlbum();
            } else {
                getNotAvailableDialog("IMG_COMMENT");
            }
        });

        img_replay.setOnClickListener(view -> {
            // imageUrl is cleared before the check below, so the submit color here depends only on
            // whether text remains.
            imageUrl = "";
            img_replay.setVisibility(View.GONE);
            img_replayimg_del.setVisibility(View.GONE);
            if (mEtInput.getText().length() < 1 && TextUtils.isEmpty(imageUrl)) {
                tvSubmit.setTextColor(Color.parseColor("#959595"));
            } else {
                tvSubmit.setTextColor(Color.parseColor("#ff6a36"));
            }
        });

        tvSubmit.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
               submit();
            }
        });

        img_emoji_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both boards get showBoard() on every toggle; only the keyboard action depends on
                // the checked state.
                input_emoji_board.showBoard();
                single_input_emoji_board.showBoard();
                if (isChecked) KeyboardUtils.hideSoftInput(mEtInput);
                else KeyboardUtils.showSoftInput(mEtInput);
            }

        });

        input_emoji_board.setItemClickListener(new EmojiBoard.OnEmojiItemClickListener() {
            @Override
            public void onClick(String emoji) {
                // "/DEL" is the board's delete item; it is sent as a backspace key event so the
                // edit text deletes exactly as the keyboard would.
                if (emoji.equals("/DEL")) {
                    mEtInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                } else {
                    mEtInput.getText().insert(mEtInput.getSelectionStart(), emoji);
                }
            }

        });

        single_input_emoji_board.setItemClickListener(new SingLineEmojiBoard.OnEmojiItemClickListener() {
            @Override
            public void onClick(String emoji) {
                mEtInput.getText().insert(mEtInput.getSelectionStart(), emoji);
            }
        });

        mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    submit();
                }
                // Returning true consumes every editor action, not only send.
                return true;
            }
        });

        // setChooseUser and initCacheList create mention spans through this context, so it is set
        // up once here.
        methodContext.setMethod(Weibo.INSTANCE);
        methodContext.init(mEtInput);
    }

    @SingleClick(1500L)
    private void submit() {
        // Nothing happens when no listener is set; when both the text and the image are empty the
        // listener is not called.
        if (mOnInputListener != null) {
            String html = getMentionText();
            if (TextUtils.isEmpty(html) && TextUtils.isEmpty(imageUrl)) {
                return;
            }
            closeKeyboard();
            mOnInputListener.onInput(html, imageUrl);
        }
    }

    @Override
    public void show() {
        super.show();
        // The check avoids registering twice when show() is called again; events are delivered
        // only while registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        KeyboardUtils.showSoftInput(mEtInput);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // An empty draft removes both cache entries, because afterTextChanged never saves empty
        // text and would otherwise leave the old draft cached.
        if (StringUtils.isEmptyStr(mEtInput.getText().toString().trim())) {
            CacheManager.remove(saveFlag);
            CacheManager.remove(saveFlag + "html");
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        KeyboardUtils.registerSoftInputChangedListener(mContext, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A positive height means the keyboard is up: the full emoji board gives way to
                // the single-line row, which is hidden again when the keyboard closes.
                if (height > 0) {
                    input_emoji_board.hide();
                    single_input_emoji_board.show();
                } else {
                    single_input_emoji_board.hide();
                }
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the registration made against mContext in onAttachedToWindow.
        KeyboardUtils.unregisterSoftInputChangedListener(mContext);
    }

    public void setEtputHint(String hint) {
        mEtInput.setHint(hint);
    }

    public void setEtput(SpannableStringBuilder text) {
        mEtInput.setText(text);
        mEtInput.setSelection(text.length());
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        mOnInputListener = onInputListener;
    }

    public Editable getEt() {
        // Restores the cached draft and its mention spans into the field before returning the live
        // Editable.
        initCacheList();
        return mEtInput.getText();
    }

    public void getNotAvailableDialog(String equity) {
        // Asynchronous request; a null result shows nothing, and the tip is built from the "level"
        // and "equityDesc" entries of the map.
        NetManage.getInstance().getApiServer(BaseApiServer.class).getWarmLevelNotAvailable(UserManage.getInstance().getUserId(), equity).enqueue(new CommonCallBack<HashMap<String, String>>() {
            @Override
            public void onSuccess(HashMap<String, String> result) {
                if (result != null) {
                    String tips = "升级至Lv" + result.get("level") + "可使用"+result.get("equityDesc")+"的功能哦！";
                    ToolDialog.showLevelNotAvailableDialog(CommentInputDialog.this.getContext(), "Lv" + result.get("level"), tips);
                }
            }
        });
    }

    public void setChooseUser(List<UserBase> userList) {
        // Copies the current text, including its spans, so the new mentions are appended after
        // what the user already typed.
        SpannableStringBuilder ss = new SpannableStringBuilder(Editable.Factory.getInstance().newEditable(mEtInput.getText()));
        for (int i = 0; i < userList.size(); i++) {
            UserBase userBase = userList.get(i);
            // Each mention is followed by a space so the next typed character is not attached to
            // the span.
            ss.append(methodContext.newSpannable(userBase)).append(" ");
        }
        mEtInput.setText(ss);
        mEtInput.setSelection(ss.length());
        // The keyboard is shown now and again after 300 ms, because it was hidden before the
        // picker opened; a failure in the delayed call is only logged.
        KeyboardUtils.showSoftInput(mEtInput);
        MainHandler.getInstance().postDelayed(() -> {
            try {
                KeyboardUtils.showSoftInput(mEtInput);
            } catch (Exception e) {
                LogUtil.d(e.getMessage());
            }
        }, 300);
    }

    /**
     * 获取@的内容
     *
     * @return 带html标签的文本串
     */
    public String getMentionText() {
        SpannableString spannable = new SpannableString(mEtInput.getText());
        UserBase[] userCaches = spannable.getSpans(0, spannable.length(), UserBase.class);
        LogUtil.d("CommentInputDialog ==" + userCaches.length);
        String html = mEtInput.getText().toString();
        // hadChoose is refreshed here as a side effect of building the HTML.
        hadChoose = userCaches.length;
        if (userCaches != null && userCaches.length > 0) {
            userCaches=sortSpans(userCaches);
            // Spans are sorted by start and replaced from last to first, so each replacement
            // changes the text only after the offsets still to be used.
            for (int i =userCaches.length-1;i >=0; i--) {
                // Offsets come from the live Editable, while the sort uses the positions that
                // saveCache recorded.
                String userTag = "<a wst-user-href='" + userCaches[i].getUserId() + "'>@" + userCaches[i].getNickname() + "</a>";
                html = StringEncodeUtils.replaceKt(html,
                        mEtInput.getText().getSpanStart(userCaches[i]),
                        mEtInput.getText().getSpanEnd(userCaches[i]),
                        userTag);
                LogUtil.d("CommentInputDialog ==" + userCaches[i].getUserId()
                        + ";" + userCaches[i].getNickname()
                        + ";Start" + mEtInput.getText().getSpanStart(userCaches[i])
                        + ";End:" + mEtInput.getText().getSpanEnd(userCaches[i]));
                LogUtil.d("CommentInputDialog ==" + html);
            }
        }
        return html.replaceAll("<a", "\\\\u003ca").replaceAll(">", "\\\\u003e").replaceAll("</a", "\\\\u003c/a");
    }

    /**
     * An in-place bubble sort by getStartPosition in ascending order that stops after a pass with
     * no swaps. Callers pass only non-empty arrays, since userCpy[0] is read first.
     */
    public UserBase[] sortSpans(UserBase[] userCpy) {
        UserBase first = userCpy[0];
        boolean flag;
        for (int i = 0; i < userCpy.length - 1; i++) {
            UserBase temp;
            flag = true;
            for (int j = 0; j < userCpy.length - 1 - i; j++) {
                if (userCpy[j].getStartPosition() > userCpy[j + 1].getStartPosition()) {
                    temp = userCpy[j + 1];
                    userCpy[j + 1] = userCpy[j];
                    userCpy[j] = temp;
                    flag = false;
                }
            }
            if (flag) {
                return userCpy;
            }
        }
        return userCpy;
    }

    /**
     * Counts the UserBase mention spans currently in the field.
     */
    public int getChooseSize() {
        SpannableString spannable = new SpannableString(mEtInput.getText());
        UserBase[] userCaches = spannable.getSpans(0, spannable.length(), UserBase.class);
        hadChoose = userCaches.length;
        return userCaches.length;
    }

    private SpannableStringBuilder initCacheList() {
        UserBase[] object = (UserBase[]) CacheManager.getObject(saveFlag+"html");
        String text = CacheManager.getString(saveFlag);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        // Spans are restored only when the cached text is non-empty and at least one span was
        // saved; entries that are null or have negative positions are skipped.
        if (spannableStringBuilder.length() > 0 && object != null && object.length >= 1) {
            // saveCache stores the array sorted by start, so replacing from the highest index down
            // keeps the lower saved ranges valid even if a new spannable differs in length.
            for (int i = object.length-1; i >=0; i--) {
                if (object[i]!=null&&object[i].getStartPosition()>=0&&object[i].getEndPosition()>=0) {
                    spannableStringBuilder.replace(object[i].getStartPosition(), object[i].getEndPosition(), methodContext.newSpannable(object[i]));
                }
            }
        }
        LogUtil.d("MentionEditText------------>取得缓存:" + spannableStringBuilder.toString());
        // Setting the text fires afterTextChanged, which saves the restored draft again.
        mEtInput.setText(spannableStringBuilder);
        hadChoose=spannableStringBuilder.getSpans(0,spannableStringBuilder.length(),UserBase.class).length;
        return null;
    }

    public void saveCache(Editable s) {
        // The plain text and the span array are saved separately; the spans cannot live in the
        // string, so their offsets are stored on each UserBase.
        CacheManager.putString(saveFlag, s.toString());
        SpannableString spannable = new SpannableString(s);
        UserBase[] userCaches = spannable.getSpans(0, spannable.length(), UserBase.class);
        hadChoose = userCaches.length;
        if (userCaches != null && userCaches.length > 0) {
            userCaches = sortSpans( userCaches);
            for (int i =userCaches.length-1; i >=0; i--) {
                UserBase userCache = userCaches[i];
                // Each span's current start and end are written back into the UserBase so
                // initCacheList can place it again later.
                userCache.setStartPosition(s.getSpanStart(userCaches[i]));
                userCache.setEndPosition(s.getSpanEnd(userCaches[i]));
                userCaches[i] = userCache;
            }
        }
        // The array is stored even when it is empty, which clears mentions saved earlier.
        CacheManager.putObject(saveFlag+"html",userCaches);
    }

    TextWatcher listener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            // Saving is skipped for empty text or a missing saveFlag, so deleting everything does
            // not overwrite the cached draft; dismiss() handles that case.
            if (!StringUtils.isEmptyStr(text) && !StringUtils.isEmptyStr(saveFlag)) {
                saveCache(s);
            }
            // The submit label uses the first color when there is neither text nor an image, and
            // the second color otherwise.
            if (s.length() < 1 && TextUtils.isEmpty(imageUrl)) {
                tvSubmit.setTextColor(Color.parseColor("#959595"));
            } else {
                tvSubmit.setTextColor(Color.parseColor("#ff6a36"));
            }
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mEtInput.setCompoundDrawables(null, null, null, null);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectUser(Events.SelectUser event) {
        // The pickers are started with mContext and a request code, so their results reach this
        // dialog only as these events, handled on the main thread.
        Intent result = event.intent;
        if (result != null && result.hasExtra("chooseUser")) {
            // "chooseUser" holds a serialized List<UserBase>, and its users are appended as
            // mentions.
            List<UserBase> userList = (List<UserBase>) result.getSerializableExtra("chooseUser");
            setChooseUser(userList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectImgList(Events.SelectImgList event) {
        Intent result = event.intent;
        if (result != null && result.hasExtra("RESULT")) {
            List<String> mSelected = result.getStringArrayListExtra("RESULT");
            // Only the first selected path is uploaded, which matches the picker's
            // single-selection limit; on success setImage receives the remote URL, and an error is
            // only logged.
            if (mSelected.size() > 0) {
                UploadUtils.getInstance().upload(mSelected.get(0), new UploadUtils.UploadCallback() {
                    @Override
                    public void uploadSuccess(String url) {
                        super.uploadSuccess(url);
                        setImage(url);
                    }

                    @Override
                    public void uploadError(String message) {
                        super.uploadError(message);
                        LogUtil.d(message);
                    }
                });
            }
        }
    }

    public void setImage(String imageUrl) {
        LogUtil.d("CommentInputDialog:" + imageUrl);
        this.imageUrl = imageUrl;
        // The view updates are posted to the main handler so they run on the main thread whatever
        // thread calls setImage.
        MainHandler.getInstance().post(() -> {
            try {
                img_replay.setVisibility(View.VISIBLE);
                img_replayimg_del.setVisibility(View.VISIBLE);
                ImageLoader.loadImgNew(img_replay, imageUrl);
                KeyboardUtils.showSoftInput(mEtInput);
            } catch (Exception e) {
                LogUtil.d(e.getMessage());
            }
        });
        // imageUrl is already set at this point, so a non-empty URL always gives the second submit
        // color.
        if (mEtInput.getText().length() < 1 && TextUtils.isEmpty(this.imageUrl)) {
            tvSubmit.setTextColor(Color.parseColor("#959595"));
        } else {
            tvSubmit.setTextColor(Color.parseColor("#ff6a36"));
        }
    }

    private void openImgAlbum() {
        RxPermissions rxPermissions = new RxPermissions(mContext);
        // requestEach emits once for the single storage permission; the picker opens only if it is
        // granted, and otherwise a toast is shown.
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
            if (permission.granted) {
                // Opens a single-image picker with camera capture through the "<package>.provider"
                // file provider; the result comes back under EDIT_CHOOSE_IMAGE.
                Matisse.from(mContext)
                        .choose(MimeType.ofImage(), false)
                        .showSingleMediaType(true)
                        .countable(true)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, mContext.getApplicationInfo().packageName + ".provider", "bendibao"))
                        .maxSelectable(1)
                        .spanCount(3)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .originalEnable(true)
                        .maxOriginalSize(10)
                        .forResult(EDIT_CHOOSE_IMAGE);
            } else {
                ToastUtil.showCustom("权限申请失败");
            }
        });
    }
}
