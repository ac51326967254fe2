/*
 * Holds an int code and a list of Long resource ids, with public constants naming ids zero through
 * eight; nothing here checks the list against those constants.
 */
package user.data;

import java.io.Serializable;
import java.util.List;

public class UserAuthResource implements Serializable {

    // 0 -> 领取红包
    // 1 -> 禁止发爆文
    // 2 -> 禁止/允许发起约面
    // 3 -> 解除封禁发布
    // 4 -> 撤销违规消息
    // 5 -> 禁止/允许发布评论
    // 6 -> 禁止/允许发布帖子
    // 7 -> 禁止/允许发布笔记
    // 8 -> 评论管理权限

    public static Long PICK_RED_PACKAGE = 0L;
    /**
     * These values are boxed Long like the list elements, so they match entries of resources by
     * equals, as in resources.contains(FORBID_NOTE). A bare int 7 would box to Integer and not
     * match.
     */
    public static Long BANNED_TO_POST = 1L;
    public static Long BANNED_PHASE = 2L;
    public static Long UNBANNED_TO_POST = 3L;
    public static Long RECALL_MESSAGE = 4L;
    public static Long FORBID_COMMENT = 5L;
    public static Long FORBID_POST = 6L;
    public static Long FORBID_NOTE = 7L;
    public static Long FORUM_COMMENT_MANAGE = 8L;

    private int authCode;
    private List<Long> resources;

    public int getAuthCode() {
        return authCode;
    }

    public void setAuthCode(int authCode) {
        this.authCode = authCode;
    }

    public List<Long> getResources() {
        return resources;
    }

    public void setResources(List<Long> resources) {
        this.resources = resources;
    }

}
