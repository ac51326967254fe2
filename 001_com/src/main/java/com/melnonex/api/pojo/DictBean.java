package com.melnonex.api.pojo;

import java.io.Serializable;
import java.util.List;

/** An entry of a server dictionary (e.g. industries, jobs), with its sub-entries. */
public class DictBean implements Serializable {
    private String id;
    private String label;
    private List<DictBean> children;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public List<DictBean> getChildren() {
        return children;
    }
}
