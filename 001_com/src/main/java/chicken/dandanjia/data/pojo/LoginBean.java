/*
 * Holds a login response's result code, first-login flag and user info; the class exposes getters
 * only, so nothing in it sets these fields.
 */
package chicken.dandanjia.data.pojo;

import java.io.Serializable;

import user.data.UserInfo;

public class LoginBean implements Serializable {

    private static final long serialVersionUID = -6730639116722361184L;

    private int code;
    private boolean isFirstLogin;//是否是第一次注册的用户,登录时会 提供这数据。
    private UserInfo user;


    public UserInfo getUser() {
        return user;
    }

    public boolean isFirstLogin() {
        return isFirstLogin;
    }

    public int getCode() {
        return code;
    }
}
