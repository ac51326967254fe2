package h5;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MineService extends IProvider {
    void openUserHomePage(String targetId);

    void requestCollectPost(android.content.Context context, String postId, pojo.OpItem<?> opItem, H5Prompt prompt);

    void requestCollectCommon(android.content.Context context, String postId, pojo.OpItem<?> opItem, H5Prompt prompt);
}
