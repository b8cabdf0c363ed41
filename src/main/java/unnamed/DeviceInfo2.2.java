package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public class DeviceInfo2 {
    public static boolean isSupported() {
        try {
            if (Build.VERSION.SDK_INT < 21) return false;
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method instanceMethod = targetClass.getDeclaredMethod(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (instanceMethod == null) return false;
            // 通过静态方法取得实例
            Object instance = instanceMethod.invoke(null);
            if (instance == null) return false;
            Method flagMethod = targetClass.getDeclaredMethod(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (flagMethod == null) return false;
            Object result = flagMethod.invoke(instance);
            if (result instanceof Boolean) {
                return (boolean) result;
            }
        } catch (Throwable e) {
            if (DebugFlags.isDebug()) e.printStackTrace();
        }
        return false;
    }
}
