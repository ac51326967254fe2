package tool;

public interface DialogClickListener {
    void onClickEnter();

    void onClickCancle();
}
