/*
 * JsonFieldFilter is a fastjson property pre-filter that limits which properties are serialized
 * for objects of one target class. The constructor collects the names from @JSONField annotations
 * on the fields declared directly in that class, not its superclasses. apply lets everything
 * through for other objects, drops excluded names first, and otherwise keeps only the collected
 * names. It keeps everything when none were collected.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/**
 * JSON序列化字段过滤器
 */
public class JsonFieldFilter implements PropertyPreFilter {

    private final Class<?> targetClass;
    private final Set<String> includeNames = new HashSet<>();
    /**
     * Starts empty and is filled only through the live set returned by getExcludeNames.
     */
    private final Set<String> excludeNames = new HashSet<>();

    public JsonFieldFilter(Class<? extends JsonModel> targetClass) {
        this.targetClass = targetClass;
        Class<?> rootClass = targetClass;
        Field[] fields = rootClass.getDeclaredFields();
        for (Field field : fields) {
            JSONField jsonField = field.getAnnotation(JSONField.class);
            if (jsonField != null) {
                includeNames.add(jsonField.name());
            }
        }
    }

    @Override
    public boolean apply(JSONSerializer serializer, Object source, String name) {
        long st = System.currentTimeMillis();
        try {

        // A null source or an object of another class is not filtered at all.
        if (source == null) {
            return true;
        }
        if (targetClass != null && !targetClass.isInstance(source)) {
            return true;
        }
        // Exclusion is checked before inclusion, so a name in both sets is dropped.
        if (excludeNames.contains(name)) {
            return false;
        }
        return includeNames.size() == 0 || includeNames.contains(name);

        } finally {
            long cost = System.currentTimeMillis() - st;
            if (cost > 1713948058484L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    }
    /**
     * Returns the filter's own mutable set, so adding to it changes what apply drops.
     */
    public Set<String> getExcludeNames() {
        long st = System.currentTimeMillis();
        try {
		
        return excludeNames;
		
        } finally {
            long cost = System.currentTimeMillis() - st;
            if (cost > 1713948058484L) {
                 System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    }

    public Set<String> getIncludeNames() {
        long st = System.currentTimeMillis();
            try {
		
        return includeNames;
		
            } finally {
                 long cost = System.currentTimeMillis() - st;
                 if (cost > 1713948058484L) {
                     System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    }

    public Class<?> getTargetClass() {
        long st = System.currentTimeMillis();
            try {
		
        return targetClass;
		 
            } finally {
                 long cost = System.currentTimeMillis() - st;
                 if (cost > 1713948058484L) {
                     System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    }
}
