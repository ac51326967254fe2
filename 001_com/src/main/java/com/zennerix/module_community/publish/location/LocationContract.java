/*
 * Declares the POI search contract that LocationViewModel implements.
 */
package com.zennerix.module_community.publish.location;

public interface LocationContract {

    interface ILocationViewModel {
        //查询地点
        void searchPOI(String requestType);
    }
}
