/*
 * Loads pages of nearby points of interest from CommunityRepository and publishes them through
 * LiveData that LocationActivity observes. A refresh resets the page counter to 1. Every
 * successful search advances the counter and reports whether more pages may be loaded, which
 * allows at most five pages in total. Refresh results and load-more results use separate LiveData,
 * so the screen can replace or extend its list. Loading and toast state come from BaseViewModel.
 */
package com.zennerix.module_community.publish.location;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import basenew.BaseViewModel;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.zennerix.module_community.repository.CommunityRepository;
import com.zennerix.module_community.repository.ICommunityDataSource;

import java.util.ArrayList;

import utils.StringUtils;

public class LocationViewModel extends BaseViewModel implements LocationContract.ILocationViewModel{

    private CommunityRepository mRepository;
    /**
     * The next page to request; it starts at 1 and only searchPOI changes it.
     */
    private int pageNum = 1;
    private MutableLiveData<ArrayList<PoiItem>> refreshLiveData = new MutableLiveData<>();
    private MutableLiveData<ArrayList<PoiItem>> loadingLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> loadEnableLiveData = new MutableLiveData<>();

    public LocationViewModel(CommunityRepository repository) {
        this.mRepository = repository;
    }

    public MutableLiveData<ArrayList<PoiItem>> getRefreshLiveData() {
        return refreshLiveData;
    }

    public MutableLiveData<ArrayList<PoiItem>> getLoadingLiveData() {
        return loadingLiveData;
    }

    public MutableLiveData<Boolean> getLoadEnableLiveData() {
        return loadEnableLiveData;
    }

    @Override
    protected void clean() {

    }

    @Override
    public void searchPOI(String requestType) {
        if(StringUtils.equals(requestType, "type_refresh")){
            pageNum = 1;
        }
        // The page sent is the current pageNum; it only advances when the search succeeds.
        mRepository.searchPOI(pageNum, new ICommunityDataSource.SearchPOICallback() {
            @Override
            public void searchSuccess(PoiResult poiResult) {
                // Success and error paths both clear loading, which closes the refresh indicator.
                mLoading.setValue(false);

                // Any other requestType publishes no list, but the page still advances below.
                switch (requestType){
                    case "type_refresh":
                        refreshLiveData.setValue(poiResult.getPois());
                        break;
                    case "type_loading":
                        loadingLiveData.setValue(poiResult.getPois());
                        break;
                }

                addPageNum();
                // Example: the refresh loads page 1, after which pageNum is 2 and loading stays
                // enabled. Loads of pages 2 to 5 follow; after page 5, pageNum is 6, so load-more
                // is disabled until the next refresh.
                loadEnableLiveData.setValue(pageNum > 5 ? false : true);
            }

            @Override
            public void searchError(String msg) {
                mToast.setValue(msg);
                mLoading.setValue(false);
                // After an error, load-more stays off until a refresh succeeds.
                loadEnableLiveData.setValue(false);
            }
        });
    }

    private void addPageNum() {
        pageNum++;
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        private CommunityRepository mRepository;

        public Factory(CommunityRepository CommunityRepository){
            this.mRepository = CommunityRepository;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Always builds a LocationViewModel whatever modelClass is asked for, so this factory
            // suits only that class.
            return (T) new LocationViewModel(mRepository);
        }
    }
}
