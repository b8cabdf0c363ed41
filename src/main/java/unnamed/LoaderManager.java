/*
 * Keeps one AdComponent per source id taken from JSON requests, creates and loads it through the
 * ComponentManager ad service, and reports every ad event to a LoadListener as a JSON string.
 * obtainLoader creates or reuses and loads a component. Its listener sets loadedFlags when loading
 * finishes, and dispatchLoaded shows the component only once that flag is true. showLoader stores
 * a pending Runnable before showing. The listener runs that Runnable on a show failure carrying
 * the fallback code and drops it on a successful show. The static skipRetry and lastTimestamp are
 * shared by every instance.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.statistics.SensorsMustangAD;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoaderManager {

    /**
     * Components keyed by source id. Entries are added by obtainLoader and never removed here.
     */
    private HashMap<String, AdComponent> loaders = new HashMap<>();
    /**
     * False while a load is in progress and true after onAdLoaded for that id. dispatchLoaded
     * checks this flag.
     */
    private HashMap<String, Boolean> loadedFlags = new HashMap<>();
    /**
     * Runnable queued by showLoader. It runs once if the show fails with the fallback code and is
     * removed when the ad shows.
     */
    private HashMap<String, Runnable> pendingActions = new HashMap<>();
    private Activity activity;
    /**
     * Checked only by the posted show tasks, launchWithTop and queueAction. Loading and listener
     * callbacks continue after dispose().
     */
    private boolean disposed;
    private final static String sourceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Wall-clock time written on close, when onAdClosed finds skipRetry set.
     */
    private static long lastTimestamp = 0;
    /**
     * Set true by onAdShowed. It is cleared by onAdClosed, which also records lastTimestamp, or by
     * a show failure that is not the fallback code.
     */
    private static boolean skipRetry = false;


    public  LoaderManager(Activity activity){
        this.activity = activity;
    }

    public void dispose() {
        disposed = true;
    }


    /**
     * Returns false for null JSON, an empty id, or an id with no component.
     */
    public boolean pauseLoader(JSONObject json) {
        if (json == null) return false;
        String sourceId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(sourceId)) return false;
        AdComponent component = loaders.get(sourceId);
        if (component != null) {
            component.pause();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }
        return false;
    }


    /**
     * Destroys the component but leaves it in loaders, so a later obtainLoader for the same id
     * calls load() on that same object.
     */
    public boolean stopLoader(JSONObject json) {
        if (json == null) return false;
        String sourceId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(sourceId)) return false;
        AdComponent component = loaders.get(sourceId);
        if (component != null) {
            component.destroy();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }
        return false;
    }


    /**
     * Unlike dispatchLoaded, this does not check loadedFlags. The show is posted through
     * ThreadUtils2, and a null or empty id simply finds no component.
     */
    public void showLoader(JSONObject jsonObject,Runnable runnable){

        if(jsonObject == null) return;
        if(loaders == null)  return;
        String sourceId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdComponent adComponent = loaders.get(sourceId);
        if(adComponent != null){
            ThreadUtils2.post(()-> {queueAction(sourceId,runnable,adComponent);},false);
        }
    }

    /**
     * Does nothing until onAdLoaded has set the flag for this id; an early call is silently
     * ignored and produces no callback.
     */
    public void dispatchLoaded(JSONObject jsonObject) throws JSONException {
        if (loaders == null) {
            return;
        }
        String sourceId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int type = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdComponent adComponent = loaders.get(sourceId);
        if (adComponent != null) {
            if(Boolean.TRUE.equals(loadedFlags.get(sourceId))) {
                ThreadUtils2.post(()-> { launchWithTop(type, jsonObject,adComponent);},false);
            }
        }
    }

    /**
     * Prefers the current top activity and falls back to the constructor's activity. Type 1 is
     * shown through the ad service with the request JSON, and any other type calls the component's
     * own show.
     */
    private void launchWithTop(int type,JSONObject jsonObject,AdComponent adComponent){
        if(disposed) return;
        Activity topActivity = ActivityUtils.getTopActivity();
        Activity target = topActivity != null ? topActivity : activity;
        if(type == 1){
            ComponentManager.Companion.getInstance().getAdService().showAd(target,jsonObject,adComponent);
        }else{
            adComponent.show(target);
        }
    }


    /**
     * Returns null for null JSON. The result object is shared by every callback of this listener,
     * and each event overwrites the status key. Codes: 1 loaded, 2 failed, 3 clicked, 4 showed, 5
     * show failed, 6 closed, 7 video finished, 8 reward finished, 9 skipped, 10 interaction
     * finished. A key written by a show failure stays in later payloads.
     */
    public AdComponent obtainLoader(final JSONObject json, final LoadListener callback) throws JSONException {
        if(json == null) return null;
        if(loaders == null) return null;
        final String sourceId  = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final JSONObject result = new JSONObject();
        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceId);
        AdComponent adComponent = loaders.get(sourceId);
        // Reset even when a component is reused, so dispatchLoaded waits for the next onAdLoaded.
        loadedFlags.put(sourceId,false);
        if(adComponent == null) {

            AdParams adParams = new AdParams();
            adParams.setActivity(activity);
            adParams.setSourceId(sourceId);
            // Each ad event is reported to the callback as a numeric status code
            AdListener4 adListener = new AdListener4() {
                @Override
                public void onAdClicked() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                        callback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClosed() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                        callback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    // Records the close time only after a successful show has set skipRetry, then
                    // clears the flag.
                    if(isSkipRetry()){
                        setSkipRetry(false);
                        setLastTimestamp(System.currentTimeMillis());
                    }

                }


                @Override
                public void onVideoFinished() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
                        callback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onSkipped() {

                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                        callback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdShowFailed(AdErrorInfo countedText) {
                    super.onAdShowFailed(countedText);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // The fallback code reports nothing to the callback and leaves skipRetry
                    // unchanged. It runs the queued Runnable once and removes it, so a second
                    // failure finds nothing.
                    if(countedText.getCount() ==  ComponentManager.Companion.getInstance().getStatusCodes().getFallbackCode()){
                        Runnable runnable = pendingActions.get(sourceId);
                        if(runnable != null){
                            runnable.run();
                            pendingActions.remove(sourceId);
                        }
                    }else{
                        // Any other failure reports code 5 together with the error text.
                        try {
                            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
                            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}),countedText.getText());
                            callback.call(result.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        LoaderManager.setSkipRetry(false);
                    }



                }

                @Override
                public void onAdFailed(String msg) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                        callback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onAdShowed() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Dropping the queued Runnable here means a later fallback failure cannot run
                    // it.
                    Runnable runnable = pendingActions.get(sourceId);
                    if(runnable != null){
                        pendingActions.remove(sourceId);
                    }
                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                        callback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    LoaderManager.setSkipRetry(true);


                    // Tracking of show, exposure and impression happens only when kernelVersion
                    // starts with a certain prefix.
                    if (AdSettingsConstants.kernelVersion.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        SensorsMustangAD.Companion.getInstance().trackShow(loaders.get(sourceId));
                        SensorsMustangAD.Companion.getInstance().trackExposure(loaders.get(sourceId));
                        SensorsMustangAD.Companion.getInstance().trackImpression(loaders.get(sourceId), sourceId);
                    }
                }

                @Override
                public void onInteractionFinished() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
                        callback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onRewardFinished() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
                        callback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdLoaded() {
                    // The flag is set before the callback, so a listener that calls dispatchLoaded
                    // while handling code 1 already finds it true.
                    loadedFlags.put(sourceId,true);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        callback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };

            // Type 1 with both rates present builds a sized container scaled to the screen. For
            // example, on a 1080x2340 screen with rates 0.5 and 0.25, right becomes 540 and bottom
            // 585.
            int type = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
            if(type == 1){
                double widthRate = json.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                double heightRate =  json.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                // If either rate is missing (-1), the request falls through to the regular
                // createAd path.
                if(widthRate != -1 && heightRate != -1) {
                    FrameLayout frameLayout = new FrameLayout(activity);
                    frameLayout.setLeft(0);
                    frameLayout.setRight((int) (ScreenUtils.getScreenWidth() * widthRate));
                    frameLayout.setTop(0);
                    frameLayout.setBottom((int) (ScreenUtils.getScreenHeight() * heightRate));
                    adParams.setContainer(frameLayout);
                    adComponent = ComponentManager.Companion.getInstance().getAdService().createSizedAd(activity,adParams,adListener);
                    String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            sourceId;
                    loaders.put(sourceId, adComponent);
                    // Returns before load(), so a newly created sized component is loaded only by
                    // a later call with the same id, which finds it in loaders.
                    return adComponent;
                }
            }

            adComponent = ComponentManager.Companion.getInstance().getAdService().createAd(adParams,adListener);

            String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    sourceId;
            loaders.put(sourceId, adComponent);

        }
        // Runs for a newly created regular component and for any component already in loaders.
        adComponent.load();
        return adComponent;
    }




    public static long getLastTimestamp() {
        return lastTimestamp;
    }


    public static boolean isSkipRetry() {
        return skipRetry;
    }

    /**
     * Returns the value just assigned.
     */
    public static boolean setSkipRetry(boolean skip) {
        return skipRetry = skip;
    }


    public static long setLastTimestamp(long lastTimestamp) {
         LoaderManager.lastTimestamp = lastTimestamp;
         return lastTimestamp;
    }

    /**
     * The Runnable is stored before show() so a failure callback during the show can find it. This
     * shows on the constructor's activity, not the top one.
     */
    private void queueAction(String sourceId, Runnable runnable, AdComponent adComponent) {
        if(disposed) return;
        pendingActions.put(sourceId,runnable);
        adComponent.show(activity);
    }
}
