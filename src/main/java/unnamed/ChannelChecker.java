/*
 * Decides which fixed groups of channel values the running app belongs to, using the channel
 * string that ChannelReader reports for a Context. It combines that with a platform check on
 * AdSettingsConstants.kernelVersion, a manufacturer check on Build.MANUFACTURER and a flag from
 * AppSettings. Every comparison value comes from StringDecoder.decode. The three constant fields
 * and the knownChannels list are decoded once at class load; all other values are decoded again on
 * each call. isCompatible needs all four checks to pass, while isKnownChannel passes as soon as
 * any one of its channel groups matches.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 渠道校验工具
 */
public class ChannelChecker {

    /**
     * Decoded once during class initialisation and then read-only. isTargetChannel and
     * getKnownChannels use targetChannel, isAlternateChannel uses alternateChannel, and
     * isFallbackChannel uses fallbackChannel.
     */
    public static final String targetChannel = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String alternateChannel = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String fallbackChannel = StringDecoder.decode(new byte[] {}, new byte[] {});

    // 已知渠道列表
    private static final List<String> knownChannels = new ArrayList<>();

    static {
        // Twelve decoded values are added here before any method can run. isKnownChannel tests
        // membership with List.contains, which uses equals, so a duplicate entry would not change
        // any result.
        knownChannels.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        knownChannels.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        knownChannels.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        knownChannels.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        knownChannels.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        knownChannels.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        knownChannels.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        knownChannels.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        knownChannels.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        knownChannels.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        knownChannels.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
        knownChannels.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Reads the setting flag once, then joins the four check results into a message. The same
     * checks run again in the return expression, so ChannelReader and StringDecoder are called a
     * second time.
     */
    public static boolean isCompatible(Context context) {
        boolean settingFlag = AppSettings.getInstance().getSettingFlag();
        StringDecoder.decode(new byte[] {}, new byte[] {});

        String channelMsg = StringDecoder.decode(new byte[] {}, new byte[] {})
                + isTargetPlatform() + StringDecoder.decode(new byte[] {}, new byte[] {})
                + settingFlag + StringDecoder.decode(new byte[] {}, new byte[] {})
                + isSpecialChannel(context) + StringDecoder.decode(new byte[] {}, new byte[] {})
                + isVendorMatched();

        // The && chain stops at the first false. For example, if isTargetPlatform is false, the
        // setting flag, channel and manufacturer checks are not evaluated again here.
        return isTargetPlatform() && settingFlag
                && isSpecialChannel(context) && isVendorMatched();
    }

    /**
     * Compares the reported channel against one decoded value. Because equals is called on the
     * channel itself, a null from ChannelReader would throw NullPointerException instead of
     * returning false.
     */
    public static boolean isPrimaryChannel(Context context) {
        String channel = ChannelReader.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            StringDecoder.decode(new byte[] {}, new byte[] {});
            String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});
            String logMsg = logTag + channel;
            return true;
        }
        return false;
    }

    /**
     * Returns true when the channel equals any of eight decoded values. The || chain stops at the
     * first match, so values after it are not decoded. A null channel would throw
     * NullPointerException, as in isPrimaryChannel.
     */
    public static boolean isSecondaryChannel(Context context) {
        String channel = ChannelReader.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            StringDecoder.decode(new byte[] {}, new byte[] {});
            String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});
            String logMsg = logTag + channel;
            return true;
        }
        return false;
    }

    /**
     * Calls equals on the constant rather than on the channel, so a null channel gives false
     * instead of an exception.
     */
    public static boolean isFallbackChannel(Context context) {
        return fallbackChannel.equals(ChannelReader.getChannel(context));
    }

    /**
     * Same shape as isSecondaryChannel, with its own eight decoded values. isKnownChannel checks
     * this group second, right after the list lookup.
     */
    public static boolean isTertiaryChannel(Context context) {
        String channel = ChannelReader.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            StringDecoder.decode(new byte[] {}, new byte[] {});
            String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});
            String logMsg = logTag + channel;
            return true;
        }
        return false;
    }

    /**
     * Another eight-value group with the same short-circuit and null behaviour as
     * isSecondaryChannel. isKnownChannel consults it fourth.
     */
    public static boolean isAdditionalChannel(Context context) {
        String channel = ChannelReader.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            StringDecoder.decode(new byte[] {}, new byte[] {});
            String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});
            String logMsg = logTag + channel;
            return true;
        }
        return false;
    }

    /**
     * The context is not used. The result depends only on kernelVersion, which is checked against
     * seven decoded keys in order; the first key that matches returns its paired decoded result.
     * Any version not listed, including null, falls through to the final return, because equals is
     * called on the decoded key.
     */
    public static String getChannel(Context context) {
        String version = AdSettingsConstants.kernelVersion;

        if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(version)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(version)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(version)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(version)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(version)) {

            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(version)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(version)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }

        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Checks knownChannels, then the tertiary, special, additional, extra and secondary groups,
     * and returns at the first true result. Each check reads the channel from ChannelReader again.
     * If that channel stays the same across calls, the order affects only how much work is done,
     * not the answer. isPrimaryChannel, isFallbackChannel, isAlternateChannel and isTargetChannel
     * are not part of this union.
     */
    public static boolean isKnownChannel(Context context) {
        if (knownChannels.contains(ChannelReader.getChannel(context))) {
            return true;
        }
        if (isTertiaryChannel(context)) {
            return true;
        }
        if (isSpecialChannel(context)) {
            return true;
        }
        if (isAdditionalChannel(context)) {
            return true;
        }
        if (isExtraChannel(context)) {
            return true;
        }
        if (isSecondaryChannel(context)) {
            return true;
        }
        return false;
    }

    /**
     * Does not depend on any channel. It asks the provider held by the ComponentManager singleton
     * whether it is ready.
     */
    public static boolean isComponentReady() {
        return ComponentManager.Companion.getInstance().getProvider().isReady();
    }

    /**
     * As in isFallbackChannel, equals is called on the constant, so a null channel yields false.
     */
    public static boolean isAlternateChannel(Context context) {
        return alternateChannel.equals(ChannelReader.getChannel(context));
    }

    /**
     * Tests the same kind of match as isAlternateChannel, but calls equals on the channel, so a
     * null channel would throw NullPointerException.
     */
    public static boolean isTargetChannel(Context context) {
        String channel = ChannelReader.getChannel(context);
        if (channel.equals(targetChannel)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The only channel group that isCompatible requires. isKnownChannel also accepts it as its
     * third check.
     */
    public static boolean isSpecialChannel(Context context) {
        String channel = ChannelReader.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            StringDecoder.decode(new byte[] {}, new byte[] {});
            String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});
            String logMsg = logTag + channel;
            return true;
        }
        return false;
    }

    /**
     * Eight further decoded values with the same short-circuit and null behaviour. isKnownChannel
     * checks this group fifth.
     */
    public static boolean isExtraChannel(Context context) {
        String channel = ChannelReader.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                || channel.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            StringDecoder.decode(new byte[] {}, new byte[] {});
            String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});
            String logMsg = logTag + channel;
            return true;
        }
        return false;
    }

    /**
     * Runs the same kind of seven-branch lookup on kernelVersion as getChannel, with its own
     * decoded keys and results and no Context parameter. The last return covers every version not
     * listed.
     */
    public static String getChannelName() {
        String version = AdSettingsConstants.kernelVersion;

        if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(version)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(version)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(version)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(version)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(version)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(version)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(version)) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }

        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Exact, case-sensitive comparison with Build.MANUFACTURER. Calling equals on the decoded
     * value means a null manufacturer gives false.
     */
    public static boolean isVendorMatched() {
        return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(Build.MANUFACTURER);
    }

    /**
     * Builds a new two-element list on each call: first the getChannel result for the application
     * that AppHelper returns, then targetChannel. It never reads knownChannels, so changing the
     * returned list leaves that field untouched.
     */
    public static List<String> getKnownChannels() {
        List<String> result = new ArrayList<>();
        result.add(getChannel(AppHelper.getApplication()));
        result.add(targetChannel);
        return result;
    }

    /**
     * True only when kernelVersion equals one of four decoded values. Unlike getChannel there is
     * no fallback value, so any other version, including null, gives false, and isCompatible then
     * fails.
     */
    public static boolean isTargetPlatform() {
        String version = AdSettingsConstants.kernelVersion;

        if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(version)) {
            return true;
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(version)) {
            return true;
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(version)) {
            return true;
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(version)) {
            return true;
        }

        return false;
    }
}
