// Stand-in for the Matisse picker fork (com.zhihu.matisse.ui.MatisseActivity): a grid of the device's pictures and/or
// videos (newest first, with a camera cell when capture is on); the corner mark picks an item (numbered when countable),
// a tap previews it, and "完成" answers with the picked items as "RESULT" (paths), "TYPE" ("IMG"/"VIDEO") and
// "DURATION" (ms); a camera photo is answered at once.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.model.SelectedItemCollection;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;
import com.zhihu.matisse.ui.preview.ImagePreviewFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MatisseActivity extends AppCompatActivity {
    private static final int REQUEST_CAPTURE = 24;
    private final SelectionSpec spec = SelectionSpec.getInstance();
    private SelectedItemCollection selected;
    private final List<Item> items = new ArrayList<>();
    private final MediaStoreCompat camera = new MediaStoreCompat(this);
    private RecyclerView grid;
    private TextView finish;
    private int previewContainer;

    public SelectedItemCollection provideSelectedItemCollection() {
        return selected;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (spec.orientation != -1) setRequestedOrientation(spec.orientation);
        selected = new SelectedItemCollection(spec.maxSelectable);
        camera.setCaptureStrategy(spec.captureStrategy);
        float d = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xff222222);
        bar.setPadding((int) (12 * d), (int) (10 * d), (int) (12 * d), (int) (10 * d));
        TextView back = label("返回", 0xffffffff);
        back.setOnClickListener(v -> onBackPressed());
        TextView title = label("相册", 0xffffffff);
        title.setGravity(Gravity.CENTER);
        finish = label("完成", 0xffffffff);
        finish.setOnClickListener(v -> answer(selected.asList()));
        bar.addView(back);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(finish);
        root.addView(bar);
        grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, spec.spanCount));
        grid.setAdapter(new GridAdapter());
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        FrameLayout frame = new FrameLayout(this);
        frame.addView(root);
        FrameLayout preview = new FrameLayout(this);
        preview.setId(previewContainer = View.generateViewId());
        frame.addView(preview);
        setContentView(frame);
        updateFinish();
        new Thread(this::load).start();
    }

    private TextView label(String text, int color) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(color);
        return tv;
    }

    /** Reads the device's media of the chosen types, newest first. */
    private void load() {
        List<String> types = new ArrayList<>();
        for (MimeType t : spec.mimeTypes) types.add(t.mimeTypeName);
        StringBuilder where = new StringBuilder(MediaStore.MediaColumns.MIME_TYPE + " IN (");
        for (int i = 0; i < types.size(); i++) where.append(i == 0 ? "?" : ",?");
        where.append(") AND " + MediaStore.MediaColumns.SIZE + ">0");
        List<Item> found = new ArrayList<>();
        try (Cursor c = getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATA, "duration"},
                where.toString(), types.toArray(new String[0]), MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (c != null && c.moveToNext()) found.add(new Item(c.getLong(0), c.getString(1), c.getString(2), c.getLong(3)));
        }
        runOnUiThread(() -> {
            items.clear();
            items.addAll(found);
            grid.getAdapter().notifyDataSetChanged();
        });
    }

    private void updateFinish() {
        int n = selected.asList().size();
        finish.setText(n == 0 ? "完成" : "完成(" + n + "/" + selected.obtainMaxSelectNum() + ")");
        finish.setEnabled(n > 0);
        finish.setAlpha(n > 0 ? 1f : 0.5f);
    }

    private void answer(List<Item> picked) {
        ArrayList<String> paths = new ArrayList<>(), types = new ArrayList<>(), durations = new ArrayList<>();
        for (Item item : picked) {
            paths.add(item.path);
            types.add(item.isVideo() ? "VIDEO" : "IMG");
            durations.add(String.valueOf(item.duration));
        }
        setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("RESULT", paths)
                .putStringArrayListExtra("TYPE", types).putStringArrayListExtra("DURATION", durations));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && camera.getCurrentPhotoPath() != null) {
            List<Item> photo = new ArrayList<>();
            photo.add(new Item(-1, MimeType.JPEG.mimeTypeName, camera.getCurrentPhotoPath(), 0));
            answer(photo);
        }
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().findFragmentById(previewContainer) != null) {
            getSupportFragmentManager().popBackStack();
            grid.getAdapter().notifyDataSetChanged();
            updateFinish();
        } else {
            super.onBackPressed();
        }
    }

    private void toggle(Item item) {
        if (!selected.remove(item)) {
            if (selected.maxSelectableReached()) {
                Toast.makeText(this, "最多只能选择" + selected.obtainMaxSelectNum() + "个", Toast.LENGTH_SHORT).show();
                return;
            }
            selected.add(item);
        }
        grid.getAdapter().notifyDataSetChanged();
        updateFinish();
    }

    private class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private int offset() {
            return spec.capture ? 1 : 0;
        }

        @Override
        public int getItemCount() {
            return items.size() + offset();
        }

        @Override
        public int getItemViewType(int position) {
            return position < offset() ? 1 : 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int size = parent.getWidth() / spec.spanCount;
            float d = getResources().getDisplayMetrics().density;
            FrameLayout cell = new FrameLayout(MatisseActivity.this);
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            cell.setPadding(1, 1, 1, 1);
            if (viewType == 1) {
                TextView capture = label("拍照", 0xffffffff);
                capture.setGravity(Gravity.CENTER);
                capture.setBackgroundColor(0xff555555);
                cell.addView(capture, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                cell.setOnClickListener(v -> camera.dispatchCaptureIntent(REQUEST_CAPTURE));
            } else {
                ImageView image = new ImageView(MatisseActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setBackgroundColor(0xffdddddd);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                TextView check = label("", 0xffffffff);
                check.setGravity(Gravity.CENTER);
                check.setTextSize(12);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (24 * d), (int) (24 * d), Gravity.TOP | Gravity.END);
                lp.setMargins(0, (int) (4 * d), (int) (4 * d), 0);
                cell.addView(check, lp);
                TextView duration = label("", 0xffffffff);
                duration.setTextSize(12);
                duration.setShadowLayer(2, 0, 0, Color.BLACK);
                cell.addView(duration, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
            }
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (position < offset()) return;
            Item item = items.get(position - offset());
            ViewGroup cell = (ViewGroup) holder.itemView;
            Glide.with(MatisseActivity.this).load(new File(item.path)).into((ImageView) cell.getChildAt(0));
            TextView check = (TextView) cell.getChildAt(1);
            int index = selected.asList().indexOf(item);
            GradientDrawable mark = new GradientDrawable();
            mark.setShape(GradientDrawable.OVAL);
            mark.setColor(index >= 0 ? 0xff3f8cff : 0x66000000);
            mark.setStroke(2, 0xffffffff);
            check.setBackground(mark);
            check.setText(index < 0 ? "" : spec.countable ? String.valueOf(index + 1) : "✓");
            check.setOnClickListener(v -> toggle(item));
            long s = item.duration / 1000;
            ((TextView) cell.getChildAt(2)).setText(item.isVideo() ? String.format("%d:%02d", s / 60, s % 60) : "");
            cell.setOnClickListener(v -> getSupportFragmentManager().beginTransaction()
                    .add(previewContainer, ImagePreviewFragment.newInstance(items, position - offset()))
                    .addToBackStack(null).commit());
        }
    }
}
