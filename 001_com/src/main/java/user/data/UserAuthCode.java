/*
 * Pairs a list of authorization resources with an array of combined codes. Both are stored and
 * returned by reference with no copy, so a caller editing the returned list or array changes this
 * object.
 */
package user.data;

import java.io.Serializable;
import java.util.List;

public class UserAuthCode implements Serializable {

    private List<UserAuthResource> authResources;
    private long[] combineAuthCode;

    public List<UserAuthResource> getAuthResources() {
        return authResources;
    }

    public void setAuthResources(List<UserAuthResource> authResources) {
        this.authResources = authResources;
    }

    public long[] getCombineAuthCode() {
        return combineAuthCode;
    }

    public void setCombineAuthCode(long[] combineAuthCode) {
        this.combineAuthCode = combineAuthCode;
    }
}
