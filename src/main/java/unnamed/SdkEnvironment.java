/*
 * Contract for an SDK module: set up with an Application and Options, report a name and a numeric
 * code, and give access to a context. The nested CodeInfo extends BaseContentModule and overrides
 * codeName and getCode with fixed values.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public interface  SdkEnvironment {
    void init(Application application, Options options);

    String codeName();

    int getCode();

    Context getApplicationContext();

    class CodeInfo extends BaseContentModule {

        @Override
        public String codeName() {
            long t = System.currentTimeMillis();
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1713948063683L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Always returns Integer.MAX_VALUE, 2147483647, the largest int, so no other int code can
         * be greater than it.
         */
        @Override
        public int getCode() {
            long t = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1713948063683L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return Integer.MAX_VALUE;
        }
    }
}
