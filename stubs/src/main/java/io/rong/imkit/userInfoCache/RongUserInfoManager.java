// Stand-in for the RongCloud IM SDK (io.rong.imkit.userInfoCache.RongUserInfoManager): the cache of user and group info; a
// user not yet cached is asked of the app's UserInfoProvider.
package io.rong.imkit.userInfoCache;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();
    private final Map<String, UserInfo> users = new HashMap<>();
    private RongIM.UserInfoProvider provider;
    private boolean cache;

    public static RongUserInfoManager getInstance() { return INSTANCE; }

    public void setProvider(RongIM.UserInfoProvider provider, boolean cache) {
        this.provider = provider;
        this.cache = cache;
    }

    public synchronized void put(UserInfo info) { if (info != null) users.put(info.getUserId(), info); }

    public synchronized UserInfo getUserInfo(String userId) {
        if (userId == null) return null;
        UserInfo info = users.get(userId);
        if (info == null && provider != null && (info = provider.getUserInfo(userId)) != null && cache) users.put(userId, info);
        return info;
    }

    /** The app sets no group-info provider, so no group is ever cached. */
    public Group getGroupInfo(String groupId) { return null; }
}
