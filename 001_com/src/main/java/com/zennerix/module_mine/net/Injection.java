/*
 * Builds the account repository from its local and remote singleton sources, wraps it in one
 * static factory, and hands out a single AccountViewModelNew that is cached in a static field
 * across calls.
 */
package com.zennerix.module_mine.net;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.zennerix.module_mine.account_new.AccountViewModelNew;
import com.zennerix.module_mine.repository.AccountRepository;
import com.zennerix.module_mine.repository.local.AccountLocalDataSource;
import com.zennerix.module_mine.repository.remote.AccountRemoteDataSource;

public class Injection {
     //个人中心ViewModel的工厂
    private static AccountViewModelNew.Factory factory = new AccountViewModelNew.Factory
            (proviceRepository());
    public static AccountViewModelNew mViewModel;

    /**
     * 获取AccountRepository的对象
     */
    public static AccountRepository proviceRepository(){
        return AccountRepository.getInstance(AccountLocalDataSource.getInstance(), AccountRemoteDataSource
                .getInstance());
    }

    /**
     * 初始化ViewModel
     */
    public static AccountViewModelNew getmViewModel( FragmentActivity activity) {
        // The first activity passed decides which activity owns the ViewModel. Later calls return
        // that cached instance whatever activity they pass, and nothing here clears it.
        if(mViewModel == null){
            mViewModel = ViewModelProviders.of(activity,factory).get(AccountViewModelNew.class);
        }
        return  mViewModel;
    }
}
