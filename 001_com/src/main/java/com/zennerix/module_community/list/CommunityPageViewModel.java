/*
 * Minimal view model for the forum detail page; its clean hook does nothing.
 */
package com.zennerix.module_community.list;

import basenew.BaseViewModel;

public class CommunityPageViewModel extends BaseViewModel {

    @Override
    protected void clean() {

    }
}
