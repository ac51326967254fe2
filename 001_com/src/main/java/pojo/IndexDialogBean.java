package pojo;

import java.io.Serializable;

public class IndexDialogBean implements Serializable {
    private String noteRemind;

    public String getNoteRemind() {
        return noteRemind;
    }

    public void setNoteRemind(String noteRemind) {
        this.noteRemind = noteRemind;
    }

    public static class UserAccountBean implements Serializable {
    }
}
