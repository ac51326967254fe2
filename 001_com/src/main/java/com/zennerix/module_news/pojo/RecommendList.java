package com.zennerix.module_news.pojo;

import java.io.Serializable;
import java.util.List;

/** One page of the mixed recommendation feed (news, adverts, videos, posts). */
public class RecommendList implements Serializable {
    private List<News> list;

    public List<News> getList() {
        return list;
    }
}
