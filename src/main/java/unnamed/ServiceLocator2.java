/*
 * Maps names to classes, creates one instance per name in init, and returns instances by class
 * using its canonical name as the key. init builds each class not yet created through its
 * no-argument constructor and hands ApplicationProviders the application; a class that fails is
 * logged and skipped, so a later init tries it again.
 */
package unnamed;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public class ServiceLocator2 {

    private static final Map<String, Class<?>> classMap = new HashMap<>();
    private static final Map<String, Object> instanceMap = new HashMap<>();

    /**
     * Registering a name again replaces its class, but an instance already created for that name
     * is kept, since init skips existing keys.
     */
    public static void register(String name, Class<?> clazz) {
        classMap.put(name, clazz);
    }

    public static synchronized void init(Application application) {
        for (Map.Entry<String, Class<?>> entry : classMap.entrySet()) {
            if (instanceMap.containsKey(entry.getKey())) {
                continue;
            }
            try {
                Object instance = entry.getValue().newInstance();
                if (instance instanceof ApplicationProvider) {
                    ((ApplicationProvider) instance).setApplication(application);
                }
                instanceMap.put(entry.getKey(), instance);
            } catch (Exception ex) {
                android.util.Log.w("ServiceLocator2", String.valueOf(entry.getValue()), ex);
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T get(Class<T> serviceClass) {
        // Lookup uses getCanonicalName, so registration names must be canonical class names for
        // get to find them; ApplicationProvider types without an instance fall back to
        // ModuleRegistry2, and anything else returns null.
        Object instance = instanceMap.get(serviceClass.getCanonicalName());
        if (instance == null && ApplicationProvider.class.isAssignableFrom(serviceClass)) {
            instance = ModuleRegistry2.get((Class) serviceClass);
        }
        return (T) instance;
    }
}
