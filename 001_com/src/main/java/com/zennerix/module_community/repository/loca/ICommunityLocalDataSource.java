package com.zennerix.module_community.repository.loca;

import com.zennerix.module_community.repository.ICommunityDataSource;

import java.util.List;

import pojo.PublishRequestDTO;

/** Local side of the community data: area code, post draft and picture compression. */
public interface ICommunityLocalDataSource {
    String obtainAreaCode();

    void saveDraft(PublishRequestDTO requestDTO);

    void cleanDraft();

    PublishRequestDTO getDraft();

    void compressPicList(List<String> files, ICommunityDataSource.CompressCallback callback);
}
