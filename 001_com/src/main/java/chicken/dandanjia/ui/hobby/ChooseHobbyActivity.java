/*
 * Lets a user pick interest tags before entering the main screen. initView binds a three-column
 * grid whose TagAdapter starts with an empty list, and initData fetches the channel list and hands
 * it to the adapter. Confirm sends the selected ids to resortKind and, on success, opens
 * WSTMainActivity on its home tab. It then sets AppConfig.IS_NEW_USER, posts a sticky RefreshNews
 * event and finishes. Skip does the same without the request and the event.
 */
package chicken.dandanjia.ui.hobby;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.ActivitySimpleBase;

import chicken.dandanjia.R;
import chicken.dandanjia.adapter.TagAdapter;
import chicken.dandanjia.app.AppConfig;
import chicken.dandanjia.data.pojo.AddHobbyReq;
import chicken.dandanjia.net.ApiServer;
import chicken.dandanjia.ui.main.WSTMainActivity;

import com.zennerix.framework.data.network.CommonCallBack;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.ToastUtil;
import com.zennerix.module_news.net.NewsApiServer;
import com.zennerix.module_news.pojo.KindItem;

import java.util.ArrayList;
import java.util.List;

import net.CommonHttpResponse;
import net.NetManage;

import org.greenrobot.eventbus.EventBus;

import pojo.Events;

public class ChooseHobbyActivity extends ActivitySimpleBase {

    private TextView tv_hobby_title;
    private TextView tv_skip;
    private TextView tv_recommend_tip;
    private RecyclerView mRecyclerView;
    private TextView btn_confirm;
    private List<KindItem> tagBeanList = new ArrayList<>();
    private TagAdapter tagAdapter;
    private List<AddHobbyReq> addHobbyReqList;
    private List<KindItem> selectData;

    @Override
    protected void initView() {
        tv_hobby_title = findViewById(R.id.tv_hobby_title);
        tv_skip = findViewById(R.id.tv_skip);
        tv_recommend_tip = findViewById(R.id.tv_recommend_tip);
        btn_confirm = findViewById(R.id.btn_confirm);
        mRecyclerView = findViewById(R.id.mRecyclerView);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // Any tags shown come from setTagList after the request; tagBeanList itself is not
        // refilled in this class.
        tagAdapter = new TagAdapter(tagBeanList);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(tagAdapter);

    }

    @Override
    protected void initData() {
        getChannelList();
    }

    private void getChannelList() {
        NetManage.getInstance().getApiServer(ApiServer.class).getChannelList().enqueue(new CommonHttpResponse<List<KindItem>>() {
            @Override
            public void onSuccessed(CommonResult<List<KindItem>> result) {
                // A null result leaves the grid empty, and confirm then has nothing to select.
                if (result.getResult() != null) {
                    tagAdapter.setTagList(result.getResult());
                }
            }
        });
    }

    @Override
    protected void initEvent() {
        btn_confirm.setOnClickListener(v -> {
            selectData = tagAdapter.getSelectData();
            if (selectData != null && selectData.size() > 0) {
                if (selectData == null || selectData.size() == 0) {
                    return;
                }
                // Builds a comma-separated id list. Example: ids 3 and 7 give "3,7,", and the
                // substring drops the trailing comma to send "3,7". At least one item is selected
                // here, so the builder is never empty.
                StringBuilder sb = new StringBuilder();
                for (KindItem kindItem : selectData) {
                    sb.append(kindItem.getId()).append(',');
                }
                NetManage.getInstance().getApiServer(NewsApiServer.class).resortKind("1", sb.substring(0, sb.length() - 1)).enqueue(new CommonCallBack<Void>() {
                    @Override
                    public void onSuccess(Void r) {
                        Intent intent = new Intent(ChooseHobbyActivity.this, WSTMainActivity.class);
                        intent.putExtra("tabName", "home");
                        startActivity(intent);
                        AppConfig.IS_NEW_USER = true;
                        // Sticky, so subscribers that register after this activity finishes still
                        // receive the refresh.
                        EventBus.getDefault().postSticky(new Events.RefreshNews());
                        finish();
                    }
                });
            } else {
                ToastUtil.showToast("请至少选择一个标签");
            }
        });

        // Skipping sends no selection and posts no refresh event.
        tv_skip.setOnClickListener(v -> {
            Intent intent = new Intent(this, WSTMainActivity.class);
            intent.putExtra("tabName", "home");
            startActivity(intent);
            AppConfig.IS_NEW_USER = true;
            finish();
        });
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_choose_hobby;
    }

    /**
     * Left empty, so the back key does nothing, and the activity closes itself only through
     * confirm or skip.
     */
    @Override
    public void onBackPressed() {

    }
}
