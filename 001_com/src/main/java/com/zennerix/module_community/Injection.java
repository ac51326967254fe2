/*
 * Builds the CommunityRepository by handing the singleton local and remote data sources to
 * CommunityRepository.getInstance.
 */
package com.zennerix.module_community;

import com.zennerix.module_community.repository.CommunityRepository;
import com.zennerix.module_community.repository.loca.CommunityLocalDataSource;
import com.zennerix.module_community.repository.remote.CommunityRemoteDataSource;

public class Injection {
    public static CommunityRepository provideCommunityRepository() {
         return   CommunityRepository.getInstance(CommunityLocalDataSource.getInstance(),CommunityRemoteDataSource.getInstance());
    }
}
