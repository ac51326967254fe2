/*
 * Serializable holder for two lists of KindItem, one named for the user's own kinds and one for
 * all kinds. Setters store the given list references, and both lists stay null until set.
 */
package com.zennerix.module_news.pojo;

import java.io.Serializable;
import java.util.List;

public class Kinds implements Serializable {

    /**
     * Fixed serialization version; changing it stops earlier serialized Kinds instances from
     * deserializing.
     */
    private static final long serialVersionUID = -2547899166352326870L;

    private List<KindItem> myKinds;
    private List<KindItem> allKinds;

    public List<KindItem> getMyKinds() {
        return myKinds;
    }

    public void setMyKinds(List<KindItem> myKinds) {
        this.myKinds = myKinds;
    }

    public List<KindItem> getAllKinds() {
        return allKinds;
    }

    public void setAllKinds(List<KindItem> allKinds) {
        this.allKinds = allKinds;
    }

    @Override
    public String toString() {
        return "Kinds{" +
                "myKinds=" + myKinds +
                ", allKinds=" + allKinds +
                '}';
    }
}
