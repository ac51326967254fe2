/*
 * Shows the images of one album folder in a three-column grid and returns the tapped image's path
 * to the caller. The folder arrives as a serializable extra set by gotoActivity. processExtraData
 * reads it on first creation through initData and again in onNewIntent, so a reused instance shows
 * the new folder. A tap goes through the adapter callback to setResult(String), which puts the
 * path under the extra key "0x0003", reports RESULT_OK and closes the screen.
 */
package chicken.dandanjia.ui.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.ActivitySimpleBase;

import chicken.dandanjia.adapter.PickPictureAdapter;
import chicken.dandanjia.data.pojo.AlbumFolder;

import com.zennerix.framework.utils.StatusBarUtil;
import com.zennerix.video.R;

import views.TitleBar;

public class PickPictureActivity extends ActivitySimpleBase {
    private TitleBar titlebar;
    private RecyclerView recyclerView;
    private PickPictureAdapter mPictureFolderAdapter;

    @Override
    protected int layoutId() {
        return chicken.dandanjia.R.layout.activity_pick_picture;
    }

    @Override
    protected void initView() {
        titlebar = findViewById(R.id.titlebar);
        recyclerView = findViewById(chicken.dandanjia.R.id.recyclerView);

        StatusBarUtil.setMargin(this, titlebar);
        StatusBarUtil.darkMode(this);

        // The callback receives the tapped item's position and image path, and only the path is
        // passed back.
        mPictureFolderAdapter = new PickPictureAdapter(new PickPictureAdapter.OnItemViewClickListener() {
            @Override
            public void onItemOnClick(int position, String path) {
                setResult(path);
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Every cell gets a 1-pixel inset on all four sides, so neighbouring cells are 2 pixels
        // apart and the outer edge of the grid has a 1-pixel margin.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = 1;
                outRect.left = 1;
                outRect.right = 1;
                outRect.bottom = 1;
            }
        });
        recyclerView.setAdapter(mPictureFolderAdapter);
    }

    @Override
    protected void initData() {
        processExtraData();
    }

    @Override
    protected void initEvent() {

    }

    private void setResult(String path) {
        Intent intent = new Intent();
        intent.putExtra("0x0003", path);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The stored intent is replaced first because processExtraData reads getIntent(); without
        // this step it would read the old folder again.
        setIntent(intent);
        processExtraData();
    }

    private void processExtraData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }

        AlbumFolder albumFolder = (AlbumFolder) bundle.getSerializable("albumFolder");
        if (albumFolder != null) {
            mPictureFolderAdapter.setData(albumFolder);
        }
    }

    /**
     * Request code 2 is the value that PickPictureFolderActivity.onActivityResult checks before it
     * forwards the picked path.
     */
    public static void gotoActivity(Activity activity, AlbumFolder albumFolder) {
        Intent intent = new Intent(activity, PickPictureActivity.class);
        intent.putExtra("albumFolder", albumFolder);
        activity.startActivityForResult(intent, 2);
    }
}
