package unnamed;

public interface PayCallback {

    void onSuccess();

    void onFailure(int code, String msg);
}
