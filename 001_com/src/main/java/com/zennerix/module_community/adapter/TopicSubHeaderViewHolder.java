/*
 * Binds a topic's featured post header: its title, hot label, image and a formatted read count.
 * Tapping the card logs a tracking event tagged with the topic id. It then opens the post detail
 * route with that post's id and a source value of 1. Tapping "load more" logs a different tracking
 * event and posts `Events.ChangeTopicTab(true)` on the default EventBus. Both click handlers are
 * re-attached on every `setData` call, so they use the most recent post and topic id.
 */
package com.zennerix.module_community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import buryingpoint.BuryingPointManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.module_community.R;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

import pojo.Events;
import pojo.TopicHotForumGuideInfo;

import tool.ToolImageLoader;

/**
 * Desc: 每个话题内的头部帖子对象
 */
public class TopicSubHeaderViewHolder extends RecyclerView.ViewHolder {

    private OnDataSourceChangedListener dataChangelistener;

    private TextView tv_content;
    private TextView tv_tag;
    private TextView tv_count;
    private ImageView iv_image;
    private RelativeLayout rl_container;
    private TextView tv_loadmore;

    public TopicSubHeaderViewHolder(View itemView) {
        super(itemView);

        tv_content = (TextView) itemView.findViewById(R.id.tv_content);
        tv_tag = (TextView) itemView.findViewById(R.id.tv_tag);
        tv_count = (TextView) itemView.findViewById(R.id.tv_count);
        iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
        rl_container = (RelativeLayout) itemView.findViewById(R.id.rl_container);
        tv_loadmore = itemView.findViewById(R.id.tv_loadmore);
    }

    public void setOnDataSourceChangedListener(OnDataSourceChangedListener dataChangelistener) {
        this.dataChangelistener = dataChangelistener;
    }

    /**
     * A null post returns before any view changes, so a recycled holder keeps its old contents and
     * click handlers.
     */
    public void setData(final TopicHotForumGuideInfo topicForum, final String topicId) {
        if (topicForum == null) {
            return;
        }

        tv_content.setText(topicForum.getTitle());
        // Counts of 10000 or less are shown as plain numbers, so exactly 10000 shows "10000".
        String clickCount = topicForum.getClickCount() + "";
        if (topicForum.getClickCount() > 10000) {
            // Larger counts are divided by 10000 as a float and rounded to one decimal place. The
            // rounding mode is 4, which is `BigDecimal.ROUND_HALF_UP`. For example, 12345 becomes
            // 1.2345 and then "1.2W". The float's exact binary value is what gets rounded, so
            // 15500 gives 1.5499999... and shows "1.5W".
            clickCount = new BigDecimal(Float.valueOf(topicForum.getClickCount() / 10000.0F)).setScale(1, 4) + "W";
        }

        // Prefixes the formatted count with the read-count label.
        tv_count.setText("阅读数" + clickCount);
        tv_tag.setText(topicForum.getHotLabelDesc());
        ToolImageLoader.load(iv_image, topicForum.getImg(), 0);
        rl_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击推荐帖子
                BuryingPointManager.getInstance().getBasePoint()
                        .setE("1015").setEv("1.10.900.911." + topicId).pointHand();

                // `postId` is sent as a string made from the numeric id.
                ARouter.getInstance().build("/community/postDetail")
                        .withInt("key_from_way", 1)
                        .withString("postId", String.valueOf(topicForum.getId()))
                        .navigation();
            }
        });

        tv_loadmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看更多
                BuryingPointManager.getInstance().getBasePoint()
                        .setE("1015").setEv("1.10."+"900"+"."+"912"+"."+topicId)
                        .pointHand();
                // This holder does not switch tabs itself; any subscriber to `ChangeTopicTab`
                // handles that.
                EventBus.getDefault().post(new Events.ChangeTopicTab(true));
            }
        });
    }

}
