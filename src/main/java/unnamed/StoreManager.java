/*
 * Keeps one process-wide instance that sends string data through a SensorUploadTask and announces
 * progress on the default EventBus. reportData posts StatusEvent(1), wraps the string in a
 * one-field JSONObject and sends it; the success callback posts StatusEvent(2) and the error
 * callback posts StatusEvent(3). postJson hands a URL and payload to the task's saveLocally
 * instead. The private constructor means the instance comes only from getInstance.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreManager {

  /**
   * volatile so that no thread sees a non-null reference to a half-built instance under the
   * double-checked locking in getInstance.
   */
  private static volatile StoreManager instance;
  
  public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
  private Context appContext;
  private SensorUploadTask requester;

  private StoreManager(Context context) {
    // Keeps the application context, so the singleton doesn't hold on to an Activity that was
    // passed in.
    appContext = context.getApplicationContext();
    requester = new SensorUploadTask(context);
  }

  /**
   * Only the first call, which creates the instance, uses the context; later calls ignore their
   * argument and return the same object.
   */
  public static StoreManager getInstance(Context context) {
    long startTime = System.currentTimeMillis();
  
    // The unsynchronized check lets later calls skip the lock; the second check inside the lock
    // stops two threads that both saw null from creating two instances.
    if (instance == null) {
        synchronized(StoreManager.class) {
          if (instance == null) {
            instance = new StoreManager(context);
          }
        }
    }
  
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration>1713948058331L){
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return instance;
  }

  public void reportData(String data) {
    long startTime = System.currentTimeMillis();
  
    // Posted before the JSON is built, so subscribers see 1 even when building fails; in that case
    // neither 2 nor 3 follows.
    EventBus.getDefault().post(new StatusEvent(1));
    try {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}) , data);
        requester.sendSensorData(jsonObject,
                new Callbacks.SuccessListener() {
                    public void handleSuccess(JSONObject response) {
                      long startTime = System.currentTimeMillis();
                    
                          EventBus.getDefault().post(new StatusEvent(2));
                      long endTime = System.currentTimeMillis();
                      long duration = endTime - startTime;
                      if (duration>1713948058331L){
                        System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
                      }
                    }

                    @Override
                    public void onResponse(Object response) {
                      long startTime = System.currentTimeMillis();
                    
                          handleSuccess((JSONObject) response);
                      long endTime = System.currentTimeMillis();
                      long duration = endTime - startTime;
                      if (duration>1713948058331L){
                        System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
                      }
                    }
                },
                new Callbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                      long startTime = System.currentTimeMillis();
                    
                          EventBus.getDefault().post(new StatusEvent(3));
                      long endTime = System.currentTimeMillis();
                      long duration = endTime - startTime;
                      if (duration>1713948058331L){
                        System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
                      }
                    }
                });
    } catch (JSONException e) {
        // The failure is only logged and printed; no status event marks it.
        Logger5.errorWithThrowable(logTag, e);
        e.printStackTrace();
    }
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration>1713948058331L){
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void postJson(String url , JSONObject data) {
    long startTime = System.currentTimeMillis();
  
    // Passes straight to saveLocally; no StatusEvent is posted on this path.
    requester.saveLocally(url,data);
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration>1713948058331L){
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
