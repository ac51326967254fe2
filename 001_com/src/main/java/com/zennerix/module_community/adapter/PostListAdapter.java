/*
 * Feeds a RecyclerView with a list of PostInfoBean posts, optionally preceded by one header row at
 * position 0 for a forum, topic or news page. getItemViewType runs a fixed chain of checks on each
 * post to pick a row kind: header flags, advert replacement, advert style, topic-guide info,
 * recommended topic, then image count and post type. onCreateViewHolder inflates the matching
 * layout and holder, and onBindViewHolder hands that holder the post. Whenever any header flag is
 * set, adapter positions run one ahead of mData indexes, and each position-taking method converts
 * between them. None of the setters notifies the RecyclerView, so their changes appear only after
 * the next notify call such as setData.
 */
package com.zennerix.module_community.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.utils.ActivityManager;
import com.zennerix.framework.utils.ContextHolder;
import com.zennerix.framework.utils.DensityUtil;
import com.zennerix.module_community.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvadex.TONativeAd;

import glide.ImageLoader;

import h5.H5Service;

import java.util.ArrayList;
import java.util.List;

import location.LocationManage;

import pojo.AdvertItem;
import pojo.PostInfoBean;
import pojo.TopicHotForumGuideInfo;
import pojo.TopicVo;

import tool.ToolCommon;
import tool.ToolImageLoader;
import tool.ToolView;

import utils.FlowLayout;
import utils.ScreenUtils;
import utils.SingleClick;

import views.CenterAlignImageSpan;

/**
 * Extends the raw RecyclerView.Adapter, so each bind casts the holder to the class that
 * onCreateViewHolder built for the same view type.
 */
public class PostListAdapter extends RecyclerView.Adapter{

    /**
     * View-type ids shared by getItemViewType, onCreateViewHolder and onBindViewHolder; they must
     * stay distinct because RecyclerView reuses a holder only for rows with the same id. Any id
     * not matched in onCreateViewHolder falls to the three-image layout.
     */
    private static int SINGLEIMG = 1;
    private static int THREEIMG = 2;
    private static int FORUM_HEADER = 3;
    private static int TOPIC_HEADER = 4;
    /**
     * Chosen for a data row carrying topic-guide info rather than for position 0, so it can appear
     * anywhere in the list.
     */
    private static int TOPIC_SUBHEADER = 41;
    private static int NEWS_HEADER = 5;
    //话题红包
    private static int TYPE_TOPIC = 13;
    private static int TYPE_NOTE = 14;
    /**
     * Used for posts flagged to be replaced by an advert; this check runs before every other
     * content check.
     */
    private static int TYPE_FEED_AD = 15;
    /**
     * Server adverts whose first AdvertItem has style 2 and style 3 respectively.
     */
    private static int TYPE_AD_SERVER_1 = 16;
    private static int TYPE_AD_SERVER_2 = 17;

    /**
     * Holds posts only, never the header row. setData swaps in the caller's list object itself,
     * while addData, clean, removeItem and the refresh methods change it in place.
     */
    private List<PostInfoBean> mData = new ArrayList<>();

    /**
     * Passed to single-image, three-image and note holders on every bind, and called by the type-1
     * server advert close button.
     */
    private OnChildClickListener listener;

    /**
     * Given to forum, topic and topic sub-header holders at bind time.
     */
    private OnDataSourceChangedListener dataChangelistener;

    /**
     * Forum and topic headers exclude each other in getItemViewType: with both flags on, position
     * 0 is the forum header.
     */
    private boolean forumHeaderEnable = false;

    private boolean topicHeaderEnable = false;

    private String forumId;
    private String topicId;

    /**
     * Shared by setForumHeaderEnable and setTopicHeaderEnable, so the last of the two calls
     * decides the value both headers receive; defaults to 2.
     */
    private int postType = 2;
    private boolean newsHeaderEnable = false;
    /**
     * Set by setData and cleared by the first bind of the news header, so that header reloads once
     * per new data set rather than on every rebind while scrolling.
     */
    private boolean refresh = false;
    /**
     * Read only in onCreateViewHolder, so holders already built keep the value they were created
     * with.
     */
    private boolean isFollow = false;
    /**
     * Handed to the news header holder only when it is created; calling showFollowGuide afterwards
     * does not reach an existing header.
     */
    private int followGuide;
    private String guideDes;
    private TopicHotForumGuideInfo topicForum;
    /**
     * Lets setBannerAutoScroll reach the news header; stays null until a NEWS_HEADER row is
     * created, and each later creation replaces it.
     */
    private NewsHeaderViewHolderNew newsHeaderViewHolderNew;
    //获取头布局个数
    public int getHeaderNums(){
        // Adds one per enabled flag, whereas getItemCount and getItemViewType reserve a single row
        // however many flags are on; with exactly one flag on, the result is 1, matching that row.
        int num = 0;
        if (newsHeaderEnable){
            //头布局为1，不开放多条信息头布局
            num++;
        }
        if (forumHeaderEnable){
            num++;
        }

        if (topicHeaderEnable){
            num++;
        }

        return num;

    }

