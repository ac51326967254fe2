/*
 * Declares the single plate-list request that the plate view model implements.
 */
package com.zennerix.module_community.publish.plate;

public interface PlateListContract {

    interface IPlateViewModel {
        void requestPlateList(String type);
    }
}
