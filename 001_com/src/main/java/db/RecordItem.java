package db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.util.Date;

/** A news item the user has read: one row per news id, newest read time kept. */
@Entity
public class RecordItem {
    @Id(autoincrement = true)
    private Long id;
    private String newsId;
    private String title;
    private String readTime;
    private Date date;
    private String userId;

    public RecordItem(Long id, String newsId, String title, String readTime, Date date, String userId) {
        this.id = id;
        this.newsId = newsId;
        this.title = title;
        this.readTime = readTime;
        this.date = date;
        this.userId = userId;
    }

    public RecordItem() {
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getNewsId() { return newsId; }
    public void setNewsId(String newsId) { this.newsId = newsId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getReadTime() { return readTime; }
    public void setReadTime(String readTime) { this.readTime = readTime; }
    public Date getDate() { return date; }
    public void setDate(Date date) { this.date = date; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
}
