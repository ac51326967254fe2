package base;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.melnonex.api.apiserver.UserAccountApi9Server;
import com.melnonex.api.params.UpdateClipboardParam;
import com.zennerix.framework.base.ActivityBase;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.SharedUtils;

import net.NetManage;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity base: sets layoutId() as content, then calls initConfig/initView/initData/initEvent. On resume,
 * once the user has accepted the privacy terms, it passes copied text to the server (store links and codes)
 * unless isOpenClipboard() says no.
 */
public abstract class ActivitySimpleBase extends ActivityBase implements View.OnClickListener {
    protected Activity mActivity;

    protected abstract int layoutId();

    protected void initConfig() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initEvent() {
    }

    /** Loads the page's data again. */
    protected void reloadData() {
    }

    public void clickView(View view) {
    }

    @Override
    public void onClick(View view) {
        clickView(view);
    }

    protected void registerClicks(View... views) {
        for (View view : views) {
            if (view != null) view.setOnClickListener(this::clickView);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        if (layoutId() != 0) setContentView(layoutId());
        initConfig();
        initView();
        initData();
        initEvent();
    }

    protected boolean isOpenClipboard() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isOpenClipboard() || !Boolean.TRUE.equals(SharedUtils.getInstance().getValue("show_private", false))) return;
        ClipData clip = ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        CharSequence text = clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).getText();
        if (text == null || text.toString().trim().isEmpty()) return;
        UpdateClipboardParam param = new UpdateClipboardParam();
        param.setStoreProtocals(new String[]{text.toString()});
        NetManage.getInstance().getApiServer(UserAccountApi9Server.class).updateClipBoardContent("v1", param).enqueue(new Callback<CommonResult<Boolean>>() {
            @Override
            public void onResponse(Call<CommonResult<Boolean>> call, Response<CommonResult<Boolean>> response) {
            }

            @Override
            public void onFailure(Call<CommonResult<Boolean>> call, Throwable t) {
            }
        });
    }

    protected void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }
}
