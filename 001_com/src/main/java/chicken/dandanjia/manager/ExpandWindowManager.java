/*
 * Shows a promotional expand-window dialog as an ARouter-provided service. init stores a context.
 * showExpandDialog builds the dialog only inside a special area and routes its button click to an
 * H5 page.
 */
package chicken.dandanjia.manager;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import arouterservice.ExpandWindowService;

import chicken.dandanjia.ui.main.dialog.ExpandWindowDialog;

import com.alibaba.android.arouter.launcher.ARouter;

import h5.H5Service;

import pojo.ExpandWindowDTO;

import tool.ToolArea;

@Route(path = "/arouterservice/ExpandWindowService")
public class ExpandWindowManager implements ExpandWindowService {

    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public void showExpandDialog(final Activity activity, ExpandWindowDTO expandWindowDTO, ExpandActionListener expandActionListener) {
        // ToolArea decides whether the current area allows the dialog; outside it the call returns
        // without showing anything.
        boolean isInSpecArea = ToolArea.isInSpecArea();
        if (isInSpecArea) {
            ExpandWindowDialog expandWindowDialog = new ExpandWindowDialog(activity)
                    .setExpandWindowDTO(expandWindowDTO, new ExpandActionListener() {
                        // The caller's listener is never handed to the dialog. This inner listener
                        // takes its place and opens the DTO's Android jump URL through the H5
                        // service.
                        @Override
                        public void doBtnClick(ExpandWindowDTO dto) {
                            // A null or empty jump URL makes the click do nothing.
                            if (TextUtils.isEmpty(dto.getAndroidJumpUrl())) {
                                return;
                            }
                            ARouter.getInstance().navigation(H5Service.class)
                                    .startH5(activity, dto.getAndroidJumpUrl());
                        }
                    });
            // Showing a dialog for a finishing activity can throw when its window is added, so
            // that case is skipped.
            if (!activity.isFinishing()) {
                expandWindowDialog.show();
            }
        }
    }
}
