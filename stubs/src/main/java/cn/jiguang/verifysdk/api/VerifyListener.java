// Stand-in for the JiGuang JVerification (one-tap phone login) SDK token/login listener.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
