/*
 * Feeds a RecyclerView from a list of News entries, each holding an advert list, a news item, a
 * small-video list, a post or a recommended topic. getItemViewType picks one of the TYPE_ codes
 * from whichever of those parts is present, onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder hands the News at that position to the holder's setData. Each
 * holder's content is wrapped by getContentView under a hidden refresh bar, which is shown only on
 * the row at lastRefreshIndex. BaseViewHolder.setData runs first in every holder, marking items
 * read from the local record table and wiring the close buttons. Every user action is reported to
 * the OnEventListener given to the constructor.
 */
package com.zennerix.module_news.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chicken.dandanjia.data.greendao.RecordItemDao;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.utils.ActivityManager;
import com.zennerix.framework.utils.DensityUtil;
import com.zennerix.framework.utils.LogUtil;
import com.zennerix.module_news.R;
import com.zennerix.module_news.pojo.News;
import com.zennerix.module_news.pojo.NewsItem;
import com.zennerix.module_news.smallvideo.SmallVideoAdapter;
import com.zennerix.module_news.smallvideo.SmallVideoPlayerActivity;
import com.zennerix.module_news.utils.RadiusBackgroundSpan;
import com.zennerix.module_news.view.VideoPlayer;
import com.chad.library.adapter.base.BaseQuickAdapter;

import db.DBManage;
import db.RecordItem;

import h5.H5Service;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.greendao.query.QueryBuilder;

import pojo.AdvertItem;
import pojo.ForumBean;
import pojo.PostImgBean;
import pojo.PostItem;
import pojo.TopicVo;
import pojo.VideosList;

import tool.ToolCommon;
import tool.ToolImageLoader;
import tool.ToolView;

import user.UserManage;

import utils.EmptyUtils;
import utils.FlowLayout;
import utils.ScreenUtils;
import utils.SingleClick;

import views.CenterAlignImageSpan;
import views.TagSpan;

/**
 * 新闻适配器
 */
