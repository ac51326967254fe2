/*
 * Holds a user's warm-heart level as a flag, an int level and the address of that level's medal
 * image, filled by the three-argument constructor or by the setters.
 */
package user.data;

import java.io.Serializable;

/**
 * 用户暖心等级
 */
public class UserWarmLevelDTO implements Serializable {

    private boolean dazzling;       // 耀眼儿
    private int level;              // 暖心值等级
    private String levelUrl;        // 等级专属勋章

    /**
     * Leaves dazzling false, level zero and levelUrl null.
     */
    public UserWarmLevelDTO() {
    }

    public UserWarmLevelDTO(boolean dazzling, int level, String levelUrl) {
        this.dazzling = dazzling;
        this.level = level;
        this.levelUrl = levelUrl;
    }

    /**
     * Uses the is prefix for a boolean, so bean tools see a property named dazzling.
     */
    public boolean isDazzling() {
        return dazzling;
    }

    public void setDazzling(boolean dazzling) {
        this.dazzling = dazzling;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevelUrl() {
        return levelUrl;
    }

    public void setLevelUrl(String levelUrl) {
        this.levelUrl = levelUrl;
    }
}
