// Stand-in for the JiGuang JVerification (one-tap phone login) SDK auth-page event listener.
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
