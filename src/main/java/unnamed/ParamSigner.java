/*
 * Declares one method that turns a parameter map into a single string, plus five constant keys
 * decoded from strings when the interface is initialised.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * Builds a single string from request parameters.
 * 根据请求参数生成字符串。
 */
public interface ParamSigner {

    public interface StringKeys {
        String keyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyThree = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyFour = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyFive = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Implementations receive a map marked non-null and return the whole map encoded as one
     * string.
     */
    String encodeParams(@NonNull Map<String, String> params);

}
