/*
 * A full-screen dialog shows the title of an ExpandWindowDTO and reports its close and
 * bottom-button taps to an ExpandWindowService.ExpandActionListener. The constructor inflates the
 * layout and looks up the views, and setExpandWindowDTO must then be called before the dialog is
 * shown so that the text and both click handlers exist.
 */
package chicken.dandanjia.ui.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import arouterservice.ExpandWindowService;

import chicken.dandanjia.R;

import com.zennerix.framework.common.OnViewClickListener;

import pojo.ExpandWindowDTO;

public class ExpandWindowDialog extends Dialog {
    private ExpandWindowDTO mExpandWindowDTO;
    private ImageView ivClose, ivContext;
    private TextView tvContent, tvBottom;

    public ExpandWindowDialog(@NonNull Context context) {
        super(context, R.style.FullScreenDialog);
        setContentView(R.layout.dialog_home_expand_window);
        // The window is stretched to MATCH_PARENT in both directions after setContentView, so the
        // layout fills the screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ivClose = findViewById(R.id.iv_close);
        ivContext = findViewById(R.id.iv_context);
        tvContent = findViewById(com.zennerix.video.R.id.tv_content);
        tvBottom = findViewById(R.id.tv_bottom);
    }

    /**
     * Binds the title and both handlers and returns this so calls chain, as in new
     * ExpandWindowDialog(ctx).setExpandWindowDTO(dto, l).show(); each handler dismisses first and
     * then passes the stored DTO to the listener, which must be non-null.
     */
    public ExpandWindowDialog setExpandWindowDTO(ExpandWindowDTO expandWindowDTO, ExpandWindowService.ExpandActionListener actionListener) {
        mExpandWindowDTO = expandWindowDTO;
        tvContent.setText(mExpandWindowDTO.getTitle());
        ivClose.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
                actionListener.doCloseClick(mExpandWindowDTO);
            }
        });
        tvBottom.setOnClickListener((v) -> {
            dismiss();
            actionListener.doBtnClick(mExpandWindowDTO);
        });
        return this;
    }
}
