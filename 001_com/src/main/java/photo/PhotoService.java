package photo;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface PhotoService extends IProvider {
    void showAlbumDialog(FragmentActivity activity);
}
