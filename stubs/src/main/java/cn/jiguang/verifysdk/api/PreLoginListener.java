// Stand-in for the JiGuang JVerification (one-tap phone login) SDK pre-login listener.
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}
