/*
 * Supplies the application Context and a stored identifier string. getUniqueId calls getContext,
 * which takes the Context from the ContentLoaderFactory module in ModuleRegistry, opens a
 * PreferenceStore with it, and returns the saved id, generating and saving one first when the
 * stored value is empty.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

public final class DeviceIdHelper {

    /**
     * The constructor always throws, so the class is reached only through its static methods.
     */
    private DeviceIdHelper() {
        throw new RuntimeException( DeviceIdHelper.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static Context getContext() {
        long unixTimeStampstart = System.currentTimeMillis();
        Context applicationContext = ModuleRegistry.getModule(ContentLoaderFactory.class).getApplicationContext();
        double v = 1713948063712.0;
        long vI = (long) v;
        long unixTimeStampend = (System.currentTimeMillis() - unixTimeStampstart);
        // The elapsed milliseconds are printed only when they exceed vI; either way the context is
        // returned unchanged.
        if(unixTimeStampend > (vI)) {
            System.out.println(unixTimeStampend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return applicationContext;
    }

    public static String getUniqueId() {
        long unixTimeStampstart = System.currentTimeMillis();
        // Each call opens a fresh PreferenceStore, so the id is read from the store rather than
        // cached in a field.
        PreferenceStore prefsHelper = new PreferenceStore(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String id = prefsHelper.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Generate and store a 16-character id on first use
        if (TextUtils.isEmpty(id)) {
            // UUID.toString gives 36 characters (32 hex digits and four hyphens), and substring
            // keeps the leading 16 of what remains after replace.
            id = UUID.randomUUID().toString().replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "").substring(0, 16);

            // Saves the new id into the same PreferenceStore instance that was read above.
            prefsHelper.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        }

        double v = 1713948063712.0;
        long vI = (long) v;
        long unixTimeStampend = (System.currentTimeMillis() - unixTimeStampstart);
        if(unixTimeStampend > (vI)) {
            System.out.println(unixTimeStampend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }
}
