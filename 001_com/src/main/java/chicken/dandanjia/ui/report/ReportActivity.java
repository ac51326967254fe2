/*
 * Lets the user report a video, a forum post or a news item, optionally aimed at one reply,
 * picking a reason label and/or typing text. initView binds the views and attaches a ReportAdapter
 * to the list. initData reads the target ids from the launching Intent. initEvent then installs
 * exactly one confirm handler, chosen by which id is present, so initData must have run first.
 * Each handler validates the input, enqueues its request, and closes the screen on success or on
 * an API error.
 */
package chicken.dandanjia.ui.report;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import base.ActivitySimpleBase;

import chicken.dandanjia.R;
import chicken.dandanjia.adapter.ReportAdapter;
import chicken.dandanjia.net.ApiServer;

import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.common.Status;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.StringFormat;
import com.zennerix.framework.utils.ToastUtil;
import com.zennerix.framework.views.MyListView;
import com.zennerix.framework.views.TitleView;

import java.util.Arrays;

import net.CommonHttpResponse;
import net.NetManage;

import pojo.InformParam;

import utils.EnglishCharFilter;

@Route(path = "/app/ReportActivity")
public class ReportActivity extends ActivitySimpleBase {

    private TitleView titlebar;
    private EditText et_input;
    private TextView tv_confirm;
    private MyListView view_list;
    /**
     * Holds the reason list; getSelectLabel() supplies the chosen label, which may be empty.
     */
    ReportAdapter mAdapter;

    private String newsId = null;
    private String postId = null;
    private String replyId = null;
    /**
     * -1 means "not a video report"; any other value selects the video branch in initData and
     * initEvent.
     */
    private long videoId = -1;
    /**
     * True when no replyId was supplied, so the whole item is reported rather than one reply; sent
     * to the server as 1, otherwise 2.
     */
    private boolean isNewsType = true;

    @Override
    protected void initView() {
        view_list = findViewById(R.id.view_list);
        titlebar = findViewById(com.zennerix.video.R.id.titlebar);
        et_input = findViewById(R.id.et_input);
        tv_confirm = findViewById(R.id.tv_confirm);
        mAdapter = new ReportAdapter();
        view_list.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Any exception while reading extras closes the activity, but the code after this block
        // still runs with whatever values were set.
        try {
            newsId = intent.getStringExtra("newsId");//新闻id--新闻举报
            postId = intent.getStringExtra("postId");//帖子标示--帖子举报
            videoId = intent.getLongExtra("videoId",-1);
            if (intent.hasExtra("replyId")) {
                replyId = intent.getStringExtra("replyId");
            }
            // Example: an Intent carrying replyId "42" gives isNewsType false and type 2; an
            // Intent without the extra leaves replyId null and gives type 1.
            isNewsType = TextUtils.isEmpty(replyId);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
        // Only the video path fills the reason list here, with six fixed labels.
        if (-1!=videoId){
            mAdapter.setContentList(Arrays.asList("广告","重复、过时","色情低俗","标题夸张、与事实不服","观点错误","内容具有反社会倾向"));
        }
    }

    @Override
    protected void initEvent() {
        titlebar.setPrimaryRightBtnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                finish();
            }
        });
        // Text entered in the reason field passes through EnglishCharFilter built with 600.
        et_input.setFilters(new InputFilter[]{new EnglishCharFilter(600)});
        // The branch order sets priority: a videoId wins over postId, and postId wins over newsId;
        // the choice is made once, from the values current at this point.
        if (videoId!=-1) {
            tv_confirm.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View view) {
                    String selectLabel = mAdapter.getSelectLabel();
                    String content = et_input.getText().toString().trim();
                    // Either a label or typed text is enough; only both being empty is refused.
                    if (TextUtils.isEmpty(selectLabel) && TextUtils.isEmpty(content)) {
                        ToastUtil.showToast("请选择原因");
                        return;
                    }
                    // The first argument is always 1 here; the request carries the label and text
                    // as they are, either of which may be empty.
                    NetManage.getInstance().getApiServer(ApiServer.class).informVideo(1,videoId,selectLabel,content)
                            .enqueue(new CommonHttpResponse<Void>(ReportActivity.this) {
                                @Override
                                public void onSuccessed(CommonResult<Void> result) {
                                    ToastUtil.showToast("举报成功");
                                    finish();
                                }

                                @Override
                                public void onApiError(CommonResult<Void> result) {
                                    super.onApiError(result);
                                    finish();
                                }

                                @Override
                                public void onFailed(Status status, String message) {

                                }
                            });
                }
            });
        }else {
            // Post reports apply stricter checks than the other two branches: typed text is
            // required even when a label is chosen.
            if (!TextUtils.isEmpty(postId)) {
                tv_confirm.setOnClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(View view) {
                        if (mAdapter != null) {
                            String selectLabel = mAdapter.getSelectLabel();
                            String content = et_input.getText().toString().trim();
                            if (TextUtils.isEmpty(selectLabel) && TextUtils.isEmpty(content)) {
                                ToastUtil.showToast("请选择原因");
                                return;
                            }
                            // Example: label chosen, text blank passes the first check but stops
                            // here, so a label alone cannot submit a post report.
                            if (TextUtils.isEmpty(content)) {
                                ToastUtil.showToast("请输入举报内容");
                                return;
                            }
                            // Text containing emoji is rejected before any request is built.
                            if (StringFormat.containsEmoji(content)) {
                                ToastUtil.showToast("不支持emoji符号");
                                return;
                            }
                            ApiServer apiServer = NetManage.getInstance().getApiServer(ApiServer.class);
                            InformParam param;
                            // postId is paired with replyId; the type value follows isNewsType (1
                            // for the whole post, 2 for a reply).
                            param = new InformParam(postId, replyId, isNewsType ?  1: 2, content, selectLabel);
                            apiServer.informForum(param).enqueue(new CommonHttpResponse<Void>() {
                                @Override
                                public void onSuccessed(CommonResult<Void> result) {
                                    ToastUtil.showToast("举报成功");
                                    finish();
                                }

                                @Override
                                public void onApiError(CommonResult<Void> result) {
                                    super.onApiError(result);
                                    finish();
                                }

                                @Override
                                public void onFailed(Status status, String message) {

                                }
                            });
                        }
                    }
                });
            } else {
                tv_confirm.setOnClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(View view) {
                        if (mAdapter != null) {
                            String selectLabel = mAdapter.getSelectLabel();
                            String content = et_input.getText().toString().trim();
                            if (TextUtils.isEmpty(selectLabel) && TextUtils.isEmpty(content)) {
                                ToastUtil.showToast("请选择原因");
                                return;
                            }
                            // The fallback branch sends newsId even when it is null, and applies
                            // only the "label or text" check, with no emoji check.
                            NetManage.getInstance().getApiServer(ApiServer.class).report(newsId, replyId, isNewsType ? 1 : 2, content, selectLabel)
                                    .enqueue(new CommonHttpResponse<Void>() {
                                        @Override
                                        public void onSuccessed(CommonResult<Void> result) {
                                            ToastUtil.showToast("举报成功");
                                            finish();
                                        }

                                        @Override
                                        public void onApiError(CommonResult<Void> result) {
                                            super.onApiError(result);
                                            finish();
                                        }

                                        @Override
                                        public void onFailed(Status status, String message) {

                                        }
                                    });
                        }
                    }
                });
            }
        }
    }

    /**
     * The layout must contain view_list, et_input and tv_confirm; the title bar id comes from the
     * com.zennerix.video R class.
     */
    @Override
    protected int layoutId() {
        return R.layout.activity_report;
    }
}
