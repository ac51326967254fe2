package com.meltara.speech.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltara.speech.util.ImageLoader;
import com.meltara.speech.voicereadsdk.R;

/** The example screenshot of a trial, enlarged, with what the user's screenshot must show; a tap closes it. */
public class ExampleDialog extends BaseDialog {
    public final TextView requirementText;

    public ExampleDialog(Context context, String examplePic, String requirement) {
        super(context, R.style.xlx_voice_dialog);
        setContentView(R.layout.xlx_voice_dialog_example);
        ImageView exampleImage = findViewById(R.id.xlx_voice_iv_example);
        ImageLoader.getInstance().loadImage(context, examplePic, exampleImage);
        requirementText = findViewById(R.id.xlx_voice_tv_requirement);
        requirementText.setText(requirement);
        LinearLayout root = findViewById(R.id.xlx_voice_layout_example);
        root.setOnClickListener(v -> dismiss());
    }
}
