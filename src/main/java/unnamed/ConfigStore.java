/*
 * Declares a contract for a store of string entries with bulk add, membership test, a count over a
 * given set, single removal and reset, plus an enabled flag and a token getter.
 */
package unnamed;

import java.util.Set;

/**
 * Access to configuration options.
 */
public interface ConfigStore {

    /**
     * Each of the four key constants is produced by StringDecoder.decode when the interface is
     * initialised; as interface fields they are implicitly public, static and final.
     */
    final static String CONFIG_KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    final static String CONFIG_KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    final static String CONFIG_KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
    final static String CONFIG_KEY_FOUR = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 添加
     */
    void addEntries(Set<String> set);

    /**
     * 查询
     */
    boolean contains(String key);

    /**
     * 获取
     */
    int countNewEntries(Set<String> set);

    boolean isEnabled();

    /**
     * 删除
     */
    void remove(String key);

    /**
     * 重置/置空
     */
    void reset();

    /**
     * 设置
     */
    void setEnabled(boolean status);

    String getToken();

}
