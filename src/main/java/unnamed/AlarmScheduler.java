/*
 * Schedules one-shot and repeating alarms through the system AlarmManager and routes each firing
 * back to a callback registered for that id. Every alarm is a broadcast PendingIntent for the
 * scheduler's action, with the request id carried as an extra. The constructor registers an inner
 * receiver for that action, so construction comes before any scheduling. The SparseArray keyed by
 * request id is the shared state: the scheduling methods add entries, the receiver looks them up
 * on delivery, drops one-shot entries and re-arms repeating ones, and cancelAlarm removes them.
 * The static getters let the inner receiver read the outer instance's fields.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 设置一个带广播的AlarmManager
 */
public class AlarmScheduler {

    private final static String EXTRA_REQUEST_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int INVALID_ID = -1;

    private AlarmManager alarmManager = null;
    private Context context = null;
    private AlarmReceiver alarmReceiver = null;
    /**
     * Maps each request id to its alarm entry, and scheduling the same id again replaces the
     * entry. It is not synchronized; the receiver, registered without a handler, reads and changes
     * it on the main thread.
     */
    private SparseArray<AlarmEntry> alarms = new SparseArray<AlarmEntry>();
    private String action = null;

    /**
     * The action names both the broadcast each alarm sends and the filter the receiver listens on.
     * It must be non-null because onReceive calls equals on it. The receiver is registered on the
     * given context right away.
     */
    public AlarmScheduler(Context c, String action) {
        this.context = c;
        this.alarmManager = (AlarmManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        alarmReceiver = new AlarmReceiver();
        this.action = action;
        registerReceiver();
    }

    /**
     * 注册接收消息
     */
    private void registerReceiver() {
        long startTime = System.currentTimeMillis();
        IntentFilter i = new IntentFilter();
        i.addAction(action);
        context.registerReceiver(alarmReceiver, i);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058552L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * AlarmReceiver的回调函数用于响应alarmManager的响应
     *
     * @see AlarmScheduler.AlarmReceiver
     */

    public interface AlarmCallback {

        /**
         * Called on delivery with the id the alarm was scheduled under. For a one-shot the entry
         * is already removed by then; for a repeating alarm on API 23 and above the next alarm is
         * already set.
         */
        public void onAlarm(int requestId);

    }

    /**
     * 设置重复的闹钟事件
     *
     * @param requestId   注册闹钟Id
     * @param firstTimeMS 第一次延迟的时间
     * @param intervalMS  设置重复闹钟的时间间隔
     * @param isWakeup    标记是否唤醒
     * @param callback    回调函数
     */
    public void startRepeatingAlarm(int requestId, long firstTimeMS, long intervalMS, boolean isWakeup, AlarmCallback callback) {

        long startTime = System.currentTimeMillis();
        // A null callback is rejected before anything is scheduled. The exception escapes to the
        // caller because it is thrown outside the try block.
        if (callback == null) {
            IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058552L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        try {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_REQUEST_ID, requestId);
            //从intent中获取设置的PendingIntent
            PushAutoTrackHelper.hookIntentGetBroadcast(context, requestId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // Using requestId as the request code with FLAG_UPDATE_CURRENT ties each id to one
            // PendingIntent. Scheduling an id again updates its extras, and AlarmManager replaces
            // an alarm already set with an equal PendingIntent instead of adding a second one.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, requestId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            //需要延迟的时间 = 当前时间 + 延迟的时间
            long triggerTime = System.currentTimeMillis() + firstTimeMS;
            //是否唤醒设备
            int type = isWakeup ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;

            // Example: firstTimeMS 5000 and intervalMS 60000 on API 23 and above fire once about 5
            // s after this call, then onReceive re-arms the alarm 60 s after each delivery. On API
            // 19 to 22, setWindow fires once inside a window that starts at triggerTime and lasts
            // intervalMS. Below 19, setRepeating has the system repeat every intervalMS.
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
            } else if (android.os.Build.VERSION.SDK_INT >= 19) {
                // setWindow在指定的时间窗口内触发闹钟
                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, triggerTime, intervalMS, pendingIntent);
            } else {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerTime, intervalMS, pendingIntent);
            }

            //把PendingIntent对象和回调存入集合中
            alarms.put(requestId, new AlarmEntry(pendingIntent, callback, true, type, intervalMS));

        } catch (Exception e) {
            // Any failure while building or setting the alarm is only printed. The put comes last,
            // so a failed schedule stores nothing and leaves any earlier entry for the id as it
            // was.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058552L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 取消已注册的闹钟事件
     */
    public void cancelAlarm(int requestId) {
        long startTime = System.currentTimeMillis();
        // Unknown ids are ignored. Cancelling uses the stored PendingIntent, which equals the one
        // AlarmManager holds because both came from getBroadcast with the same request code and
        // action.
        AlarmEntry alarm = alarms.get(requestId);
        if (alarm != null) {
            alarmManager.cancel(alarm.pendingIntent);
            alarms.remove(requestId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058552L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置单次闹钟事件
     */
    public void scheduleOneShot(int requestId, long timeMS, boolean isWakeup, AlarmCallback callback) {
        long startTime = System.currentTimeMillis();
        // Same contract as the repeating path: a null callback throws before anything is
        // scheduled.
        if (callback == null) {
            IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058552L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        try {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_REQUEST_ID, requestId);
            PushAutoTrackHelper.hookIntentGetBroadcast(context, requestId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, requestId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            //需要延迟的时间 = 当前时间 + 延迟的时间
            long triggerTime = System.currentTimeMillis() + timeMS;
            //是否唤醒设备
            int type = isWakeup ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            // Only this path passes the type chosen from isWakeup. On API 19 and above, plain set
            // is inexact, so delivery may come later than triggerTime. The entry is marked
            // non-repeating, so onReceive removes it on delivery.
            alarmManager.set(type, triggerTime, pendingIntent);
            alarms.put(requestId, new AlarmEntry(pendingIntent, callback, false, 0, 0L));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058552L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasAlarm(int requestId) {
        long startTime = System.currentTimeMillis();
        // True from a successful schedule until cancelAlarm removes the entry or a one-shot is
        // delivered.
        boolean exists = alarms.get(requestId) != null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058552L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return exists;
    }


    /**
     * 取消所有的闹钟事件
     */
    public void cancelAll() {
        long startTime = System.currentTimeMillis();
        // Cancels each stored PendingIntent with AlarmManager but does not clear the map, so
        // hasAlarm still reports these ids afterwards.
        for (int i = 0; i < alarms.size(); i++) {
            AlarmEntry alarm = alarms.valueAt(i);
            alarmManager.cancel(alarm.pendingIntent);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058552L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 广播接收者接收的闹钟事件
     */
    private class AlarmReceiver extends BroadcastReceiver {

        /**
         * Acts only on broadcasts whose action equals the scheduler's action. The id falls back to
         * INVALID_ID when the extra is absent, and an id with no entry is ignored.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            long startTime = System.currentTimeMillis();
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (getAction(AlarmScheduler.this).equals(action)) {
                int id = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), INVALID_ID);
                AlarmEntry alarm = (AlarmEntry) getAlarms(AlarmScheduler.this).get(id);
                if (alarm != null) {
                    // 如果不是重复闹钟，则移除闹钟事件
                    if (!alarm.repeating) {
                        // Removing a one-shot before its callback runs lets the callback schedule
                        // the same id again without the new entry being dropped.
                        getAlarms(AlarmScheduler.this).remove(id);
                    } else {
                        //设备API不低于23时使用setExactAndAllowWhileIdle重新设置精确闹钟
                        try {
                            // Re-arming happens before the callback, so a callback that cancels
                            // this id cancels the alarm just set. Below API 23 nothing is re-armed
                            // here. If re-arming throws, the entry stays but no further alarm is
                            // set.
                            if (android.os.Build.VERSION.SDK_INT >= 23) {
                                // setExactAndAllowWhileIdle只触发一次，每次触发后都需要重新设置
                                getAlarmManager(AlarmScheduler.this).setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + alarm.interval, alarm.pendingIntent);
                            }
                        } catch (Throwable ignore) {
                        }
                    }
                    // 闹钟事件触发，执行回调函数
                    alarm.callback.onAlarm(id);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058552L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 已注册闹钟的信息
     */
    public class AlarmEntry {
        /**
         * Kept so the alarm can be cancelled later; it equals the PendingIntent held by
         * AlarmManager. AlarmEntry is an inner, non-static class, so each entry also holds a
         * reference to its scheduler.
         */
        public PendingIntent pendingIntent;
        public AlarmCallback callback;
        public boolean repeating;
        public int type;
        /**
         * Delay in ms that onReceive adds to the current time when it re-arms a repeating alarm;
         * one-shots store 0.
         */
        public long interval;

        public AlarmEntry(PendingIntent intent, AlarmCallback cb, boolean rep, int type, long i) {
            this.pendingIntent = intent;
            this.callback = cb;
            this.repeating = rep;
            this.type = type;
            this.interval = i;
        }
    }

    /**
     * Returns the live map, not a copy, so the receiver's removals through it change the
     * scheduler's own state.
     */
    public static SparseArray getAlarms(AlarmScheduler alarmScheduler) {
        long startTime = System.currentTimeMillis();
        SparseArray<AlarmEntry> alarms = alarmScheduler.alarms;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058552L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return alarms;
    }

    /**
     * Gives the receiver the outer instance's AlarmManager so it can re-arm repeating alarms.
     */
    public static AlarmManager getAlarmManager(AlarmScheduler alarmScheduler) {
        long startTime = System.currentTimeMillis();
        AlarmManager manager = alarmScheduler.alarmManager;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058552L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    /**
     * Gives the receiver the action it compares against each incoming broadcast.
     */
    public static String getAction(AlarmScheduler alarmScheduler) {
        long startTime = System.currentTimeMillis();
        String action = alarmScheduler.action;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058552L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return action;
    }
}
