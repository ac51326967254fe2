package arouterservice;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface DialogService extends IProvider {
    void doGuideDialogOpen(int type, DialogActionListener listener);

    void doGuideDialogClose(int type, DialogActionListener listener);

    interface DialogActionListener {
        void netResult(Boolean result);
    }
}
