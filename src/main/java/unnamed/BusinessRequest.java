/*
 * Mutable holder for one URL string, null until setUrl is called.
 */
package unnamed;

public class BusinessRequest {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
