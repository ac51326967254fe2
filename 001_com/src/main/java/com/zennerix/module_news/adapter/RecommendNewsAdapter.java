/*
 * Feeds a RecyclerView with a mixed list of news articles, community posts and adverts, each
 * wrapped in a News object. getItemViewType inspects which part of a News is set and its image
 * list to pick a view-type code. onCreateViewHolder maps that code to a layout and a holder
 * subclass. onBindViewHolder then hands each holder its position, type, listener and data, and the
 * holder's setNews fills the views. Clicks are reported through OnEventListener with the News,
 * position and type code. A single adapter-wide flag is shared between the topic-tag span and the
 * video post title so that a tag tap does not also open the post.
 */
package com.zennerix.module_news.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.utils.DensityUtil;
import com.zennerix.module_news.R;
import com.zennerix.module_news.pojo.News;
import com.zennerix.module_news.pojo.NewsItem;
import com.zennerix.module_news.utils.RadiusBackgroundSpan;

import common.LinkMovementMethodOverride;

import glide.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

import pojo.AdvertItem;
import pojo.ForumBean;
import pojo.PostImgBean;
import pojo.PostItem;

import tool.ToolImageLoader;
import tool.ToolView;

import views.CenterAlignImageSpan;

public class RecommendNewsAdapter extends RecyclerView.Adapter<RecommendNewsAdapter.BaseViewHolder> {
    /**
     * View-type codes produced by getItemViewType and consumed by onCreateViewHolder; the listener
     * also receives them as the third argument of onItemClick, so changing a value changes what
     * callers see.
     */
    private static final int TYPE_BIG_IMAGE = 2;
    private static final int TYPE_RIGHT_IMAGE = 3;
    private static final int TYPE_THREE_IMAGE = 4;
    private static final int TYPE_VIDEO_NEWS = 5;
    private static final int TYPE_TEXT_NEWS = 6;
    private static final int TYPE_AD = 7;
    private static final int TYPE_RIGHT_IMAGE_POST = 8;
    private static final int TYPE_THREE_IMAGE_POST = 9;
    private static final int TYPE_TEXT_POST = 10;// 纯文本帖子
    private static final int TYPE_VIDEO_POST = 11;// 带视频帖子

    /**
     * Owned by the adapter and never reassigned after construction. setData copies the caller's
     * elements into it, so later structural changes to the caller's list do not reach the adapter,
     * but the News objects themselves are shared and are mutated by the increase methods and
     * read-state clicks.
     */
    private List<News> mData;
    /**
     * Read on every bind and pushed into the holder, so a listener set after rows are shown only
     * reaches those rows on their next bind.
     */
    private OnEventListener mOnEventListener;
    /**
     * Set when a topic tag inside a post title that has its own click listener is tapped, so the
     * click that TextView then delivers to the title is swallowed once instead of also opening the post.
     */
    private boolean isClickhandle = false;

