package pojo;

import java.io.Serializable;

public class InsertBean implements Serializable {
    private String id;
    private boolean preLoad;
    private String clickMethod;
    private String closeMethod;
    private String errorMethod;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean getPreLoad() {
        return preLoad;
    }

    public void setPreLoad(boolean preLoad) {
        this.preLoad = preLoad;
    }

    public String getClickMethod() {
        return clickMethod;
    }

    public void setClickMethod(String clickMethod) {
        this.clickMethod = clickMethod;
    }

    public String getCloseMethod() {
        return closeMethod;
    }

    public void setCloseMethod(String closeMethod) {
        this.closeMethod = closeMethod;
    }

    public String getErrorMethod() {
        return errorMethod;
    }

    public void setErrorMethod(String errorMethod) {
        this.errorMethod = errorMethod;
    }
}
