/*
 * Keeps one module instance per API, keyed by the API class's canonical name. The static
 * initializer tries to create an implementation for each of eight API classes by reflection and
 * stores only the ones that load. getModule looks a module up by class, and initAll calls init on
 * every stored module with the application and options. Because registration runs when the class
 * loads, a module whose implementation cannot be created is simply absent, and getModule returns
 * null for it.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.content.base.module.IJuXiangWanSceneModule;
import com.talratra.guang.content.base.module.IXiaomanSceneModule;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * 模块注册表：以接口类名为键保存实现实例，并统一初始化
 */
public final class ModuleRegistry {

    /**
     * A Hashtable rejects null values, which is why registerModule stores only non-null modules;
     * each call on it is synchronized.
     */
    private static final Map<String, SdkEnvironment> modules = new Hashtable<>();

    static {
        // Pairs each API class name with the name of an implementation class; registering the same
        // API twice would replace the earlier entry.
        registerModule(
                AppContextHolder3.class.getCanonicalName(),
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        registerModule(
                ContentLoaderFactory.class.getCanonicalName(),
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        registerModule(
                IXiaomanSceneModule.class.getCanonicalName(),
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        registerModule(
                XiaomanNovelLoader.class.getCanonicalName(),
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        registerModule(
                CsjNovelLoader.class.getCanonicalName(),
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        registerModule(
                CsjAdLoader.class.getCanonicalName(),
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        registerModule(
                KsAdLoader.class.getCanonicalName(),
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        registerModule(
                IJuXiangWanSceneModule.class.getCanonicalName(),
                StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Unchecked cast: returns null when the name is not registered, and if the stored module is
     * not a T, the ClassCastException appears at the caller's assignment.
     */
    public static <T extends SdkEnvironment> T getModule(Class<T> clazz) {
        long t_start = System.currentTimeMillis();
        SdkEnvironment module = modules.get(clazz.getCanonicalName());
        long t_end = System.currentTimeMillis();
        if (t_end - t_start > 1713948063685L) {
            System.out.println(t_end - t_start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return (T) module;
    }

    /**
     * Hashtable iteration order is unspecified, so no module's init may rely on another module's
     * init having run first.
     */
    public static void initAll(Application app, Options options) {
        long t_start = System.currentTimeMillis();
        Iterator<Map.Entry<String, SdkEnvironment>> iterator = modules.entrySet().iterator();
        while (iterator.hasNext()) {
            SdkEnvironment module = iterator.next().getValue();
            if (module != null) {
                module.init(app, options);
            }
        }
        long t_end = System.currentTimeMillis();
        if (t_end - t_start > 1713948063685L) {
            System.out.println(t_end - t_start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private static void registerModule(String apiClass, String implClass) {
        long t_start = System.currentTimeMillis();
        SdkEnvironment module;
        // 先按给定的实现类名加载，失败时改用接口类名加后缀
        try {
            // newInstance needs a public no-argument constructor; any failure, including a missing
            // class or a class that is not an SdkEnvironment, goes to the fallback.
            module = (SdkEnvironment) Class.forName(implClass).newInstance();
        } catch (Exception e) {
            try {
                // If this also fails, the module is left out and no error is reported.
                module = (SdkEnvironment) Class.forName(apiClass + StringDecoder.decode(new byte[] {}, new byte[] {})).newInstance();
            } catch (Exception ee) {
                module = null;
            }
        }
        if (module != null) {
            modules.put(apiClass, module);
        }

        long t_end = System.currentTimeMillis();
        if (t_end - t_start > 1713948063685L) {
            System.out.println(t_end - t_start + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

}
