package pojo;

import java.io.Serializable;

public class TaobaoBindBean implements Serializable {
    private boolean ok;
    private String relationId;

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }
}
