/*
 * Binds the header of a community post feed. It holds a grain-gift list with an empty-state text,
 * a list of pinned posts, a horizontal list backed by HotTopicAdapterNew, an optional follow-guide
 * entry, and an auto-turning banner of hot posts with a progress indicator. The constructor finds
 * the views, builds the adapters and starts the three loads, and each network callback then fills
 * its adapter or hides its section. The callbacks write topicId and bannerNum, which the look-all
 * tap and the banner page listener read later. setData only handles the follow guide, and
 * scrollTurn lets the owner pause or resume the banner.
 */
package com.zennerix.module_community.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnonex.api.apiserver.NewsPost4ApiServer;
import com.bigkoo.convenientbanner.holder.Holder;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.data.network.CommonCallBack;
import com.zennerix.framework.utils.ContextHolder;
import com.zennerix.framework.views.ExpandableTextView;
import com.zennerix.module_community.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.NetManage;

import pojo.BasePageList;
import pojo.GrainBean;
import pojo.OpenGrainBean;
import pojo.PostImgBean;
import pojo.PostInfoBean;
import pojo.StickPostBean;

import tool.ToolCommon;
import tool.ToolImageLoader;
import tool.ToolNavigator;
import tool.ToolView;

import user.UserManage;

import utils.ScreenUtils;
import utils.SingleClick;
import utils.StringUtils;
import utils.ViewPagerOnPageChangeListener;

import views.BannerIndicator;
import views.CenterAlignImageSpan;
import views.banner.ConvenientBanner;

public class NewsHeaderViewHolderNew extends RecyclerView.ViewHolder {

