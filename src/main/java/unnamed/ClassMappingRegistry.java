/*
 * Binds service types to implementation classes in ModuleRegistry2: registerAllMappings makes five
 * registerMapping calls, each keying an implementation class by the canonical name of a service
 * class, with DeviceInfo4 and AppConfig2 both pointing at DebugSdkImpl. Each method also times
 * itself with System.currentTimeMillis.
 */
package unnamed;

public class ClassMappingRegistry {
    public static void registerAllMappings() {
        long startTime = System.currentTimeMillis();
        registerMapping(DeviceInfo4.class, DebugSdkImpl.class);
        registerMapping(AppConfig2.class, DebugSdkImpl.class);
        registerMapping(AdSdkContract.class, AdSdkInitializer.class);
        registerMapping(ConfigItemC.class, RemoteConfigProxy.class);
        registerMapping(UserService.class, UserInfoManager.class);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713948058577L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Only the service class's canonical name string reaches the registry, while the
     * implementation goes in as a Class object; a local or anonymous service class has a null
     * canonical name.
     */
    private static void registerMapping(Class<?> serviceClass, Class<?> implClass) {
        long startTime = System.currentTimeMillis();
        String canonicalName = serviceClass.getCanonicalName();
        implClass.getCanonicalName();
        ModuleRegistry2.register(canonicalName, implClass);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1713948058577L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
