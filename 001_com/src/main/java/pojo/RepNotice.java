package pojo;

import java.io.Serializable;

public class RepNotice implements Serializable {
    private ParamMap paramMap;

    public ParamMap getParamMap() {
        return paramMap;
    }

    public void setParamMap(ParamMap paramMap) {
        this.paramMap = paramMap;
    }

    public static class ParamMap implements Serializable {
        private Note note;

        public Note getNote() {
            return note;
        }

        public void setNote(Note note) {
            this.note = note;
        }
    }
}
