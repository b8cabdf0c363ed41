/*
 * Builds and sends analytics event payloads, holding events in a queue while PrivacyPolicyManager
 * reports the flag as set and replaying them once initDeviceInfo refreshes the device snapshot.
 * Public track and send calls funnel through reportEvent into dispatchEvent. dispatchEvent either
 * queues the event or routes it to one of three NetworkManager calls, chosen by event name. The
 * event name that goes through sendRequest gets a merged payload: the device-info map, the
 * persisted JSON cache, the caller's data, and network and same-day fields. A JSON cache guarded
 * by a lock on cacheStore can be read, cleared, merged into or pruned by key, and its contents
 * ride along on that payload.
 */
package unnamed;

import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton reached through getInstance. Most methods time themselves with
 * System.currentTimeMillis and print the elapsed value only when it exceeds a fixed large
 * threshold. Catch blocks run the same check before rethrowing, so the exception still reaches the
 * caller.
 */
public class EventReporter5 {
    /**
     * Queue of events held back by dispatchEvent. Stays null until the first enqueueEvent call.
     * The list object is also the lock shared by enqueueEvent and the replay loop in
     * initDeviceInfo.
     */
    private List<PendingEvent> pendingEvents;
    /**
     * Built lazily on the first isSameDay call that finds a stored value, using the default
     * locale, then reused.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Unmodifiable snapshot from collectDeviceInfo, set in the constructor or in initDeviceInfo.
     * dispatchEvent copies it into each payload rather than changing it.
     */
    private Map<String, Object> deviceInfo;
    /**
     * Copied into deviceInfo only when non-empty, so it must be set before collectDeviceInfo runs
     * for the snapshot to include it.
     */
    private String installId = null;
    /**
     * Holds the stored value that isSameDay compares against. This class only reads it.
     */
    private final EncryptedPreferences dateStore;
    /**
     * Persisted JSON cache. Every read and write here happens inside synchronized(cacheStore), so
     * load-modify-save sequences do not interleave.
     */
    private final JsonStorage cacheStore;
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Captures the three arguments of a held-back dispatch so initDeviceInfo can replay it later.
     * Listeners are not kept, so replayed events are sent without callbacks.
     */
    public class PendingEvent {
        public String eventName;
        public String eventParam;
        public JSONObject eventData;

        public PendingEvent(String eventName, String eventParam, JSONObject eventData) {
            this.eventName = eventName;
            this.eventParam = eventParam;
            this.eventData = eventData;
        }
    }

    /**
     * Initialization-on-demand holder: INSTANCE is created when this class is first initialized.
     * JVM class initialization runs once and is thread-safe, so the constructor runs exactly once
     * without explicit locking.
     */
    public static class InstanceHolder {
        private static final EventReporter5 INSTANCE = new EventReporter5();

        private InstanceHolder() {
        }