    /**
     * followGuide is kept for setData to decide on the follow header. A non-empty tvTitle replaces
     * the header text; a null or empty one leaves the layout's own text.
     */
    public NewsHeaderViewHolderNew(@NonNull View itemView, int followGuide, String tvTitle) {
        super(itemView);
        this.followGuide = followGuide;
        rvOpenGrain = itemView.findViewById(R.id.rv_open_grain);
        tvEmptyGrain = itemView.findViewById(R.id.tv_empty_grain);
        tvLookAll = itemView.findViewById(R.id.tv_look_all);
        rvPostHeader = itemView.findViewById(R.id.rv_post_header);
        rvPostStick = itemView.findViewById(R.id.rv_post_stick);
        llNewMsg = itemView.findViewById(R.id.ll_new_msg);
        ivMsgImg = itemView.findViewById(R.id.iv_msg_img);
        tvMsgContent = itemView.findViewById(R.id.tv_msg_content);
        viewNewMsgLine = itemView.findViewById(R.id.view_new_msg_line);
        convenientBanner = itemView.findViewById(R.id.banner_post_header);
        hIndicator = itemView.findViewById(R.id.hIndicator);
        rl_banner = itemView.findViewById(R.id.rl_banner);
        fl_header = itemView.findViewById(R.id.fl_header);
        tv_post_header = itemView.findViewById(R.id.tv_post_header);
        if (!TextUtils.isEmpty(tvTitle)) {
            tv_post_header.setText(tvTitle);
        }
        adapter = new HotTopicAdapterNew();
        rvPostHeader.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));

        rvPostHeader.setAdapter(adapter);
        // The lists and the hot-post banner start their network loads here, so every new holder makes three requests.
        initOpenGrain();
        initStickAdapter();
        getRankPost();
    }

    private int followGuide;
    private RecyclerView rvOpenGrain;
    private TextView tvEmptyGrain;
    private TextView tvLookAll;
    private RecyclerView rvPostHeader;

    private RecyclerView rvPostStick;
    private HotTopicAdapterNew adapter;

    private BaseQuickAdapter<GrainBean, BaseViewHolder> adapterOfGrain;
    private BaseQuickAdapter<StickPostBean, BaseViewHolder> adapterOfStick;
    /**
     * Set from the grain response and null until that response arrives, so taps on the look-all
     * link do nothing before then.
     */
    String topicId;

    private LinearLayout llNewMsg;
    private ImageView ivMsgImg;
    private TextView tvMsgContent;
    private View viewNewMsgLine;

    public void setData() {

        // Only the value 1 shows the header and wires its tap; for any other value the header is
        // left as the layout sets it. Each tap navigates only when SingleClick.clickSingle()
        // returns true.
        if (followGuide == 1) {
            ToolView.showView(fl_header);
            fl_header.setOnClickListener(v -> {
                if (SingleClick.clickSingle()) {
                    ToolNavigator.go("/community/recommendFollow");
                }
            });
        }
    }

    private void initOpenGrain() {
        tvLookAll.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (TextUtils.isEmpty(topicId)) {
                    return;
                }
                ARouter.getInstance().build("/community/topicDetail")
                        .withString("topicId", topicId)
                        .navigation();
            }
        });
        // The adapter starts with no data, and rows appear only after setNewData in loadGrainData.
        adapterOfGrain = new BaseQuickAdapter<GrainBean, BaseViewHolder>(R.layout.item_open_grain, null) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, GrainBean item) {
                String grainTotal = item.getGrainTotal();
                // An empty total counts as 0, and anything above 9999 is capped in the label. For
                // example, "30" gives "赠粮30g" and "12345" gives "赠粮9999+g".
                int num = !TextUtils.isEmpty(grainTotal) ? Integer.parseInt(grainTotal) : 0;
                String grain = num > 9999 ? "赠粮9999+g" : "赠粮" + num + "g";
                View viewLine = helper.getView(R.id.view_line);
                helper.setText(R.id.tv_title, item.getBriefContent())
                        .setText(R.id.tv_grain_num, grain);
                // The last row hides its divider line. With a single item, position 0 equals size
                // minus 1, so no divider shows at all.
                if (helper.getAdapterPosition() == adapterOfGrain.getData().size() - 1) {
                    ToolView.hideView(viewLine);
                } else {
                    ToolView.showView(viewLine);
                }
            }
        };
        rvOpenGrain.setAdapter(adapterOfGrain);
        // The row's postId is passed to the post detail route together with key_from_way 2. The
        // pinned list below uses the same route and the same value.
        adapterOfGrain.setOnItemClickListener((adapter, view, position) -> {
            if (SingleClick.clickSingle()) {
                GrainBean grainBean = adapterOfGrain.getData().get(position);
                ARouter.getInstance()
                        .build("/community/postDetail")
                        .withInt("key_from_way", 2)
                        .withString("postId", grainBean.getPostId())
                        .navigation(ContextHolder.getContext());
            }
        });

        loadGrainData();
    }

    private void loadGrainData() {
        NetManage.getInstance().getApiServer(NewsPost4ApiServer.class)
                .getGrainList()
                .enqueue(new CommonCallBack<OpenGrainBean>() {
                    @Override
                    public void onSuccess(OpenGrainBean bean) {
                        ArrayList<GrainBean> list = bean.getResult();
                        // topicId is stored before the list is checked, so the look-all link works
                        // even when the empty text is shown.
                        topicId = bean.getTopicId();
                        // A non-empty list shows the recycler and hides the empty text, and any
                        // other result does the opposite. After a successful response, exactly one
                        // of the two is visible.
                        if (list != null && list.size() > 0) {
                            adapterOfGrain.setNewData(list);
                            ToolView.showView(rvOpenGrain);
                            ToolView.hideView(tvEmptyGrain);
                        } else {
                            ToolView.showView(tvEmptyGrain);
                            ToolView.hideView(rvOpenGrain);
                        }
                    }
                });
    }

    private void initStickAdapter() {
        adapterOfStick = new BaseQuickAdapter<StickPostBean, BaseViewHolder>(R.layout.item_post_stick, null) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, StickPostBean item) {
                View viewLine = helper.getView(R.id.view_line);
                TextView textView = helper.getView(R.id.tv_title);

                int imgRes = com.zennerix.module_news.R.drawable.ic_post_top_orange;//无论哪种贴子置顶标签均为橙色
                String content = "  " + item.getTitle();//需要对用String拼接content，否则第一个文字会被图标覆盖;

                SpannableStringBuilder spanBuilder = new SpannableStringBuilder(content);
                Drawable drawable = itemView.getResources().getDrawable(imgRes);
                // An image span draws its drawable within its bounds, so the bounds are set to the
                // drawable's minimum width and height before it is wrapped.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                CenterAlignImageSpan overlapImageSpan = new CenterAlignImageSpan(drawable);
                // The span covers index 0 only, which is the first of the two leading spaces. The
                // icon takes that place, and the second space keeps a gap before the title.
                spanBuilder.setSpan(overlapImageSpan, 0, 1, 1);

                textView.setText(spanBuilder);
                // As in the grain list, the last row drops its divider.
                if (helper.getAdapterPosition() == adapterOfStick.getData().size() - 1) {
                    ToolView.hideView(viewLine);
                } else {
                    ToolView.showView(viewLine);
                }
            }
        };
        rvPostStick.setAdapter(adapterOfStick);
        adapterOfStick.setOnItemClickListener((adapter, view, position) -> {
            if (SingleClick.clickSingle()) {
                StickPostBean stickPostBean = adapterOfStick.getData().get(position);
                ARouter.getInstance()
                        .build("/community/postDetail")
                        .withInt("key_from_way", 2)
                        .withString("postId", stickPostBean.getId())
                        .navigation(ContextHolder.getContext());
            }
        });
        loadStickData();
    }

    private void loadStickData() {
        NetManage.getInstance().getApiServer(NewsPost4ApiServer.class)
                .getForumToppingPost()
                .enqueue(new CommonCallBack<List<StickPostBean>>() {
                    @Override
                    public void onSuccess(List<StickPostBean> list) {
                        // Unlike the grain list, there is no empty text here: a null or empty
                        // response just hides the pinned section.
                        if (list != null && list.size() > 0) {
                            adapterOfStick.setNewData(list);
                            ToolView.showView(rvPostStick);
                        } else {
                            ToolView.hideView(rvPostStick);
                        }
                    }
                });
    }


    /**
     * Passing true starts turning the pages every 2000 ms, and false stops it. The null check
     * makes the call do nothing when the layout has no banner.
     */
    public void scrollTurn(boolean isScroll) {
        if (convenientBanner == null) return;
        if (isScroll) {
            convenientBanner.startTurning(2000L);
        } else {
            convenientBanner.stopTurning();
        }
    }

    private ConvenientBanner convenientBanner;
    private BannerIndicator hIndicator;
    private RelativeLayout rl_banner;
    private FrameLayout fl_header;
    private TextView tv_post_header;
    /**
     * Holds the post count of the last banner load. The page listener divides by it, and that
     * listener is attached only after a non-empty response has set it.
     */
    int bannerNum = 0;

    private void getRankPost() {
        // The request uses the current user's id from UserManage, and its results feed only the
        // banner.
        NetManage.getInstance().getApiServer(NewsPost4ApiServer.class)
                .getHotPostPageByUser(1, 5, UserManage.getInstance().getUserId(), 1)
                .enqueue(new CommonCallBack<BasePageList<PostInfoBean>>() {
                    @Override
                    public void onSuccess(BasePageList<PostInfoBean> response) {
                        // A null response, a null list or an empty list all hide the banner block
                        // and end the callback.
                        if (response == null || response.getList() == null || response.getList().size() <= 0) {
                            ToolView.hideView(rl_banner);
                            return;
                        }
                        List<PostInfoBean> postList = response.getList();
                        bannerNum = postList.size();
                        ToolView.showView(rl_banner);
                        // Every page gets a BannerHolderView built around the same list. Tapping a
                        // page opens the hot-post ranking rather than that single post, and the
                        // pages turn every 2000 ms.
                        convenientBanner.setPages(() -> new BannerHolderView(postList), postList)
                                //设置轮播
                                .startTurning(2000)
                                .setOnItemClickListener(position -> {
                                    if (SingleClick.clickSingle()) {
                                        ToolNavigator.go("/community/hotPostRankList");
                                    }
                                }).setOnPageChangeListener(bannerOnPageChangeListener);
                        // Moves back to the first page whenever new pages are set.
                        convenientBanner.setcurrentitem(0);
                    }
                });
    }

    private ViewPager.OnPageChangeListener bannerOnPageChangeListener = new ViewPagerOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The 100dp indicator track is split into one segment per post. For example, if
            // dp2px(100) is 300 and there are 5 posts, spaceSize is 60 and the ratio is 0.2.
            float spaceSize = ToolCommon.dp2px(100) / bannerNum;
            hIndicator.setRatio(spaceSize / ToolCommon.dp2px(100));
            // The modulo folds positions past the list size back onto a segment, and
            // positionOffset moves the bar within it. For example, position 7 with offset 0.5 and
            // 5 posts gives 2*60 + 30 = 150.
            float target = (position % bannerNum) * spaceSize + spaceSize * positionOffset;
            hIndicator.setProgress(target);
        }
    };

    /**
     * A single banner page. createView inflates the page and keeps its child views in fields, and
     * UpdateUI then fills them for one post. UpdateUI therefore depends on createView having run
     * first on the same instance.
     */
    public static class BannerHolderView implements Holder<PostInfoBean> {

        TextView tv_rank_num;
        ImageView iv_user_head;
        TextView tv_user_name;
        TextView tv_title;
        ExpandableTextView tv_content;
        RecyclerView rv_gallery;
        /**
         * The first three entries are badges for positions 0 to 2, and the last entry is shared by
         * every later rank.
         */
        private int[] icons = new int[]{R.drawable.icon_post_rank_top1,
                R.drawable.icon_post_rank_top2,
                R.drawable.icon_post_rank_top3,
                R.drawable.icon_post_rank_top_other
        };

        List<PostInfoBean> datas;

        public BannerHolderView(List<PostInfoBean> datas) {
            this.datas = datas;
        }

        @Override
        public View createView(Context context) {
            // The page is inflated with no parent, so its root layout attributes are not resolved
            // against a container.
            View bannerView = LayoutInflater.from(context).inflate(R.layout.item_banner_post_header, null);
            rv_gallery = bannerView.findViewById(R.id.rv_gallery);
            // The pictures' list would keep a tap: it opens the ranking as one on the rest of the page does, as in the post rows.
            rv_gallery.setOnTouchListener((v, event) -> {
                // Returning false lets the gallery still handle the touch itself. On ACTION_UP the
                // whole page also gets a click.
                if (event.getAction() == MotionEvent.ACTION_UP) bannerView.performClick();
                return false;
            });
            tv_rank_num = bannerView.findViewById(R.id.tv_rank_num);
            iv_user_head = bannerView.findViewById(R.id.iv_user_head);
            tv_user_name = bannerView.findViewById(R.id.tv_user_name);
            tv_title = bannerView.findViewById(R.id.tv_title);
            tv_content = bannerView.findViewById(R.id.tv_content);

            return bannerView;
        }

        @Override
        public void UpdateUI(Context context, int position, PostInfoBean data) {
            // Positions 0 to 2 show only their badge with empty text, and later positions show
            // their 1-based rank on the shared badge. For example, position 4 shows "5" on
            // icons[3].
            tv_rank_num.setText(position > 2 ? String.valueOf(position + 1) : "");
            tv_rank_num.setBackgroundResource(position > 3 ? icons[3] : icons[position]);
            ToolImageLoader.loadCircle(iv_user_head, data.getUserImg(), R.drawable.icon_user_default);
            tv_user_name.setText(data.getUserName());
            tv_title.setText(data.getTitle());
            // The content is measured against the screen width minus 52dp, and the post's current
            // state is passed along with the text.
            tv_content.updateForRecyclerView(data.getTextField(), ScreenUtils
                    .getScreenWidth(tv_content.getContext()) - ScreenUtils.dp2px(52), data.getCurrentState());
            
            // Turns off text clicks through the content's link movement method.
            tv_content.mLinkTouchMovementMethod.setTextClickable(false);

            tv_title.setVisibility(StringUtils.isEmptyStr(data.getTitle()) ? View.GONE : View.VISIBLE);
            tv_content.setVisibility(StringUtils.isEmptyStr(data.getTextField()) ? View.GONE : View.VISIBLE);
            // The content gets three lines when there is no title and two when there is one. The
            // same count is applied to both the normal and the shrunk maximum.
            int lines = StringUtils.isEmptyStr(data.getTitle()) ? 3 : 2;
            tv_content.setMaxLines(lines);
            tv_content.setMaxLinesOnShrink(lines);

            // A new image adapter is built on each update, so thumbnails always come from the post
            // being bound.
            BaseQuickAdapter<PostImgBean, BaseViewHolder> adapter = new BaseQuickAdapter<PostImgBean, BaseViewHolder>(R.layout.item_img, null) {
                @Override
                protected void convert(@NonNull BaseViewHolder helper, PostImgBean item) {

                    ImageView imgView = helper.getView(R.id.iv_img);

                    // Three square thumbnails share the screen width minus 68dp of spacing. For
                    // example, a 1080px screen where 52dp is 156px and 16dp is 48px gives (1080 -
                    // 204) / 3 = 292px per side.
                    int width = (ScreenUtils.getScreenWidth(imgView.getContext()) - (ToolCommon.dp2px(52) + ToolCommon.dp2px(16))) / 3;
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgView.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = width;
                    imgView.setLayoutParams(layoutParams);
                    ToolImageLoader.loadImgWithCorners(imgView, item.getImgUrl());

                    // The "+N" count appears only on the third thumbnail, and only when the post
                    // has more than three images. For example, 5 images show "+2" at position 2.
                    helper.setText(R.id.tv_image_num, String.format("+%s", data.getPostContentImgList().size() - 3))
                            .setGone(R.id.tv_image_num, data.getPostContentImgList().size() > 3 && helper.getAdapterPosition() == 2);
                }

                @Override
                public int getItemCount() {
                    // A null image list gives no items; otherwise the count is capped at three, so
                    // any extra images appear only through the "+N" label.
                    if (data.getPostContentImgList() == null) return 0;
                    return Math.min(data.getPostContentImgList().size(), 3);
                }
            };

            rv_gallery.setAdapter(adapter);
            adapter.setNewData(data.getPostContentImgList());
        }
    }
}
