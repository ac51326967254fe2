package arouterservice;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ToolsService extends IProvider {
    void test();

    void uploadImage(Activity activity, int maxImgCount, int hasSelect, boolean isAllMediaType, int requestCode);
}
