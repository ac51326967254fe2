/*
 * Request body for creating a note from its text and a validity period.
 */
package pojo.request;

public class ReqNoteCreat {

    private String textField;
    /**
     * Kept as a string; nothing here parses it into a number of days.
     */
    private String validDay;

    public String getValidDay() {
        return validDay;
    }

    public void setValidDay(String validDay) {
        this.validDay = validDay;
    }

    public String getTextField() {
        return textField;
    }

    public void setTextField(String textField) {
        this.textField = textField;
    }
}