    /**
     * Replaces the whole list and redraws every row; passing an empty list leaves the adapter
     * empty, like reset.
     */
    public void setData(List<News> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Creates the backing list up front so setData, reset and getItemCount can use it before any
     * data arrives.
     */
    public RecommendNewsAdapter() {
        mData = new ArrayList<>();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseViewHolder baseViewHolder;
        View view;
        // Two layouts are shared: big-image, right-image and advert codes all use the right-image
        // layout and holder, and the video post code reuses the video news layout with a
        // post-specific holder.
        switch (viewType) {
            case TYPE_BIG_IMAGE:
            case TYPE_RIGHT_IMAGE:
                view = inflater.inflate(R.layout.item_video_right_image_layout, parent, false);
                baseViewHolder = new RightImageViewHolder(view);
                break;
            case TYPE_AD:
                view = inflater.inflate(R.layout.item_video_right_image_layout, parent, false);
                baseViewHolder = new RightImageViewHolder(view);
                break;
            case TYPE_THREE_IMAGE:
                view = inflater.inflate(R.layout.item_news_three_image_layout, parent, false);
                baseViewHolder = new ThreeImageViewHolder(view);
                break;
            case TYPE_VIDEO_NEWS:
                view = inflater.inflate(R.layout.item_news_video_layout, parent, false);
                baseViewHolder = new VideoNewsViewHolder(view);
                break;
            // Because default sits directly above the text-news case, any unknown code falls
            // through into it and gets the plain text news layout and holder.
            default:
            case TYPE_TEXT_NEWS:
                view = inflater.inflate(R.layout.item_news_text_layout, parent, false);
                baseViewHolder = new TextNewsViewHolder(view);
                break;
            case TYPE_RIGHT_IMAGE_POST:
                view = inflater.inflate(R.layout.item_post_right_image_layout2, parent, false);
                baseViewHolder = new RightImagePostHolder(view);
                break;
            case TYPE_VIDEO_POST:
                view = inflater.inflate(R.layout.item_news_video_layout, parent, false);
                baseViewHolder = new VideoPostViewHolder(view);
                break;
            case TYPE_THREE_IMAGE_POST:
                view = inflater.inflate(R.layout.item_post_three_image_layout, parent, false);
                baseViewHolder = new ThreeImagePostHolder(view);
                break;
            case TYPE_TEXT_POST:
                view = inflater.inflate(R.layout.item_post_text_layout2, parent, false);
                baseViewHolder = new TextPostHolder(view);
                break;
        }
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The bound index is taken from the holder rather than the parameter, and this same value
        // is stored in the holder and later passed to onItemClick.
        position = holder.getAdapterPosition();
        News news = mData.get(position);
        holder.setPosition(position);
        // 类别方便进行统一处理（部分字段赋值）
        holder.setType(getItemViewType(position));
        // Must run before setNews: the base listener set here is a plain itemView click listener,
        // and the video holders' setNews replace it with their own, which only works if they are
        // called afterwards.
        holder.setOnEventListener(mOnEventListener);
        holder.setNews(news);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Decision order matters: an advert wins over everything, then a news item, then a post; a
        // News with none of the three is shown as a text post.
        News news = mData.get(position);
        NewsItem newsItem = news.getNews();
        PostItem postItem = news.getPost();
        if (news.getAdvert() != null) {
            return TYPE_AD;
        } else if (newsItem != null) {
            // A news item whose first image has type "VIDEO" becomes a video row regardless of its
            // numeric type; only the first entry is checked here.
            if (newsItem.getNewsImgList() != null && newsItem.getNewsImgList().size() > 0) {
                if ("VIDEO".equals(newsItem.getNewsImgList().get(0).getType())) {
                    return TYPE_VIDEO_NEWS;
                }
            }
            // default is placed above case 2, so any news type other than 1 and 3 is treated as
            // big image, which onCreateViewHolder renders with the right-image layout.
            switch (newsItem.getType()) {
                default:
                case 2:
                    return TYPE_BIG_IMAGE;
                case 3:
                    return TYPE_VIDEO_NEWS;
                case 1:
                    // For type 1 the image count decides: three or more images give the
                    // three-image row, one or two give the right-image row, and none or an
                    // exception falls to the text row below.
                    try {
                        if (newsItem.getNewsImgList() != null && newsItem.getNewsImgList().size() > 0) {
                            if (newsItem.getNewsImgList().size() >= 3) {
                                return TYPE_THREE_IMAGE;
                            } else {
                                return TYPE_RIGHT_IMAGE;
                            }
                        }
                    } catch (Exception e) {
                    }
                    return TYPE_TEXT_NEWS;
            }
        } else if (postItem != null) {
            // For posts any "VIDEO" entry anywhere in the image list wins; otherwise the count
            // decides. For example, two images with the second typed "VIDEO" give TYPE_VIDEO_POST,
            // while four plain images give TYPE_THREE_IMAGE_POST.
            if (postItem.getPostImgList() != null && !postItem.getPostImgList().isEmpty()) {
                boolean hasVideo = false;
                for (PostImgBean bean : postItem.getPostImgList()) {
                    if ("VIDEO".equals(bean.getType())) {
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
            } else {
                return TYPE_TEXT_POST;
            }
        } else {
            return TYPE_TEXT_POST;
        }

    }

    public void setOnEventListener(OnEventListener onEventListener) {
        mOnEventListener = onEventListener;
    }

    /**
     * Empties the list and refreshes all rows; the listener is kept.
     */
    public void reset() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Adds one to a news item's view count and rebinds that row so its count text updates, e.g. 9
     * becomes "10阅读". Rows holding a post or an advert, and positions at or past the end, are left
     * unchanged.
     */
    public void increaseBrowseNum(int position) {
        if (mData != null && mData.size() > 0 && position < mData.size()) {
            News news = mData.get(position);
            if (news.getNews() != null) {
                NewsItem newsItem = news.getNews();
                newsItem.setViews(newsItem.getViews() + 1);
                notifyItemChanged(position);
            }
        }
    }

    /**
     * Post counterpart of increaseBrowseNum: bumps getClickCount by one and rebinds the row; rows
     * without a post are skipped.
     */
    public void increasePostNum(int position) {
        if (mData != null && mData.size() > 0 && position < mData.size()) {
            News news = mData.get(position);
            if (news.getPost() != null) {
                PostItem post = news.getPost();
                post.setClickCount(post.getClickCount() + 1);
                notifyItemChanged(position);
            }
        }
    }

    /**
     * 帖子点击接口
     */
    public interface OnEventListener {
        /**
         * type is one of the adapter's TYPE_ codes as returned by getItemViewType for that row;
         * position is the adapter position captured at bind time.
         */
        void onItemClick(News news, int position, int type);

        /**
         * Empty default so implementers only have to supply onItemClick.
         */
        default void onForumClick(ForumBean forumBean) {

        }
    }

    /**
     * Holds the bind-time state every row needs for click reporting. position and type stay -1 and
     * mNews null until onBindViewHolder sets them; subclasses extend setNews to fill their own
     * views and must call super so mNews is set.
     */
    static class BaseViewHolder extends RecyclerView.ViewHolder {
        protected int position = -1;
        protected View ivClose = null;
        protected int type = -1;
        protected News mNews = null;

        BaseViewHolder(View itemView) {
            super(itemView);
            /*
              部分控件需要赋值
             */
            try {
                // Layouts that contain a close button have it hidden as soon as the holder is
                // created; layouts without one leave ivClose null and the check below skips it.
                ivClose = itemView.findViewById(R.id.iv_close);
            } catch (Exception e) {
                e.printStackTrace();
                ivClose = null;
            }
            if (ivClose != null) {
                ivClose.setVisibility(View.GONE);
            }
        }

        void setType(int type) {
            this.type = type;
        }

        void setNews(News news) {
            mNews = news;
        }

        void setPosition(int position) {
            this.position = position;
        }

        /**
         * The anonymous listener reads mNews, position and type when the click happens rather than
         * when it is registered, so it reports whatever was bound last. It is installed on
         * itemView, so any later setOnClickListener on itemView replaces it.
         */
        protected void setOnEventListener(OnEventListener onEventListener) {
            itemView.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (onEventListener != null) {
                        onEventListener.onItemClick(mNews, position, type);
                    }
                }
            });
        }
    }

