/*
 * Bootstraps the SDK in two parts. The static init fills the class-mapping registries and then
 * hands the application to ModuleRegistry2 and ServiceLocator2. The instance side builds a
 * ConsentManager when the application is set and forwards reset and consent fetching to it, so
 * setApplication must run before either of those calls.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AppInitializer extends BaseApplicationHolder implements SdkConfigKeys {
    /**
     * Null until setApplication runs; reset and fetchConsent dereference it without a check.
     */
    private ConsentManager delegate;

    public static void init(Application application) {
        // Both mapping registries are filled before the two application-bound initialisers run,
        // and the calls keep that sequence.
        ClassMappingRegistry.registerAllMappings();
        ClassMappingRegistry2.registerAll();
        ModuleRegistry2.init(application);
        ServiceLocator2.init(application);
    }

    @Override
    public void setApplication(Application application) {
        long t_start = System.currentTimeMillis();
        // The superclass receives the application before the consent delegate is created.
        super.setApplication(application);
        delegate = new ConsentManager();
        long elapsed = System.currentTimeMillis() - t_start;
        if (elapsed > 1713948058089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reset(Context context) {
        long t_start = System.currentTimeMillis();
        delegate.reset(context);
        long elapsed = System.currentTimeMillis() - t_start;
        if (elapsed > 1713948058089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchConsent(Callback2<Boolean> callback) {
        long t_start = System.currentTimeMillis();
        delegate.fetchConsent(callback);
        long elapsed = System.currentTimeMillis() - t_start;
        if (elapsed > 1713948058089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
