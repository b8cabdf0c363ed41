/*
 * Keeps a static registry of ApplicationProvider classes keyed by name and turns them into
 * singletons. register only records a class. init creates one instance per entry with its no-arg
 * constructor, gives it the Application and stores it under the same key. get looks instances up
 * by the canonical class name, so a provider is found only if it was registered under that name
 * and init ran after registration.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class ModuleRegistry2 {

    /**
     * classMap is filled by register; instanceMap is filled only by init and read by get.
     */
    private static final Map<String, Class<?>> classMap = new HashMap<>();
    private static final Map<String, ApplicationProvider> instanceMap = new HashMap<>();

    public static void init(Application application) {
        long mmm = System.currentTimeMillis();
        // Once any instance exists, later init calls do nothing, so classes registered after a
        // successful init are never created. If every creation failed the map stays empty and the
        // next call tries again.
        if (!instanceMap.isEmpty()) {
            long elapsed = System.currentTimeMillis() - mmm;
            if (elapsed > 1713948058763L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (Map.Entry<String, Class<?>> entry : classMap.entrySet()) {
            final String key = entry.getKey();
            final Class<?> value = entry.getValue();
            ApplicationProvider instance = null;
            try {
                // Needs an accessible no-arg constructor; a failure, including a class that is not
                // an ApplicationProvider, is logged and that entry is skipped.
                instance = (ApplicationProvider) value.newInstance();
            } catch (Exception ex) {
                Logger5.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (instance != null) {
                instance.setApplication(application);
            }
            if (instance != null) {
                instanceMap.put(key, instance);
            }
        }
        long elapsed = System.currentTimeMillis() - mmm;
        if (elapsed > 1713948058763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Registering the same name again replaces the earlier class.
     */
    public static void register(String name, Class<?> clazz) {
        long mmm = System.currentTimeMillis();
        classMap.put(name, clazz);
        long elapsed = System.currentTimeMillis() - mmm;
        if (elapsed > 1713948058763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public static <T extends ApplicationProvider> T get(Class<T> providerClass) {
        long mmm = System.currentTimeMillis();
        T instance = (T) instanceMap.get(providerClass.getCanonicalName());
        long elapsed = System.currentTimeMillis() - mmm;
        if (elapsed > 1713948058763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }
}
