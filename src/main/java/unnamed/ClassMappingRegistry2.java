/*
 * Registers five fixed class pairs with ServiceLocator2, each keyed by the canonical name of the
 * pair's first class.
 */
package unnamed;

public class ClassMappingRegistry2 {
  private static void registerMapping(Class<?> key, Class<?> value) {
    String keyName = key.getCanonicalName();
    value.getCanonicalName();
    ServiceLocator2.register(keyName, value);
  }

  public static void registerAll() {
    // Each call keys the second class under the first class's canonical name.
    registerMapping(LoginProvider.class, AlipayLoginManager.class);
    registerMapping(InnerBuyConfig.class, BuyService.class);
    registerMapping(SdkConfigKeys.class, AppInitializer.class);
    registerMapping(ProfileProvider.class, ProfileRecord.class);
    registerMapping(WxLoginPayApi.class, WxLoginPayHandler.class);
  }
}
