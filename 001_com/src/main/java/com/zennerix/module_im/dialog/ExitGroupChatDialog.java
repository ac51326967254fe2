package com.zennerix.module_im.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.example.module_im.R;
import com.example.module_im.databinding.DialogExitGroupChatBinding;

/**
 * Asks whether to leave the group chat; OK tells the listener, cancel only closes.
 */
public class ExitGroupChatDialog extends Dialog {
    public interface OnItemClickListener {
        void OpItemClick();
    }

    private OnItemClickListener onItemClickListener;

    public ExitGroupChatDialog(Context context) {
        super(context, R.style.dialog);
        DialogExitGroupChatBinding binding = DialogExitGroupChatBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.tvTop.setText("确定退出群聊吗？");
        binding.tvOk.setText("退出");
        binding.tvCancel.setText("取消");
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvOk.setOnClickListener(v -> {
            dismiss();
            if (onItemClickListener != null) {
                onItemClickListener.OpItemClick();
            }
        });
    }

    public ExitGroupChatDialog setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }
}