    public void setIsFollow(boolean isFollow){
        this.isFollow = isFollow;
    }

    /**
     * Package-private flag copied into single- and three-image holders only when they are created.
     */
    boolean showExtension;
    public void setShowExtensionLabel(boolean showExtension){
        this.showExtension = showExtension;
    }
    public void setBannerAutoScroll(boolean isScroll){
        // Returns quietly when no news header has been created yet.
        if(null == newsHeaderViewHolderNew)return;
        newsHeaderViewHolderNew.scrollTurn(isScroll);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each branch inflates with attachToRoot false, since RecyclerView attaches the item
        // itself. Single-image, three-image and note holders take newsHeaderEnable at creation,
        // and the first two also take isFollow and showExtension.
        if (viewType == SINGLEIMG){
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_list_singleimg, parent, false);
            MySingleImgViewHolder mySingleImgViewHolder = new MySingleImgViewHolder(inflate,newsHeaderEnable,isFollow);
            mySingleImgViewHolder.setShowExtensionLabel(showExtension);
            return mySingleImgViewHolder;
        }else if (viewType == FORUM_HEADER){
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_forum_header, parent, false);
            return new ForumViewHolder(inflate);
        }else if (viewType == TOPIC_HEADER) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_topic_header, parent, false);
            return new TopicViewHolder(inflate);
        }else if (viewType == TOPIC_SUBHEADER){
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_topic_post, parent, false);
            return new TopicSubHeaderViewHolder(inflate);
        }else if (viewType == NEWS_HEADER){
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_news_header_new, parent, false);
            // Stored so setBannerAutoScroll can drive this header later.
            newsHeaderViewHolderNew = new NewsHeaderViewHolderNew(inflate,followGuide,guideDes);
            return newsHeaderViewHolderNew;
        }else if (viewType == TYPE_TOPIC){
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_topic_reward, parent, false);
            return new TopicRewardViewHolder(inflate);
        }else if (viewType == TYPE_NOTE){
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_note, parent, false);
            return new NoteViewHolder(inflate,newsHeaderEnable);
        }else if (viewType == TYPE_FEED_AD){
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_feed_ad_layout, parent, false);
            return new FeedAdViewHolder(inflate);
        }else if(viewType == TYPE_AD_SERVER_1){
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_server_type_1_layout, parent, false);
            return new ServerType1ViewHolder(inflate);
        }else if(viewType == TYPE_AD_SERVER_2){
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_server_type_2_layout, parent, false);
            return new ServerType2ViewHolder(inflate);
        }else {
            // Fallback for THREEIMG and any id not listed above.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_list_threeimg, parent, false);
            MyThreeImgViewHolder myThreeImgViewHolder = new MyThreeImgViewHolder(inflate,newsHeaderEnable,isFollow);
            myThreeImgViewHolder.setShowExtensionLabel(showExtension);
            return myThreeImgViewHolder;
        }
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both branches bind the same way and differ only in how a position maps to mData. With a
        // header, position 0 gets a null bean, which only a header case receives, since
        // getItemViewType always returns a header type there.
        if (forumHeaderEnable || topicHeaderEnable || newsHeaderEnable){
            // the header row at position 0 has no data item
            PostInfoBean infoBean = position != 0 ? mData.get(position-1) : null;
            if (getItemViewType(position) ==SINGLEIMG){
                MySingleImgViewHolder myHolder = (MySingleImgViewHolder) holder;
                myHolder.setData(infoBean,position);
                myHolder.setOnChildClickListener(listener);
            }else if (getItemViewType(position) == FORUM_HEADER){
                ForumViewHolder forumViewHolder = (ForumViewHolder) holder;
                forumViewHolder.setOnDataSourceChangedListener(dataChangelistener);
                forumViewHolder.setData(forumId,postType);
            }else if (getItemViewType(position) == TOPIC_HEADER){
                TopicViewHolder topicViewHolder = (TopicViewHolder) holder;
                topicViewHolder.setOnDataSourceChangedListener(dataChangelistener);
                topicViewHolder.setData(topicId,postType);
            }else if (getItemViewType(position) == TOPIC_SUBHEADER){
                TopicSubHeaderViewHolder topicSubHeaderViewHolder = (TopicSubHeaderViewHolder) holder;
                topicSubHeaderViewHolder.setOnDataSourceChangedListener(dataChangelistener);
                // getItemViewType returns this type only when the post and its guide info are both
                // non-null, so this call has a bean to read.
                topicSubHeaderViewHolder.setData(infoBean.getTopicHotForumGuideInfo(),topicId);
            }else if (getItemViewType(position) == TYPE_TOPIC){
                TopicRewardViewHolder viewHolder = (TopicRewardViewHolder) holder;
                viewHolder.setData(infoBean);
            }else if (getItemViewType(position) == NEWS_HEADER){
                // Binds only once per setData; later rebinds of the header leave its views as they
                // were.
                if(refresh){
                    ((NewsHeaderViewHolderNew) holder).setData();
                    refresh=false;
                }
            } else if (getItemViewType(position) == TYPE_NOTE){
                NoteViewHolder viewHolder = (NoteViewHolder) holder;
                viewHolder.setData(infoBean,position);
                viewHolder.setOnChildClickListener(listener);
            }else if (getItemViewType(position) == TYPE_FEED_AD){
                FeedAdViewHolder viewHolder = (FeedAdViewHolder) holder;
                viewHolder.setData(infoBean,position);
            }else if (getItemViewType(position) == TYPE_AD_SERVER_1){
                ServerType1ViewHolder viewHolder = (ServerType1ViewHolder) holder;
                viewHolder.setData(infoBean,position);
            }else if (getItemViewType(position) == TYPE_AD_SERVER_2){
                ServerType2ViewHolder viewHolder = (ServerType2ViewHolder) holder;
                viewHolder.setData(infoBean,position);
            }else {
                MyThreeImgViewHolder myHolder = (MyThreeImgViewHolder) holder;
                myHolder.setData(infoBean,position);
                myHolder.setOnChildClickListener(listener);
            }
        }else {
            // Without a header, adapter positions equal mData indexes.
            PostInfoBean infoBean = mData.get(position);
            if (getItemViewType(position) == SINGLEIMG){
                MySingleImgViewHolder myHolder = (MySingleImgViewHolder) holder;
                myHolder.setData(infoBean,position);
                myHolder.setOnChildClickListener(listener);
            }else if (getItemViewType(position) == FORUM_HEADER){
                ForumViewHolder forumViewHolder = (ForumViewHolder) holder;
                forumViewHolder.setOnDataSourceChangedListener(dataChangelistener);
                forumViewHolder.setData(forumId,postType);
            }else if (getItemViewType(position) == TOPIC_HEADER){
                TopicViewHolder topicViewHolder = (TopicViewHolder) holder;
                topicViewHolder.setOnDataSourceChangedListener(dataChangelistener);
                topicViewHolder.setData(topicId,postType);
            }else if (getItemViewType(position) == TOPIC_SUBHEADER){
                TopicSubHeaderViewHolder topicSubHeaderViewHolder = (TopicSubHeaderViewHolder) holder;
                topicSubHeaderViewHolder.setOnDataSourceChangedListener(dataChangelistener);
                topicSubHeaderViewHolder.setData(infoBean.getTopicHotForumGuideInfo(),topicId);
            }else if (getItemViewType(position) == TYPE_TOPIC){
                TopicRewardViewHolder viewHolder = (TopicRewardViewHolder) holder;
                viewHolder.setData(infoBean);
            }else if (getItemViewType(position) == NEWS_HEADER){
                if(refresh){
                    ((NewsHeaderViewHolderNew) holder).setData();
                    refresh=false;
                }
            }  else if (getItemViewType(position) == TYPE_NOTE){
                NoteViewHolder viewHolder = (NoteViewHolder) holder;
                viewHolder.setData(infoBean,position);
                viewHolder.setOnChildClickListener(listener);
            }else if (getItemViewType(position) == TYPE_FEED_AD){
                FeedAdViewHolder viewHolder = (FeedAdViewHolder) holder;
                viewHolder.setData(infoBean,position);
            }else if (getItemViewType(position) == TYPE_AD_SERVER_1){
                ServerType1ViewHolder viewHolder = (ServerType1ViewHolder) holder;
                viewHolder.setData(infoBean,position);
            }else if (getItemViewType(position) == TYPE_AD_SERVER_2){
                ServerType2ViewHolder viewHolder = (ServerType2ViewHolder) holder;
                viewHolder.setData(infoBean,position);
            }else {
                MyThreeImgViewHolder myHolder = (MyThreeImgViewHolder) holder;
                myHolder.setData(infoBean,position);
                myHolder.setOnChildClickListener(listener);
            }
        }



    }

    @Override
    public int getItemCount() {
        // One extra row for the header whichever flags are on; for example, 10 posts with the news
        // header give 11 rows.
        if (forumHeaderEnable || topicHeaderEnable || newsHeaderEnable){
            return mData.size()+1;
        }else {
            return mData.size();
        }
    }

    /**
     * Returns the live list, so changes made through it affect the adapter without any notify.
     */
    public List<PostInfoBean> getData(){
        return mData;
    }

    /**
     * Keeps the caller's list object, so addData, removeItem and clean later change that same
     * list. Setting refresh makes the news header reload on its next bind.
     */
    public void setData(List<PostInfoBean> data) {
        mData = data;
        refresh=true;
        notifyDataSetChanged();
    }

    /**
     * Appends in place and redraws every row rather than notifying only the inserted range.
     */
    public void addData(List<PostInfoBean> data){
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Forum beats topic through the else-if; the news check still runs and returns NEWS_HEADER
        // at position 0 when neither of the other two is on.
        if (forumHeaderEnable){
            if (position == 0){
                return FORUM_HEADER;
            }
        }else if (topicHeaderEnable) {
            if (position == 0){
                return TOPIC_HEADER;
            }
        }

        if (newsHeaderEnable){
            if (position==0){
                return NEWS_HEADER;
            }
        }
        // The advert-replacement check runs before the header-count branch and maps the row to its
        // data index, which is position-1 only when a header occupies position 0.
        int replaceIndex = (forumHeaderEnable || topicHeaderEnable || newsHeaderEnable) ? position-1 : position;
        // A flagged post becomes a feed-ad row before its advert style or content is examined.
        if (replaceIndex>=0 && mData.get(replaceIndex).isReplaceWithAdvert()){
            return TYPE_FEED_AD;
        }
        if (forumHeaderEnable || topicHeaderEnable || newsHeaderEnable){
            // Style comes from the first AdvertItem only; a null or empty list or a null first
            // item leaves 0, which matches neither server advert type.
            int adStyle = 0;
            if (mData.get(position-1).getAdvertList()!=null && !mData.get(position-1).getAdvertList().isEmpty()){
                AdvertItem advertItem = mData.get(position-1).getAdvertList().get(0);
                if (advertItem != null){
                    adStyle = advertItem.getAdvertStyle();
                }
            }
            //判断广告样式
            if (adStyle == 2){
                return TYPE_AD_SERVER_1;
            }else if (adStyle == 3){
                return TYPE_AD_SERVER_2;
            }

            // Order matters: advert style, then topic-guide info, then recommended topic, then the
            // image rule. A post with both guide info and a recommended topic therefore shows as a
            // sub-header.
            if (mData.get(position-1) != null && mData.get(position-1).getTopicHotForumGuideInfo() != null){
                return TOPIC_SUBHEADER;
            }
            // 判断是否为红包类型
            if (mData.get(position-1) != null && mData
                    .get(position-1)
                    .getRecommendTopicVo() != null)
                return TYPE_TOPIC;
            // A non-null image list whose size is not one, including an empty list, takes the
            // three-image path; a null list or exactly one image takes the single-image path. Post
            // type 2 turns either into a note. For example, 3 images with type 1 give THREEIMG,
            // null images with type 1 give SINGLEIMG, and any images with type 2 give TYPE_NOTE.
            if (mData.get(position-1).getPostContentImgList() != null && mData.get(position-1).getPostContentImgList().size()!=1) {
                if (mData.get(position-1).getPostType() ==2){
                    return TYPE_NOTE;
                }else {
                    return THREEIMG;
                }
            }else {
                if (mData.get(position-1).getPostType() ==2){
                    return TYPE_NOTE;
                }else {
                    return SINGLEIMG;
                }
            }
        }

        // Same chain without a header, indexing mData by position directly.
        int adStyle = 0;
        if (mData.get(position).getAdvertList()!=null && !mData.get(position).getAdvertList().isEmpty()){
            AdvertItem advertItem = mData.get(position).getAdvertList().get(0);
            if (advertItem != null){
                adStyle = advertItem.getAdvertStyle();
            }
        }
        //判断广告样式
        if (adStyle == 2){
            return TYPE_AD_SERVER_1;
        }else if (adStyle == 3){
            return TYPE_AD_SERVER_2;
        }

        if (mData.get(position) != null && mData
                .get(position)
                .getTopicHotForumGuideInfo() != null) {
            return TOPIC_SUBHEADER;
        }
        // 判断是否为红包类型
        if (mData.get(position) != null && mData
                .get(position)
                .getRecommendTopicVo() != null)
            return TYPE_TOPIC;
        if (mData.get(position).getPostContentImgList() != null && mData.get(position).getPostContentImgList().size() != 1) {
            if (mData.get(position).getPostType() ==2){
                return TYPE_NOTE;
            }else {
                return THREEIMG;
            }
        } else {
            if (mData.get(position).getPostType() ==2){
                return TYPE_NOTE;
            }else {
                return SINGLEIMG;
            }
        }

    }

    public void setOnChildClickListener(OnChildClickListener listener){
        this.listener=listener;
    }

    public void setOnDataSourceChangedListener(OnDataSourceChangedListener listener){
        this.dataChangelistener=listener;
    }

    /**
     * Stores the header settings without notifying, so turning the flag on for a list already on
     * screen changes the row count only after the next notify.
     */
    public void setForumHeaderEnable(boolean forumHeaderEnable,String forumId,int postType) {
        this.forumHeaderEnable = forumHeaderEnable;
        this.forumId = forumId;
        this.postType =postType;
    }

    public void setTopicHeaderEnable(boolean topicHeaderEnable,String topicId,int postType) {
        this.topicHeaderEnable = topicHeaderEnable;
        this.topicId = topicId;
        this.postType =postType;
    }
    /**
     * 头部更新
     * @param newsHeaderEnable
     */
    public void setNewsHeaderEnable(boolean newsHeaderEnable) {
        // No notify here either; once the list is redrawn with the flag on, every post moves down
        // one row.
        this.newsHeaderEnable = newsHeaderEnable;
    }

    public void showFollowGuide(int followGuide,String guideDes){
        this.followGuide = followGuide;
        this.guideDes = guideDes;
    }
    /**
     * Counts posts only, excluding the header row, and gives 0 for a null list.
     */
    public int getCount(){
        return mData == null ? 0 : mData.size();
    }

    /**
     * position is an adapter position: it is reduced by one for mData when a header is on, but
     * passed unchanged to notifyItemChanged. For example, with a header, position 3 replaces
     * mData[2] and redraws row 3.
     */
    public void reFreshItem(PostInfoBean data,int position){
        if ((forumHeaderEnable || topicHeaderEnable || newsHeaderEnable)){
            mData.set(position-1,data);
        }else{
            mData.set(position,data);
        }
        notifyItemChanged(position);
    }

    /**
     * Same mapping as the other overload; passing false stores the bean silently, and the row
     * shows it at its next bind.
     */
    public void reFreshItem(PostInfoBean data,int position,boolean refresh){
        if ((forumHeaderEnable || topicHeaderEnable || newsHeaderEnable)){
            mData.set(position-1,data);
        }else{
            mData.set(position,data);
        }
       if(refresh){
           notifyItemChanged(position);
       }

    }
    /**
     * Finds the first post whose id equals data's id and adds one to that post's click count; with
     * no match it returns without changes. The whole list is redrawn instead of one row.
     */
    public void reFreshViewNum(PostInfoBean data){
        int index = -1;
        for (int i = 0; i < mData.size(); i++) {
            if(data.getId()==mData.get(i).getId()){
                index=i;
                break;
            }
        }
        if(index<0||index>=mData.size())return;
        PostInfoBean postInfoBean = mData.get(index);
        postInfoBean.setClickCount(postInfoBean.getClickCount()+1);
        mData.set(index,postInfoBean);
        notifyDataSetChanged();
    }
    /**
     * Empties the current list object in place, which is also the caller's list if it came in
     * through setData.
     */
    public void clean(){
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Takes an adapter position as reFreshItem does, adds one to that post's comment count and
     * redraws the row.
     */
    public void reFreshItemCommentNum(int position){
        if ((forumHeaderEnable || topicHeaderEnable || newsHeaderEnable)){
            PostInfoBean postInfoBean = mData.get(position-1);
            postInfoBean.setCommentCount(postInfoBean.getCommentCount()+1);
            mData.set(position-1,postInfoBean);
        }else {
            PostInfoBean postInfoBean = mData.get(position);
            postInfoBean.setCommentCount(postInfoBean.getCommentCount()+1);
            mData.set(position,postInfoBean);
        }
        notifyItemChanged(position);

    }

    /**
     * Besides adding one like, sets the liked flag to 1; each further call adds another like to
     * the count.
     */
    public void reFreshItemLikeNum(int position){
        if ((forumHeaderEnable || topicHeaderEnable || newsHeaderEnable)){
            PostInfoBean postInfoBean = mData.get(position-1);
            postInfoBean.setLikeCount(postInfoBean.getLikeCount()+1);
            postInfoBean.setLiked(1);
            mData.set(position-1,postInfoBean);
        }else {
            PostInfoBean postInfoBean = mData.get(position);
            postInfoBean.setLikeCount(postInfoBean.getLikeCount()+1);
            postInfoBean.setLiked(1);
            mData.set(position,postInfoBean);
        }

        notifyItemChanged(position);
    }

    /**
     * Adds one share to the post at this adapter position and redraws that row.
     */
    public void reFreshItemShareNum(int position){

        if ((forumHeaderEnable || topicHeaderEnable || newsHeaderEnable) ) {
            PostInfoBean postInfoBean = mData.get(position - 1);
            postInfoBean.setShareCount(postInfoBean.getShareCount() + 1);
            mData.set(position - 1, postInfoBean);
        }else {
            PostInfoBean data = mData.get(position);
            data.setShareCount(data.getShareCount()+1);
            mData.set(position, data);
        }

        notifyItemChanged(position);
    }
    /**
     * Unlike the refresh methods, position here is an mData index, and out-of-range values are
     * ignored. The feed-ad holder converts its adapter position before calling.
     */
    public void removeItem(int position){
        if(position<0||mData.size()<=position)return;
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void setTopicId(String topicId){
        this.topicId = topicId;
    }
    /**
     * 视频话题
     */
    class VideoTopicViewHolder extends RecyclerView.ViewHolder {
        FlowLayout mflHeader;
        TextView topic_title;
        ImageView iv_content;
        TextView tv_desc;
        TextView tv_title;
        LinearLayout ll_enjoy;

        /**
         * Looks up views with ids from the news module's R class, so its layout must provide those
         * ids.
         */
        public VideoTopicViewHolder(View itemView) {
            super(itemView);
            mflHeader = itemView.findViewById(com.zennerix.module_news.R.id.fl_header);
            topic_title = itemView.findViewById(com.zennerix.module_news.R.id.topic_title);
            iv_content = itemView.findViewById(com.zennerix.module_news.R.id.iv_content);
            tv_desc = itemView.findViewById(com.zennerix.module_news.R.id.tv_desc);
            tv_title = itemView.findViewById(com.zennerix.module_news.R.id.tv_title);
            ll_enjoy = itemView.findViewById(com.zennerix.module_news.R.id.ll_enjoy);

        }
        /**
         * Reads getRecommendTopicVo without a null check, so the post must carry a recommended
         * topic.
         */
        public void setData(PostInfoBean postInfoBean){
            // Sets an 11dp spacing for the avatar row, converted against the activity on top of
            // ActivityManager.
            mflHeader.setSpWidth(DensityUtil.dp2px(ActivityManager.peek(),11));
            mflHeader.setFlag(true);
            TopicVo recommendTopicVo = postInfoBean.getRecommendTopicVo();
            List<String> joinHeadImgList = recommendTopicVo.getJoinHeadImgList();
            if (joinHeadImgList!=null && joinHeadImgList.size()>0){
                mflHeader.setUrls(joinHeadImgList);
                mflHeader.setVisibility(View.VISIBLE);
            }else {
                mflHeader.setVisibility(View.GONE);
            }
            topic_title.setText(recommendTopicVo.getRecommendContent());
            tv_title.setText("#"+recommendTopicVo.getTitle()+"#");
            ToolImageLoader.loadImgWithCorners(iv_content,recommendTopicVo.getImg());
            // A participant count of 0 gives an empty number and hides both the description and
            // the enjoy row; a null join code falls back to 人. For example, a count of 12 with no
            // join code gives 12人参与其中.
            String num = recommendTopicVo.getParticipantsNum() == 0?"":String.valueOf(recommendTopicVo.getParticipantsNum());
            String codeName = recommendTopicVo.getJoinCode() == null ?"人":String.valueOf(recommendTopicVo.getJoinCode());
            tv_desc.setText(num + codeName +"参与其中");
            tv_desc.setVisibility(recommendTopicVo.getParticipantsNum() == 0 ?View.GONE:View.VISIBLE);
            ll_enjoy.setVisibility(recommendTopicVo.getParticipantsNum() > 0 ?View.VISIBLE:View.GONE);
            itemView.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // Opens the topic detail route, passing the topic id as a string.
                    ARouter.getInstance().build("/community/topicDetail").withString("topicId",String.valueOf(recommendTopicVo.getId())).navigation();
                }
            });
        }


    }

    /**
     * 话题类型的item
     */
    public class TopicRewardViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        View dividerHorizontal;
        RecyclerView rvTopicReward;
        /**
         * Adjusts the layout once per holder: hides the divider, clears the title padding and sets
         * 16dp left, right and top margins instead. The cast requires the title to sit in a
         * ConstraintLayout.
         */
        TopicRewardViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            dividerHorizontal = itemView.findViewById(R.id.line);
            rvTopicReward = itemView.findViewById(R.id.rv_topic_reward);
            ToolView.invisible(dividerHorizontal);
            tvTitle.setPadding(0, 0, 0, 0);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvTitle.getLayoutParams();
            params.leftMargin = ToolCommon.dp2px(16);
            params.rightMargin = ToolCommon.dp2px(16);
            params.topMargin = ToolCommon.dp2px(16);

            tvTitle.setLayoutParams(params);

        }
        /**
         * Kept as a field so the click handlers read the topic from the latest bind.
         */
        TopicVo recommendTopicVo;
        void setData(PostInfoBean bean) {
            if (bean != null) {
                recommendTopicVo = bean.getRecommendTopicVo();
                if (recommendTopicVo != null) {
                    // The leading space holds the place that the image span over index 0 to 1
                    // draws on, so the icon comes before the text.
                    String topicTitle = " " + recommendTopicVo.getRecommendContent();
                    if (!TextUtils.isEmpty(topicTitle)) {
                        SpannableStringBuilder builder = new SpannableStringBuilder(topicTitle);
                        // A reward flag of 1 selects the red-envelope icon; any other value
                        // selects the plain topic icon.
                        int drawableId = (recommendTopicVo.getHasReward() == 1) ? R.drawable.icon_red_envelope
                                : R.drawable.icon_topic_post;
                        Drawable imageDrawable = itemView.getResources()
                                .getDrawable(drawableId);
                        // The drawable gets its minimum size as bounds before going into the span;
                        // a drawable without bounds has zero size.
                        imageDrawable.setBounds(0, 0, imageDrawable.getMinimumWidth(),
                                imageDrawable.getMinimumHeight());
                        CenterAlignImageSpan span = new CenterAlignImageSpan(imageDrawable);
                        builder.setSpan(span, 0, 1, 1);
                        String title = recommendTopicVo.getTitle();
                        if (!TextUtils.isEmpty(title)) {
                            // Colours the first occurrence of #title# inside the content; if the
                            // content does not contain it, indexOf gives -1 and no colour is
                            // applied. For example, content #Travel# today with title Travel gives
                            // a text with the leading space, start 1 and end 9.
                            title = "#" + title + "#";
                            int start = topicTitle.indexOf(title);
                            int end = start + title.length();
                            int titleColor = ContextCompat.getColor(tvTitle.getContext(),
                                    R.color.color_ff6a36);
                            if (start >= 0) {
                                builder.setSpan(new ForegroundColorSpan(titleColor), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            }
                        }
                        tvTitle.setText(builder);
                    }
                }
            }
            // Navigation happens only when SingleClick.clickSingle returns true.
            itemView.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (SingleClick.clickSingle())
                        ARouter.getInstance().build("/community/topicDetail").withString("topicId",String.valueOf(recommendTopicVo.getId())).navigation();
                }
            });

            // A fresh child adapter is built on every bind and then filled with the topic's
            // forums.
            BaseQuickAdapter<TopicVo.TopicForums, BaseViewHolder> adapter = new BaseQuickAdapter<TopicVo.TopicForums, BaseViewHolder>(R.layout.item_child_topic_reward, null) {
                @Override
                protected void convert(BaseViewHolder helper, TopicVo.TopicForums item) {
                    ImageView imageView = helper.getView(R.id.iv_img);
                    ImageView imHead = helper.getView(R.id.iv_head);
                    TextView tvName = helper.getView(R.id.tv_name);

                    // Fits three cells across the screen after 32dp plus 10dp. For example, if the
                    // screen is 1080px and dp2px(32) and dp2px(10) return 96 and 30,
                    // availableWidth is 954, each cell is 318px wide and (int)(318*1.26)=400px
                    // tall, and the image is 318px tall and 1.5dp narrower than the cell.
                    int width = ScreenUtils.getScreenWidth(imageView.getContext());
                    int availableWidth = width - (ToolCommon.dp2px(32) + ToolCommon.dp2px(10));
                    int singleWidth = availableWidth / 3;
                    ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
                    layoutParams.width = singleWidth;
                    layoutParams.height = (int) (singleWidth * 1.26);
                    helper.itemView.setLayoutParams(layoutParams);
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
                    params.width = singleWidth - ToolCommon.dp2px(1.5f);
                    params.height = singleWidth;
                    imageView.setLayoutParams(params);
                    ToolImageLoader.loadImgWithCorners(imageView, item.getImg());
                    ToolImageLoader.loadCircle(imHead,item.getHeadImg(),R.drawable.icon_user_default);
                    tvName.setText(item.getNickName());
                }
            };
            // Any cell opens the same topic detail as the row, gated by the same SingleClick
            // check.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                if (!SingleClick.clickSingle()) {
                    return;
                }
                ARouter.getInstance().build("/community/topicDetail")
                        .withString("topicId",String.valueOf(recommendTopicVo.getId()))
                        .navigation();
            });

            rvTopicReward.setAdapter(adapter);
            adapter.setNewData(recommendTopicVo.getTopicForums());
        }
    }
    /**
     * 聚合广告
     */
    class FeedAdViewHolder extends RecyclerView.ViewHolder{
        LinearLayout adContainer;

        FeedAdViewHolder(@NonNull View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.ll_container);
        }

        /**
         * A new native-ad loader is created and started on every bind, drawing into adContainer.
         */
        public void setData(PostInfoBean postInfoBean, int position) {
            TONativeAd adLoadUtils = new TONativeAd(adContainer.getContext(),adContainer, "YOUR_TOPON_PLACEMENT_ID", 0, "");
            adLoadUtils.setAdNativeListener(new TONativeAd.AdNativeListener() {
                @Override
                public void onLoaded() {

                }

                @Override
                public void onLoadFail() {

                }

                @Override
                public void onShow(int height) {
                    // Resizes the container to the height the ad reports, so the row matches the
                    // shown ad.
                    ViewGroup.LayoutParams params = adContainer.getLayoutParams();
                    params.height = height;
                    adContainer.setLayoutParams(params);
                }

                @Override
                public void onClicked() {

                }

                @Override
                public void onCloseClick() {
                    // position is the adapter position captured at bind time; subtracting the
                    // header count gives the mData index that removeItem expects. For example,
                    // with one header, position 4 removes mData[3].
                    removeItem(position-getHeaderNums());
                }

            });
            // Sets the ad width to the screen width before loading or showing it.
            adLoadUtils.configNativeAd(ToolCommon.getScreenWidth(ContextHolder.getContext()),0);
            adLoadUtils.loadOrShowNativeAd();
        }
    }

    /**
     * Shows a post-like advert built from the post's advert list: avatar, name, a city line, a
     * subtitle and up to three images.
     */
    class ServerType1ViewHolder extends RecyclerView.ViewHolder{
        ConstraintLayout clRootView;
        ImageView ivUser;
        TextView tvName;
        TextView tvDesc;
        ImageView ivClose;
        TextView tvContent;
        ImageView ivLeft;
        ImageView ivMiddle;
        ImageView ivRight;
        ServerType1ViewHolder(View view){
            super(view);
            clRootView = view.findViewById(R.id.cl_root_view);
            ivUser = view.findViewById(R.id.iv_user);
            tvName = view.findViewById(R.id.tv_name);
            tvDesc = view.findViewById(R.id.tv_desc);
            ivClose = view.findViewById(R.id.iv_close);
            tvContent = view.findViewById(R.id.tv_content);
            ivLeft = view.findViewById(R.id.iv_left_image);
            ivMiddle = view.findViewById(R.id.iv_middle_image);
            ivRight = view.findViewById(R.id.iv_right_image);
        }
        /**
         * The three image views share one LayoutParams. Its weight and height are set to a third
         * of the screen width minus 50dp. The middle and right images load only when at least
         * three advert items exist; with fewer, they are cleared.
         */
        public void setData(PostInfoBean postInfoBean, int position) {
            List<AdvertItem> advertList = postInfoBean.getAdvertList();
            if (advertList!=null && advertList.size()>0){
                ToolView.showView(clRootView);
                // Only the first advert supplies the avatar, texts and click target; the second
                // and third supply images only.
                AdvertItem advertItem = advertList.get(0);
                ImageLoader.loadCircle(ivUser,advertItem.getHeadImg(),R.drawable.ic_default_avatar);
                tvName.setText(advertItem.getMaterialContent());
                // 刚刚· followed by the name of the currently selected city.
                tvDesc.setText("刚刚·"+ LocationManage.getInstance().getSelectCityName());
                tvContent.setText(advertItem.getImgSubtitle());
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivLeft.getLayoutParams();
                int width = (DensityUtil.getScreenWidth(ActivityManager.peek()) - DensityUtil.dp2px(ActivityManager.peek(),50))/3;
                layoutParams.weight = width;
                layoutParams.height = width;
                ivLeft.setLayoutParams(layoutParams);
                ivMiddle.setLayoutParams(layoutParams);
                ivRight.setLayoutParams(layoutParams);
                ToolImageLoader.loadImgWithCorners(ivLeft,advertItem.getImgUrl());
                if (advertList.size()>=3){
                    ToolImageLoader.loadImgWithCorners(ivMiddle,advertList.get(1).getImgUrl());
                    ToolImageLoader.loadImgWithCorners(ivRight,advertList.get(2).getImgUrl());
                }else {
                    ivMiddle.setImageDrawable(null);
                    ivRight.setImageDrawable(null);
                }
                //关闭
                ivClose.setOnClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        // Forwards the close tap to the child-click listener's onBlockClick with
                        // the bind-time adapter position; this holder does not remove the row
                        // itself.
                        listener.onBlockClick(postInfoBean,position);
                    }
                });
                itemView.setOnClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        // Opens the first advert's address through the H5 service, using the
                        // activity on top of ActivityManager.
                        ARouter.getInstance().navigation(H5Service.class).startH5(ActivityManager.peek(),advertItem.getAddress());
                    }
                });
            }else {
                // A post without adverts hides the root layout, though its row still exists in the
                // list.
                ToolView.hideView(clRootView);
            }
        }
    }

    /**
     * Shows one advert image spanning the width, with a subtitle, taken from the first advert of
     * the post.
     */
    class ServerType2ViewHolder extends RecyclerView.ViewHolder{
        ConstraintLayout clRootView;
        ImageView ivContent;
        TextView tvContent;

        ServerType2ViewHolder(View view){
            super(view);
            clRootView = view.findViewById(R.id.cl_root_view);
            tvContent = view.findViewById(R.id.tv_content);
            ivContent = view.findViewById(R.id.iv_content_image);
        }
        public void setData(PostInfoBean postInfoBean, int position) {
            List<AdvertItem> advertList = postInfoBean.getAdvertList();
            if (advertList!=null && advertList.size()>0){
                ToolView.showView(clRootView);
                AdvertItem advertItem = advertList.get(0);
                tvContent.setText(advertItem.getImgSubtitle());
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivContent.getLayoutParams();
                // Width is the screen width minus 32dp; height is that width times the fixed ratio
                // on the next line, truncated to int.
                int width = DensityUtil.getScreenWidth(ivContent.getContext()) - DensityUtil.dp2px(ivContent.getContext(),32);
                layoutParams.width = width;
                layoutParams.height = (int) (width * 0.44767442f);
                ivContent.setLayoutParams(layoutParams);
                ToolImageLoader.loadImgWithCorners(ivContent,advertItem.getImgUrl(),R.drawable.ic_wanshitong);

                itemView.setOnClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        ARouter.getInstance().navigation(H5Service.class).startH5(ActivityManager.peek(),advertItem.getAddress());
                    }
                });
            }else {
                ToolView.hideView(clRootView);
            }
        }
    }
}
