/*
 * String request base with no body: both constructors pass a null body, and the shorter one
 * defaults to GET.
 */
package unnamed;

public abstract class BaseRequest3 extends BaseRequest2<String> {
    public BaseRequest3(int method, String url, Callbacks.SuccessListener<String> listener,
                        Callbacks.ErrorListener errorListener) {
        super(method, url, (String) null, listener, errorListener);
    }

    public BaseRequest3(String url, Callbacks.SuccessListener<String> listener, Callbacks.ErrorListener errorListener) {
        this(Method.GET, url, listener, errorListener);
    }
}
