package com.zennerix.module_community.postdetail;

import android.os.Bundle;

import com.zennerix.framework.base.ActivityBase;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.module_community.CommunityApiServer;
import com.zennerix.module_community.databinding.ActivityActivityPostDetailBinding;

import glide.ImageLoader;
import net.CommonHttpResponse;
import net.NetManage;
import pojo.PostDetailBean;

/** Detail of an activity (campaign) post, forwarded here by PostDetailActivity with the same extras. */
public class ActivityPostDetailActivity extends ActivityBase {
    private ActivityActivityPostDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityActivityPostDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        NetManage.getInstance().getApiServer(CommunityApiServer.class).requestPostDetail(getIntent().getStringExtra("postId")).enqueue(new CommonHttpResponse<PostDetailBean>(this) {
            @Override
            public void onSuccessed(CommonResult<PostDetailBean> commonResult) {
                PostDetailBean bean = commonResult.getResult();
                if (bean == null) return;
                binding.tvTitleC.setText(bean.getTitle());
                binding.tvAddTime.setText(bean.getDisplayTime());
                binding.tvAddress.setText(bean.getLocation());
                ImageLoader.loadImg(binding.userIcon, bean.getUserImg());
                binding.webView.loadDataWithBaseURL(null, bean.getContent() != null ? bean.getContent() : bean.getTextField(), "text/html", "utf-8", null);
            }
        });
    }
}
