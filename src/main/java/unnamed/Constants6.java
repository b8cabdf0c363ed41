/*
 * Groups shared constants: a tag string and a key prefix, both produced by StringCipher.decode
 * when the interface is initialized, plus five negative integer error codes in a nested interface.
 */
package unnamed;

/**
 * 接口常量类
 */
public interface Constants6 {
    String baseTag = StringCipher.decode(new byte[]{}, new byte[]{});

    interface KeyConstants {
        String keyPrefix = StringCipher.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * The codes run consecutively from -11110001 to -11110005, so each one stays distinct.
     */
    interface ErrorCodes {
        /**
         * 常用错误code1
         */
        int ERROR_CODE_1 = -11110001;

        /**
         * 常用错误code2
         */
        int ERROR_CODE_2 = -11110002;

        /**
         * 常用错误code3
         */
        int ERROR_CODE_3 = -11110003;

        /**
         * 常用错误code4
         */
        int ERROR_CODE_4 = -11110004;

        /**
         * 常用错误code5
         */
        int ERROR_CODE_5 = -11110005;
    }
}
