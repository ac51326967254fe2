package arouterservice;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

import pojo.ExpandWindowDTO;

public interface ExpandWindowService extends IProvider {
    void showExpandDialog(Activity activity, ExpandWindowDTO expandWindowDTO, ExpandActionListener expandActionListener);

    interface ExpandActionListener {
        void doBtnClick(ExpandWindowDTO dto);

        default void doCloseClick(ExpandWindowDTO dto) {
        }
    }
}
