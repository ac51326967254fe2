package share;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import chicken.dandanjia.R;
import pojo.ShareBean;

/** Share platform cells: icon above name. */
public class ShareDialogAdapter extends BaseQuickAdapter<ShareBean, BaseViewHolder> {

    public ShareDialogAdapter(int layoutResId, List<ShareBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareBean item) {
        helper.setImageResource(R.id.iv_share_icon, item.getIcon());
        helper.setText(R.id.tv_share_name, item.getName());
    }
}
