/*
 * Keeps the community data that lives on the device. The publish draft is held in the shared cache
 * under one fixed key, the area code is the city selected in the location manager, and images are
 * compressed with the Tiny library. All calls go through one lazily created instance.
 */
package com.zennerix.module_community.repository.loca;

import com.zennerix.framework.cache.CacheManager;
import com.zennerix.module_community.repository.ICommunityDataSource;
import com.zxy.tiny.Tiny;

import java.util.Arrays;
import java.util.List;

import location.LocationManage;

import pojo.PublishRequestDTO;

/**
 * 社区本地数据管理：草稿缓存、城市编码、图片压缩
 */
public class CommunityLocalDataSource implements ICommunityLocalDataSource {
    private static ICommunityLocalDataSource INSTANCE = null;

    private CommunityLocalDataSource() {
    }

    public static ICommunityLocalDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new CommunityLocalDataSource();
        }
        return INSTANCE;
    }

    @Override
    public String obtainAreaCode() {
        return LocationManage.getInstance().getSelectCityCode();
    }

    @Override
    public void saveDraft(PublishRequestDTO requestDTO) {
        // Save, get and clean all use the same key, so only one draft exists at a time and each
        // save replaces the one before it.
        CacheManager.getInStance().put("draft_key", requestDTO);
    }

    @Override
    public void cleanDraft() {
        CacheManager.getInStance().remove("draft_key");
    }

    @Override
    public PublishRequestDTO getDraft() {
        // Casts whatever the cache holds under the draft key. After cleanDraft, nothing is stored
        // under that key.
        return (PublishRequestDTO) CacheManager.getInStance().getAsObject("draft_key");
    }

    @Override
    public void compressPicList(List<String> files, ICommunityDataSource.CompressCallback callback) {
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        // Output quality applied to every file in the batch.
        options.quality = 70;
        // Compresses all the paths in one batch. On success, the output paths are returned as a
        // list in place of the inputs.
        Tiny.getInstance().source(files.toArray(new String[files.size()])).batchAsFile().withOptions(options).batchCompress((isSuccess, outfile, t) -> {
            if (isSuccess) {
                callback.compressResult(Arrays.asList(outfile));
            } else {
                // 压缩失败时返回原图
                callback.compressResult(files);
            }
        });
    }
}
