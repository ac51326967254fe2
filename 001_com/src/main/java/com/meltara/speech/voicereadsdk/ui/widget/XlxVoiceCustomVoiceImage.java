package com.meltara.speech.voicereadsdk.ui.widget;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/** The hold-to-read button: held, it records; let go, the reading is checked. */
public class XlxVoiceCustomVoiceImage extends FrameLayout {
    /** What the page does with the button's presses. */
    public interface RecordListener {
        void onStartRecord();

        void onStopRecord();

        void onPermissionDenied();

        void onRetry();
    }

    public final Context context;
    public final TextView normalView;
    public final TextView recordView;
    public final ImageView loadingImage;
    public boolean recording;
    public RecordListener recordListener;

    public XlxVoiceCustomVoiceImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        normalView = label("按住朗读", "#FF295B");
        recordView = label("松开结束", "#C6032A");
        recordView.setVisibility(INVISIBLE);
        loadingImage = new ImageView(context);
        loadingImage.setVisibility(INVISIBLE);
        addView(loadingImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private TextView label(String text, String color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.parseColor(color));
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    public void setRecordListener(RecordListener recordListener) {
        this.recordListener = recordListener;
    }

    public View getVoiceImageLayout() {
        return this;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                if (recordListener != null) recordListener.onPermissionDenied();
            } else {
                startRecord();
            }
        } else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && recording) {
            recording = false;
            if (recordListener != null) recordListener.onStopRecord();
        }
        return true;
    }

    public void startRecord() {
        recording = true;
        normalView.setVisibility(INVISIBLE);
        recordView.setVisibility(VISIBLE);
        if (recordListener != null) recordListener.onStartRecord();
    }

    public void stopRecord() {
        recording = false;
        recordView.setVisibility(INVISIBLE);
        loadingImage.setVisibility(INVISIBLE);
        normalView.setVisibility(VISIBLE);
    }

    /** Back to its first state after a failed reading. */
    public void reset() {
        stopRecord();
        setEnabled(true);
    }
}
