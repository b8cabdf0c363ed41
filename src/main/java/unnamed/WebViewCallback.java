/*
 * Extends InjectJsContainer with control over back-press handling and the areas of the page where
 * touch is disabled.
 */
package unnamed;

import com.syvetor.drama.web.DisableTouchAreaBean;

import java.util.List;

public interface WebViewCallback extends InjectJsContainer {

    void enableOnBackPressed(boolean enable);

    void setDisableTouchAreas(List<DisableTouchAreaBean> touchAreas);
}
