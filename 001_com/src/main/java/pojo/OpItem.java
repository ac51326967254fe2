package pojo;

import java.io.Serializable;

/** An entry of an operation menu (share, report, collect ...): label, icon and attached data. */
public class OpItem<T> implements Serializable {
    private String name;
    private int icon;
    private T data;

    public String getName() {
        return name;
    }

    public OpItem<T> setName(String name) {
        this.name = name;
        return this;
    }

    public int getIcon() {
        return icon;
    }

    public OpItem<T> setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public T getData() {
        return data;
    }

    public OpItem<T> setData(T data) {
        this.data = data;
        return this;
    }
}