    /**
     * Serves three view types, big image, right image and advert, switching between advert and
     * news presentation inside setNews.
     */
    static class RightImageViewHolder extends BaseViewHolder {
        TextView tv_news_title;
        TextView tv_author;
        ImageView iv_right_image;
        RelativeLayout rl_image;
        LinearLayout ll_bottom;
        TextView tv_page_views;
        ImageView iv_play;
        ImageView iv_ad_tag;

        RightImageViewHolder(View itemView) {
            super(itemView);

            tv_news_title = itemView.findViewById(R.id.tv_news_title);
            tv_author = itemView.findViewById(R.id.tv_author);
            iv_right_image = itemView.findViewById(R.id.iv_right_image);
            rl_image = itemView.findViewById(R.id.rl_image);
            tv_page_views = itemView.findViewById(R.id.tv_page_views);
            iv_play = itemView.findViewById(R.id.iv_play);
            iv_ad_tag = itemView.findViewById(R.id.iv_ad_tag);
            ll_bottom = itemView.findViewById(R.id.ll_bottom);
        }

        /**
         * 通过获取数据类进行赋值
         * 部分需要使用的类型类进行赋值
         * bindView:
         *      setNews：进行赋值
         *      setType:     类型进行
         *
         * @param news 新闻实体类
         */
        @Override
        void setNews(News news) {
            super.setNews(news);
            AdvertItem advert = null;
            // Only the first advert in the list is shown; a null or empty advert list falls
            // through to the news branch.
            if (news.getAdvert() != null && !news.getAdvert().isEmpty()) {
                //广告ADVERT
                advert = news.getAdvert().get(0);
            }
            NewsItem newsItem = news.getNews();
            if (advert != null) {
                tv_author.setVisibility(View.GONE);
                iv_ad_tag.setVisibility(View.VISIBLE);
                iv_play.setVisibility(View.GONE);

                // Title, text and image are written only when getAdType() is not 2; otherwise this
                // branch only changes the visibility of author, ad tag and play icon.
                if (advert.getAdType() != 2) {
                    tv_news_title.setText(advert.getTitle());
                    tv_author.setText("");
                    tv_page_views.setText("");

                    String imgUrl = advert.getImgUrl();
                    if (!TextUtils.isEmpty(imgUrl)) {
                        // A value wrapped in square brackets is treated as a JSON array of URLs
                        // and only its first element is loaded; a parse failure is printed and
                        // leaves the image unloaded.
                        if (imgUrl.startsWith("[") && imgUrl.endsWith("]")) {
                            try {
                                JSONArray jsonArray = new JSONArray(imgUrl);
                                if(jsonArray.length() > 0) {
                                    String url = jsonArray.getString(0);
                                    if (!url.contains("http")) {
                                        if (url.startsWith("//")) {
                                            url = "http:" + url;
                                        } else {
                                            url = "http://" + url;
                                        }
                                    }
                                    ImageLoader.loadRoundedCornersImg(iv_right_image, url, 2, R.drawable.bg_news_list_small_image);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (!imgUrl.startsWith("http")) {
                                if (imgUrl.startsWith("//")) {
                                    imgUrl = "http:" + imgUrl;
                                } else {
                                    imgUrl = "http://" + imgUrl;
                                }
                            }
                            ImageLoader.loadRoundedCornersImg(iv_right_image, imgUrl, 2, R.drawable.bg_news_list_small_image);
                        }
                    }
                }
            } else if (newsItem != null) {
                tv_author.setVisibility(View.VISIBLE);
                iv_ad_tag.setVisibility(View.GONE);

                // The play icon shows only for news type 3; video news with a "VIDEO" first image
                // is routed to VideoNewsViewHolder instead, so it never reaches this holder.
                iv_play.setVisibility(newsItem.getType() == 3 ? View.VISIBLE : View.GONE);

                // Picks at most one badge, with priority top, then hot level 2, then hot level 3;
                // -1 means no badge and the plain title is used.
                int res = -1;
                if (newsItem.getTop() == 2) {
                    res = R.drawable.ic_post_top_orange;
                } else if (newsItem.getHot() == 2) {
                    res = R.drawable.ic_post_hot;
                } else if (newsItem.getHot() == 3) {
                    res = R.drawable.ic_post_hot_explode;
                }

                if (-1 != res) {
                    // Two spaces are prepended: the ImageSpan over index 0 to 1 replaces the first
                    // with the badge drawable and the second remains as a gap before the title
                    // text.
                    SpannableStringBuilder builder = new SpannableStringBuilder("  " + newsItem.getTitle());
                    Drawable drawable = itemView.getResources().getDrawable(res);
                    // The drawable must have bounds before an ImageSpan can measure and draw it;
                    // its minimum size is used so the badge keeps its intrinsic dimensions.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ImageSpan span = new CenterAlignImageSpan(drawable);
                    builder.setSpan(span, 0, 1, ImageSpan.ALIGN_BASELINE);
                    tv_news_title.setText(builder);
                } else {
                    tv_news_title.setText(newsItem.getTitle());
                }

                tv_author.setText(newsItem.getAuthor());
                // A count of zero hides the view, but the text is still formatted below, e.g. 0
                // becomes "0阅读" inside a hidden view.
                tv_page_views.setVisibility(newsItem.getViews()==0?View.GONE:View.VISIBLE);
                tv_page_views.setText(String.format(Locale.CHINESE, "%1$d阅读", newsItem.getViews()));

                String imgUrl = "";
                // Only the first image of the news item is used; with no images imgUrl stays empty
                // and nothing is loaded.
                if (newsItem.getNewsImgList() != null && newsItem.getNewsImgList().size() > 0) {
                    imgUrl = newsItem.getNewsImgList().get(0).getImgUrl();
                }
                if (!TextUtils.isEmpty(imgUrl)) {
                    if (imgUrl.startsWith("[") && imgUrl.endsWith("]")) {
                        try {
                            JSONArray jsonArray = new JSONArray(imgUrl);
                            if (jsonArray.length() > 0) {
                                String url = jsonArray.getString(0);
                                if (!url.contains("http")) {
                                    if (url.startsWith("//")) {
                                        url = "http:" + url;
                                    } else {
                                        url = "http://" + url;
                                    }
                                }
                                ImageLoader.loadRoundedCornersImg(iv_right_image, url, 2,R.drawable.bg_news_list_small_image);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (!imgUrl.startsWith("http")) {
                            if (imgUrl.startsWith("//")) {
                                imgUrl = "http:" + imgUrl;
                            } else {
                                imgUrl = "http://" + imgUrl;
                            }
                        }
                        ImageLoader.loadRoundedCornersImg(iv_right_image, imgUrl, 2, R.drawable.bg_news_list_small_image);
                    }
                }

            }
        }

    }

    /**
     * Used for news of type 1 with three or more images, and shows the first three side by side at
     * a height computed from the screen width.
     */
    static class ThreeImageViewHolder extends BaseViewHolder {
        TextView tv_news_title;
        ImageView iv_middle_image;
        ImageView iv_right_image;
        ImageView iv_left_image;
        TextView tv_page_views;
        ImageView iv_close;
        TextView tv_source;

        ThreeImageViewHolder(View itemView) {
            super(itemView);
            tv_news_title = itemView.findViewById(R.id.tv_news_title);
            iv_middle_image = itemView.findViewById(R.id.iv_middle_image);
            iv_right_image = itemView.findViewById(R.id.iv_right_image);
            iv_left_image = itemView.findViewById(R.id.iv_left_image);
            tv_page_views = itemView.findViewById(R.id.tv_page_views);
            iv_close = itemView.findViewById(R.id.iv_close);
            tv_source = itemView.findViewById(R.id.tv_source);
        }

        @Override
        void setNews(News news) {
            super.setNews(news);

            NewsItem newsItem = news.getNews();

            int res = -1;
            // Same badge priority as the right-image holder: top first, then hot levels 2 and 3.
            if (newsItem.getTop() == 2) {
                res = R.drawable.ic_post_top_orange;
            } else if (newsItem.getHot() == 2) {
                res = R.drawable.ic_post_hot;
            } else if (newsItem.getHot() == 3) {
                res = R.drawable.ic_post_hot_explode;
            }

            if (-1 != res) {
                SpannableStringBuilder builder = new SpannableStringBuilder("  " + newsItem.getTitle());
                Drawable drawable = itemView.getResources().getDrawable(res);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ImageSpan span = new CenterAlignImageSpan(drawable);
                builder.setSpan(span, 0, 1, ImageSpan.ALIGN_BASELINE);
                tv_news_title.setText(builder);
            } else {
                tv_news_title.setText(newsItem.getTitle());
            }
            tv_source.setText(newsItem.getAuthor());
            tv_page_views.setText(String.format(Locale.CHINESE, "%1$d阅读", newsItem.getViews()));

            // Splits the screen width, minus four 15dp gaps, into three equal parts. For example,
            // on a 1080px-wide screen at density 3, 15dp is 45px, so (1080 - 180) / 3 = 300px per
            // image.
            int imageHeight = (DensityUtil.getScreenWidth(iv_left_image.getContext()) - 4 * DensityUtil.dp2px(iv_left_image.getContext(), 15)) / 3;

            // With fewer than three images none of the slots is reloaded, and each slot keeps
            // whatever it showed before.
            if (newsItem.getNewsImgList() != null && newsItem.getNewsImgList().size() >= 3) {
                for (int index = 0; index < 3; index++) {
                    String imgUrl = newsItem.getNewsImgList().get(index).getImgUrl();
                    if (!imgUrl.contains("http")) {
                        if (imgUrl.startsWith("//")) {
                            imgUrl = "http:" + imgUrl;
                        } else {
                            imgUrl = "http://" + imgUrl;
                        }
                    }
                    if (index == 0) {
                        ImageLoader.loadRoundedCornersImg(iv_left_image, imgUrl, 2, R.drawable.bg_news_list_small_image);
                        // Writes the computed height into the existing params and reassigns them
                        // so the view requests a new layout with that height.
                        iv_left_image.getLayoutParams().height = imageHeight;
                        iv_left_image.setLayoutParams(iv_left_image.getLayoutParams());
                    } else if (index == 1) {
                        ImageLoader.loadRoundedCornersImg(iv_middle_image, imgUrl, 2, R.drawable.bg_news_list_small_image);
                        iv_middle_image.getLayoutParams().height = imageHeight;
                        iv_middle_image.setLayoutParams(iv_middle_image.getLayoutParams());
                    } else if (index == 2) {
                        ImageLoader.loadRoundedCornersImg(iv_right_image, imgUrl, 2, R.drawable.bg_news_list_small_image);
                        iv_right_image.getLayoutParams().height = imageHeight;
                        iv_right_image.setLayoutParams(iv_right_image.getLayoutParams());
                    }
                }
            }
        }
    }

    /**
     * Fallback holder for text-only news and for any unknown view type.
     */
    static class TextNewsViewHolder extends BaseViewHolder {
        TextView tv_news_title;
        TextView tv_source;
        TextView tv_page_views;
        ImageView iv_close;

        TextNewsViewHolder(View itemView) {
            super(itemView);

            tv_news_title = itemView.findViewById(R.id.tv_news_title);
            tv_page_views = itemView.findViewById(R.id.tv_page_views);
            iv_close = itemView.findViewById(R.id.iv_close);
            tv_source = itemView.findViewById(R.id.tv_source);
        }

        @Override
        void setNews(News news) {
            super.setNews(news);
            NewsItem newsItem = news.getNews();
            // Returns early when the News has no news item, so a News routed here by the default
            // view type does not fill the views.
            if (newsItem == null) {
                return;
            }
            int res = -1;
            if (newsItem.getTop() == 2) {
                res = R.drawable.ic_post_top_orange;
            } else if (newsItem.getHot() == 2) {
                res = R.drawable.ic_post_hot;
            } else if (newsItem.getHot() == 3) {
                res = R.drawable.ic_post_hot_explode;
            }

            if (-1 != res) {
                SpannableStringBuilder builder = new SpannableStringBuilder("  " + newsItem.getTitle());
                Drawable drawable = itemView.getResources().getDrawable(res);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ImageSpan span = new CenterAlignImageSpan(drawable);
                builder.setSpan(span, 0, 1, ImageSpan.ALIGN_BASELINE);
                tv_news_title.setText(builder);
            } else {
                tv_news_title.setText(newsItem.getTitle());
            }

            tv_source.setText(newsItem.getAuthor());
            tv_page_views.setText(String.format(Locale.CHINESE, "%1$d阅读", newsItem.getViews()));
        }
    }

    /**
     * Declared as an inner class so its click handlers can read the adapter's current
     * mOnEventListener directly instead of the copy passed to the base holder.
     */
    class VideoNewsViewHolder extends BaseViewHolder {
        TextView tv_news_title;
        TextView tv_source;
        TextView tv_page_views;
        ImageView iv_close;
        ImageView bg_video;
        ColorStateList titleColors;

        VideoNewsViewHolder(View itemView) {
            super(itemView);
            tv_news_title = itemView.findViewById(R.id.tv_news_title);
            tv_page_views = itemView.findViewById(R.id.tv_page_views);
            iv_close = itemView.findViewById(R.id.iv_close);
            tv_source = itemView.findViewById(R.id.tv_source);
            bg_video = itemView.findViewById(R.id.bg_video);
            // Keeps the layout's original title colours captured at creation, so a recycled holder
            // that was greyed for a read item can be restored for an unread one.
            titleColors = tv_news_title.getTextColors();
        }

        @Override
        void setNews(News news) {
            super.setNews(news);
            NewsItem newsItem = news.getNews();
            // Read state lives on the News object, so a row stays grey across rebinds once it has
            // been marked read.
            if (news.isRead()) {
                tv_news_title.setTextColor(itemView.getResources().getColor(R.color.color_999));
            } else {
                tv_news_title.setTextColor(titleColors);
            }

            int res = -1;
            if (newsItem.getTop() == 2) {
                res = R.drawable.ic_post_top_orange;
            } else if (newsItem.getHot() == 2) {
                res = R.drawable.ic_post_hot;
            } else if (newsItem.getHot() == 3) {
                res = R.drawable.ic_post_hot_explode;
            }
            if (-1 != res) {
                SpannableStringBuilder builder = new SpannableStringBuilder("  " + newsItem.getTitle());
                Drawable drawable = itemView.getResources().getDrawable(res);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ImageSpan span = new CenterAlignImageSpan(drawable);
                builder.setSpan(span, 0, 1, ImageSpan.ALIGN_BASELINE);
                tv_news_title.setText(builder);
            } else {
                tv_news_title.setText(newsItem.getTitle());
            }
            if(TextUtils.isEmpty(newsItem.getAuthor())){
                tv_source.setVisibility(View.GONE);
            }else{
                tv_source.setVisibility(View.VISIBLE);
                tv_source.setText(newsItem.getAuthor());
            }
            tv_page_views.setVisibility(newsItem.getViews()>0?View.VISIBLE:View.GONE);
            if(newsItem.getViews()>0){
                tv_page_views.setText(String.format(Locale.CHINESE, "%1$d阅读", newsItem.getViews()).trim());
            }

            // Tapping the title marks the item read and greys it, except when getTop() is 2, and
            // then reports the click. Tapping elsewhere on the row reports the click without
            // marking it read.
            tv_news_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (newsItem.getTop() != 2) {
                        //非置顶帖子
                        news.setRead(true);
                        tv_news_title.setTextColor(itemView.getResources().getColor(R.color.color_999));
                    }
                    if (mOnEventListener != null) {
                        mOnEventListener.onItemClick(news, position, type);
                    }
                }
            });

            // Replaces the base holder's itemView listener installed earlier in onBindViewHolder;
            // both use the adapter's listener at click time.
            View.OnClickListener listener = new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (mOnEventListener != null) {
                        mOnEventListener.onItemClick(news, position, type);
                    }
                }
            };
            itemView.setOnClickListener(listener);


