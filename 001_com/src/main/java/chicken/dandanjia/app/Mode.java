package chicken.dandanjia.app;

/** State of the channel editor: showing (COMPLETE) or editing (EDIT) the channels. */
public enum Mode {
    COMPLETE, EDIT
}
