/*
 * Each sending method builds a request string from AdSettingsConstants.baseUrl and decoded
 * fragments, and five of them also add the appId and appSecret read from the AppConfig2 that
 * ServiceLocator2 supplies. The string is wrapped between a decoded prefix and suffix and passed
 * with the Context to AdCheckChain.check. Two methods let a configured value replace the composed
 * default, and one appends an encrypted device id. Every method times itself and prints the
 * elapsed time only past a fixed threshold, and no state is kept between calls.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

public class AdLoader2 {

    /**
     * Uses the override value from AppConfig2 as the target when it is set. TextUtils.isEmpty
     * treats both null and "" as unset, so either one falls back to the default built from
     * baseUrl, appId and appSecret. The default is built even when it is not used.
     */
    public static void sendDeviceInfoPrimary(Context mContext) {

        long startTime = System.currentTimeMillis();
        AppConfig2 appConfig2 =
                        ServiceLocator2.get(AppConfig2.class);
        String appId = appConfig2.getAppId();
        String appSecret = appConfig2.getAppSecret();
        String httpUrl = appConfig2.getOverrideId();
        String defaultUrl = AdSettingsConstants.baseUrl + StringDecoder.decode(new byte[] {  }, new byte[] {  }) +
                appId + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + appSecret;
        if (TextUtils.isEmpty(httpUrl)) {
            httpUrl = defaultUrl;
        }

        String prefix = StringDecoder.decode(new byte[] {  }, new byte[] {  });
        // The chosen string gets the same prefix and suffix whether the override or the default
        // was taken.
        AdCheckChain.check(mContext,
                prefix + httpUrl + StringDecoder.decode(new byte[] {  }, new byte[] {  }));

        long cost = System.currentTimeMillis() - startTime;
        // Elapsed time comes from System.currentTimeMillis and is printed only above this
        // constant; the same closing check appears in every method of this class.
        if (cost > 1713948058094L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Follows the same steps as sendDeviceInfoPrimary, except that the replacing value comes from
     * getChannelId. For example, a channel id of "" makes the method use the appId/appSecret
     * default.
     */
    public static void sendDeviceInfoSecondary(Context mContext) {

        long startTime = System.currentTimeMillis();
        AppConfig2 appConfig2 =
                        ServiceLocator2.get(AppConfig2.class);
        String appId = appConfig2.getAppId();
        String appSecret = appConfig2.getAppSecret();
        String httpUrl = appConfig2.getChannelId();
        String defaultUrl = AdSettingsConstants.baseUrl + StringDecoder.decode(new byte[] {  }, new byte[] {  }) +
                appId + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + appSecret;
        if (TextUtils.isEmpty(httpUrl)) {
            httpUrl = defaultUrl;
        }

        String prefix = StringDecoder.decode(new byte[] {  }, new byte[] {  });
        AdCheckChain.check(mContext,
                prefix + httpUrl + StringDecoder.decode(new byte[] {  }, new byte[] {  }));

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713948058094L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Needs no AppConfig2 lookup, because the string depends only on baseUrl and decoded
     * fragments. It is therefore identical on every call.
     */
    public static void sendAppInfo(Context mContext) {

        long startTime = System.currentTimeMillis();
        String httpUrl = AdSettingsConstants.baseUrl + StringDecoder.decode(new byte[] {  }, new byte[] {  });
        String prefix = StringDecoder.decode(new byte[] {  }, new byte[] {  });
        AdCheckChain.check(mContext,
                prefix + httpUrl + StringDecoder.decode(new byte[] {  }, new byte[] {  }));

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713948058094L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Appends the device id in encrypted form after appId and leaves out appSecret. getDeviceId is
     * read twice, once for the emptiness test and once for encryption.
     */
    public static void sendDeviceIdInfo(Context mContext) {

        long startTime = System.currentTimeMillis();
        AppConfig2 appConfig2 =
                        ServiceLocator2.get(AppConfig2.class);
        String appId = appConfig2.getAppId();
        String encodedDeviceId;

        // A null or empty device id skips encryption and leaves the trailing segment as "", so the
        // check call still happens.
        if (!TextUtils.isEmpty(appConfig2.getDeviceId())) {

            try {
                encodedDeviceId = StringCodec.encrypt(appConfig2.getDeviceId());
            } catch (Exception e) {

                // Any failure from StringCodec.encrypt is wrapped in an unchecked RuntimeException
                // and rethrown after the timing check, so AdCheckChain.check is never reached on
                // that path.
                RuntimeException adException  = new RuntimeException(e);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1713948058094L) {
                    System.out.println(cost + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                }
                throw adException;
            }

        } else {
            encodedDeviceId = "";
        }

        String fullUrl = AdSettingsConstants.baseUrl + StringDecoder.decode(new byte[] {  },
                new byte[] {  }) + appId + StringDecoder.decode(new byte[] {  }, new byte[] {  })
                + encodedDeviceId;
        String prefix = StringDecoder.decode(new byte[] {  }, new byte[] {  });
        AdCheckChain.check(mContext,
                prefix + fullUrl + StringDecoder.decode(new byte[] {  }, new byte[] {  }));

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713948058094L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Unlike sendDeviceInfoPrimary, this method has no override value, so the appId/appSecret
     * default is always the one used.
     */
    public static void sendExtendedInfo(Context mContext) {

        long startTime = System.currentTimeMillis();
        AppConfig2 appConfig2 =
                        ServiceLocator2.get(AppConfig2.class);
        String appId = appConfig2.getAppId();
        String appSecret = appConfig2.getAppSecret();
        String defaultUrl = AdSettingsConstants.baseUrl + StringDecoder.decode(new byte[] {  }, new byte[] {  }) +
                appId + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + appSecret;

        String prefix = StringDecoder.decode(new byte[] {  }, new byte[] {  });
        AdCheckChain.check(mContext,
                prefix + defaultUrl + StringDecoder.decode(new byte[] {  }, new byte[] {  }));

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713948058094L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Does not call AdCheckChain at all. AppUtils.launchAppDetailsSettings opens the system
     * app-details screen for the current app.
     */
    public static void openAppDetailsSettings() {

        long startTime = System.currentTimeMillis();
        AppUtils.launchAppDetailsSettings();

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713948058094L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Passes baseUrl itself between the prefix and suffix, without a path fragment or any values
     * from AppConfig2.
     */
    public static void sendPrefixOnly(Context mContext) {

        long startTime = System.currentTimeMillis();
        String prefix = StringDecoder.decode(new byte[] {  }, new byte[] {  });
        AdCheckChain.check(mContext,
                prefix + AdSettingsConstants.baseUrl + StringDecoder.decode(new byte[] {  }, new byte[] {  }));

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713948058094L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Follows the same steps as sendExtendedInfo: the default is built from baseUrl, appId and
     * appSecret, with no override.
     */
    public static void sendDefaultInfo(Context mContext) {

        long startTime = System.currentTimeMillis();
        AppConfig2 appConfig2 =
                        ServiceLocator2.get(AppConfig2.class);
        String appId = appConfig2.getAppId();
        String appSecret = appConfig2.getAppSecret();
        String defaultUrl = AdSettingsConstants.baseUrl + StringDecoder.decode(new byte[] {  }, new byte[] {  }) +
                appId + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + appSecret;

        String prefix = StringDecoder.decode(new byte[] {  }, new byte[] {  });
        AdCheckChain.check(mContext,
                prefix + defaultUrl + StringDecoder.decode(new byte[] {  }, new byte[] {  }));

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713948058094L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Follows the same steps as sendExtendedInfo and sendDefaultInfo: the appId/appSecret default
     * is always sent, and a null appId or appSecret is concatenated as "null".
     */
    public static void sendBasicInfo(Context mContext) {

        long startTime = System.currentTimeMillis();
        AppConfig2 appConfig2 =
                        ServiceLocator2.get(AppConfig2.class);
        String appId = appConfig2.getAppId();
        String appSecret = appConfig2.getAppSecret();
        String defaultUrl = AdSettingsConstants.baseUrl + StringDecoder.decode(new byte[] {  }, new byte[] {  }) +
                appId + StringDecoder.decode(new byte[] {  }, new byte[] {  }) + appSecret;

        String prefix = StringDecoder.decode(new byte[] {  }, new byte[] {  });
        AdCheckChain.check(mContext,
                prefix + defaultUrl + StringDecoder.decode(new byte[] {  }, new byte[] {  }));

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1713948058094L) {
            System.out.println(cost + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

}
