/*
 * Picks the privacy text for a package category from a JSON array stored in the app's assets and
 * saves it in MMKV storage on a background task. cachePrivacyConfig returns at once when
 * PrivacyPolicyManager says privacy is skipped or the category is empty. Otherwise the asset read,
 * parsing and write all run inside the lambda given to AsyncExecutor.executeAsync, so the caller
 * returns before anything is stored.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.pack.bean.PrivacyConfigBean;

import java.util.List;

public class PrivacyConfigLoader {

    public static void cachePrivacyConfig(String localPackageCategory) {
        long startTime = System.currentTimeMillis();
        // Guarding the empty or null category here also makes the later
        // localPackageCategory.equals call safe from a null receiver.
        if (PrivacyPolicyManager.getInstance().isSkipPrivacy() || TextUtils.isEmpty(localPackageCategory)) {
            long endTime = System.currentTimeMillis();
            long wastedTime = endTime - startTime;
            if (wastedTime > 1713948058607L) {
                System.out.println(wastedTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        AsyncExecutor.executeAsync(() -> {
            long startTime30 = System.currentTimeMillis();
            // readAssets2String can give null, and the check below then skips parsing and storing
            // entirely.
            String privacyConfig = ResourceUtils.readAssets2String(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            if (privacyConfig != null) {
                try {
                    // A malformed array throws inside this try; the catch prints the trace and
                    // leaves storage untouched.
                    List<PrivacyConfigBean> configBeans = JSON.parseArray(privacyConfig, PrivacyConfigBean.class);
                    for (PrivacyConfigBean configBean : configBeans) {
                        if (configBean == null) {
                            continue;
                        }

                        // Only the first entry matching the category is stored
                        if (localPackageCategory.equals(configBean.categoryIn)) {
                            // Matching on categoryIn uses equals, so it is exact and
                            // case-sensitive; the stored text combines the matched entry's
                            // categoryOut and content.
                            String content = String.format(StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}), configBean.categoryOut, configBean.content);
                            // MMKV encode replaces any value already under this key, so a later
                            // run for another category overwrites the earlier text.
                            MmkvManager.getInstance().getMmkv(StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{})).encode(StringDecoder.decode(
                                            new byte[]{},
                                            new byte[]{}), content);
                            break;
                        }
                    }
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            }

            long endTime30 = System.currentTimeMillis();
            long wastedTime30 = endTime30 - startTime30;
            if (wastedTime30 > 1713948058607L) {
                System.out.println(wastedTime30 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        long wastedTime = endTime - startTime;
        if (wastedTime > 1713948058607L) {
            System.out.println(wastedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

}
