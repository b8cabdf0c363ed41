package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.HashMap;

public abstract class BaseAdLoader extends AdLoader {
    private static final double UNKNOWN_RATIO = -1;
    private static final double ZERO_RATIO = Double.MIN_VALUE;
    private static final double PARSE_ERROR_RATIO = -2;

    private double ratio = ZERO_RATIO;

    public BaseAdLoader(
            Context context,
            BaseAdController ownerController,
            PositionConfigBean.PositionConfigItem configItem,
            AdListener listener,
            PanelState panelState,
            String sessionId
    ) {
        super(context, ownerController, configItem, listener, panelState, sessionId);
    }

    /**
     * 按广告来源生成统计数据，来源以数字编号写入。
     */
    public HashMap<String, Object> buildStatsMap(@Nullable AdLoader loader) {
        final long startTime = System.currentTimeMillis();

        HashMap<String, Object> statsMap = new HashMap<>();

        if (loader != null) {
            Integer score = (int) (loader.getEcpm() * 100);
            statsMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), score);

            String adProviderVal = loader.getSource().getSourceType();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adProviderVal)) {
                Integer val = 1;
                statsMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), val);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adProviderVal)) {
                Integer val = 2;
                statsMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), val);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adProviderVal)) {
                Integer val = 3;
                statsMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), val);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adProviderVal)) {
                Integer val = 4;
                statsMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), val);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adProviderVal)) {
                Integer val = 5;
                statsMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), val);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adProviderVal)) {
                Integer val = 9;
                statsMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), val);
            } else {
                Integer val = 10;
                statsMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), val);
            }
        }

        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058134L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return statsMap;
    }

    public final boolean isLoaded() {
        final long startTime = System.currentTimeMillis();

        boolean l = loadStatus == 5;

        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058134L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return l;
    }

    /**
     * 解析ratio string
     *
     * @param ratioStr 返回的ratio字符串
     * @return 解析出来的ratio数值，字符串为空时为-1，解析失败时为-2
     */
    public final double parseRatio(@Nullable String ratioStr) {
        final long startTime = System.currentTimeMillis();

        if (ratioStr == null || ratioStr.isEmpty()) {
            ratio = UNKNOWN_RATIO;

            final long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1713948058134L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return ratio;
        }

        try {
            ratio = Double.parseDouble(ratioStr);
            ratio = ratio / 100;
        } catch (Exception e) {
            ratio = PARSE_ERROR_RATIO;
        }

        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058134L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ratio;
    }

    public final String describeRatio() {
        final long startTime = System.currentTimeMillis();

        String s;
        if (ratio == UNKNOWN_RATIO) {
            s = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (ratio == ZERO_RATIO) {
            if (isLoaded()) {
                s = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                s = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            s = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058134L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    public RequestParameters.Builder buildRequestParameters() {
        final long startTime = System.currentTimeMillis();

        RequestParameters.Builder builder = new RequestParameters.Builder();
        ArrayMap<String, String> arrayMap = BidCache.getInstance().buildReportMap(adType, isLoaded());

        Logger5.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + isLoaded() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + (arrayMap != null ? arrayMap.toString() : ""));

        if (arrayMap != null) {
            builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), arrayMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), arrayMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), arrayMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), arrayMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})));

            AdConfigStore.saveReportMap(arrayMap.toString());
        }

        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058135L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return builder;
    }


    public void reportError(final int errCode, final String errMsg) {
        final long startTime = System.currentTimeMillis();

        if (adListener != null) {
            if (adListener instanceof AdCallback) {
                AdCallback adCallback = (AdCallback) adListener;
                adCallback.onAdError(new ResultInfo(errCode, errMsg));
            } else {
                adListener.onAdFailed(errMsg);
            }
        }

        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058134L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 用反射读取源对象的字段，保存到配置中。
     */
    @Override
    public void logReflectedFields() {
        final long startTime = System.currentTimeMillis();

        Object source = null;
        try {
            source = fetchSource();
        } catch (Throwable e) {
            Logger5.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        String rewardAdGroupId = null;
        String rewardAdMaterialId = null;
        String splashAdGroupId = null;
        String splashAdMaterialId = null;
        String drawRecordName = null;

        if (source != null) {
            ReflectUtils utils = ReflectUtils.reflect(source);
            Object rg = utils.field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .get();
            Object rm = utils.field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .get();
            Object sg = utils.field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .get();
            Object sm = utils.field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .get();
            Object drn = utils.field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .get();
            Object drv = utils.field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .get();

            rewardAdGroupId = rg instanceof String ? (String) rg : null;
            rewardAdMaterialId = rm instanceof String ? (String) rm : null;
            splashAdGroupId = sg instanceof String ? (String) sg : null;
            splashAdMaterialId = sm instanceof String ? (String) sm : null;
            drawRecordName = drn instanceof String ? (String) drn : null;

            Logger5.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardAdGroupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardAdMaterialId + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashAdGroupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashAdMaterialId + StringDecoder.decode(new byte[]{}, new byte[]{}) + drawRecordName + StringDecoder.decode(new byte[]{}, new byte[]{}) + drv);
        }

        AdConfigStore.setSplashAdGroupId(splashAdGroupId);
        AdConfigStore.setDrawRecordName(drawRecordName);
        AdConfigStore.setSplashAdMaterialId(splashAdMaterialId);
        AdConfigStore.setRewardAdMaterialId(rewardAdMaterialId);
        AdConfigStore.setRewardAdGroupId(rewardAdGroupId);

        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058135L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 输出对象自身声明的所有字段及其值。
     *
     * @return 字符串
     */
    public String dumpFields(Object object) {
        final long startTime = System.currentTimeMillis();

        Class clazz = object.getClass();
        StringBuilder builder = new StringBuilder();
        String newline = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(clazz.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(newline);
        for (Field field : clazz.getDeclaredFields()) {
            field.setAccessible(true);
            builder.append("  ").append(field.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object value = null;
            try {
                value = field.get(object);
            } catch (IllegalAccessException ignore) {
            }
            builder.append(value);
            builder.append(newline);
        }
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String result = builder.toString();

        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058135L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 由类的继承者实现这个方法，获得用反射读取字段的源。
     *
     * @return 读取字段的对象
     */
    @Nullable
    public Object fetchSource() throws Throwable {
        final long startTime = System.currentTimeMillis();

        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058135L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    public boolean isReady() {
        final long startTime = System.currentTimeMillis();

        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1713948058134L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }
}
