package push;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class GeTuiPushInfo implements Serializable {
    private long msgId;
    private int type;
    private String title;
    private String content;
    private String protocol;
    private String sound;
    private HashMap<String, String> extend;

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public HashMap<String, String> getExtend() {
        return extend;
    }

    public void setExtend(HashMap<String, String> extend) {
        this.extend = extend;
    }
}