public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.BaseViewHolder> {

    public static final int TYPE_REFRESH = 1;//刷新ITEM
    public static final int TYPE_BIG_IMAGE = 2;//大图
    public static final int TYPE_RIGHT_IMAGE = 3;//右图
    public static final int TYPE_THREE_IMAGE = 4;//三图
    public static final int TYPE_VIDEO_NEWS = 5;//视频新闻
    public static final int TYPE_TEXT_NEWS = 6;//文字新闻
    public static final int TYPE_AD = 7;//广告
    public static final int TYPE_SMALL_VIDEO = 8;//小视频
    public static final int TYPE_RIGHT_IMAGE_POST = 9;//右图帖子
    public static final int TYPE_THREE_IMAGE_POST = 10;//三图帖子
    public static final int TYPE_TEXT_POST = 11;//文字帖子
    public static final int TYPE_VIDEO_POST = 12;//视频帖子
    public static final int TYPE_TOPIC = 13;//话题
    public static final int TYPE_FEED_AD = 14;//联盟广告
    public static final int TYPE_AD_SERVER_1 = 15;//广告 服务端 视图1
    public static final int TYPE_AD_SERVER_2 = 16;//广告 服务端 视图2
    public static final int TYPE_AD_SERVER_3 = 17;//广告 服务端 视图3
    /**
     * Positions, as strings, whose bind has already fired onPreload, so that scrolling back over a
     * trigger row does not request the next page twice; emptied only when setData replaces the
     * whole list.
     */
    private List<String> preLoadLoadList = new ArrayList<>(1);
    /**
     * The backing list for every position in the adapter; getData hands out this same list, so
     * changes made through it show up here without a copy.
     */
    private volatile List<com.zennerix.module_news.pojo.News> mData = new ArrayList<>();
    /**
     * Subtracted from position % 10 in the preload check; it stays 0 unless assigned elsewhere, so
     * preload then fires at positions 6, 16, 26 and so on.
     */
    private int topNewsSize;//置顶新闻条数
    /**
     * Receives refresh, block, detail, forum and preload events from the adapter and all holders;
     * the holders also get it as the second argument of setData.
     */
    private OnEventListener mOnEventListener;
    /**
     * Set to true when the topic span built by getTopicSpan is clicked.
     */
    private boolean isClickhandle = false;
    /**
     * Index of the row whose refresh bar is shown; -1 means no row shows it, and clearData resets
     * it to -1.
     */
    private int lastRefreshIndex = -1;

    public NewsListAdapter(OnEventListener onEventListener) {
        mOnEventListener = onEventListener;
    }

    @Override
    public NewsListAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every TYPE_ code returned by getItemViewType has a case here, except that
        // TYPE_TEXT_NEWS, TYPE_FEED_AD and any unknown code all fall to the default text layout.
        // This means holder is never null when returned.
        BaseViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView;
        switch (viewType) {
            case TYPE_BIG_IMAGE:
                itemView = inflater.inflate(R.layout.item_news_big_image_layout, parent, false);
                holder = new BigImageViewHolder(itemView);
                break;
            case TYPE_AD:
                itemView = inflater.inflate(R.layout.item_ad_big_image_layout, parent, false);
                holder = new AdViewHolder(itemView);
                break;
            case TYPE_RIGHT_IMAGE:
                itemView = inflater.inflate(R.layout.item_news_right_image_layout, parent, false);
                holder = new RightImageViewHolder(itemView);
                break;
            case TYPE_THREE_IMAGE:
                itemView = inflater.inflate(R.layout.item_news_three_image_layout2, parent, false);
                holder = new ThreeImageViewHolder(itemView);
                break;
            case TYPE_VIDEO_NEWS:
                itemView = inflater.inflate(R.layout.item_news_video_layout, parent, false);
                holder = new VideoNewsViewHolder(itemView);
                break;
            case TYPE_TEXT_NEWS:
            // The default label shares the TYPE_TEXT_NEWS branch, so an unlisted view type still
            // gets a working TextNewsViewHolder.
            default:
                itemView = inflater.inflate(R.layout.item_news_text_layout, parent, false);
                holder = new TextNewsViewHolder(itemView);
                break;
            case TYPE_REFRESH:
                itemView = inflater.inflate(R.layout.item_refresh_layout, parent, false);
                holder = new RefreshViewHolder(itemView);
                break;
            case TYPE_SMALL_VIDEO://小视频
                itemView = inflater.inflate(R.layout.item_small_video_layout, parent, false);
                holder = new SmallVideoHolder(itemView);
                break;

            //帖子类型新闻
            case TYPE_RIGHT_IMAGE_POST:
                itemView = inflater.inflate(R.layout.item_post_right_image_layout2, parent, false);
                holder = new RightImagePostHolder(itemView);
                break;
            case TYPE_THREE_IMAGE_POST:
                itemView = inflater.inflate(R.layout.item_post_three_image_layout, parent, false);
                holder = new ThreeImagePostHolder(itemView);
                break;
            case TYPE_TEXT_POST:
                itemView = inflater.inflate(R.layout.item_post_text_layout2, parent, false);
                holder = new TextPostHolder(itemView);
                break;
            case TYPE_VIDEO_POST:
                // Video posts reuse the video-news layout, which is why VideoPostViewHolder looks
                // its title up under tv_news_title.
                itemView = inflater.inflate(R.layout.item_news_video_layout, parent, false);
                holder = new VideoPostViewHolder(itemView);
                break;
            case TYPE_TOPIC:
                itemView = inflater.inflate(R.layout.item_news_topic_reward, parent, false);
                holder = new TopicRewardViewHolder(itemView);
                break;

            case TYPE_AD_SERVER_1:    //广告 服务端返回
                itemView = inflater.inflate(R.layout.item_news_server_ad_type_1_layout, parent,
                        false);
                holder = new ServerType1ViewHolder(itemView);
                break;
            case TYPE_AD_SERVER_2:
                itemView = inflater.inflate(R.layout.item_news_server_ad_type_2_layout, parent,
                        false);
                holder = new ServerType2ViewHolder(itemView);
                break;
            case TYPE_AD_SERVER_3:
                itemView = inflater.inflate(R.layout.item_news_server_ad_type_3_layout, parent,
                        false);
                holder = new ServerType3ViewHolder(itemView);
                break;
        }
        return holder;
    }

    //每10条中扣除置顶条数后的第6条触发预加载
    @Override
    public void onBindViewHolder(NewsListAdapter.BaseViewHolder holder, int position) {
        // Fires onPreload once for each position where position % 10 minus topNewsSize equals 6.
        // With topNewsSize 0 that is positions 6, 16, 26; with topNewsSize 3 it is 9, 19, 29. When
        // topNewsSize is 4 or more the left side tops out at 5 and no row triggers it.
        if (position % 10 - topNewsSize == 6 && !preLoadLoadList.contains(String.valueOf(position))) {
            preLoadLoadList.add(String.valueOf(position));
            mOnEventListener.onPreload();
        }

        // The data is read at the bound position, like preload and the refresh-bar check above
        // and below.
        int pos = position;
        com.zennerix.module_news.pojo.News news = mData.get(pos);
        // Position and type are stored on the holder before setData, because the click listeners
        // that setData installs read them when they report onDetail or onBlock.
        holder.setPosition(pos);
        holder.setType(getItemViewType(pos));
        holder.setData(news, mOnEventListener);
        // Each wrapped row has the lly_refresh_layout view, so it is shown here with a click
        // listener that calls onRefresh. Every other row has it hidden again, which clears the bar
        // from recycled holders.
        if (position == lastRefreshIndex) {
            holder.itemView.findViewById(R.id.lly_refresh_layout).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.lly_refresh_layout).setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    mOnEventListener.onRefresh();
                }
            });
        } else {
            holder.itemView.findViewById(R.id.lly_refresh_layout).setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A position of -1 or an empty list gives the refresh type, so no lookup into mData is
        // made in those cases.
        if (position == -1 || EmptyUtils.isEmpty(mData)) {
            return TYPE_REFRESH;
        }
        com.zennerix.module_news.pojo.News newsBean = mData.get(position);
        AdvertItem advertItem = null;
        if (newsBean.getAdvert() != null && !newsBean.getAdvert().isEmpty()) {
            // Only the first advert in the list decides the layout.
            advertItem = newsBean.getAdvert().get(0);
        }

        NewsItem newsItem = newsBean.getNews();
        PostItem postItem = newsBean.getPost();
        List<VideosList> videoList = newsBean.getVideos();
        // The order of the checks decides the type when an entry has several parts: advert first,
        // then news, then the small-video list, then the post, and finally the topic. An entry
        // with none of them falls back to TYPE_REFRESH. For example, advertStyle 2 gives
        // TYPE_AD_SERVER_2, while any style other than 1, 2 or 3 gives TYPE_AD.
        if (advertItem != null) {
            if (advertItem.getAdvertStyle() == 1) {
                return TYPE_AD_SERVER_1;
            } else if (advertItem.getAdvertStyle() == 2) {
                return TYPE_AD_SERVER_2;
            } else if (advertItem.getAdvertStyle() == 3) {
                return TYPE_AD_SERVER_3;
            }
            return TYPE_AD;
        } else if (newsItem != null) {
            // A news item whose first image is marked VIDEO is shown as video news whatever its
            // type code, so this check runs before the switch.
            if (newsItem.getNewsImgList() != null && newsItem.getNewsImgList().size() > 0 && "VIDEO".equals(newsItem.getNewsImgList().get(0).getType())) {
                return TYPE_VIDEO_NEWS;
            }

            // For type 1, three or more images give the three-image layout, one or two give the
            // right-image layout, and none give the text layout; for example, two images return
            // TYPE_RIGHT_IMAGE. Type 3 is video, while type 2 and any other code use the big-image
            // layout.
            switch (newsItem.getType()) {
                case 1://图文模式
                    try {
                        if (newsItem.getNewsImgList() != null && newsItem.getNewsImgList().size() > 0) {
                            if (newsItem.getNewsImgList().size() >= 3) {
                                return TYPE_THREE_IMAGE;
                            } else {
                                return TYPE_RIGHT_IMAGE;
                            }
                        }
                    } catch (Exception ex) {
                    }
                    return TYPE_TEXT_NEWS;

                case 3://视频
                    return TYPE_VIDEO_NEWS;

                case 2:
                default:
                    return TYPE_BIG_IMAGE;
            }
        } else if (videoList != null)
            return TYPE_SMALL_VIDEO;
        else if (postItem != null) {
            //帖子类型
            if (postItem.getPostImgList() == null || postItem.getPostImgList().isEmpty()) {
                return TYPE_TEXT_POST;
            }

            // Any VIDEO entry in the post's image list, at any index, makes it a video post, ahead
            // of the image-count split. Otherwise one or two images give the right-image post and
            // three or more give the three-image post.
            boolean hasVideo = false;
            for (PostImgBean imgBean : postItem.getPostImgList()) {
                if ("VIDEO".equals(imgBean.getType())) {
                    hasVideo = true;
                    break;
                }
            }
            if (hasVideo) {
                return TYPE_VIDEO_POST;
            }


            if (postItem.getPostImgList().size() < 3) {
                return TYPE_RIGHT_IMAGE_POST;
            } else {
                return TYPE_THREE_IMAGE_POST;
            }

        } else if (newsBean.getRecommendTopicVo() != null) {
            return TYPE_TOPIC;
        }

        return TYPE_REFRESH;
    }

    @Override
    public synchronized int getItemCount() {
        return mData.size();
    }

    private int repeatCount = 0;

    public synchronized void setData(List<com.zennerix.module_news.pojo.News> list, boolean isClear, boolean isPrePage) {
        // Clearing or loading a previous page replaces the whole list and resets the preload
        // markers, so the trigger rows can fire again for the new data.
        if (isClear || isPrePage) {
            mData.clear();
            preLoadLoadList.clear();

            mData.addAll(list);
            notifyDataSetChanged();
        } else {
            final int count = mData.size();
            // When the list is empty, an append adds nothing and the incoming items are dropped;
            // the first page must come through with isClear or isPrePage set.
            if (count == 0) {
                return;
            }
            List<com.zennerix.module_news.pojo.News> newlist = new ArrayList<>();
            for (com.zennerix.module_news.pojo.News newsBean : list) {
                // Duplicates are found with List.contains, so they depend on News.equals. Items
                // with adType 1 are always appended, and a duplicate that carries a recommended
                // topic is still appended; other duplicates are only counted and logged.
                if (mData.contains(newsBean) && newsBean.getAdType() != 1) {
                    repeatCount++;
                    if (newsBean.getNews() != null && newsBean.getRecommendTopicVo() == null)
                        LogUtil.e("加载更多重复了===>" + repeatCount + newsBean.getNews().getId());
                    if (newsBean.getRecommendTopicVo() != null) {
                        newlist.add(newsBean);
                    }
                } else {
                    newlist.add(newsBean);
                }
            }
            mData.addAll(newlist);
            // Only the new tail is announced. For example, with 20 rows loaded and 10 incoming, 3
            // of them plain duplicates, 7 rows are inserted starting at index 20.
            notifyItemRangeInserted(count, newlist.size());
        }
    }

    public void clearData() {
        // Resets the refresh-bar row along with the data. The size is read before the clear so the
        // removal notice covers every old row.
        lastRefreshIndex = -1;
        int size = mData.size();
        mData.clear();
        notifyItemRangeRemoved(0, size);
    }

    /**
     * Returns the live list rather than a copy, so the increase methods below edit the bound item
     * in place and then rebind it.
     */
    public synchronized List<News> getData() {
        return this.mData;
    }

    /**
     * Adds one to the view count of the news item at position and rebinds that row, so the "阅读"
     * label updates. An out-of-range position or an entry without a news item leaves everything
     * unchanged.
     */
    public void increaseBrowseNum(int position) {
        List<News> dataList = getData();
        if (null == dataList || dataList.size() <= 0 || position >= dataList.size()) {
            return;
        }
        News news = getData().get(position);
        if (news.getNews() != null) {
            NewsItem item = news.getNews();
            item.setViews(item.getViews() + 1);
            notifyItemChanged(position);
        }
    }

    /**
     * Same as increaseBrowseNum, but for posts: it bumps the post's click count, which the post
     * holders show as the read count.
     */
    public void increasePostNum(int position) {
        List<News> dataList = getData();
        if (null == dataList || dataList.size() <= 0 || position >= dataList.size()) {
            return;
        }
        News news = getData().get(position);
        if (news.getPost() != null) {
            PostItem item = news.getPost();
            item.setClickCount(item.getClickCount() + 1);
            notifyItemChanged(position);
        }
    }

    /**
     * 删除某一个Item
     * position从0开始
     *
     * @param position
     */
    public synchronized void removeItem(int position) {
        // The rows after the removed one shift up by one, but their holders still keep the old
        // positions in their click listeners. They are therefore rebound below. For example,
        // removing index 3 of 10 leaves 9 rows and rebinds positions 3 to 8.
        mData.remove(position);
        //通知数据与界面重新绑定
        notifyItemRemoved(position);
        //如果移除的是最后一个，忽略
        if (position != getItemCount()) {
            notifyItemRangeChanged(position, mData.size() - position);
        }
    }

    /**
     * Puts each row's own layout inside a vertical LinearLayout, below a hidden
     * item_refresh_layout. Every holder passes its view through here, which is what lets
     * onBindViewHolder toggle a refresh bar on any row.
     */
    private View getContentView(View root) {
        LinearLayout lyRoot = new LinearLayout(root.getContext());
        lyRoot.setOrientation(LinearLayout.VERTICAL);
        View vRefresh = LayoutInflater.from(root.getContext()).inflate(R.layout.item_refresh_layout, null);
        lyRoot.addView(vRefresh);
        vRefresh.setVisibility(View.GONE);
        lyRoot.addView(root);
        return lyRoot;
    }

    /**
     * 从本地获取是否存在改资讯
     */
    private static List<RecordItem> queryRecordNews(String id) {
        // Looks up RecordItem rows in the greenDAO session whose NewsId equals the given id. A
        // non-empty result is what BaseViewHolder.setData treats as already read.
        RecordItemDao recordItemDao = DBManage.getInstance().getDaoSession().getRecordItemDao();
        // These static greenDAO switches make QueryBuilder log the SQL and bound values; setting
        // them here turns logging on for every query in the process, not only this one.
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
        return recordItemDao.queryBuilder()
                .where(RecordItemDao.Properties.NewsId.eq(id))
                .build()
                .list();
    }

    /**
     * 大图
     */
    class BigImageViewHolder extends BaseViewHolder {

        ImageView iv_main_image;
        TextView tv_news_title;
        TextView tv_type;
        TextView tv_page_views;
        TextView tv_source;
        ImageView iv_close;

        View originView;


        BigImageViewHolder(View view) {
            super(getContentView(view));
            originView = view;
            tv_news_title = view.findViewById(R.id.tv_news_title);
            iv_main_image = view.findViewById(R.id.iv_main_image);
            tv_type = view.findViewById(R.id.tv_type);
            tv_page_views = view.findViewById(R.id.tv_page_views);
            iv_close = view.findViewById(R.id.iv_close);
            tv_source = view.findViewById(R.id.tv_source);
        }

        @Override
        void setData(com.zennerix.module_news.pojo.News news, OnEventListener onEventListener) {
            super.setData(news, onEventListener);
            final NewsItem item = news.getNews();
            if (item.getHot() != 1) {
                setNewsTitle(tv_news_title, item.getTitle(), item.getLabelDiv(), item.getHot());
            } else {
                tv_news_title.setText(item.getTitle());
            }

            if (TextUtils.isEmpty(item.getAuthor())) {
                tv_source.setVisibility(View.GONE);
            } else {
                tv_source.setVisibility(View.VISIBLE);
                tv_source.setText(item.getAuthor());
            }
            // The read count is hidden for zero views, so a recycled holder does not keep the
            // previous row's number.
            tv_page_views.setVisibility(item.getViews() > 0 ? View.VISIBLE : View.GONE);
            if (item.getViews() > 0) {
                tv_page_views.setText(String.format(Locale.CHINESE, "%1$d阅读", item.getViews()).trim());
            }

            //设置图片
            if (item.getNewsImgList() != null && item.getNewsImgList().size() > 0) {
                String imgUrl = item.getNewsImgList().get(0).getImgUrl();
                if(!imgUrl.contains("http")){
                    if(imgUrl.startsWith("//")){
                        imgUrl = "http:"+imgUrl;
                    }else {
                        imgUrl = "http://"+imgUrl;
                    }
                }
                ToolImageLoader.loadImgWithCorners(iv_main_image, imgUrl);
            }

            itemView.setMinimumWidth(ScreenUtils.getScreenWidth(itemView.getContext()));
            // The title colour follows the read flag that the base setData may have just set from
            // the local record table.
            if (news.isRead()) {
                tv_news_title.setTextColor(itemView.getResources().getColor(R.color.color_999));
            } else {
                tv_news_title.setTextColor(itemView.getResources().getColor(R.color.color_black_222222));
            }

            // A click marks the entry read and greys the title right away, without a rebind, then
            // reports onDetail with the position and type stored by onBindViewHolder.
            itemView.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    news.setRead(true);
                    tv_news_title.setTextColor(itemView.getResources().getColor(R.color.color_999));
                    if (null != onEventListener) {
                        onEventListener.onDetail(news, position, type);
                    }
                }
            });
        }
    }


    /**
     * 右图
     */
    class RightImageViewHolder extends BaseViewHolder {

        View originView;
        ImageView iv_right_image;
        TextView tv_news_title;
        TextView tv_page_views;
        TextView tv_source;
        ImageView iv_close;
        LinearLayout llBottomStyle1;
        View vLine;
        ConstraintLayout clBottomStyle2;
        TextView tvSource2;
        TextView tvPageViews2;
        ImageView ivClose2;
        View vLine2;

        RightImageViewHolder(View view) {
            super(getContentView(view));
            originView = view;
            iv_right_image = view.findViewById(R.id.iv_right_image);
            tv_news_title = view.findViewById(R.id.tv_news_title);
            tv_page_views = view.findViewById(R.id.tv_page_views);
            iv_close = view.findViewById(R.id.iv_close);
            tv_source = view.findViewById(R.id.tv_source);
            llBottomStyle1 = view.findViewById(R.id.ll_bottom_style_1);
            vLine = view.findViewById(R.id.v_line);
            clBottomStyle2 = view.findViewById(R.id.cl_bottom_style_2);
            tvSource2 = view.findViewById(R.id.tv_source_2);
            tvPageViews2 = view.findViewById(R.id.tv_page_views_2);
            ivClose2 = view.findViewById(R.id.iv_close_2);
            vLine2 = view.findViewById(R.id.v_line_2);
        }

        @Override
        void setData(com.zennerix.module_news.pojo.News news, OnEventListener onEventListener) {
            super.setData(news, onEventListener);
            final NewsItem item = news.getNews();
            if (item.getHot() != 1) {
                setNewsTitle(tv_news_title, item.getTitle(), item.getLabelDiv(), item.getHot());
            } else {
                tv_news_title.setText(item.getTitle());
            }
            // The line count is only known after layout, so the check is posted to the title view.
            // Titles of one or two lines get bottom style 1 with its divider, and titles of three
            // or more lines get style 2.
            tv_news_title.post(() -> {
                if (tv_news_title.getLineCount() < 3) {
                    ToolView.showView(llBottomStyle1, vLine);
                    ToolView.hideView(clBottomStyle2);
                } else {
                    ToolView.hideView(llBottomStyle1, vLine);
                    ToolView.showView(clBottomStyle2);
                }
            });

            if (TextUtils.isEmpty(item.getAuthor())) {
                tv_source.setVisibility(View.GONE);
                tvSource2.setVisibility(View.GONE);
            } else {
                tv_source.setVisibility(View.VISIBLE);
                tv_source.setText(item.getAuthor());
                tvSource2.setVisibility(View.VISIBLE);
                tvSource2.setText(item.getAuthor());
            }
            tv_page_views.setVisibility(item.getViews() > 0 ? View.VISIBLE : View.GONE);
            tvPageViews2.setVisibility(item.getViews() > 0 ? View.VISIBLE : View.GONE);
            if (item.getViews() > 0) {
                tv_page_views.setText(String.format(Locale.CHINESE, "%1$d阅读", item.getViews()).trim());
                tvPageViews2.setText(String.format(Locale.CHINESE, "%1$d阅读", item.getViews()).trim());
            }

            //设置图片
            if (item.getNewsImgList() != null && item.getNewsImgList().size() > 0) {
                String imgUrl = item.getNewsImgList().get(0).getImgUrl();
                if(!imgUrl.contains("http")){
                    if(imgUrl.startsWith("//")){
                        imgUrl = "http:"+imgUrl;
                    }else {
                        imgUrl = "http://"+imgUrl;
                    }
                }
                ToolImageLoader.loadImgWithCorners(iv_right_image, imgUrl);
            }

            itemView.setMinimumWidth(ScreenUtils.getScreenWidth(itemView.getContext()));
            if (news.isRead()) {
                tv_news_title.setTextColor(itemView.getResources().getColor(R.color.color_999));
            } else {
                tv_news_title.setTextColor(itemView.getResources().getColor(R.color.color_black_222222));
            }
            itemView.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    news.setRead(true);
                    tv_news_title.setTextColor(itemView.getResources().getColor(R.color.color_999));
                    if (null != onEventListener) {
                        onEventListener.onDetail(news, position, type);
                    }
                }
            });
        }
    }

    class ThreeImageViewHolder extends BaseViewHolder {

        View originView;

        ImageView iv_middle_image, iv_right_image, iv_left_image;
        TextView tv_news_title;
        ImageView iv_close;
        TextView tv_page_views;
        TextView tv_source;
        TextView tvImageCount;

        ThreeImageViewHolder(View view) {
            super(getContentView(view));
            originView = view;
            tv_news_title = view.findViewById(R.id.tv_news_title);
            iv_middle_image = view.findViewById(R.id.iv_middle_image);
            iv_right_image = view.findViewById(R.id.iv_right_image);
            iv_left_image = view.findViewById(R.id.iv_left_image);
            tv_page_views = view.findViewById(R.id.tv_page_views);
            iv_close = view.findViewById(R.id.iv_close);
            tv_source = view.findViewById(R.id.tv_source);
            tvImageCount = view.findViewById(R.id.tv_img_count);
        }

        @Override
        void setData(com.zennerix.module_news.pojo.News news, OnEventListener onEventListener) {
            super.setData(news, onEventListener);
            final NewsItem item = news.getNews();
            if (item.getHot() != 1) {
                setNewsTitle(tv_news_title, item.getTitle(), item.getLabelDiv(), item.getHot());
            } else {
                tv_news_title.setText(item.getTitle());
            }

            if (TextUtils.isEmpty(item.getAuthor())) {
                tv_source.setVisibility(View.GONE);
            } else {
                tv_source.setVisibility(View.VISIBLE);
                tv_source.setText(item.getAuthor().trim());
            }
            tv_page_views.setVisibility(item.getViews() > 0 ? View.VISIBLE : View.GONE);
            if (item.getViews() > 0) {
                tv_page_views.setText(String.format(Locale.CHINESE, "%1$d阅读", item.getViews()).trim());
            }
            // Only the first three images are used, placed left, middle and right in list order;
            // the loop stops once pos reaches 3.
            int pos = 0;
            if (item.getNewsImgList() != null && item.getNewsImgList().size() >= 3) {
                for (PostImgBean imgBean : item.getNewsImgList()) {
                    String imgUrl = imgBean.getImgUrl();
                    if(!imgUrl.contains("http")){
                        if(imgUrl.startsWith("//")){
                            imgUrl = "http:"+imgUrl;
                        }else {
                            imgUrl = "http://"+imgUrl;
                        }
                    }
                    if (pos == 0) {
                        ToolImageLoader.loadImgWithCorners(iv_left_image, imgUrl);
                        // Setting the same layout params again asks the view for a new layout pass
                        // after the image load is started.
                        iv_left_image.setLayoutParams(iv_left_image.getLayoutParams());
                    } else if (pos == 1) {
                        ToolImageLoader.loadImgWithCorners(iv_middle_image, imgUrl);
                        iv_middle_image.setLayoutParams(iv_middle_image.getLayoutParams());
                    } else if (pos == 2) {
                        ToolImageLoader.loadImgWithCorners(iv_right_image, imgUrl);
                        iv_right_image.setLayoutParams(iv_right_image.getLayoutParams());
                    }
                    pos++;
                    if (pos >= 3) {
                        break;
                    }
                }
            }

            if (news.isRead()) {
                tv_news_title.setTextColor(itemView.getResources().getColor(R.color.color_999));
            } else {
                tv_news_title.setTextColor(itemView.getResources().getColor(R.color.color_black_222222));
            }
            itemView.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // News with top 2 is not marked read or greyed on click, though the detail
                    // event is still reported. VideoNewsViewHolder and TextNewsViewHolder use the
                    // same rule.
                    if (item.getTop() != 2) {
                        news.setRead(true);
                        tv_news_title.setTextColor(itemView.getResources().getColor(R.color.color_999));
                    }
                    if (null != onEventListener) {
                        onEventListener.onDetail(news, position, type);
                    }
                }
            });
        }
    }

    /**
     * 视频
     */
    class VideoNewsViewHolder extends BaseViewHolder {

        ImageView bg_video;
        TextView tv_news_title;
        ImageView video_image;
        TextView tv_page_views;
        TextView tv_source;
        ImageView iv_close;

        VideoNewsViewHolder(View view) {
            super(getContentView(view));
            tv_news_title = view.findViewById(R.id.tv_news_title);
            tv_page_views = view.findViewById(R.id.tv_page_views);
            iv_close = view.findViewById(R.id.iv_close);
            tv_source = view.findViewById(R.id.tv_source);
            bg_video = view.findViewById(R.id.bg_video);
        }

        @Override
        void setData(com.zennerix.module_news.pojo.News news, OnEventListener onEventListener) {
            super.setData(news, onEventListener);

            final NewsItem newsItem = news.getNews();
            if (newsItem.getHot() != 1) {
                setNewsTitle(tv_news_title, newsItem.getTitle(), newsItem.getLabelDiv(), newsItem.getHot());
            } else {
                tv_news_title.setText(newsItem.getTitle());
            }

            if (TextUtils.isEmpty(newsItem.getAuthor())) {
                tv_source.setVisibility(View.GONE);
            } else {
                tv_source.setVisibility(View.VISIBLE);
                tv_source.setText(newsItem.getAuthor());
            }
            tv_page_views.setVisibility(newsItem.getViews() > 0 ? View.VISIBLE : View.GONE);
            if (newsItem.getViews() > 0) {
                tv_page_views.setText(String.format(Locale.CHINESE, "%1$d阅读", newsItem.getViews()).trim());
            }


            if (news.isRead()) {
                tv_news_title.setTextColor(itemView.getResources().getColor(R.color.color_999));
            } else {
                tv_news_title.setTextColor(itemView.getResources().getColor(R.color.color_black_222222));
            }
            // Only a click on the title marks the entry read. A click elsewhere on the row goes
            // straight to onDetail, with the read state left unchanged.
            tv_news_title.setOnClickListener(v -> {
                if (newsItem.getTop() != 2) {
                    news.setRead(true);
                    tv_news_title.setTextColor(itemView.getResources().getColor(R.color.color_999));
                }
                if (null != onEventListener) {
                    onEventListener.onDetail(news, position, type);
                }
            });

            itemView.setMinimumWidth(ScreenUtils.getScreenWidth(itemView.getContext()));
            itemView.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (null != onEventListener) {
                        onEventListener.onDetail(news, position, type);
                    }
                }
            });

            //设置图片
            if (newsItem.getNewsImgList() != null && newsItem.getNewsImgList().size() > 0) {
                if ("VIDEO".equals(newsItem.getNewsImgList().get(0).getType())) {
                    String imgUrl = newsItem.getNewsImgList().get(0).getImgUrl();
                    // The cover is the thumbnail URL with "style/vthumbnail" swapped for
                    // "style/vcrop". A URL without that fragment is loaded unchanged.
                    String coverUrl = imgUrl.replace("style/vthumbnail", "style/vcrop");
                    ToolImageLoader.loadImgWithCorners(bg_video, coverUrl);
                }
            }
        }
    }


    //文字新闻
    class TextNewsViewHolder extends BaseViewHolder {

        TextView tv_news_title;
        TextView tv_page_views;
        TextView tv_source;
        ImageView iv_close;

        TextNewsViewHolder(View view) {
            super(getContentView(view));
            tv_news_title = view.findViewById(R.id.tv_news_title);
            tv_page_views = view.findViewById(R.id.tv_page_views);
            iv_close = view.findViewById(R.id.iv_close);
            tv_source = view.findViewById(R.id.tv_source);
        }

        @Override
        void setData(com.zennerix.module_news.pojo.News news, OnEventListener onEventListener) {
            super.setData(news, onEventListener);
            final NewsItem item = news.getNews();

            if (item.getHot() != 1) {
                setNewsTitle(tv_news_title, item.getTitle(), item.getLabelDiv(), item.getHot());
            } else {
                tv_news_title.setText(item.getTitle());
            }

            // After layout, a title of more than two lines is cut at the end of its second line.
            // getLineEnd(1) gives that offset, and one more character is dropped to make room for
            // "...": an offset of 40 keeps characters 0 to 38. The concatenation yields a plain
            // String, so spans set by setNewsTitle are not carried into the shortened text.
            tv_news_title.post(() -> {
                if (tv_news_title.getLineCount() > 2) {
                    int index = tv_news_title.getLayout().getLineEnd(1);
                    CharSequence text = tv_news_title.getText();
                    text = text.subSequence(0, index - 1) + "...";
                    tv_news_title.setText(text);
                }
            });

            if (TextUtils.isEmpty(item.getAuthor())) {
                tv_source.setVisibility(View.GONE);
            } else {
                tv_source.setVisibility(View.VISIBLE);
                tv_source.setText(item.getAuthor());
            }

            tv_page_views.setVisibility(item.getViews() > 0 ? View.VISIBLE : View.GONE);
            if (item.getViews() > 0) {
                tv_page_views.setText(String.format(Locale.CHINESE, "%1$d阅读", item.getViews()).trim());
            }

            itemView.setMinimumWidth(ScreenUtils.getScreenWidth(itemView.getContext()));
            if (news.isRead()) {
                tv_news_title.setTextColor(itemView.getResources().getColor(R.color.color_999));
            } else {
                tv_news_title.setTextColor(itemView.getResources().getColor(R.color.color_black_222222));
            }

            itemView.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (item.getTop() != 2) {
                        news.setRead(true);
                        tv_news_title.setTextColor(itemView.getResources().getColor(R.color.color_999));
                    }
                    if (null != onEventListener) {
                        onEventListener.onDetail(news, position, type);
                    }
                }
            });
        }
    }

    /**
     * 刷新布局
     */
    class RefreshViewHolder extends BaseViewHolder {
        View originView;

        RefreshViewHolder(View view) {
            super(getContentView(view));
            originView = view;
        }

        @Override
        void setData(com.zennerix.module_news.pojo.News news, OnEventListener onEventListener) {
            super.setData(news, onEventListener);
            originView.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (null != onEventListener) {
                        onEventListener.onRefresh();
                    }
                }
            });
        }
    }

    /**
     * 广告
     */
    class AdViewHolder extends BaseViewHolder {

        TextView tv_news_title;
        ImageView iv_main_image;
        ImageView iv_close;

        AdViewHolder(View view) {
            super(getContentView(view));
            tv_news_title = view.findViewById(R.id.tv_news_title);
            iv_close = view.findViewById(R.id.iv_close);
            iv_main_image = view.findViewById(R.id.iv_main_image);
        }

        @Override
        void setData(com.zennerix.module_news.pojo.News news, OnEventListener onEventListener) {
            super.setData(news, onEventListener);
            if (null == news.getAdvert()) {
                return;
            }
            final AdvertItem item = news.getAdvert().get(0);
            tv_news_title.setText(item.getTitle());

            // The title is hidden when the advert has no title text, so an image-only advert shows
            // no empty title line.
            if (null != item && null != item.getTitle() && !item.getTitle().isEmpty()) {
                tv_news_title.setVisibility(View.VISIBLE);
            } else {
                tv_news_title.setVisibility(View.GONE);
            }

            ToolImageLoader.loadImgWithCorners(iv_main_image, item.getImgUrl(), R.drawable.bg_news_list_big_image);

            if (news.isRead()) {
                tv_news_title.setTextColor(itemView.getResources().getColor(R.color.color_999));
            } else {
                tv_news_title.setTextColor(itemView.getResources().getColor(R.color.color_black_222222));
            }
            itemView.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    news.setRead(true);
                    tv_news_title.setTextColor(itemView.getResources().getColor(R.color.color_999));
                    if (null != onEventListener) {
                        onEventListener.onDetail(news, position, type);
                    }
                }
            });
        }
    }

    /**
     * 联盟广告
     */
    public class FeedAdViewHolder extends BaseViewHolder {

        LinearLayout adContainer;

        FeedAdViewHolder(View itemview) {
            super(getContentView(itemview));
            adContainer = itemview.findViewById(R.id.ll_container);
        }

        @Override
        void setData(com.zennerix.module_news.pojo.News newsBean, OnEventListener onEventListener) {
            super.setData(newsBean, onEventListener);
        }
    }

    /**
     * 小视频
     */
    class SmallVideoHolder extends BaseViewHolder {

        TextView tv_look_smallvideo;
        ImageView iv_close;
        RecyclerView rv_videos;


        SmallVideoHolder(View view) {
            super(getContentView(view));
            tv_look_smallvideo = view.findViewById(R.id.tv_look_smallvideo);
            iv_close = view.findViewById(R.id.iv_close);
            rv_videos = view.findViewById(R.id.rv_videos);
        }

        @Override
        void setData(com.zennerix.module_news.pojo.News news, OnEventListener onEventListener) {
            super.setData(news, onEventListener);

            final List<VideosList> videos = news.getVideos();
            // All three layout-params factories return 250 by 300 dp, so every child of the strip
            // gets that size whatever its own layout asks for.
            rv_videos.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(DensityUtil.dp2px(itemView.getContext(), 250), DensityUtil.dp2px(itemView.getContext(), 300));
                }

                @Override
                public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
                    return new RecyclerView.LayoutParams(DensityUtil.dp2px(itemView.getContext(), 250), DensityUtil.dp2px(itemView.getContext(), 300));
                }

                @Override
                public RecyclerView.LayoutParams generateLayoutParams(Context c,
                                                                      AttributeSet attrs) {
                    return new RecyclerView.LayoutParams(DensityUtil.dp2px(itemView.getContext(), 250), DensityUtil.dp2px(itemView.getContext(), 300));
                }
            });
            final SmallVideoAdapter adapter = new SmallVideoAdapter();
            rv_videos.setAdapter(adapter);
            adapter.setData(videos);


            //总的点击事件
            tv_look_smallvideo.setOnClickListener(v -> onEventListener.onDetail(null, 0, type));
            //点击小视频布局跳转到播放页
            adapter.setVideoClickListener(new SmallVideoAdapter.VideoClickListener() {
                @Override
                public void launchPlayer(final int position, VideosList item) {
                    // The player receives the adapter's whole list and the tapped index. The cast
                    // means SmallVideoAdapter.getData must return an ArrayList.
                    ArrayList<VideosList> list = (ArrayList<VideosList>) adapter.getData();
                    SmallVideoPlayerActivity.launch(itemView.getContext(), position, list);
                }

                @Override
                public void showDisLikePopWindow(View anchorView, final int position) {

                }
            });
        }
    }

    /**
     * 文字帖子
     */
    class TextPostHolder extends BaseViewHolder {


        TextView tv_post_title;
        TextView tv_page_views;
        TextView tv_source;
        ImageView iv_close;

        public TextPostHolder(View view) {
            super(getContentView(view));
            tv_post_title = view.findViewById(R.id.tv_post_title);
            tv_page_views = view.findViewById(R.id.tv_page_views);
            iv_close = view.findViewById(R.id.iv_close);
            tv_source = view.findViewById(R.id.tv_source);
        }

        @Override
        void setData(com.zennerix.module_news.pojo.News news, OnEventListener onEventListener) {
            super.setData(news, onEventListener);
            final PostItem item = news.getPost();

            tv_source.setText(item.getUserName());
            tv_page_views.setText(String.format(Locale.CHINESE, "%1$d阅读", item.getClickCount()));

            String title = "";
            if (!TextUtils.isEmpty(item.getTitle())) {
                title = item.getTitle();
            } else {
                title = item.getTextField();
            }
            // The title is cleared first, so a recycled holder does not keep the old text when
            // setNewsTitle returns early on an empty title.
            tv_post_title.setText("");
            if (item.getHot() != 1) {
                setNewsTitle(tv_post_title, title, item.getLabelDiv(), item.getHot());
            } else {
                tv_post_title.setText(title);
            }

            // Same two-line cut as TextNewsViewHolder: text beyond the second line is replaced by
            // "...", one character before that line's end.
            tv_post_title.post(() -> {
                if (tv_post_title.getLineCount() > 2) {
                    int index = tv_post_title.getLayout().getLineEnd(1);
                    CharSequence text = tv_post_title.getText();
                    text = text.subSequence(0, index - 1) + "...";
                    tv_post_title.setText(text);
                }
            });
            itemView.setMinimumWidth(ScreenUtils.getScreenWidth(itemView.getContext()));

            if (news.isRead()) {
                tv_post_title.setTextColor(itemView.getResources().getColor(R.color.color_999));
            } else {
                tv_post_title.setTextColor(itemView.getResources().getColor(R.color.color_black_222222));
            }

            itemView.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    news.setRead(true);
                    tv_post_title.setTextColor(itemView.getResources().getColor(R.color.color_999));
                    if (null != onEventListener) {
                        onEventListener.onDetail(news, position, type);
                    }
                }
            });

            // A tap on the title is passed on to the row, so both run the same read-marking and
            // onDetail code.
            tv_post_title.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    itemView.performClick();
                }
            });
        }
    }

    /**
     * 帖子 右图
     */
    class RightImagePostHolder extends BaseViewHolder {

        TextView tv_post_title;
        TextView tv_page_views;
        TextView tv_source;
        ImageView iv_close;
        ImageView iv_right_image;
        ImageView iv_video_cover;
        LinearLayout llBottomStyle1;
        View vLine;
        ConstraintLayout clBottomStyle2;
        TextView tvSource2;
        TextView tvPageViews2;
        ImageView ivClose2;
        View vLine2;


        public RightImagePostHolder(View view) {
            super(getContentView(view));
            iv_right_image = view.findViewById(R.id.iv_right_image);
            tv_post_title = view.findViewById(R.id.tv_post_title);
            tv_page_views = view.findViewById(R.id.tv_page_views);
            iv_close = view.findViewById(R.id.iv_close);
            tv_source = view.findViewById(R.id.tv_source);
            iv_video_cover = view.findViewById(R.id.iv_video_cover);
            llBottomStyle1 = view.findViewById(R.id.ll_bottom_style_1);
            vLine = view.findViewById(R.id.v_line);
            clBottomStyle2 = view.findViewById(R.id.cl_bottom_style_2);
            tvSource2 = view.findViewById(R.id.tv_source_2);
            tvPageViews2 = view.findViewById(R.id.tv_page_views_2);
            ivClose2 = view.findViewById(R.id.iv_close_2);
            vLine2 = view.findViewById(R.id.v_line_2);
        }

        @Override
        void setData(com.zennerix.module_news.pojo.News news, OnEventListener onEventListener) {
            super.setData(news, onEventListener);
            final PostItem item = news.getPost();

            tv_source.setText(item.getUserName());
            tvSource2.setText(item.getUserName());
            tv_page_views.setText(String.format(Locale.CHINESE, "%1$d阅读", item.getClickCount()));
            tvPageViews2.setText(String.format(Locale.CHINESE, "%1$d阅读", item.getClickCount()));
            String title = "";
            tv_post_title.setText("");
            if (!TextUtils.isEmpty(item.getTitle())) {
                title = item.getTitle();
            } else {
                title = item.getTextField();
            }
            if (item.getHot() != 1) {
                setNewsTitle(tv_post_title, title, item.getLabelDiv(), item.getHot());
            } else {
                tv_post_title.setText(title);
            }
            tv_post_title.post(() -> {
                if (tv_post_title.getLineCount() < 3) {
                    ToolView.showView(llBottomStyle1, vLine);
                    ToolView.hideView(clBottomStyle2);
                } else {
                    ToolView.hideView(llBottomStyle1, vLine);
                    ToolView.showView(clBottomStyle2);
                }
            });

            //设置图片
            if (item.getPostImgList() != null && !item.getPostImgList().isEmpty()) {
                // Only the first image is shown, and its URL is loaded as given, without the
                // scheme fix the news rows apply. A VIDEO first image also shows the play overlay,
                // and any other type hides it.
                PostImgBean imgBean = item.getPostImgList().get(0);
                if ("VIDEO".equals(imgBean.getType())) {
                    iv_video_cover.setVisibility(View.VISIBLE);
                } else {
                    iv_video_cover.setVisibility(View.GONE);
                }
                ToolImageLoader.loadImgWithCorners(iv_right_image, imgBean.getImgUrl());
            }

            itemView.setMinimumWidth(ScreenUtils.getScreenWidth(itemView.getContext()));
            if (news.isRead()) {
                tv_post_title.setTextColor(itemView.getResources().getColor(R.color.color_999));
            } else {
                tv_post_title.setTextColor(itemView.getResources().getColor(R.color.color_black_222222));
            }
            itemView.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    news.setRead(true);
                    tv_post_title.setTextColor(itemView.getResources().getColor(R.color.color_999));
                    if (null != onEventListener) {
                        onEventListener.onDetail(news, position, type);
                    }
                }
            });

            tv_post_title.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    itemView.performClick();
                }
            });
        }
    }

    /**
     * 帖子 三图
     */
    class ThreeImagePostHolder extends BaseViewHolder {

        TextView tv_post_title;
        TextView tv_page_views;
        TextView tv_source;
        TextView tv_forum;
        ImageView iv_close;
        ImageView iv_left_image, iv_middle_image, iv_right_image;


        public ThreeImagePostHolder(View view) {
            super(getContentView(view));
            tv_post_title = view.findViewById(R.id.tv_post_title);
            tv_page_views = view.findViewById(R.id.tv_page_views);
            iv_close = view.findViewById(R.id.iv_close);
            tv_source = view.findViewById(R.id.tv_source);
            tv_forum = view.findViewById(R.id.tv_forum);
            iv_middle_image = view.findViewById(R.id.iv_middle_image);
            iv_right_image = view.findViewById(R.id.iv_right_image);
            iv_left_image = view.findViewById(R.id.iv_left_image);
        }

        @Override
        void setData(com.zennerix.module_news.pojo.News news, OnEventListener onEventListener) {
            super.setData(news, onEventListener);
            final PostItem item = news.getPost();

            tv_source.setText(item.getUserName());
            tv_page_views.setText(String.format(Locale.CHINESE, "%1$d阅读", item.getClickCount()));
            String title = "";
            if (!TextUtils.isEmpty(item.getTitle())) {
                title = item.getTitle();
            } else {
                title = item.getTextField();
            }
            tv_post_title.setText("");
            if (item.getHot() != 1) {
                setNewsTitle(tv_post_title, title, item.getLabelDiv(), item.getHot());
            } else {
                tv_post_title.setText(title);
            }

            //设置图片
            int pos = 0;
            if (item.getPostImgList() != null && item.getPostImgList().size() >= 3) {
                for (PostImgBean imgBean : item.getPostImgList()) {
                    String imgUrl = imgBean.getImgUrl();
                    if(!imgUrl.contains("http")){
                        if(imgUrl.startsWith("//")){
                            imgUrl = "http:"+imgUrl;
                        }else {
                            imgUrl = "http://"+imgUrl;
                        }
                    }
                    if (pos == 0) {
                        ToolImageLoader.loadImgWithCorners(iv_left_image, imgUrl);
                        iv_left_image.setLayoutParams(iv_left_image.getLayoutParams());
                    } else if (pos == 1) {
                        ToolImageLoader.loadImgWithCorners(iv_middle_image, imgUrl);
                        iv_middle_image.setLayoutParams(iv_middle_image.getLayoutParams());
                    } else if (pos == 2) {
                        ToolImageLoader.loadImgWithCorners(iv_right_image, imgUrl);
                        iv_right_image.setLayoutParams(iv_right_image.getLayoutParams());
                    }
                    pos++;
                    if (pos >= 3) {
                        break;
                    }
                }
            }

            // The forum label reports the post's forum; onForumClick is a no-op unless the
            // listener overrides it.
            tv_forum.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (onEventListener != null) {
                        onEventListener.onForumClick(news.getPost().getForum());
                    }
                }
            });

            if (news.isRead()) {
                tv_post_title.setTextColor(itemView.getResources().getColor(R.color.color_999));
            } else {
                tv_post_title.setTextColor(itemView.getResources().getColor(R.color.color_black_222222));
            }


            itemView.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    news.setRead(true);
                    tv_post_title.setTextColor(itemView.getResources().getColor(R.color.color_999));

                    if (null != onEventListener) {
                        onEventListener.onDetail(news, position, type);
                    }
                }
            });

            tv_post_title.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    itemView.performClick();
                }
            });
        }
    }

    /**
     * 帖子 视频
     */
    class VideoPostViewHolder extends BaseViewHolder {
        ImageView bg_video;
        TextView tv_post_title;
        TextView tv_duration;
        TextView tv_page_views;
        TextView tv_source;
        ImageView iv_close;

        VideoPostViewHolder(View view) {
            super(getContentView(view));
            tv_post_title = view.findViewById(R.id.tv_news_title);
            tv_duration = view.findViewById(R.id.tv_duration);
            tv_page_views = view.findViewById(R.id.tv_page_views);
            iv_close = view.findViewById(R.id.iv_close);
            tv_source = view.findViewById(R.id.tv_source);
            bg_video = view.findViewById(R.id.bg_video);
        }

        @Override
        void setData(com.zennerix.module_news.pojo.News newsBean, OnEventListener onEventListener) {
            super.setData(newsBean, onEventListener);
            final PostItem postItem = newsBean.getPost();

            if (TextUtils.isEmpty(postItem.getUserName())) {
                tv_source.setVisibility(View.GONE);
            } else {
                tv_source.setVisibility(View.VISIBLE);
                tv_source.setText(postItem.getUserName());
            }

            tv_page_views.setVisibility(postItem.getClickCount() > 0 ? View.VISIBLE : View.GONE);
            if (postItem.getClickCount() > 0) {
                tv_page_views.setText(String.format(Locale.CHINESE, "%1$d阅读", postItem.getClickCount()).trim());
            }

            String coverUrl = "";
            tv_post_title.setText("");
            String title;
            if (!TextUtils.isEmpty(postItem.getTitle())) {
                title = postItem.getTitle();
            } else {
                title = postItem.getTextField();
            }
            // The title is cleared and then appended as plain text, with no hot label, unlike the
            // other post rows.
            tv_post_title.append(title);
            tv_post_title.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    itemView.performClick();
                }
            });


            itemView.setMinimumWidth(ScreenUtils.getScreenWidth(itemView.getContext()));
            if (newsBean.isRead()) {
                tv_post_title.setTextColor(itemView.getResources().getColor(R.color.color_999));
            } else {
                tv_post_title.setTextColor(itemView.getResources().getColor(R.color.color_black_222222));
            }

            itemView.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // Pinned posts (top 2) are not marked read on click, but the detail event is
                    // still reported.
                    if (postItem.getTop() != 2) {
                        newsBean.setRead(true);
                        tv_post_title.setTextColor(itemView.getResources().getColor(R.color.color_999));

                    }
                    if (null != onEventListener) {
                        onEventListener.onDetail(newsBean, position, type);
                    }
                }
            });

            // The cover comes from the first VIDEO entry, with "style/vthumbnail" swapped for
            // "style/vcrop". This holder is only chosen when such an entry exists, so coverUrl is
            // set before the load.
            if (postItem.getPostImgList() != null && postItem.getPostImgList().size() > 0) {
                for (PostImgBean imgBean : postItem.getPostImgList()) {
                    if ("VIDEO".equals(imgBean.getType())) {
                        String imgUrl = imgBean.getImgUrl();
                        coverUrl = imgUrl.replace("style/vthumbnail", "style/vcrop");
                        break;
                    }
                }
                ToolImageLoader.loadImgWithCorners(bg_video, coverUrl);
            }
        }
    }

    /**
     * 话题
     */
    class VideoTopicViewHolder extends BaseViewHolder {

        FlowLayout mflHeader;
        TextView topic_title;
        ImageView iv_content;
        TextView tv_desc;
        TextView tvTopic;

        VideoTopicViewHolder(View view) {
            super(getContentView(view));
            mflHeader = view.findViewById(R.id.fl_header);
            topic_title = view.findViewById(R.id.topic_title);
            iv_content = view.findViewById(R.id.iv_content);
            tv_desc = view.findViewById(R.id.tv_desc);
            tvTopic = view.findViewById(R.id.tv_topic);
        }

        @Override
        void setData(com.zennerix.module_news.pojo.News newsBean, OnEventListener onEventListener) {
            super.setData(newsBean, onEventListener);

            mflHeader.setSpWidth(DensityUtil.dp2px(mflHeader.getContext(), 11));
            mflHeader.setFlag(true);
            final TopicVo topicVo = newsBean.getRecommendTopicVo();
            //设置图片
            List<String> urls = topicVo.getJoinHeadImgList();
            if (urls != null && urls.size() > 0) {
                mflHeader.setUrls(urls);
                mflHeader.setVisibility(View.VISIBLE);
            } else {
                mflHeader.setVisibility(View.GONE);
            }

            topic_title.setText(topicVo.getRecommendContent());
            tvTopic.setText("#" + topicVo.getTitle() + "#");
            ToolImageLoader.loadImgWithCorners(iv_content, topicVo.getImg());

            // A participant count of 12 with no join code produces "12人参与中"; a non-null join code
            // replaces "人".
            String num = topicVo.getParticipantsNum() == 0 ? "0" : String.valueOf(topicVo.getParticipantsNum());
            String code = topicVo.getJoinCode() == null ? "人" : topicVo.getJoinCode();
            tv_desc.setText(num + code + "参与中");

            itemView.setMinimumWidth(ScreenUtils.getScreenWidth(itemView.getContext()));
            itemView.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    ARouter.getInstance().build("/community/topicDetail")
                            .withString("topicId", String.valueOf(topicVo.getId()))
                            .navigation();
                }
            });
        }
    }

    /**
     * 话题 悬赏，富文本
     */
    public class TopicRewardViewHolder extends BaseViewHolder {
        TextView tvTitle;
        RecyclerView rvTopicReward;
        TopicVo recommendTopicVo;

        TopicRewardViewHolder(View view) {
            super(getContentView(view));
            tvTitle = view.findViewById(R.id.tv_title);
            rvTopicReward = view.findViewById(R.id.rv_topic_reward);
        }

        @Override
        void setData(com.zennerix.module_news.pojo.News newsBean, OnEventListener onEventListener) {
            super.setData(newsBean, onEventListener);
            if (newsBean != null && (recommendTopicVo = newsBean.getRecommendTopicVo()) != null) {
                // The leading space is a placeholder character, and the icon span below covers it
                // at offset 0 to 1.
                String title = " " + recommendTopicVo.getRecommendContent();
                if (!TextUtils.isEmpty(title)) {
                    SpannableStringBuilder ssb = new SpannableStringBuilder(title);

                    int icon = R.drawable.icon_red_envelope;
                    // hasReward 1 keeps the red-envelope icon, and any other value switches to the
                    // topic-post icon. The bounds must be set before an ImageSpan can draw the
                    // drawable.
                    if (recommendTopicVo.getHasReward() != 1) {
                        icon = R.drawable.icon_topic_post;
                    }
                    Drawable drawable = itemView.getResources().getDrawable(icon);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ssb.setSpan(new CenterAlignImageSpan(drawable), 0, 1, 1);

                    String topic = recommendTopicVo.getTitle();
                    if (!TextUtils.isEmpty(topic)) {
                        topic = "#" + topic + "#";
                        // The "#topic#" text is coloured only if it appears in the title. For
                        // content "Join #Spring# now", the title " Join #Spring# now" has
                        // "#Spring#" at 6, so the span covers 6 to 14.
                        int topicStart = title.indexOf(topic);
                        int topicEnd = topicStart + topic.length();
                        int colorInt = ContextCompat.getColor(tvTitle.getContext(), R.color.color_ff6a36);
                        if (topicStart >= 0) {
                            ssb.setSpan(new ForegroundColorSpan(colorInt), topicStart, topicEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                    }

                    tvTitle.setText(ssb);
                }
            }

            itemView.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // SingleClick.clickSingle gates navigation, so quick repeat taps do not open
                    // the detail page several times.
                    if (SingleClick.clickSingle()) {
                        ARouter.getInstance().build("/community/topicDetail")
                                .withString("topicId", String.valueOf(recommendTopicVo.getId()))
                                .navigation();
                    }
                }
            });

            BaseQuickAdapter adapter = new BaseQuickAdapter<TopicVo.TopicForums, com.chad.library.adapter.base.BaseViewHolder>(R.layout.item_child_topic_reward, null) {
                @Override
                protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, TopicVo.TopicForums item) {
                    ImageView ivImg = helper.getView(R.id.iv_img);
                    ImageView ivHead = helper.getView(R.id.iv_head);
                    TextView tvName = helper.getView(R.id.tv_name);
                    // Three cells fit across the screen after removing 32 dp and 10 dp. On a 1080
                    // px screen at density 3, that is (1080 - 96 - 30) / 3 = 318 px wide and 318 *
                    // 1.26 = 400 px tall. The image is square at the cell width, less 1.5 dp.
                    int width = (ScreenUtils.getScreenWidth(ivImg.getContext()) - (ToolCommon.dp2px(32.0F) + ToolCommon.dp2px(10.0F))) / 3;
                    ViewGroup.LayoutParams params = helper.itemView.getLayoutParams();
                    params.width = width;
                    params.height = (int) (width * 1.26);
                    helper.itemView.setLayoutParams(params);

                    ConstraintLayout.LayoutParams imgParams = (ConstraintLayout.LayoutParams) ivImg.getLayoutParams();
                    imgParams.width = width - ToolCommon.dp2px(1.5f);
                    imgParams.height = width;
                    ivImg.setLayoutParams(imgParams);

                    ToolImageLoader.loadImgWithCorners(ivImg, item.getImg());
                    ToolImageLoader.loadCircle(ivHead, item.getHeadImg(), R.drawable.icon_user_default);
                    tvName.setText(item.getNickName());
                }
            };
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                if (SingleClick.clickSingle()) {
                    ARouter.getInstance().build("/community/topicDetail")
                            .withString("topicId", String.valueOf(recommendTopicVo.getId()))
                            .navigation();
                }
            });
            rvTopicReward.setAdapter(adapter);
            // The grid gets a new adapter on each bind, filled with this topic's forum list.
            adapter.setNewData(recommendTopicVo.getTopicForums());
        }
    }


    /**
     * 服务端广告，样式1
     */
    public class ServerType1ViewHolder extends BaseViewHolder {
        TextView tvTitle;
        ImageView ivImg;
        ImageView ivClose;
        TextView tvLabel;

        ServerType1ViewHolder(View view) {
            super(getContentView(view));
            tvTitle = view.findViewById(R.id.tv_title);
            ivImg = view.findViewById(R.id.iv_img);
            ivClose = view.findViewById(R.id.iv_close);
            tvLabel = view.findViewById(R.id.tv_ad_label);
        }

        @Override
        void setData(com.zennerix.module_news.pojo.News newsBean, OnEventListener onEventListener) {
            super.setData(newsBean, onEventListener);
            // The base setData hides the close button for entries with neither news nor post, so
            // it is shown again here after super runs.
            ivClose.setVisibility(View.VISIBLE);
            AdvertItem item = newsBean.getAdvert().get(0);
            if (item != null && item.getExtData() != null) {
                tvLabel.setText(item.getExtData().getTag());
            }

            tvTitle.setText(item.getImgSubtitle());
            ToolImageLoader.loadImgWithCorners(ivImg, item.getImgUrl());
            // setOnClickListener keeps only one listener, so the onBlock listener set further down
            // is the one left on the close button.
            ivClose.setOnClickListener(v -> ARouter.getInstance().navigation(H5Service.class).startH5(ActivityManager.peek(), item.getAddress()));

            itemView.setMinimumWidth(ScreenUtils.getScreenWidth(itemView.getContext()));
            itemView.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (null != onEventListener) {
                        onEventListener.onDetail(newsBean, position, type);
                    }
                }
            });
            ivClose.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    onEventListener.onBlock(newsBean, position);
                }
            });
        }
    }

    /**
     * 服务端广告，样式2（三图）
     */
    public class ServerType2ViewHolder extends BaseViewHolder {
        TextView tvTitle;
        ImageView ivLeftImg;
        ImageView ivMiddleImg;
        ImageView ivRightImg;
        TextView tvImgCount;
        ImageView ivClose;
        TextView tvLabel;

        ServerType2ViewHolder(View view) {
            super(getContentView(view));
            tvTitle = view.findViewById(R.id.tv_title);
            ivLeftImg = view.findViewById(R.id.iv_left_image);
            ivMiddleImg = view.findViewById(R.id.iv_middle_image);
            ivRightImg = view.findViewById(R.id.iv_right_image);
            tvImgCount = view.findViewById(R.id.tv_img_count);
            ivClose = view.findViewById(R.id.iv_close);
            tvLabel = view.findViewById(R.id.tv_ad_label);
        }

        @Override
        void setData(com.zennerix.module_news.pojo.News newsBean, OnEventListener onEventListener) {
            super.setData(newsBean, onEventListener);
            ivClose.setVisibility(View.VISIBLE);
            if (newsBean.getAdvert() != null && newsBean.getAdvert().size() != 0) {
                AdvertItem item = newsBean.getAdvert().get(0);
                if (newsBean.getAdvert().size() >= 2) {
                    AdvertItem item2 = newsBean.getAdvert().get(1);
                    ToolImageLoader.loadImgWithCorners(ivMiddleImg, item2.getImgUrl());
                    ivMiddleImg.setLayoutParams(ivMiddleImg.getLayoutParams());
                }
                if (newsBean.getAdvert().size() >= 3) {
                    AdvertItem item3 = newsBean.getAdvert().get(2);
                    ToolImageLoader.loadImgWithCorners(ivRightImg, item3.getImgUrl());
                    ivRightImg.setLayoutParams(ivRightImg.getLayoutParams());
                }


                if (item != null && item.getExtData() != null) {
                    tvLabel.setText(item.getExtData().getTag());
                }
                tvTitle.setText(item.getImgSubtitle());
                ToolImageLoader.loadImgWithCorners(ivLeftImg, item.getImgUrl());
                ivLeftImg.setLayoutParams(ivLeftImg.getLayoutParams());
                ivClose.setOnClickListener(v -> ARouter.getInstance().navigation(H5Service.class).startH5(ActivityManager.peek(), item.getAddress()));

                itemView.setMinimumWidth(ScreenUtils.getScreenWidth(itemView.getContext()));
                itemView.setOnClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        if (null != onEventListener) {
                            onEventListener.onDetail(newsBean, position, type);
                        }
                    }
                });
                ivClose.setOnClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        onEventListener.onBlock(newsBean, position);
                    }
                });
            }
        }
    }


    /**
     * 服务端广告，样式3（单张大图）
     */
    public class ServerType3ViewHolder extends BaseViewHolder {
        TextView tvTitle;
        ImageView ivSingle;
        ImageView ivClose;
        TextView tvLabel;

        ServerType3ViewHolder(View view) {
            super(getContentView(view));
            tvTitle = view.findViewById(R.id.tv_title);
            ivSingle = view.findViewById(R.id.iv_single);
            ivClose = view.findViewById(R.id.iv_close);
            tvLabel = view.findViewById(R.id.tv_ad_label);
        }

        @Override
        void setData(com.zennerix.module_news.pojo.News newsBean, OnEventListener onEventListener) {
            super.setData(newsBean, onEventListener);
            ivClose.setVisibility(View.VISIBLE);
            AdvertItem item = newsBean.getAdvert().get(0);
            if (item != null && item.getExtData() != null) {
                tvLabel.setText(item.getExtData().getTag());
            }

            if (item == null || item.getImgSubtitle() == null || item.getImgSubtitle().isEmpty()) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
            }

            tvTitle.setText(item.getImgSubtitle());
            ToolImageLoader.loadImgWithCorners(ivSingle, item.getImgUrl());
            ivClose.setOnClickListener(v -> ARouter.getInstance().navigation(H5Service.class).startH5(ActivityManager.peek(), item.getAddress()));
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivSingle.getLayoutParams();
            // The image spans the screen minus 32 dp, and its height is that width times
            // 0.5626822. On a 1080 px screen at density 3 this gives 984 px wide and 553 px tall.
            int width = DensityUtil.getScreenWidth(ivSingle.getContext()) - DensityUtil.dp2px(ivSingle.getContext(), 32);
            layoutParams.width = width;
            layoutParams.height = (int) (width * 0.5626822F);
            ivSingle.setLayoutParams(layoutParams);
            itemView.setMinimumWidth(ScreenUtils.getScreenWidth(itemView.getContext()));
            itemView.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (null != onEventListener) {
                        onEventListener.onDetail(newsBean, position, type);
                    }
                }
            });
            ivClose.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    onEventListener.onBlock(newsBean, position);
                }
            });
        }
    }

    /**
     * Shared by every row type: it keeps the bound position and view type for click reports, works
     * out the read state, and drives the close buttons found in the wrapped row.
     */
    static class BaseViewHolder extends RecyclerView.ViewHolder {
        protected int position = -1;
        protected int type = -1;
        /**
         * The read flag from the last setData; subclasses read the News directly, but this mirrors
         * it for the title coloured below.
         */
        boolean isRead = false;
        View ivClose = null;
        View ivClose2 = null;
        /**
         * Set only for layouts with tv_news_title; for the other layouts it stays null and the
         * colour step in setData is skipped.
         */
        private TextView tvTitle = null;

        BaseViewHolder(View itemView) {
            super(itemView);
            try {
                ivClose = itemView.findViewById(R.id.iv_close);
                ivClose2 = itemView.findViewById(R.id.iv_close_2);
                tvTitle = itemView.findViewById(R.id.tv_news_title);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Subclasses call this first. A news item with a local RecordItem is marked read before
         * the title colour is chosen, so the subclass colour checks see the updated flag.
         */
        void setData(com.zennerix.module_news.pojo.News newsBean, OnEventListener onEventListener) {
            if (null == newsBean) {
                return;
            }
            NewsItem item = newsBean.getNews();
            if (item != null) {
                List<RecordItem> queryRecords = queryRecordNews(item.getId());
                if (queryRecords != null && queryRecords.size() > 0) {
                    newsBean.setRead(true);
                }
            }
            isRead = newsBean.isRead();
            if (tvTitle != null) {
                tvTitle.setTextColor(itemView.getResources().getColor(isRead ? R.color.color_999 : R.color.color_black_222222));
            }
            if (ivClose != null) {
                final NewsItem newsItem = newsBean.getNews();
                final PostItem postItem = newsBean.getPost();
                if (newsItem != null) {
                    // News with top 2 hides the close button; every other news item shows it, and
                    // a tap reports onBlock with the stored position.
                    ivClose.setVisibility(newsItem.getTop() == 2 ? View.GONE : View.VISIBLE);
                    ivClose.setOnClickListener(new OnViewClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            onEventListener.onBlock(newsBean, position);
                        }
                    });
                } else if (postItem != null) {
                    // For a post with top 2, the close button is hidden unless the post's id, as a
                    // string, equals the current user id from UserManage. An entry with neither
                    // news nor post gets a hidden button with no listener.
                    ivClose.setVisibility((postItem.getTop() == 2 && !String.valueOf(postItem.getId()).equals(UserManage.getInstance().getUserId())) ? View.GONE : View.VISIBLE);
                    ivClose.setOnClickListener(new OnViewClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            onEventListener.onBlock(newsBean, position);
                        }
                    });
                } else {
                    ivClose.setVisibility(View.GONE);
                    ivClose.setOnClickListener(null);
                }
            }

            // The second close button, used by the long-title bottom style, follows exactly the
            // same show, hide and onBlock rules as the first.
            if (ivClose2 != null) {
                final NewsItem newsItem = newsBean.getNews();
                final PostItem postItem = newsBean.getPost();
                if (newsItem != null) {
                    ivClose2.setVisibility(newsItem.getTop() == 2 ? View.GONE : View.VISIBLE);
                    ivClose2.setOnClickListener(new OnViewClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            onEventListener.onBlock(newsBean, position);
                        }
                    });
                } else if (postItem != null) {
                    ivClose2.setVisibility((postItem.getTop() == 2 && !String.valueOf(postItem.getId()).equals(UserManage.getInstance().getUserId())) ? View.GONE : View.VISIBLE);
                    ivClose2.setOnClickListener(new OnViewClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            onEventListener.onBlock(newsBean, position);
                        }
                    });
                } else {
                    ivClose2.setVisibility(View.GONE);
                    ivClose2.setOnClickListener(null);
                }
            }
            itemView.setMinimumWidth(ScreenUtils.getScreenWidth(itemView.getContext()));
        }

        void setPosition(int pos) {
            position = pos;
        }

        void setType(int _type) {
            type = _type;
        }
    }

    /**
     * Callbacks the adapter raises: onRefresh from the refresh bar, onBlock from close buttons,
     * onDetail from row taps, onForumClick from the forum label, and onPreload from
     * onBindViewHolder.
     */
    public interface OnEventListener {
        void onRefresh();

        void onBlock(com.zennerix.module_news.pojo.News news, int position);

        void onDetail(com.zennerix.module_news.pojo.News news, int position, int type);

        /**
         * A default no-op, so listeners that do not care about forum taps need not implement it.
         */
        default void onForumClick(ForumBean forumBean) {

        }

        void onPreload();

        void onVideoRetry(News news, int position, VideoPlayer videoView);

    }

    /**
     * Builds a clickable, rounded-background span from the post's topic string, cut to its first
     * 10 characters. It returns null when that string is empty.
     */
    private SpannableString getTopicSpan(PostItem postItem) {
        String title = postItem.getTopicStr();
        if (TextUtils.isEmpty(title)) {
            return null;
        }
        if (title.length() > 10) {
            title = title.substring(0, 10);
        }

        SpannableString spanTitle = new SpannableString(title);
        ClickableSpan topicClickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The tap opens the topic detail route with the post's first topic as a
                // Serializable extra; a post with no topics ignores the tap.
                if (postItem.getTopicList() != null && postItem.getTopicList().size() > 0) {
                    isClickhandle = true;
                    ARouter.getInstance()
                            .build("/community/topicDetail")
                            .withSerializable("intent_select_topic_bean", (Serializable) postItem.getTopicList().get(0))
                            .navigation();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);//设置连接的字符串去掉下划线
            }
        };
        spanTitle.setSpan(topicClickSpan, 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanTitle.setSpan(new RadiusBackgroundSpan(0x0F000000, 30), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanTitle;
    }

    /**
     * Sets the title as an optional label tag followed by the title text. An empty title returns
     * before anything is set, so the view keeps its previous text.
     */
    private void setNewsTitle(TextView tvTitle, String title, String labelDiv, int hotType) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        int txtColor = ContextCompat.getColor(tvTitle.getContext(), R.color.white);
        int hotBg = ContextCompat.getColor(tvTitle.getContext(), R.color.c_ff5454);
        int borderColor = ContextCompat.getColor(tvTitle.getContext(), R.color.c_ff5454);
        boolean isSolid = false;
        // hot 2 replaces the label with "热", and hot 3 with "爆" on the color_ff6a36 background.
        // hot 4 keeps the given label but draws it as solid with c_ff5454 text. Other values use
        // the given label with the default red colours.
        switch (hotType) {
            case 2://热文章
                labelDiv = "热";
                break;
            case 3://爆文章
                labelDiv = "爆";
                hotBg = ContextCompat.getColor(tvTitle.getContext(), R.color.color_ff6a36);
                break;
            case 4:
                isSolid = true;
                txtColor = ContextCompat.getColor(tvTitle.getContext(), R.color.c_ff5454);
                break;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The TagSpan covers only the label characters, which come first. For hot 2 and title "X"
        // the text is "热X", with the span on 0 to 1; an empty label leaves just the title.
        if (!TextUtils.isEmpty(labelDiv)) {
            spannableStringBuilder.append(labelDiv);
            spannableStringBuilder.setSpan(new TagSpan(tvTitle, hotBg, txtColor, borderColor, ToolCommon.sp2px(12), ToolCommon.dp2px(2), ToolCommon.dp2px(6), ToolCommon.dp2px(3), ToolCommon.dp2px(2), isSolid), spannableStringBuilder.length() - labelDiv.length(), spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        spannableStringBuilder.append(title);

        tvTitle.setText(spannableStringBuilder);
    }
}
