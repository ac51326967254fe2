/*
 * Opens a Matisse media picker for the calling Activity after the storage-write permission is
 * granted, and serves as the ToolsService registered at the ARouter path below. uploadImage
 * chooses one of two private openers. Both request the permission through RxPermissions. On a
 * grant, both start the picker with identical settings except for the allowed MIME set, and the
 * picks come back to the Activity under requestCode. A denial shows a toast and opens nothing.
 */
package chicken.dandanjia.utils;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;

import arouterservice.ToolsService;

import com.zennerix.framework.utils.LogUtil;
import com.zennerix.framework.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

@Route(path = "/arouterservice/ToolsService")
public class ImageChooseManager implements ToolsService {

    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public void test() {
        LogUtil.d("##############################");
    }

    @Override
    public void uploadImage(final Activity activity, final int maxImgCount, final int hasSelect, final boolean isAllMediaType, final int requestCode) {
        if (isAllMediaType) {
            openAllAlbum(activity, maxImgCount, hasSelect, requestCode);
        } else {
            openImgAlbum(activity, maxImgCount, hasSelect, requestCode);
        }
    }

    private void openAllAlbum(final Activity activity, final int maxImgCount, final int hasSelect, final int requestCode) {
        // requestEach emits one result per requested permission, so with this single permission
        // the subscriber runs once per call, and the picker opens only after the grant is known.
        new RxPermissions(activity)
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        Matisse.from(activity)
                                .choose(MimeType.ofAll(), false)
                                .showSingleMediaType(true)
                                .countable(true)
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, activity.getApplicationInfo().packageName + ".provider", "bendibao"))
                                .maxSelectable(maxImgCount - hasSelect)
                                .spanCount(3)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .originalEnable(true)
                                .maxOriginalSize(10)
                                .forResult(requestCode);
                    } else {
                        ToastUtil.showCustom("权限申请失败");
                    }
                });
    }

    private void openImgAlbum(final Activity activity, final int maxImgCount, final int hasSelect, final int requestCode) {
        new RxPermissions(activity)
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        Matisse.from(activity)
                                .choose(MimeType.ofImage(), false)
                                .showSingleMediaType(true)
                                .countable(true)
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, activity.getApplicationInfo().packageName + ".provider", "bendibao"))
                                .maxSelectable(maxImgCount - hasSelect)
                                .spanCount(3)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .originalEnable(true)
                                .maxOriginalSize(10)
                                .forResult(requestCode);
                    } else {
                        ToastUtil.showCustom("权限申请失败");
                    }
                });
    }

}
