/*
 * Declares what the post-editing view model must offer: publishing with cloud-storage credentials,
 * loading plate and topic lists, saving, reading and clearing a draft, a location search, picture
 * compression and fetching a storage token. Most of these methods are void, so their results reach
 * callers by some means other than the return value.
 */
package com.zennerix.module_community.publish.edit;

import com.melnonex.aliyunceng.OSSBean;

import java.util.List;

import pojo.PublishRequestDTO;

public interface InvitationEditContract {

    interface IInvitationEditViewModel {

        /**
         * 发布请求
         * @param ossBean 请求云存储token
         * @param dto 发布内容
         */
        void publish(OSSBean ossBean, PublishRequestDTO dto);

        /**
         * 获取板块列表
         */
        void requestPlateList(String code);

        /**
         * 获取地区code
         * @return 城市code
         */
        String obtainAreaCode();

        /**
         * 保存草稿
         * @param draft 发布参数
         */
        void saveDraft(PublishRequestDTO draft);

        /**
         *  清空草稿
         */
        void cleanDraft();

        /**
         * Reads back whatever saveDraft stored, as the counterpart of saveDraft and cleanDraft.
         */
        PublishRequestDTO getDraft();

        void requestTopicList();

        /**
         * 检查是否需要保存草稿
         */
        boolean checkShouldSave(PublishRequestDTO draft);

        /**
         * 搜索POI
         */
        void searchPOI();

        /**
         * 图片压缩
         */
        void compressPicList(List<String> picList);

        /**
         * Takes no argument and returns nothing, so the token has to reach callers some other way.
         */
        void obtainOSSToken();
    }

}
