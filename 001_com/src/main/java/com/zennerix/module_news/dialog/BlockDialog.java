package com.zennerix.module_news.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennerix.module_news.R;
import com.zennerix.module_news.adapter.BlockAdapter;

import java.util.Arrays;

/** Bottom list of reasons to hide a news item or post; reports the chosen reason's 1-based index. */
public class BlockDialog extends Dialog {
    public interface OnResultCallBack {
        void onResult(int index);
    }

    private final BlockAdapter adapter = new BlockAdapter();

    public BlockDialog(Activity activity) {
        super(activity, R.style.BottomDialog);
        setContentView(R.layout.dialog_block);
        RecyclerView list = findViewById(R.id.rv_block);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        adapter.setData(Arrays.asList("不感兴趣", "屏蔽作者", "内容低俗", "虚假信息", "广告营销"));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setOnResultCallBack(OnResultCallBack callBack) {
        adapter.setListener(callBack::onResult);
    }
}
