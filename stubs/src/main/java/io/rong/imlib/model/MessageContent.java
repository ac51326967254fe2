// Stand-in for the RongCloud IM SDK (io.rong.imlib.model.MessageContent): the body of a message; subclasses carry a @MessageTag.
package io.rong.imlib.model;

import android.os.Parcelable;

import io.rong.imlib.MessageTag;

public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;

    public MessageContent() {}

    public MessageContent(byte[] data) {}

    public abstract byte[] encode();

    public UserInfo getUserInfo() { return userInfo; }

    public void setUserInfo(UserInfo userInfo) { this.userInfo = userInfo; }

    static String objectNameOf(MessageContent content) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? null : tag.value();
    }
}
