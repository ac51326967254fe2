package com.zennerix.framework.common;

/** A value with the state of its loading. */
public class Resource<T> {
    public final Status status;
    public final T data;
    public final String message;

    private Resource(Status status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, null);
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    public static <T> Resource<T> cache(T data) {
        return new Resource<>(Status.CACHE, data, null);
    }

    public static <T> Resource<T> error(Status status, String message, T data) {
        return new Resource<>(status, data, message);
    }
}
