package com.zennerix.framework.views.citypicker.model;

import java.io.Serializable;

/** A city of the picker: area code and name. */
public class City implements Serializable {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
