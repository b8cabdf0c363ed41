package unnamed;

/**
 * Content Event Listener.
 *
 */
public interface ContentEventListener {

    /**
     * Callback when ad impression success.
     *
     * @param adId the ad id.
     */
    void onAdImpression(String adId);

    /**
     * Callback when content impression success.
     *
     * @param contentId the content id
     */
    void onContentImpression(String contentId);

    /**
     * content 加载失败
     */
    void loadDataError(String message);


    /**
     * Callback when ad is clicked.
     */
    void onAdClick();

    /**
     * Callback when content is clicked.
     */
    void onContentClick();


}
