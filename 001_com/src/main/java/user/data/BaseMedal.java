/*
 * Holds one medal's id, name, parent category id and thumbnail address as a plain serializable
 * value. An instance is built either empty and filled through the setters, or in one step through
 * the four-argument constructor. No field is checked or derived, so a null name or thumbnail, or a
 * zero id, passes through unchanged.
 */
package user.data;

import java.io.Serializable;

/**
 * 基础勋章类
 */
public class BaseMedal implements Serializable {

    private long medalId;           // 勋章ID
    private String medalName;       // 勋章名字
    private long medalParentId;     // 所属大分类ID
    private String medalThumbnailUrl;       // 缩略图


    /**
     * Leaves both ids at zero and both strings null until the setters run.
     */
    public BaseMedal() {
    }

    public BaseMedal(long medalId, String medalName, long medalParentId, String medalThumbnailUrl) {
        this.medalId = medalId;
        this.medalName = medalName;
        this.medalParentId = medalParentId;
        this.medalThumbnailUrl = medalThumbnailUrl;
    }

    public long getMedalId() {
        return medalId;
    }

    public void setMedalId(long medalId) {
        this.medalId = medalId;
    }

    public String getMedalName() {
        return medalName;
    }

    public void setMedalName(String medalName) {
        this.medalName = medalName;
    }

    public long getMedalParentId() {
        return medalParentId;
    }

    public void setMedalParentId(long medalParentId) {
        this.medalParentId = medalParentId;
    }

    public String getMedalThumbnailUrl() {
        return medalThumbnailUrl;
    }

    public void setMedalThumbnailUrl(String medalThumbnailUrl) {
        this.medalThumbnailUrl = medalThumbnailUrl;
    }
}
