/*
 * Holds an integer selection count via ValueHolder; TYPE_SINGLE is 1 and TYPE_MULTI is 2.
 */
package unnamed;

/**
 * 表示选择类型（TYPE_SINGLE 或 TYPE_MULTI）
 */
public class SelectionOption extends ValueHolder<Integer> {

    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_MULTI = 2;

    public SelectionOption(int selectCount) {
        super(selectCount);
    }
}
