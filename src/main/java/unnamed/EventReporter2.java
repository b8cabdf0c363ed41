/*
 * Static reporting facade where every public report method packs its arguments into an Object
 * array through emit. reportBean serializes that array with fastjson's JSON.toJSONString and
 * writes it through Logger5.info under logTag, so each call becomes one info log line holding a
 * JSON array. For example, reportRecord(event, true, 3) logs the serialized event followed by true
 * and 3. reportSession puts one process-wide session id first.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.UUID;

import org.json.JSONObject;

public final class EventReporter2 {
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Written once under the class lock and read without it; volatile makes the finished string
     * visible to every thread.
     */
    private static volatile String sessionId;

    private EventReporter2() {
    }

    /**
     * Double-checked locking: the first caller creates a random UUID and drops its dashes, leaving
     * 32 hex characters, and every later call returns that same value for the life of the process.
     */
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

    /**
     * A null bean is ignored; calls from emit never reach this case because the varargs array is
     * always created.
     */
    public static void reportBean(Object bean) {
        if (bean == null) {
            return;
        }
        Logger5.info(logTag, JSON.toJSONString(bean));
    }

    private static void emit(Object... parts) {
        reportBean(parts);
    }

    /**
     * Copies the position id, type name and fill target count from the bean onto the event, and
     * does nothing when either is null.
     */
    public static void fillBeanInfo(AdPositionConfig event, PositionConfigBean bean) {
        if (event == null || bean == null) {
            return;
        }
        event.setVAdPosId(bean.getVAdPosId());
        event.setAdPositionTypeName(bean.getAdPositionTypeName());
        event.setFillTargetNum(bean.getFillAdTargetNum());
    }

    public static void report(AdPositionConfig event) {
        emit(event);
    }

    public static void reportExtended(AdPositionConfig event) {
        emit(event);
    }

    public static void sendExtendedReport(AdPositionConfig event) {
        emit(event);
    }

    public static void reportSession(AdPositionConfig event) {
        // The session id comes first in the logged array, followed by the event.
        emit(getSessionId(), event);
    }

    public static void warnIfSlow(AdPositionConfig event) {
        emit(event);
    }

    public static void reportActivity(AdPositionConfig event, int state) {
        emit(event, state);
    }

    public static void reportActivity(String positionId, int state) {
        emit(positionId, state);
    }

    public static void reportRecord(AdPositionConfig event, boolean success, int code) {
        emit(event, success, code);
    }

    public static void reportLoadCost(AdPositionConfig event, long cost, long start, long remaining) {
        emit(event, cost, start, remaining);
    }

    public static void reportStatus(AdPositionConfig event, ResponseRecord record, int code, String message) {
        emit(event, record, code, message);
    }

    public static void sendFailureReport(AdPositionConfig event, String slotKey, int code, String loaderId) {
        emit(event, slotKey, code, loaderId);
    }

    public static void sendJsonObject(String event, JSONObject payload) {
        emit(event, payload);
    }

    public static void reportCodeAndMessage(int code, String message) {
        emit(code, message);
    }

    public static void reportStringPair(String first, String second) {
        emit(first, second);
    }

    public static void send(String first, String second, String third, String fourth) {
        emit(first, second, third, fourth);
    }

    public static void reportCrash(ResponseRecord record) {
        emit(record);
    }

    public static void reportData(ResponseRecord record) {
        emit(record);
    }

    public static void reportSummary(ResponseRecord record) {
        emit(record);
    }

    public static void sendDeviceReport(AdInfo2 info) {
        emit(info);
    }
}
