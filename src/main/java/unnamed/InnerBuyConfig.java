/*
 * Joins the application-provider and in-app-purchase contracts under one type with one key.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public interface InnerBuyConfig extends ApplicationProvider, FunctionInnerBuy {
    String KEY_00 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
