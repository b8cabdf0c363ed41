/*
 * Reads a field's value by reflection and returns null instead of throwing when the class is null
 * or the lookup or read fails.
 */
package unnamed;

import java.lang.reflect.Field;

/**
 * 反射接口封装类
 */

public class ReflectUtil {

    /**
     * 获取{@link Class}的{@link Field}成员值
     *
     * @param obj       类的实例对象，如果操作类对象的静态成员，传入{@code null}即可
     * @param ownerCls  类
     * @param fieldName 成员名称
     * @return 成员的值，类为空或读取失败时返回{@code null}
     */
    public static Object getFieldValue(Object obj, Class<?> ownerCls, String fieldName) {
        long startTime = System.currentTimeMillis();
        // 空校验
        if (ownerCls == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058206L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // 获取字段
        Object value;
        try {
            // getDeclaredField sees only fields declared by ownerCls itself, so an inherited field
            // is not found and null comes back; a null fieldName also ends in the catch.
            Field field = ownerCls.getDeclaredField(fieldName);
            // setAccessible lets private fields be read; for a static field, Field.get ignores
            // obj.
            field.setAccessible(true);
            value = field.get(obj);
        } catch (Throwable ignore) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058206L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Failures also return null, so a null result cannot tell a missing field apart from a
            // field whose value is null.
            return null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058206L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

}
