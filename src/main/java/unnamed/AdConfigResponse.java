/*
 * Holds a parsed configuration made of two global flags and a list of positions, each pairing a
 * type and an id list with a PositionConfigBean. AdPosition.createWrapper writes its type onto
 * that bean and wraps the bean in a PositionConfigHolder that carries the caller's enabled flag.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

public class AdConfigResponse {

    public boolean enabled;

    public boolean showDefault;

    public List<AdPosition> positions;

    public static class AdPosition {

        public int positionType;

        public List<String> positionIds;

        public PositionConfigBean config;

        /**
         * Requires config to be non-null, because setAdPositionType is called on it directly and a
         * null would throw NullPointerException. The type is written into this position's own
         * bean, so the change stays on the bean after the call.
         */
        public PositionConfigHolder createWrapper(boolean enabled) {

            long startTime = System.currentTimeMillis();
            PositionConfigHolder wrapper = new PositionConfigHolder();

            wrapper.setPositionConfig(config);
            config.setAdPositionType(positionType);
            wrapper.enabled = enabled;

            long cost = System.currentTimeMillis() - startTime;
            // The elapsed milliseconds are printed only when they exceed this constant; otherwise
            // the timing has no effect on the result.
            if (cost > 1713948058333L) {
                System.out.println(cost + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return wrapper;
        }

        @Override
        public String toString() {

            long startTime = System.currentTimeMillis();
            String prefix = StringDecoder.decode(new byte[] {  }, new byte[] {  });
            String afterConfig = StringDecoder.decode(new byte[] {  }, new byte[] {  });
            String afterType = StringDecoder.decode(new byte[] {  }, new byte[] {  });
            String suffix = StringDecoder.decode(new byte[] {  }, new byte[] {  });
            // String concatenation renders a null config or positionIds as "null" instead of
            // throwing, so toString works on a partly filled position.
            String result = prefix + config + afterConfig + positionType + afterType + positionIds + suffix;

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1713948058333L) {
                System.out.println(cost + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            }
            return result;
        }
    }
}
