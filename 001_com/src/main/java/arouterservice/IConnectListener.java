package arouterservice;

public interface IConnectListener {
    void onSuccess();

    void onError(String errorMessage);
}
