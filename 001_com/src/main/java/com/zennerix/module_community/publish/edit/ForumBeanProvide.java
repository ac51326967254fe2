/*
 * Keeps one forum and one topic selection in a lazily created process-wide singleton, so one part
 * of the publish flow can inject them and another can read them back later.
 */
package com.zennerix.module_community.publish.edit;

import pojo.ForumBean;
import pojo.TopicBean;

public class ForumBeanProvide {

    private static ForumBeanProvide INSTANCE;
    private ForumBean mForumBean;
    private TopicBean mTopicBean;
    private ForumBeanProvide() {

    }

    public static ForumBeanProvide getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ForumBeanProvide();
        }
        return INSTANCE;
    }

    public void injectForumBean(ForumBean forumBean) {
        this.mForumBean = forumBean;
    }

    public void injectTopicBean(TopicBean topicBean) {
        mTopicBean = topicBean;
    }

    public ForumBean provideForumBean() {
        return mForumBean;
    }

    public TopicBean provideTopicBean() {
        return mTopicBean;
    }

    /**
     * Clears both selections together, so both provide methods return null until something is
     * injected again.
     */
    public void cleanForumBean() {
        mForumBean = null;
        mTopicBean = null;
    }
}
