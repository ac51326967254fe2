package chicken.dandanjia.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import chicken.dandanjia.databinding.ItemMyRefreshHeaderBinding;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The app's default pull-to-refresh header: one line of text that follows the refresh state.
 */
public class MyRefreshHeader extends LinearLayout implements RefreshHeader {
    private final ItemMyRefreshHeaderBinding binding;

    public MyRefreshHeader(Context context) {
        super(context);
        binding = ItemMyRefreshHeaderBinding.inflate(LayoutInflater.from(context), this, true);
        binding.tvRefreshhead.setText("下拉刷新");
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case ReleaseToRefresh:
                binding.tvRefreshhead.setText("释放立即刷新");
                break;
            case Refreshing:
                binding.tvRefreshhead.setText("正在刷新...");
                break;
            default:
                binding.tvRefreshhead.setText("下拉刷新");
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        binding.tvRefreshhead.setText(success ? "刷新完成" : "刷新失败");
        return 500;
    }
}
