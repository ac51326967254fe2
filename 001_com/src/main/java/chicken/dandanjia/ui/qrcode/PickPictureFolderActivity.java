/*
 * Lists device images grouped into album folders and relays the path picked in PickPictureActivity
 * back to its own caller. loadAlbum runs on the disk-I/O executor, queries MediaStore for JPEG and
 * PNG images and groups their paths by the name of the parent directory. It then hands the
 * resulting AlbumFolder list to the adapter on the UI thread. Tapping a folder opens
 * PickPictureActivity with request code 2. When that screen returns RESULT_OK, onActivityResult
 * passes the same result intent on and finishes, so the caller of gotoActivity receives the path
 * extra directly.
 */
package chicken.dandanjia.ui.qrcode;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.ActivitySimpleBase;

import chicken.dandanjia.adapter.PickPictureFolderAdapter;
import chicken.dandanjia.app.WSTApplication;
import chicken.dandanjia.data.pojo.AlbumFolder;

import com.zennerix.framework.common.AppExecutors;
import com.zennerix.framework.utils.StatusBarUtil;
import com.zennerix.video.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import views.TitleBar;

public class PickPictureFolderActivity extends ActivitySimpleBase {
    private TitleBar titlebar;
    private RecyclerView recyclerView;

    private PickPictureFolderAdapter mPictureFolderAdapter;

    @Override
    protected int layoutId() {
        return chicken.dandanjia.R.layout.activity_pick_picture_folder;
    }

    @Override
    protected void initView() {
        titlebar = findViewById(R.id.titlebar);
        recyclerView = findViewById(chicken.dandanjia.R.id.recyclerView);

        StatusBarUtil.setMargin(this, titlebar);
        StatusBarUtil.darkMode(this);

        // The position argument is ignored, and only the tapped AlbumFolder is handed to the
        // picture grid.
        mPictureFolderAdapter = new PickPictureFolderAdapter((position, albumFolder) -> PickPictureActivity.gotoActivity(PickPictureFolderActivity.this, albumFolder));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mPictureFolderAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        loadAlbum();
    }

    private void loadAlbum() {
        // The query and the grouping run off the main thread. Each adapter update is posted back
        // through runOnUiThread, because a RecyclerView adapter must be changed on the UI thread.
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                final List<AlbumFolder> albumFolders = new ArrayList<>();

                // folder name -> image paths in that folder
                final Map<String, List<String>> results = new HashMap<>();
                Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver mContentResolver = WSTApplication.getContext().getContentResolver();
                // The selection matches any of the three MIME types. Sorting by DATE_MODIFIED with
                // no direction is ascending, so each folder's list runs from the oldest
                // modification time to the newest.
                Cursor cursor = mContentResolver.query(imageUri, null,
                        MediaStore.Images.Media.MIME_TYPE + "=? or " +
                                MediaStore.Images.Media.MIME_TYPE + "=? or " +
                                MediaStore.Images.Media.MIME_TYPE + "=?",
                        new String[]{"image/jpeg", "image/jpg", "image/png"},
                        MediaStore.Images.Media.DATE_MODIFIED);
                // An absent or empty cursor still posts the empty list, so the adapter is given
                // zero folders rather than being left untouched.
                if (cursor == null || cursor.getCount() == 0) {
                    if (cursor != null) {
                        cursor.close();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mPictureFolderAdapter != null) {
                                mPictureFolderAdapter.setData(albumFolders);
                            }
                        }
                    });
                } else {
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(cursor.getColumnIndex(
                                MediaStore.Images.Media.DATA));
                        try {
                            // A null path, or a path with no parent, throws here and is skipped by
                            // the catch below; the loop then moves on to the next row.
                            File parentFile = new File(path).getParentFile();
                            // Grouping uses only the directory's own name, so images in /a/Camera
                            // and /b/Camera end up in one folder named Camera.
                            String fatherName = parentFile.getName();

                            if (!results.containsKey(fatherName)) {
                                List<String> lists = new ArrayList<>();
                                lists.add(path);
                                results.put(fatherName, lists);
                            } else {
                                List<String> lists = results.get(fatherName);
                                lists.add(path);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    cursor.close();

                    // HashMap iteration order is unspecified, so the folders come out in no fixed
                    // order from one load to the next.
                    for (String key : results.keySet()) {
                        albumFolders.add(new AlbumFolder(key, results.get(key)));
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mPictureFolderAdapter != null) {
                                mPictureFolderAdapter.setData(albumFolders);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick from the picture grid, with request code 2, is forwarded. A
        // cancelled grid leaves this folder list open for another choice.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    public static void gotoActivity(Activity activity) {
        Intent intent = new Intent(activity, PickPictureFolderActivity.class);
        // Request code 1 is the value that QRCodeScannerActivity.onActivityResult waits for before
        // it decodes the returned image path.
        activity.startActivityForResult(intent, 1);
    }
}
