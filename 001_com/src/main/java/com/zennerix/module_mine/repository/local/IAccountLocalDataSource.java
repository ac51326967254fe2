package com.zennerix.module_mine.repository.local;

import com.zennerix.module_mine.repository.IAccountDataSource;

/** Local side of AccountRepository. */
public interface IAccountLocalDataSource {
    void obtainUserInfo(IAccountDataSource.IObtainUserInfoCallback callback);

    void requestUserInfo(IAccountDataSource.IObtainUserInfoCallback callback);
}