            // The blurred background comes from the first image only when it is typed "VIDEO"; the
            // substring "style/vthumbnail" in its URL is replaced with "style/vcrop" before
            // loading.
            if (newsItem.getNewsImgList() != null && newsItem.getNewsImgList().size() > 0) {
                if ("VIDEO".equals(newsItem.getNewsImgList().get(0).getType())) {
                    String backgroundUrl = newsItem.getNewsImgList().get(0).getImgUrl();
                    backgroundUrl = backgroundUrl.replace("style/vthumbnail", "style/vcrop");
                    ToolImageLoader.loadImgWithCornersAndBlur(bg_video, backgroundUrl);
                }
            }

        }
    }

    /**
     * Inner class for posts that contain a "VIDEO" image; it shares the video news layout and uses
     * the adapter-wide isClickhandle flag to coordinate with the topic span.
     */
    class VideoPostViewHolder extends BaseViewHolder {
        TextView tv_news_title;
        TextView tv_source;
        TextView tv_page_views;
        ImageView iv_close;
        ImageView bg_video;
        ImageView video_image;
        ColorStateList titleColors;

        VideoPostViewHolder(View itemView) {
            super(itemView);
            tv_news_title = itemView.findViewById(R.id.tv_news_title);
            tv_page_views = itemView.findViewById(R.id.tv_page_views);
            iv_close = itemView.findViewById(R.id.iv_close);
            tv_source = itemView.findViewById(R.id.tv_source);
            bg_video = itemView.findViewById(R.id.bg_video);
            titleColors = tv_news_title.getTextColors();
        }

        @Override
        void setNews(News news) {
            super.setNews(news);
            PostItem post = news.getPost();
            if (news.isRead()) {
                tv_news_title.setTextColor(itemView.getResources().getColor(R.color.color_999));
            } else {
                tv_news_title.setTextColor(titleColors);
            }

            // Author name and click count are hidden when empty or zero rather than showing blank
            // or "0阅读" text.
            if (TextUtils.isEmpty(post.getUserName())) {
                tv_source.setVisibility(View.GONE);
            } else {
                tv_source.setVisibility(View.VISIBLE);
                tv_source.setText(post.getUserName());
            }

            tv_page_views.setVisibility(post.getClickCount() > 0 ? View.VISIBLE : View.GONE);
            if (post.getClickCount() > 0) {
                tv_page_views.setText(String.format(Locale.CHINESE, "%1$d阅读", post.getClickCount()).trim());
            }

            // The title is rebuilt on every bind: cleared, then optional topic tag, a space, and
            // the post title, or the text field when the title is empty.
            tv_news_title.setText("");
            String content = "";
            if (!TextUtils.isEmpty(post.getTitle())) {
                content = post.getTitle();
            } else {
                content = post.getTextField();
            }
            // A topic tag, when present, needs the touch listener so its ClickableSpan can react;
            // long clicks are turned off on the title at the same time.
            SpannableString span = getTopicSpan(post);
            if (span != null) {
                tv_news_title.append(span);
                tv_news_title.setOnTouchListener(new LinkMovementMethodOverride());
                tv_news_title.setLongClickable(false);
                tv_news_title.append(" ");
            }
            tv_news_title.append(content);

            // If the topic span just handled the tap, the flag is cleared and the click ends here;
            // otherwise the tap is forwarded to itemView so it goes through the same read-marking
            // listener as a row tap.
            tv_news_title.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (isClickhandle) {
                        isClickhandle = false;
                        return;
                    }
                    itemView.performClick();
                }
            });

            // Unlike VideoNewsViewHolder, read marking happens on the itemView listener, so both
            // row taps and forwarded title taps grey the title when getTop() is not 2.
            View.OnClickListener listener = new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (post.getTop() != 2) {
                        //非置顶帖子
                        news.setRead(true);
                        tv_news_title.setTextColor(itemView.getResources().getColor(R.color.color_999));
                    }
                    if (mOnEventListener != null) {
                        mOnEventListener.onItemClick(news, position, type);
                    }
                }
            };
            itemView.setOnClickListener(listener);

            // Uses the first "VIDEO" entry's URL with the same thumbnail-to-crop substitution; if
            // no entry is typed "VIDEO" an empty string is passed to the loader.
            if (post.getPostImgList() != null && post.getPostImgList().size() > 0) {
                String backgroundUrl = "";
                for (PostImgBean postImgBean : post.getPostImgList()) {
                    if ("VIDEO".equals(postImgBean.getType())) {
                        backgroundUrl = postImgBean.getImgUrl();
                        backgroundUrl = backgroundUrl.replace("style/vthumbnail", "style/vcrop");
                        break;
                    }
                }
                ToolImageLoader.loadImgWithCornersAndBlur(bg_video, backgroundUrl);
            }
        }
    }

    /**
     * Builds the clickable topic tag shown before a post title, or returns null when getTopicStr
     * is empty, in which case callers add neither tag nor space. The click and the background span
     * both cover the whole topic string.
     */
    private SpannableString getTopicSpan(PostItem infoBean) {
        String topicStr = infoBean.getTopicStr();
        if (TextUtils.isEmpty(topicStr)) {
            return null;
        }
        SpannableString span = new SpannableString(topicStr);
        ClickableSpan what = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // With an empty or null topic list the tap does nothing and the flag is left as it
                // was. Otherwise the flag is set only if the title view has its own click
                // listener, which among these holders only the video post title installs, and the
                // first topic is opened.
                if (null != infoBean.getTopicList() && infoBean.getTopicList().size() > 0) {
                    isClickhandle = widget.hasOnClickListeners();
                    ARouter.getInstance()
                            .build("/community/topicDetail")
                            .withSerializable("intent_select_topic_bean", (Serializable) infoBean.getTopicList().get(0))
                            .navigation();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link colour and other drawing from the superclass but drops the
                // underline that ClickableSpan draws by default.
                ds.setUnderlineText(false);
            }
        };
        int start = 0;
        int end = topicStr.length();
        span.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both spans use SPAN_EXCLUSIVE_EXCLUSIVE, so text appended after the tag, such as the
        // space and the title, does not inherit the click or background.
        RadiusBackgroundSpan redSpan = new RadiusBackgroundSpan(0x0f000000, 30);
        span.setSpan(redSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Holder for posts with no images; inner so getTopicSpan, which writes the adapter flag, can
     * be called from it.
     */
    class TextPostHolder extends BaseViewHolder {
        TextView tv_post_title;
        TextView tv_page_views;
        ImageView iv_close;
        TextView tv_source;

        public TextPostHolder(View itemView) {
            super(itemView);
            tv_post_title = itemView.findViewById(R.id.tv_post_title);
            tv_page_views = itemView.findViewById(R.id.tv_page_views);
            iv_close = itemView.findViewById(R.id.iv_close);
            tv_source = itemView.findViewById(R.id.tv_source);
        }

        @Override
        void setNews(News news) {
            super.setNews(news);
            PostItem post = news.getPost();

            tv_source.setText(post.getUserName());
            // Unlike the video post holder, the count is always shown here, including "0阅读" for
            // zero.
            tv_page_views.setText(String.format(Locale.CHINESE, "%1$d阅读", post.getClickCount()));

            int res = -1;
            if (post.getTop() == 2) {
                res = R.drawable.ic_post_top_orange;
            } else if (post.getHot() == 2) {
                res = R.drawable.ic_post_hot;
            } else if (post.getHot() == 3) {
                res = R.drawable.ic_post_hot_explode;
            }

            // Posts of type 2 show only their text field, with no badge and no topic tag; every
            // other type gets the composed title below.
            if (post.getPostType() == 2) {
                tv_post_title.setText(post.getTextField());
            } else {
                // Clearing first matters because the title is then built by append, and a recycled
                // holder would otherwise keep the previous post's text.
                tv_post_title.setText("");
                String content = "";
                if (!TextUtils.isEmpty(post.getTitle())) {
                    content = post.getTitle();
                } else {
                    content = post.getTextField();
                }

                // Here the builder holds only the two spaces; the badge replaces the first and the
                // topic and content are appended after the second, giving badge, gap, tag, space,
                // text.
                if (-1 != res) {
                    SpannableStringBuilder builder = new SpannableStringBuilder("  ");
                    Drawable drawable = itemView.getResources().getDrawable(res);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ImageSpan span = new CenterAlignImageSpan(drawable);
                    builder.setSpan(span, 0, 1, ImageSpan.ALIGN_BASELINE);
                    tv_post_title.setText(builder);
                }
                // This title view has no click listener of its own, so the span sets isClickhandle
                // to false when tapped.
                SpannableString span = getTopicSpan(post);
                if (span != null) {
                    tv_post_title.append(span);
                    tv_post_title.setOnTouchListener(new LinkMovementMethodOverride());
                    tv_post_title.setLongClickable(false);
                    tv_post_title.append(" ");
                }
                tv_post_title.append(content);

            }

        }
    }

    /**
     * Holder for posts with three or more non-video images; the title is composed exactly as in
     * TextPostHolder and the first three images are loaded.
     */
    class ThreeImagePostHolder extends BaseViewHolder {
        TextView tv_post_title;
        ImageView iv_middle_image;
        ImageView iv_right_image;
        ImageView iv_left_image;
        TextView tv_page_views;
        ImageView iv_close;
        TextView tv_source;

        public ThreeImagePostHolder(View itemView) {
            super(itemView);
            tv_post_title = itemView.findViewById(R.id.tv_post_title);
            iv_middle_image = itemView.findViewById(R.id.iv_middle_image);
            iv_right_image = itemView.findViewById(R.id.iv_right_image);
            iv_left_image = itemView.findViewById(R.id.iv_left_image);
            tv_page_views = itemView.findViewById(R.id.tv_page_views);
            iv_close = itemView.findViewById(R.id.iv_close);
            tv_source = itemView.findViewById(R.id.tv_source);
        }

        /**
         * 通过获取数据类进行赋值
         * 部分需要使用的类型类进行赋值
         * bindView:
         *      setNews：进行赋值
         *      setType:     类型进行
         *
         * @param news 新闻实体类
         */
        @Override
        void setNews(News news) {
            super.setNews(news);
            PostItem post = news.getPost();

            tv_source.setText(post.getUserName());
            tv_page_views.setText(String.format(Locale.CHINESE, "%1$d阅读", post.getClickCount()));

            int res = -1;
            if (post.getTop() == 2) {
                res = R.drawable.ic_post_top_orange;
            } else if (post.getHot() == 2) {
                res = R.drawable.ic_post_hot;
            } else if (post.getHot() == 3) {
                res = R.drawable.ic_post_hot_explode;
            }

            if (post.getPostType() == 2) {
                tv_post_title.setText(post.getTextField());
            } else {
                tv_post_title.setText("");
                String content = "";
                if (!TextUtils.isEmpty(post.getTitle())) {
                    content = post.getTitle();
                } else {
                    content = post.getTextField();
                }

                if (-1 != res) {
                    SpannableStringBuilder builder = new SpannableStringBuilder("  ");
                    Drawable drawable = itemView.getResources().getDrawable(res);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ImageSpan span = new CenterAlignImageSpan(drawable);
                    builder.setSpan(span, 0, 1, ImageSpan.ALIGN_BASELINE);
                    tv_post_title.setText(builder);
                }
                SpannableString span = getTopicSpan(post);
                if (span != null) {
                    tv_post_title.append(span);
                    tv_post_title.setOnTouchListener(new LinkMovementMethodOverride());
                    tv_post_title.setLongClickable(false);
                    tv_post_title.append(" ");
                }
                tv_post_title.append(content);

            }

            // Fewer than three images leaves all slots untouched; URLs without "http" get the same
            // scheme normalisation as the news holders.
            if (post.getPostImgList() != null && post.getPostImgList().size() >= 3) {
                for (int index = 0; index < 3; index++) {
                    String imgUrl = post.getPostImgList().get(index).getImgUrl();
                    if (!imgUrl.contains("http")) {
                        if (imgUrl.startsWith("//")) {
                            imgUrl = "http:" + imgUrl;
                        } else {
                            imgUrl = "http://" + imgUrl;
                        }
                    }
                    if (index == 0) {
                        // The params are reassigned unchanged; unlike the news three-image holder,
                        // no computed height is applied here.
                        ToolImageLoader.loadImgWithCorners(iv_left_image, imgUrl);
                        iv_left_image.setLayoutParams(iv_left_image.getLayoutParams());
                    } else if (index == 1) {
                        ToolImageLoader.loadImgWithCorners(iv_middle_image, imgUrl);
                        iv_middle_image.setLayoutParams(iv_middle_image.getLayoutParams());
                    } else if (index == 2) {
                        ToolImageLoader.loadImgWithCorners(iv_right_image, imgUrl);
                        iv_right_image.setLayoutParams(iv_right_image.getLayoutParams());
                    }
                }
            }
        }
    }

    /**
     * Holder for posts with one or two non-video images. It carries two alternative bottom bars,
     * and which one is visible depends on how many lines the title wraps to.
     */
    class RightImagePostHolder extends BaseViewHolder {
        ImageView iv_right_image;
        TextView tv_post_title;
        TextView tv_page_views;
        ImageView iv_close;
        TextView tv_source;
        TextView tvSource2;
        TextView tvPageViews2;
        ImageView iv_video_cover;
        LinearLayout llBottomStyle1;
        ConstraintLayout clBottomStyle2;
        View vLine;
        View vLine2;
        ImageView ivClose2;

        public RightImagePostHolder(View itemView) {
            super(itemView);
            iv_right_image = itemView.findViewById(R.id.iv_right_image);
            tv_post_title = itemView.findViewById(R.id.tv_post_title);
            tv_page_views = itemView.findViewById(R.id.tv_page_views);
            iv_close = itemView.findViewById(R.id.iv_close);
            tv_source = itemView.findViewById(R.id.tv_source);
            iv_video_cover = itemView.findViewById(R.id.iv_video_cover);
            llBottomStyle1 = itemView.findViewById(R.id.ll_bottom_style_1);
            vLine = itemView.findViewById(R.id.v_line);
            clBottomStyle2 = itemView.findViewById(R.id.cl_bottom_style_2);
            tvSource2 = itemView.findViewById(R.id.tv_source_2);
            tvPageViews2 = itemView.findViewById(R.id.tv_page_views_2);
            ivClose2 = itemView.findViewById(R.id.iv_close_2);
            vLine2 = itemView.findViewById(R.id.v_line_2);
        }

        @Override
        void setNews(News news) {
            super.setNews(news);
            PostItem post = news.getPost();

            // Both bottom bars are filled with the same author and count, so whichever one is
            // shown after layout is already up to date.
            tv_source.setText(post.getUserName());
            tvSource2.setText(post.getUserName());
            tv_page_views.setText(String.format(Locale.CHINESE, "%1$d阅读", post.getClickCount()));
            tvPageViews2.setText(String.format(Locale.CHINESE, "%1$d阅读", post.getClickCount()));

            int res = -1;
            if (post.getTop() == 2) {
                res = R.drawable.ic_post_top_orange;
            } else if (post.getHot() == 2) {
                res = R.drawable.ic_post_hot;
            } else if (post.getHot() == 3) {
                res = R.drawable.ic_post_hot_explode;
            }

            // The bottom-bar choice is made only in the composed-title branch, so for posts of
            // type 2 the bars keep the visibility from the layout or from an earlier bind of this
            // holder.
            if (post.getPostType() == 2) {
                tv_post_title.setText(post.getTextField());
            } else {
                tv_post_title.setText("");
                String content = "";
                if (!TextUtils.isEmpty(post.getTitle())) {
                    content = post.getTitle();
                } else {
                    content = post.getTextField();
                }

                if (-1 != res) {
                    SpannableStringBuilder builder = new SpannableStringBuilder("  ");
                    Drawable drawable = itemView.getResources().getDrawable(res);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ImageSpan span = new CenterAlignImageSpan(drawable);
                    builder.setSpan(span, 0, 1, ImageSpan.ALIGN_BASELINE);
                    tv_post_title.setText(builder);
                }
                SpannableString span = getTopicSpan(post);
                if (span != null) {
                    tv_post_title.append(span);
                    tv_post_title.setOnTouchListener(new LinkMovementMethodOverride());
                    tv_post_title.setLongClickable(false);
                    tv_post_title.append(" ");
                }
                tv_post_title.append(content);

                // 标题少于三行时使用底部样式一，否则使用样式二
                tv_post_title.post(() -> {
                    // post() defers the check until the view has laid out the new text, because
                    // getLineCount is not meaningful before layout. For example, a title that
                    // wraps to two lines shows style one with its line, while four lines show
                    // style two.
                    if (tv_post_title.getLineCount() < 3) {
                        ToolView.showView(llBottomStyle1, vLine);
                        ToolView.hideView(clBottomStyle2);
                    } else {
                        ToolView.hideView(llBottomStyle1, vLine);
                        ToolView.showView(clBottomStyle2);
                    }
                });
            }

            // Only the first image is shown; the video cover overlay appears when that image is
            // typed "VIDEO". A post with an empty list leaves the image and overlay as they were.
            if (post.getPostImgList() != null && !post.getPostImgList().isEmpty()) {
                PostImgBean img = post.getPostImgList().get(0);

                if ("VIDEO".equals(img.getType())) {
                    iv_video_cover.setVisibility(View.VISIBLE);
                } else {
                    iv_video_cover.setVisibility(View.GONE);
                }

                ToolImageLoader.loadImgWithCorners(iv_right_image, img.getImgUrl());
            }

        }
    }
}
