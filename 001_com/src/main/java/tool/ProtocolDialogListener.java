package tool;

public interface ProtocolDialogListener {
    void setOnAllowClickListener();
}
