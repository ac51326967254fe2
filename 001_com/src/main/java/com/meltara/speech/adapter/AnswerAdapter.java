package com.meltara.speech.adapter;

import android.animation.Animator;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltara.speech.voicereadsdk.bean.resp.AdvertQaAnswer;

import java.util.List;

/** The answers of an ad's question; once correctAnswer is known it is marked. */
public class AnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<AdvertQaAnswer> answers;
    public String correctAnswer;
    /** the hint animation running on one answer's view */
    public Animator animator;
    public View animView;

    public AnswerAdapter(List<AdvertQaAnswer> answers) {
        this.answers = answers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setPadding(24, 16, 24, 16);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        String answer = answers.get(position).getAnswer();
        view.setText(answer);
        boolean correct = answer != null && answer.equals(correctAnswer);
        view.setTextColor(correct ? Color.WHITE : Color.parseColor("#333333"));
        view.setBackgroundColor(correct ? Color.parseColor("#FF295B") : Color.WHITE);
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }
}
