package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.zennerix.framework.utils.ToastUtil;

public class FileOperateUtils {
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "img_" + System.currentTimeMillis(), null);
        ToastUtil.showToast(uri != null ? "图片已保存到相册" : "保存失败");
    }
}
