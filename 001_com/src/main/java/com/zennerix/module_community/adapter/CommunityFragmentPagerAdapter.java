package com.zennerix.module_community.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/** Pager over a forum's post list pages (latest, featured); the same pager as a topic's. */
public class CommunityFragmentPagerAdapter extends TopicFragmentPagerAdapter {
    public CommunityFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, fragments);
    }
}
