/*
 * Declares the single topic-list request that the view model must provide.
 */
package com.zennerix.module_community.publish.topic;

public interface TopicListContract {

    interface TopicViewModel {
        void requestTopicList(String area);
    }
}
