package h5;

/** Marks a screen that hosts an H5 page. */
public interface H5ViewInterface {
    void setTitle(String title);
}
