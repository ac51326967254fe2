/*
 * Full-screen pager over a list of post images, with a counter in the title and a delete button;
 * other screens start it for a result through startActivity. The intent supplies the list and the
 * start index. The pager adapter holds that same list, and delete removes the current item from it
 * in place. Every exit goes through the overridden finish, which returns the possibly shortened
 * list under "RESULT". The title shows position+1 over the count and is refreshed on page
 * selection, at start and after a delete.
 */
package com.zennerix.module_community.publish.preview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import basenew.BaseActivityMvvmNew;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.pedant.SweetAlert.SweetAlertType;

import com.zennerix.framework.utils.StatusBarUtil;
import com.zennerix.framework.views.TitleView;
import com.zennerix.module_community.R;

import java.util.ArrayList;
import java.util.List;

import pojo.PostImgBean;

public class ImagePreviewActivity extends BaseActivityMvvmNew implements View.OnClickListener{

    public static final String INTENT_PREVIEW_LIST = "intent_preview_list";
    public static final String INTENT_CURRENT_INDEX = "intent_current_index";

    private ViewPager mViewPager;
    private ImageView btnDelete;
    private TitleView mTitleView;
    private PreviewListAdapter mAdapter;
    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            setTitleContent(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected int layoutId() {
        StatusBarUtil.darkMode(ImagePreviewActivity.this, getResources().getColor(R.color.system_bar_c), 1f);

        return R.layout.activity_preview;
    }

    @Override
    protected void initView() {
        mViewPager = (ViewPager) $(R.id.preview_list);
        btnDelete = (ImageView) $(R.id.btn_delete);
        mTitleView = (TitleView) $(R.id.title_bar);
    }

    @Override
    protected void initData() {
        initPager();
        // initPager must run first, because initIntent fills mAdapter and reads its count for the
        // title.
        initIntent();
    }

    private void initPager() {
        mAdapter = new PreviewListAdapter(this);
        mViewPager.setAdapter(mAdapter);
    }

    private void initIntent() {
        List<PostImgBean> data = (List<PostImgBean>) getIntent().getSerializableExtra(INTENT_PREVIEW_LIST);
        mAdapter.setPicList(data);
        int position = getIntent().getIntExtra(INTENT_CURRENT_INDEX, 0);
        mViewPager.setCurrentItem(position);
        // For example, index 3 in a list of five images gives the title 4/5.
        setTitleContent(position);
    }

    @Override
    protected void initEvent() {
        btnDelete.setOnClickListener(this);
        mViewPager.addOnPageChangeListener(mPageChangeListener);
    }

    private void setTitleContent(int pisition) {
        int total = mAdapter.getCount();
        mTitleView.setTitle((pisition + 1) + "/" + total);
    }

    @Override
    public void onClick(View v) {
        if (v == btnDelete) {
            delete();
        }
    }

    private void showDeleteTip() {
        new SweetAlertDialog(this, SweetAlertType.NORMAL_TYPE)
                .setCancelText("取消")
                .setConfirmText("删除")
                .setContentText("确定要删除这张照片吗")
                .setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismissWithAnimation();
                    delete();
                })
                .show();
    }

    private void delete() {
        List<PostImgBean> preList = mAdapter.getPicList();
        int position = mViewPager.getCurrentItem();
        // The bounds check skips the removal when the list is empty or the index is past its end,
        // but the screen still refreshes.
        if (position < preList.size()) {
            preList.remove(position);
        }
        // The adapter's getItemPosition returns POSITION_NONE, so notifyDataSetChanged rebuilds
        // every page and the removed image disappears, and the pager clamps its current item to
        // the new range. Example: removing page 3 of 3 leaves two pages, and the title becomes
        // 2/2.
        mAdapter.notifyDataSetChanged();
        // Deleting the last image closes the screen, which returns an empty list.
        if (mAdapter.getCount() == 0) {
            finish();
        }
        setTitleContent(mViewPager.getCurrentItem());
    }

    public static void startActivity(@NonNull Activity activity, int requestCode, @NonNull ArrayList<PostImgBean> dataList, int position) {
        Intent intent = new Intent();
        intent.setClass(activity, ImagePreviewActivity.class);
        intent.putExtra(INTENT_PREVIEW_LIST, dataList);
        intent.putExtra(INTENT_CURRENT_INDEX, position);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        // The cast to ArrayList lets the list go into the intent as Serializable; the list came
        // from the caller's ArrayList extra, so this relies on it still being one.
        intent.putExtra("RESULT", (ArrayList<PostImgBean>)mAdapter.getPicList());
        setResult(RESULT_OK, intent);
        super.finish();
    }
}
