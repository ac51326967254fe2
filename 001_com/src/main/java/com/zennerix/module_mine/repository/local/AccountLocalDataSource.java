/*
 * Holds one lazily created instance, handed out by getInstance as the local account data source
 * interface type; the first call creates it and every later call returns that same object.
 */
package com.zennerix.module_mine.repository.local;

import com.zennerix.module_mine.repository.IAccountDataSource;

public class AccountLocalDataSource implements IAccountLocalDataSource {

    private static AccountLocalDataSource instance ;

    public static IAccountLocalDataSource getInstance(){
        if(instance == null){
            instance = new AccountLocalDataSource();
        }
        return instance ;
    }

    @Override
    public void obtainUserInfo(IAccountDataSource.IObtainUserInfoCallback callback) {

    }

    @Override
    public void requestUserInfo(IAccountDataSource.IObtainUserInfoCallback callback) {

    }
}
