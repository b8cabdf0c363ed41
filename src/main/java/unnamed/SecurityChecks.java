/*
 * Static checks used elsewhere in the app. isActivated first asks the component provider for an
 * override and, only when none is set, compares the app channel against fixed values. isUnlisted
 * compares AdSettingsConstants.kernelVersion with a whitelist, and getKeys returns four decoded
 * strings.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SecurityChecks {

    public static boolean isActivated() {
        // A non-null override decides the result outright, and the channel comparisons run only
        // when it is null.
        Boolean flag = ComponentManager.Companion.getInstance().getProvider().getActivationOverride();

        if (flag != null) {
            return flag;
        }

        // Each check calls equals on the decoded constant, so a null channel matches nothing and
        // the method returns false.
        String channel = ChannelReader.getChannel(AppHelper.getApplication());
        // 排查渠道
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) return true;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) return true;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) return true;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) return true;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) return true;
        return false;
    }

    public static boolean isUnlisted() {
        String model = AdSettingsConstants.kernelVersion;

        // A model equal to any entry returns false; with no entries listed here, every model
        // reaches the final return true.
        List<String> whiteList = Arrays.asList(new String[] {

        });
        for (String temp : whiteList) {
            if (model.equals(temp)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + model + StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        }


        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + model + StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    /**
     * A new list is built on each call, so callers may modify it without affecting other callers.
     */
    public static List<String> getKeys() {
        List<String> list = new ArrayList<String>();
        list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return list;
    }
}
