/*
 * Carries the id of the note to delete, given at construction and replaceable by setter.
 */
package pojo.request;

public class ReqDeleteNote {

    private String noteId;

    public ReqDeleteNote(String noteId) {
        this.noteId = noteId;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }
}
