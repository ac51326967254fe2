/*
 * View model for the publish-success screen; clean releases nothing.
 */
package com.zennerix.module_community.publish.success;

import basenew.BaseViewModel;

public class InvitationSuccessViewModel extends BaseViewModel {
    @Override
    protected void clean() {

    }
}