        public static EventReporter5 getInstance() {
            long startTime = System.currentTimeMillis();
            EventReporter5 instance = INSTANCE;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713948058614L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * An empty or missing stored value counts as the same day and returns true. Otherwise the
     * given time is formatted with the lazily built pattern and compared as a string. The result
     * is true only when the stored string equals that formatted value exactly.
     */
    private boolean isSameDay(long time) {
        long startTime = System.currentTimeMillis();
        String value = this.dateStore.getValue();
        if (TextUtils.isEmpty(value)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713948058614L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (this.dateFormat == null) {
            this.dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
        }
        boolean same = value.equals(this.dateFormat.format(Long.valueOf(time)));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058614L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return same;
    }

    /**
     * Assembles a fresh map of SDK, OS, manufacturer, model, app version, screen size and optional
     * install id, then wraps it unmodifiably. Each lookup that can fail is wrapped on its own. A
     * failure drops only that entry (or substitutes a fallback), and the remaining entries are
     * still collected.
     */
    private Map<String, Object> collectDeviceInfo() {
        long startTime = System.currentTimeMillis();
        HashMap map = new HashMap();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Any exception from the module lookup or its getters is swallowed, so the SDK entries put
        // before the failure stay and later ones are simply absent.
        try {
            DeviceInfo4 sdkInfo = ModuleRegistry2.get(DeviceInfo4.class);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkInfo.getSdkName());
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkInfo.getSDKVersionCode());
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkInfo.getSDKVersionCode());
        } catch (Exception e) {
        }
        String release = Build.VERSION.RELEASE;
        // A null release string is replaced with a fixed default, so the key is always present.
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), release == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : release);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getManufacturer());
        String model = Build.MODEL;
        // An empty or null model falls back to a fixed value. A non-empty one is trimmed of
        // surrounding whitespace before storing.
        if (TextUtils.isEmpty(model)) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), model.trim());
        }
        try {
            // If the package lookup throws, the error is logged with its throwable and the
            // version-name key is left out of the map.
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getApplication().getPackageManager().getPackageInfo(AppBootstrap.getApplication().getPackageName(), 0).versionName);
        } catch (Exception e) {
            Logger5.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger5.errorWithThrowable(logTag, e);
        }
        // Starting values come from DisplayMetrics. They stay in use below API 17 or if the
        // display query throws.
        DisplayMetrics displayMetrics = AppBootstrap.getApplication().getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        try {
            Display defaultDisplay = ((WindowManager) AppBootstrap.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
            int rotation = defaultDisplay.getRotation();
            // getRealSize exists from API 17 onward and reports the full display size. Older
            // devices keep the DisplayMetrics values. Both values then pass, with the rotation,
            // through DeviceInfo3 helpers.
            if (Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                defaultDisplay.getRealSize(point);
                width = point.x;
                height = point.y;
            }
            map.put(StringDecoder.decode(new byte[]{21, 64, 81, 75, 83, 86, 88, 108, 79, 88, 87, 70, 81}, new byte[]{}), DeviceInfo3.getNaturalWidth(rotation, width, height));
            map.put(StringDecoder.decode(new byte[]{21, 64, 81, 75, 83, 86, 88, 108, 80, 84, 90, 85, 81, 66}, new byte[]{}), DeviceInfo3.getNaturalHeight(rotation, width, height));
        } catch (Exception e) {
            // Fallback path: raw width and height are stored under separate keys from the ones
            // used on success, so a payload carries one pair or the other.
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(width));
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(height));
        }
        if (!TextUtils.isEmpty(this.installId)) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.installId);
        }
        // Wrapping as unmodifiable lets the same snapshot be shared by every dispatch without
        // callers altering it.
        Map result = Collections.unmodifiableMap(map);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713948058614L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public interface Constants {
        public static final String FIRST_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String SECOND_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String THIRD_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Device info is gathered eagerly only when isPrivacyAccepted() returns false. Otherwise
     * installId and deviceInfo stay null until initDeviceInfo(false) runs. Both stores are always
     * created.
     */
    private EventReporter5() {
        if (!PrivacyPolicyManager.getInstance().isPrivacyAccepted()) {
            this.installId = DeviceInfo3.getAndroidId(AppBootstrap.getApplication());
            this.deviceInfo = collectDeviceInfo();
        }
        this.cacheStore = new JsonStorage();
        this.dateStore = new EncryptedPreferences();
    }

    public static EventReporter5 getInstance() {
        long startTime = System.currentTimeMillis();
        EventReporter5 instance = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713948058614L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * With skip true nothing happens apart from timing. With skip false the install id and
     * snapshot are refreshed first, so replayed events carry the new device info. The queued
     * events are then re-dispatched in insertion order.
     */
    public void initDeviceInfo(boolean skip) {
        List<PendingEvent> list;
        long startTime = System.currentTimeMillis();
        if (!skip) {
            this.installId = DeviceInfo3.getAndroidId(AppBootstrap.getApplication());
            this.deviceInfo = collectDeviceInfo();
            list = this.pendingEvents;
            if (list != null) {
                // Locks the same list object enqueueEvent locks, so no event is added while the
                // queue is walked and cleared.
                synchronized (list) {
                    try {
                        Iterator<PendingEvent> it = this.pendingEvents.iterator();
                        while (it.hasNext()) {
                            PendingEvent next = it.next();
                            // Replay goes back through dispatchEvent, so the flag check there is
                            // applied again for each event.
                            reportEvent(next.eventName, next.eventParam, next.eventData);
                        }
                        // Cleared only after every replay returns. If one throws, the exception
                        // propagates and the whole queue, including events already sent, remains.
                        this.pendingEvents.clear();
                    } catch (Throwable t) {
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1713948058614L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw t;
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713948058614L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Internal entry with no listeners. Used by the public track and send methods and by queue
     * replay.
     */
    private void reportEvent(String eventName, String eventParam, JSONObject eventData) {
        long startTime = System.currentTimeMillis();
        dispatchEvent(eventName, eventParam, eventData, null, null);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713948058614L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The only public path that passes listeners. It uses a fixed event name and a null parameter,
     * and the listeners are dropped if the event ends up queued.
     */
    public void reportWithCallback(JSONObject eventData, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null, eventData, successListener, errorListener);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713948058614L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends an empty JSONObject as data, so the payload carries only what dispatchEvent adds for
     * this event name.
     */
    public void trackEvent(String eventParam) {
        long startTime = System.currentTimeMillis();
        reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventParam, new JSONObject());
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713948058614L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void trackEventWithData(String eventParam, JSONObject eventData) {
        long startTime = System.currentTimeMillis();
        reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventParam, eventData);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713948058614L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendData(JSONObject eventData) {
        long startTime = System.currentTimeMillis();
        // A null parameter is passed through. On the sendRequest branch it reaches
        // NetworkManager.sendRequest as is.
        reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null, eventData);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713948058614L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Routing by event name: one name builds the enriched payload and calls sendRequest. Two other
     * names copy only eventData into a new body and call requestJson or sendJson with the
     * listeners. Any other name is neither queued nor sent. A JSONException is printed and
     * swallowed, and the method returns normally.
     */
    private void dispatchEvent(String eventName, String eventParam, JSONObject eventData, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // While this flag is set, events are held back and replayed later by initDeviceInfo
        if (PrivacyPolicyManager.getInstance().isPrivacyAccepted()) {
            enqueueEvent(eventName, eventParam, eventData);
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713948058614L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        try {
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName)) {
                JSONObject payload = new JSONObject(this.deviceInfo);
                // The cache is copied under the same lock the cache mutators use, so a concurrent
                // mergeCache or removeCacheKey cannot be seen half-applied.
                synchronized (this.cacheStore) {
                    try {
                        DeviceInfo3.copyJson(this.cacheStore.loadJson(), payload);
                    } catch (Throwable t) {
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1713948058614L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw t;
                    }
                }
                // Copy order is snapshot, then cache, then the caller's eventData. Later copies
                // are applied on top of the earlier ones in the same payload object.
                DeviceInfo3.copyJson(eventData, payload);
                String networkName = NetworkNameHelper.getNetworkName(AppBootstrap.getApplication());
                // The boolean entry records whether the network name equals one fixed value. The
                // name itself is stored under a separate key right after.
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkName.equals(StringDecoder.decode(new byte[]{}, new byte[]{})));
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkName);
                // Compares the current time against the stored value. This class never updates the
                // stored value, so the flag depends on whatever else writes dateStore.
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isSameDay(System.currentTimeMillis()));
                // Only when the payload already holds the first key and the snapshot has the
                // second is that snapshot value written into the payload, replacing any value from
                // the earlier copies.
                if (payload.has(StringDecoder.decode(new byte[]{}, new byte[]{})) && this.deviceInfo.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.deviceInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                NetworkManager.getInstance().sendRequest(eventParam, payload);
            } else {
                // These branches use a fresh body holding only eventData, with no device info or
                // cache.
                JSONObject body = new JSONObject();
                DeviceInfo3.copyJson(eventData, body);
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName)) {
                    NetworkManager.getInstance().requestJson(body, successListener, errorListener);
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName)) {
                    NetworkManager.getInstance().sendJson(body, successListener, errorListener);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713948058614L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The list is created on the first queued event, and each add happens under its lock. Events
     * wait here until initDeviceInfo(false) replays them.
     */
    private void enqueueEvent(String eventName, String eventParam, JSONObject eventData) {
        long startTime = System.currentTimeMillis();
        if (this.pendingEvents == null) {
            this.pendingEvents = new ArrayList();
        }
        try {
            synchronized (this.pendingEvents) {
                this.pendingEvents.add(new PendingEvent(eventName, eventParam, eventData));
            }
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713948058614L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable t) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713948058614L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw t;
        }
    }

    /**
     * Returns whatever loadJson returns, read under the cache lock. Writes to the returned object
     * are not saved unless passed back through a method that calls saveJson.
     */
    public JSONObject getCache() {
        long startTime = System.currentTimeMillis();
        synchronized (this.cacheStore) {
            try {
                JSONObject cache = this.cacheStore.loadJson();
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1713948058614L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return cache;
            } catch (Throwable t) {
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1713948058614L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw t;
            }
        }
    }

    /**
     * Persists an empty JSONObject, so later payload builds copy nothing from the cache.
     */
    public void clearCache() {
        long startTime = System.currentTimeMillis();
        synchronized (this.cacheStore) {
            try {
                this.cacheStore.saveJson(new JSONObject());
            } catch (Throwable t) {
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1713948058614L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw t;
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713948058614L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null argument returns immediately without touching the store. Otherwise the stored object
     * is loaded, merged with data via DeviceInfoHelper.mergeJsonIgnoreCase, and saved back, all
     * under one lock hold.
     */
    public void mergeCache(JSONObject data) {
        long startTime = System.currentTimeMillis();
        if (data == null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1713948058614L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        synchronized (this.cacheStore) {
            try {
                JSONObject cache = this.cacheStore.loadJson();
                DeviceInfoHelper.mergeJsonIgnoreCase(data, cache);
                this.cacheStore.saveJson(cache);
            } catch (Throwable t) {
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1713948058614L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw t;
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713948058614L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Load, remove and save happen under one lock hold. With org.json, removing a key that is not
     * present returns null without error, so the unchanged object is simply saved again.
     */
    public void removeCacheKey(String key) {
        long startTime = System.currentTimeMillis();
        synchronized (this.cacheStore) {
            try {
                JSONObject cache = this.cacheStore.loadJson();
                cache.remove(key);
                this.cacheStore.saveJson(cache);
            } catch (Throwable t) {
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1713948058614L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw t;
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713948058614L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
