/*
 * Builds a JSON analytics event from caller fields, caller extra entries, the current user's city
 * and two ad SDK codes, then hands it to a reporter singleton under an event name picked by an
 * integer type. The public report methods each fix that type and go either through reportEvent or
 * straight to buildAndSend, which fills the payload and calls sendWithExtras to name, flatten and
 * dispatch it. requestWithCallbacks takes a separate path through a FunctionRequest and only logs
 * the outcome. One process-wide instance holds the application context that both paths use.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker {
    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully
     * constructed object, not a half-built one.
     */
    private static volatile EventTracker instance;
    /**
     * Holds the application context rather than the caller's, so the long-lived singleton does not
     * keep an Activity alive.
     */
    private Context appContext;
    /**
     * Used only by requestWithCallbacks; the JSON event path goes through EventReporter4 instead.
     */
    private FunctionRequest requester;

    private EventTracker(Context context) {
        this.appContext = context.getApplicationContext();
        this.requester = new FunctionRequest(context.getApplicationContext());
    }

    /**
     * Passes null as the second extra map, so buildAndSend creates a fresh map and the nested
     * object carries only the city entry.
     */
    private void reportEvent(String str, String str2, String str3, int i, int i2, TextWrapper textWrapper, Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        buildAndSend(str, str2, str3, i, i2, textWrapper, map, null);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058117L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Double-checked locking: only the first call's context is used, and later calls ignore their
     * argument. If construction throws, the error is rethrown and instance stays null, so the next
     * call tries again.
     */
    public static EventTracker getInstance(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (EventTracker.class) {
                try {
                    if (instance == null) {
                        instance = new EventTracker(context);
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1713948058117L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        EventTracker eventTracker = instance;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058117L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventTracker;
    }

    /**
     * Fixed fields go in first, then the caller's map, then a nested object holding map2 plus the
     * user's city, then the ad codes. The payload is sent even if a JSONException stops filling
     * part way, so the fields put before the failure still go out.
     */
    private void buildAndSend(String str, String str2, String str3, int i, int i2, TextWrapper textWrapper, Map<String, Object> map, Map<String, Object> map2) {
        String str4;
        UserInfo userInfo;
        String currentCity;
        Map<String, Object> hashMap;
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        // Stays -1 when str is null or not a whole number, since parseInt throws
        // NumberFormatException and it is swallowed; "12a" gives -1 and "12" gives 12.
        int i3 = -1;
        try {
            i3 = Integer.parseInt(str);
        } catch (Exception unused) {
        }
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i3);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
            // Positive values are sent as text, and zero or negative become an empty string: 7
            // gives "7", 0 gives "".
            if (i > 0) {
                str4 = String.valueOf(i);
            } else {
                str4 = "";
            }
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str4);
            // The value is one of two constants, chosen by whether str2 equals a third constant.
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.equals(str2, StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Caller entries are put after the fixed keys, so an entry with the same key replaces
            // the fixed value.
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    jSONObject.put(entry.getKey(), entry.getValue());
                }
            }
            // A non-null map2 is used directly, so the caller's map itself gains the city entry.
            if (map2 == null) {
                hashMap = new HashMap<>();
            } else {
                hashMap = map2;
            }
            // The city is null when no user info is available.
            userInfo = ModuleRegistry2.get(UserService.class).getUserInfo();
            if (userInfo != null) {
                currentCity = userInfo.getCurrentCity();
            } else {
                currentCity = null;
            }
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCity);
            // Built after the city put, so the nested object includes it.
            JSONObject jSONObject2 = new JSONObject(hashMap);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject2);
            AdSdkContract adSdkContract = ModuleRegistry2.get(AdSdkContract.class);
            // Each ad code is added only when positive; zero or negative codes leave the key out.
            int primaryCode = adSdkContract.getStatusCode(this.appContext);
            if (primaryCode > 0) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), primaryCode);
            }
            int secondaryCode = adSdkContract.getErrorCode(this.appContext);
            if (secondaryCode > 0) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondaryCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Passes the type on so sendWithExtras can pick the event name.
        sendWithExtras(jSONObject, i2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058117L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Picks the event name for the type, then lifts the nested object's entries to the top level before sending.
    private void sendWithExtras(@NonNull JSONObject jSONObject, int i) {
        String str;
        long currentTimeMillis = System.currentTimeMillis();
        // Types 0, 1, 3, 4, 5 and 6 get a name. Any other value, 2 included, gets an empty name,
        // and the method returns without dispatching.
        if (i == 0) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (i == 1) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (i != 3) {
            if (i == 4) {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (i != 5) {
                if (i != 6) {
                    str = "";
                } else {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } else {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (TextUtils.isEmpty(str)) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713948058117L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // The nested key is removed before its entries are copied up, so a nested key that matches
        // a top-level key overwrites it. For example, the city entry ends up at the top level.
        JSONObject optJSONObject = jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (optJSONObject != null) {
            jSONObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                Iterator<String> keys = optJSONObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    jSONObject.put(next, optJSONObject.opt(next));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Dispatches with the application context; the name is known to be non-empty here.
        EventReporter4.getInstance(this.appContext).dispatchEvent(str, jSONObject);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713948058117L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 3 through reportEvent, so there are no nested extras beyond the city.
     */
    public void reportCategoryThree(String str, String str2, String str3, int i, Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        reportEvent(str, str2, str3, i, 3, null, map);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058117L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the five arguments to the requester and returns at once. The success callback only
     * logs a fixed message, and the failure callback logs a fixed prefix followed by the error's
     * message.
     */
    public void requestWithCallbacks(int i, String str, String str2, String str3, String str4) {
        long currentTimeMillis = System.currentTimeMillis();
        this.requester.reportEvent(i, str, str2, str3, str4, object -> {
            long callbackStart = System.currentTimeMillis();
            LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1713948058117L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long callbackStart = System.currentTimeMillis();
            LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1713948058117L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058117L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 1. The event id comes from textWrapper.getValue(), so textWrapper must be non-null;
     * map2 becomes the nested object and is modified.
     */
    public void reportWithInfoType1(TextWrapper textWrapper, String str, String str2, int i, Map<String, Object> map, Map<String, Object> map2) {
        long currentTimeMillis = System.currentTimeMillis();
        buildAndSend(textWrapper.getValue(), str, str2, i, 1, textWrapper, map, map2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058117L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 2 through reportEvent; sendWithExtras maps this type to an empty name, so nothing is
     * dispatched.
     */
    public void reportTypeTwo(String str, String str2, String str3, int i, Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        reportEvent(str, str2, str3, i, 2, null, map);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058117L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 4 through reportEvent, with a null wrapper and no nested extras.
     */
    public void reportTypeFour(String str, String str2, String str3, int i, Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        reportEvent(str, str2, str3, i, 4, null, map);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058117L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 0, using the wrapper's value as the id and map2 as the nested extras.
     */
    public void reportInfoType0(TextWrapper textWrapper, String str, String str2, int i, Map<String, Object> map, Map<String, Object> map2) {
        long currentTimeMillis = System.currentTimeMillis();
        buildAndSend(textWrapper.getValue(), str, str2, i, 0, textWrapper, map, map2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058117L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 6, using the wrapper's value as the id and map2 as the nested extras.
     */
    public void reportInfoType6(TextWrapper textWrapper, String str, String str2, int i, Map<String, Object> map, Map<String, Object> map2) {
        long currentTimeMillis = System.currentTimeMillis();
        buildAndSend(textWrapper.getValue(), str, str2, i, 6, textWrapper, map, map2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058117L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 0 like reportInfoType0, but through reportEvent, so there is no caller-supplied nested
     * map.
     */
    public void reportInfoBean(TextWrapper textWrapper, String str, String str2, int i, Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        reportEvent(textWrapper.getValue(), str, str2, i, 0, textWrapper, map);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058117L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 1 like reportWithInfoType1, but without a nested map.
     */
    public void reportInfoType1Map(TextWrapper textWrapper, String str, String str2, int i, Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        reportEvent(textWrapper.getValue(), str, str2, i, 1, textWrapper, map);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058117L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 5, with a fixed constant in the second field; str2 fills the third field instead.
     */
    public void reportTypeFive(String str, String str2, int i, Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        reportEvent(str, StringDecoder.decode(new byte[]{}, new byte[]{}), str2, i, 5, null, map);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1713948058117L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
