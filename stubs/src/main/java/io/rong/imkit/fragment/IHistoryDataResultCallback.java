// Stand-in for the RongCloud IM SDK (io.rong.imkit.fragment.IHistoryDataResultCallback).
package io.rong.imkit.fragment;

public interface IHistoryDataResultCallback<T> {
    void onResult(T data);

    void onError();
}
