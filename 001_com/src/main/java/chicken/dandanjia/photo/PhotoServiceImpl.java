/*
 * Opens the album picker through an ARouter service, but only for users with a bound phone.
 */
package chicken.dandanjia.photo;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import business.BusinessUser;

import com.zhihu.matisse.ui.AlbumDialog;

import photo.PhotoService;

import utils.StringUtils;

import views.CustomBindPhoneTipModal;

@Route(path = "/arouterservice/PhotoService")
public class PhotoServiceImpl implements PhotoService {
    @Override
    public void init(Context context) {
    }

    @Override
    public void showAlbumDialog(FragmentActivity activity) {
        // An empty phone on the current user shows the bind-phone prompt instead. Both dialogs
        // attach to the activity's support fragment manager.
        if (StringUtils.isEmptyStr(BusinessUser.getUserInfo().getPhone())) {
            CustomBindPhoneTipModal.newInstance().show(activity.getSupportFragmentManager());
        } else {
            AlbumDialog.newInstance().show(activity.getSupportFragmentManager());
        }
    }
}
