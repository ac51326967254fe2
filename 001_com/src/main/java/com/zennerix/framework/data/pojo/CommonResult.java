package com.zennerix.framework.data.pojo;

import java.io.Serializable;

/** The backend's reply envelope: code 0 or 200 is success, errorMsg explains a failure, result holds the data. */
public class CommonResult<T> implements Serializable {
    private int code;
    private String errorMsg;
    private String bizCode;
    private T result;

    public int getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getBizCode() {
        return bizCode;
    }

    public T getResult() {
        return result;
    }
}
