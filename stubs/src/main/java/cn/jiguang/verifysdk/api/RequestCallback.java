// Stand-in for the JiGuang JVerification (one-tap phone login) SDK callback.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T result);
}
