// Stand-in for Tiny (com.zxy.tiny.callback.FileBatchCallback): the compressed files of a batch, or the failure.
package com.zxy.tiny.callback;

public interface FileBatchCallback {
    void callback(boolean isSuccess, String[] outfile, Throwable t);
}
