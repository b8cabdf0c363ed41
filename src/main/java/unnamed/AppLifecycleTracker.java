/*
 * Tracks whether the app is in the foreground by counting started activities through Application
 * lifecycle callbacks on one shared singleton. When the count falls to zero it stops the
 * foreground timer, records the stop time, may schedule delayed tasks including a repeating
 * 10-second tick, and reports going to the background. When the count rises to one it resumes the
 * timer, may route to a page if the absence exceeded a configured threshold, cancels the delayed
 * tasks and reports the foreground. Created and destroyed activities are also pushed to and
 * removed from AdDisplayStack, keyed by local class name. None of this runs until
 * registerLifecycle has been called.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppLifecycleTracker {

	/**
	 * Taken from the holder's instance, so both getInstance methods return the same object.
	 */
	private static final AppLifecycleTracker INSTANCE = InstanceHolder.getInstance();

	// 被忽略的界面类名
	private static final List<String> ignoredActivityNames = new ArrayList<>();

	static {
		// isActivityIgnored checks these local class names first; an exact match skips the
		// return-page check and the foreground notification.
		ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
		ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
		ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
		ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
		ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
		ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
		ignoredActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	// 最近启动时间
	private long lastStartTime = System.currentTimeMillis();
	// 上次关闭时间
	private long lastStopTime = -1;
	// 界面计数器
	private int startedActivityCount;
	// 计次的间隔
	private static final int TRY_STEP = 10;
	// 计次器
	private int tickCount = 0;

	// 尝试关闭任务
	private Runnable stopCheckTask = new Runnable() {
		@Override
		public void run() {
		}
	};

	// 后台状态下开始计次
	private Runnable tickTask = new Runnable() {
		// Posted 10 s after the app goes to the background; onTick reposts it, so it keeps
		// repeating until onActivityStarted cancels it.
		@Override
		public void run() {
			// 自增
			AppLifecycleTracker.this.onTick();
		}
	};

	/**
	 * Private so that only InstanceHolder creates the single instance.
	 */
	private AppLifecycleTracker() {
	}

	public static class InstanceHolder {
		private static final AppLifecycleTracker INSTANCE = new AppLifecycleTracker();

		private InstanceHolder() {
		}

		public static AppLifecycleTracker getInstance() {
			return INSTANCE;
		}
	}

	public static AppLifecycleTracker getInstance() {
		return INSTANCE;
	}

	/**
	 * 后台状态下计次
	 */
	private void onTick() {
		// Grows by 10 on each run, for example 10, 20, 30 after three runs, roughly the seconds
		// counted in the background.
		tickCount += TRY_STEP;
		// 每10s进行一次记录
		StringDecoder.decode(new byte[]{}, new byte[]{});
		String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + tickCount;
		// Reposting here keeps the chain going; 10 * 1000 gives a 10000 ms period.
		ThreadUtils2.postDelayed(tickTask, TRY_STEP * 1000);
	}

	// 实现思路：需要一个计数器
	// 进入前台的时候计数+1，进入后台时计数-1
	// 如果计数到0，就表示进入后台了

	public void registerLifecycle(Application app) {
		// Lifecycle callbacks arrive on the main thread, so the counter and timestamps shared by
		// these callbacks are updated without locking.
		app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityStopped(Activity activity) {
				StringDecoder.decode(new byte[]{}, new byte[]{});
				String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
						+ activity + StringDecoder.decode(new byte[]{}, new byte[]{})
						+ activity.getLocalClassName();
				// The decrement happens before the check, so zero means the last visible activity
				// just stopped: A starts (1), B starts (2), A stops (1), B stops (0), and the app
				// is treated as backgrounded.
				startedActivityCount--;
				// 全部不可见
				if (startedActivityCount == 0) {
					// 停止前台计时
					ForegroundTimer.getInstance().stop();
					// 记录关闭时间
					lastStopTime = System.currentTimeMillis();
					PrefsHelper prefs = PrefsHelper.getCachePrefs(AppHelper.getApplication());
					// Read from the cache prefs with defaults false and 0, so without stored
					// values the delayed tasks below are never scheduled.
					final boolean STORED_FLAG = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
					final int DELAY_SECONDS = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
					StringDecoder.decode(new byte[]{}, new byte[]{});
					String prefsLogMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + STORED_FLAG + DELAY_SECONDS;
					// 条件满足时延迟执行关闭检查，并开始后台计次
					if (!STORED_FLAG && !AppSettings.getInstance().isRemoteDisabled() && DELAY_SECONDS > 0) {
						// The delay in seconds is converted to milliseconds; for example, 30
						// becomes 30000.
						ThreadUtils2.scheduleDelayed(stopCheckTask, DELAY_SECONDS * 1000);
						ThreadUtils2.postDelayed(tickTask, TRY_STEP * 1000);
					}
					// 通知进入后台
					ComponentManager.Companion.getInstance().getAppService().onBackground();
					// 触发离开APP事件
					reportBackgroundEvent();
				}
			}

			@Override
			public void onActivityStarted(Activity activity) {
				StringDecoder.decode(new byte[]{}, new byte[]{});
				String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
						+ activity + StringDecoder.decode(new byte[]{}, new byte[]{})
						+ activity.getLocalClassName();
				// The count reaches 1 only on the move from no visible activity to one, so the
				// block below runs once per foreground entry.
				startedActivityCount++;
				// 第一个界面可见的时候
				if (startedActivityCount == 1) {
					// 开始前台计时
					ForegroundTimer.getInstance().resume();
					// 记录启动时间
					lastStartTime = System.currentTimeMillis();
					// 上次关闭时间是存在的
					if (lastStopTime != -1) {
						String ignoredLogMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + isActivityIgnored(activity);
						if (!isActivityIgnored(activity)) {
							// The configured seconds are multiplied by a long, giving milliseconds
							// without int overflow; a negative result falls back to
							// AdSettingsConstants.firstInstallTime.
							final long TOO_LONG = AppSettings.getInstance().getMemoryInt() * 1000L;
							// 如果时间小于0，使用默认值
							final long TOO_LONG2 = TOO_LONG < 0 ? AdSettingsConstants.firstInstallTime : TOO_LONG;
							// Example: stopped at 1000 and started at 65000 with a threshold of
							// 60000; the gap of 64000 exceeds it, so the page may be opened.
							final boolean TOOLONG = lastStartTime - lastStopTime > TOO_LONG2;
							// 启动间隔有点长才记录
							if (TOOLONG && AppSettings.getInstance().isSettingEnabledOnce()  && AppSettings.getInstance().isSettingFlagSet()) {
								StringDecoder.decode(new byte[]{}, new byte[]{});
								StringDecoder.decode(new byte[]{}, new byte[]{});
								// 打开返回界面
								if (!ComponentManager.Companion.getInstance().getAppService().shouldSkipBackPage()) {
									// Navigates from the activity that just started, with both
									// transition animations set to 0.
									ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
											.withTransition(0, 0)
											.navigation(activity);
								}
							}
						}
						// 重置关闭时间
						lastStopTime = -1;
					}
					// 移除尝试关闭
					ThreadUtils2.removeCallbacks(stopCheckTask);
					// 取消计时器
					ThreadUtils2.cancelCallbacks(tickTask);
					// 非忽略的界面
					if (!isActivityIgnored(activity)) {
						// 通知进入前台
						ComponentManager.Companion.getInstance().getAppService().onForeground();
						// 触发进入APP事件
						reportOnForeground();
					}
				}
			}

			@Override
			public void onActivityResumed(Activity activity) {
				StringDecoder.decode(new byte[]{}, new byte[]{});
				String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
				ActivityTracker2.getInstance().trackResumed(activity);
			}

			@Override
			public void onActivityPaused(Activity activity) {

			}

			@Override
			public void onActivityDestroyed(Activity activity) {
				StringDecoder.decode(new byte[]{}, new byte[]{});
				String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity
						+ StringDecoder.decode(new byte[]{}, new byte[]{})
						+ activity.getLocalClassName();
				// The key is built from the local class name in the same way as in
				// onActivityCreated, so this removes the entry pushed there.
				ActivityTracker2.getInstance().trackDestroyed(activity);
				ResourceKey.Name name = new ResourceKey.Name();
				name.value = activity.getLocalClassName();
				ResourceKey key = ResourceKey.fromDetail(name);
				// 从栈中移除
				AdDisplayStack.getInstance().remove(key);
			}

			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
				StringDecoder.decode(new byte[]{}, new byte[]{});
				String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity
						+ StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();

				// Only activities whose local class name contains one of two substrings are
				// tracked as created. An exact match with the excluded page name returns early,
				// which also skips the MainActivity handling and the stack push below.
				if (activity.getLocalClassName().contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || activity.getLocalClassName().contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ) {
					if (TextUtils.equals(ComponentManager.Companion.getInstance().getPageService().getExcludedPageName(),activity.getLocalClassName())){
						return;
					}
					ActivityTracker2.getInstance().trackCreated(activity);
				}

				if (activity instanceof MainActivity) {
					// Clearing the stop time means the first start after MainActivity is created
					// does not measure an absence.
					lastStopTime = -1;
					if (!AppSettings.getInstance().isSettingFlagSet()) {
						AppStarter.getInstance().start();
					}
				}
				ResourceKey.Name name = new ResourceKey.Name();
				name.value = activity.getLocalClassName();
				ResourceKey key = ResourceKey.fromDetail(name);
				// 压入栈
				AdDisplayStack.getInstance().push(key);

			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

			}
		});
	}

	// 判断界面名字是否被忽略
	// 1. 在忽略名单中
	// 2. 通过反射判断
	private boolean isActivityIgnored(Activity activity) {
		// Two checks are made: an exact name match against the list, then a reflective query for
		// plugin-hosted activities.
		final List<String> ignoredActivities = ignoredActivityNames;
		final String className = activity.getLocalClassName();
		if (ignoredActivities.contains(className)) {
			return true;
		}

		// Any reflection failure is printed and falls through to return false.
		if (activity.getClass().getName().contains(AdSettingsConstants.PLUGIN_ACTIVITY_KEYWORD)) {
			try {
				Class<?> clazz = Class.forName(AdSettingsConstants.PLUGIN_HELPER_CLASS);
				Method method = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Activity.class);
				// The method is invoked with a null receiver, so it must be static; its Boolean
				// result is unboxed.
				return (boolean) method.invoke(null, activity);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return false;
	}

	private long lastReportTime = 0;

	/**
	 * 触发进入APP事件
	 */
	private void reportOnForeground() {

		// Calls within 1000 ms of elapsedRealtime after the last report are dropped; 0 means
		// nothing has been reported yet.
		if (lastReportTime != 0 && SystemClock.elapsedRealtime() - lastReportTime < 1000) {
			StringDecoder.decode(new byte[]{}, new byte[]{});
			StringDecoder.decode(new byte[]{}, new byte[]{});
			return;
		}
		lastReportTime = SystemClock.elapsedRealtime();
		ComponentManager.Companion.getInstance().getAppService().onAppEnter();
	}

	private long lastSyncTime = 0;

	/**
	 * 触发离开APP事件
	 */
	private void reportBackgroundEvent() {

		// This uses the same 1000 ms debounce as reportOnForeground. The top of the stack is
		// notified before onAppLeave.
		if (lastSyncTime != 0 && SystemClock.elapsedRealtime() - lastSyncTime < 1000) {
			StringDecoder.decode(new byte[]{}, new byte[]{});
			StringDecoder.decode(new byte[]{}, new byte[]{});
			return;
		}
		lastSyncTime = SystemClock.elapsedRealtime();

		// 通知栈顶
		AdDisplayStack.getInstance().notifyTop();

		ComponentManager.Companion.getInstance().getAppService().onAppLeave();
	}
}
