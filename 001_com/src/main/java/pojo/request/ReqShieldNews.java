/*
 * Request body describing a shield or block action against a user, with ids held as longs.
 */
package pojo.request;

public class ReqShieldNews {

    private long shieldNewsId;
    /**
     * This string is independent of the int type below; nothing here keeps the two consistent.
     */
    private String shieldType;
    /**
     * Defaults to 0 when unset, a value outside the documented codes 1 to 3.
     */
    private long shieldUserId;
    //1 禁止向他们展现我的消息
    //2 我将不能给他们发任何消息
    // 3拉入黑名单
    private int type;

    public long getShieldNewsId() {
        return shieldNewsId;
    }

    public void setShieldNewsId(long shieldNewsId) {
        this.shieldNewsId = shieldNewsId;
    }

    public String getShieldType() {
        return shieldType;
    }

    public void setShieldType(String shieldType) {
        this.shieldType = shieldType;
    }

    public long getShieldUserId() {
        return shieldUserId;
    }

    public void setShieldUserId(long shieldUserId) {
        this.shieldUserId = shieldUserId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
