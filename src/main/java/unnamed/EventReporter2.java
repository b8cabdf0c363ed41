package unnamed;

import com.alibaba.fastjson.JSON;

import java.util.UUID;

public final class EventReporter2 {
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static volatile String sessionId;

    private EventReporter2() {
    }

    public static String getSessionId() {
        if (sessionId == null) {
            synchronized (EventReporter2.class) {
                if (sessionId == null) {
                    sessionId = UUID.randomUUID().toString().replace("-", "");
                }
            }
        }
        return sessionId;
    }

    public static void reportBean(Object bean) {
        if (bean == null) {
            return;
        }
        Logger5.info(logTag, JSON.toJSONString(bean));
    }

    public static void send(String first, String second, String third, String fourth) {
        reportBean(new Object[]{first, second, third, fourth});
    }
}
