package db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/** Cached display data of a user (nickname, avatar, warm level, medal thumbnails joined by commas). */
@Entity
public class UserInfoItem {
    @Id(autoincrement = true)
    private Long id;
    private String userId;
    private String nickname;
    private String headImg;
    private boolean dazzling;
    private int level;
    private String thumbnailUrl;

    public UserInfoItem(Long id, String userId, String nickname, String headImg, boolean dazzling, int level, String thumbnailUrl) {
        this.id = id;
        this.userId = userId;
        this.nickname = nickname;
        this.headImg = headImg;
        this.dazzling = dazzling;
        this.level = level;
        this.thumbnailUrl = thumbnailUrl;
    }

    public UserInfoItem() {
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getHeadImg() { return headImg; }
    public void setHeadImg(String headImg) { this.headImg = headImg; }
    public boolean getDazzling() { return dazzling; }
    public void setDazzling(boolean dazzling) { this.dazzling = dazzling; }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public String getThumbnailUrl() { return thumbnailUrl; }
    public void setThumbnailUrl(String thumbnailUrl) { this.thumbnailUrl = thumbnailUrl; }
}
