package views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;

import pojo.VoteDetailDTO;

/** Vote block of a post: shows the votes gained by sharing it; a tap asks the listener to share the vote. */
public class VoteView extends LinearLayout {
    public interface VoteActionClickListener {
        void onShare(VoteDetailDTO dto);

        void onShare(VoteDetailDTO dto, SHARE_MEDIA media);
    }

    private final TextView tvVoteTimes;
    private VoteDetailDTO dto;
    private VoteActionClickListener listener;
    private int voteTimes;

    public VoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tvVoteTimes = new TextView(context);
        addView(tvVoteTimes);
        setOnClickListener(v -> {
            if (listener != null) listener.onShare(dto);
        });
    }

    public void setVoteActionClickListener(VoteActionClickListener listener) {
        this.listener = listener;
    }

    public void setData(Activity activity, VoteDetailDTO dto, String postId) {
        this.dto = dto;
        voteTimes = 0;
        showVoteTimes();
    }

    public void addVoteTime() {
        voteTimes++;
        showVoteTimes();
    }

    private void showVoteTimes() {
        tvVoteTimes.setText("分享投票 " + voteTimes);
    }
}
