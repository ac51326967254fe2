package com.example.module_notice.data;

import java.io.Serializable;
import java.util.List;

/**
 * The message center's lists, as /v1/egg-message/center/list answers: the ad entries, the message
 * types and the icons of the top row.
 */
public class MsgTypeBen implements Serializable {
    private List<AdvertDTOSBean> advertDTOS;
    private List<MessageTypesBean> messageTypes;
    private List<MsgPageTopIconBean> topMessageTypes;

    public List<AdvertDTOSBean> getAdvertDTOS() {
        return advertDTOS;
    }

    public List<MessageTypesBean> getMessageTypes() {
        return messageTypes;
    }

    public List<MsgPageTopIconBean> getTopMessageTypes() {
        return topMessageTypes;
    }

    /** A followed account's message entry. */
    public static class FollowTypesBean implements Serializable {
    }

    /** An ad entry: icon, title lines and the page it opens. */
    public static class AdvertDTOSBean implements Serializable {
        private String imgUrl;
        private String taskMaintitle;
        private String taskSubtitle;
        private String messageType;
        private String address;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTaskMaintitle() {
            return taskMaintitle;
        }

        public String getTaskSubtitle() {
            return taskSubtitle;
        }

        public String getMessageType() {
            return messageType;
        }

        public String getAddress() {
            return address;
        }
    }

    /** One message type (or a user's private chat, when messageType is numeric) with its unread count and latest text. */
    public static class MessageTypesBean implements Serializable, TimeSortInterface {
        /** When its last message came, in milliseconds; orders the types among the conversations. */
        private long sortTime;
        private String messageType;
        private String title;
        private String img;
        private int unreadNum;
        private int isVip;
        private String description;
        private String lastTime;

        public String getMessageType() {
            return messageType;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public int getUnreadNum() {
            return unreadNum;
        }

        public int getIsVip() {
            return isVip;
        }

        public String getDescription() {
            return description;
        }

        @Override
        public long getSortTime() {
            return sortTime;
        }

        public String getLastTime() {
            return lastTime;
        }
    }
}
