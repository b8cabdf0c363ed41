/*
 * Downloads APK files through the system DownloadManager, hands each finished file to
 * AppHelper.openFile, and can launch a package once a package broadcast names it. One shared
 * instance registers two receivers when it is built and records each tracked package name in
 * downloadNames, plus installNames when autoInstall is set. The completion receiver clears a name
 * from downloadNames and the package receiver clears it from installNames; each then calls
 * tryRelease. When both lists are empty the receivers are unregistered and the instance is
 * dropped, so the next getInstance builds a fresh one and registers again.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * APK下载器单例类
 * 下载完成后进行安装，并可在安装完成后启动应用
 * 所有任务结束后注销接收器并释放单例
 */
public class ApkDownloader {
    /**
     * Volatile so the unlocked first null check in getInstance sees a fully built instance written
     * by another thread.
     */
    private static volatile ApkDownloader instance;
    /**
     * Relative directory under the app's external files area; both the stale-file check and the
     * request destination are built from it.
     */
    private static final String apkDownloadDir = Environment.DIRECTORY_DOWNLOADS + File.separator + StringDecoder.decode(new byte[]{},new byte[]{});

    private Context appContext; 
    private DownloadManager downloadManager;
   
    /**
     * Maps each DownloadManager id to the package name given at enqueue time, so the completion
     * receiver can tell which tracked name finished.
     */
    private ConcurrentHashMap<Long, String> downloadIdMap;

    /**
     * Package names whose downloads are still pending; together with installNames it decides when
     * the instance can be released.
     */
    private List<String> downloadNames;
    /**
     * Package names to launch once the package broadcast reports them; only filled when
     * autoInstall is true.
     */
    private List<String> installNames;
    private BroadcastReceiver packageRemovedReceiver;
    private BroadcastReceiver downloadCompleteReceiver;
    

    private ApkDownloader(Context context) {
        this.appContext = context.getApplicationContext(); // 使用ApplicationContext
        this.downloadNames = Collections.synchronizedList(new ArrayList<>());
        this.installNames = Collections.synchronizedList(new ArrayList<>());
        this.downloadIdMap = new ConcurrentHashMap<>();
        // Receivers are registered as soon as the instance exists, so the singleton listens from
        // its first use until release.
        registerReceivers();
    }
    
    /**
     * Double-checked locking: only the first caller, or the first after a release, takes the lock
     * and builds the instance.
     */
    public static ApkDownloader getInstance(Context context) {
        if (instance == null) {
            synchronized (ApkDownloader.class) {
                if (instance == null) {
                    instance = new ApkDownloader(context);
                }
            }
        }
        return instance;
    }
    
    /**
     * 注册广播接收器
     */
    private void registerReceivers() {
        // 注册应用包状态监听器，命中待启动的包名时启动应用
        packageRemovedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Reports the broadcast to the analytics SDK before the app's own handling.
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                String action = intent.getAction();
                if (action.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                    String packageName = intent.getData().getSchemeSpecificPart();
                   
                    // Only names queued with autoInstall are launched; a broadcast for any other
                    // package is ignored.
                    if (getInstallNames(ApkDownloader.this).contains(packageName)) {
                        AppUtils2.launchApp(context, packageName);
                        getInstallNames(ApkDownloader.this).remove(packageName);
                        // For example, after enqueueing p with autoInstall true, the download
                        // completing leaves installNames as [p], so release waits until this
                        // branch removes p.
                        tryRelease();
                    }
                }
            }
        };
        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(StringDecoder.decode(new byte[]{},new byte[]{}));
        packageFilter.addDataScheme(StringDecoder.decode(new byte[]{},new byte[]{}));
        appContext.registerReceiver(packageRemovedReceiver, packageFilter);
        // 注册下载监听器，查询下载结果并安装
        downloadCompleteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                String action = intent.getAction();
                if (action.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                    // -1 is the fallback when the extra is absent; the query then matches no row
                    // and downloadUrl stays null.
                    long downloadId = intent.getLongExtra(StringDecoder.decode(new byte[]{},new byte[]{}), -1);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    Cursor cursor = null;
                    String downloadUrl = null;
                    try {
                        // Uses the manager stored by enqueueDownload; it is only set once a
                        // download has been queued.
                        cursor = getDownloadManager(ApkDownloader.this).query(query);
                        // The query is filtered to one id, so at most the first row is read; the
                        // string from the chosen column is what gets opened.
                        if (cursor.moveToFirst()) {
                            int downloadStatus = cursor.getColumnIndex(StringDecoder.decode(new byte[]{},new byte[]{}));
                            downloadUrl = cursor.getString(downloadStatus);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    
                    // With no row or a failed query nothing is opened, but the tracking below
                    // still runs.
                    if (downloadUrl != null) {
                        AppHelper.openFile(downloadUrl, appContext);
                    }

                    // The cast is needed because the accessor returns a raw map; an id enqueued
                    // without a package name gives null here, which removes nothing.
                    String name = (String) getDownloadIdMap(ApkDownloader.this).get(downloadId);
                    getDownloadNames(ApkDownloader.this).remove(name);
                    // With autoInstall false, removing p here empties both lists and releases the
                    // instance at once.
                    tryRelease();

                }
            }
        };
        appContext.registerReceiver(downloadCompleteReceiver, new IntentFilter(StringDecoder.decode(new byte[]{},new byte[]{})));
    }

    /**
     * Releases only when no download is pending and no launch is awaited.
     */
    private void tryRelease() {
        if (downloadNames.isEmpty() && installNames.isEmpty()) {
            release();
        }
    }
 
    /**
     * 注销接收器，清空状态并释放单例
     */
    private void release() {
        appContext.unregisterReceiver(packageRemovedReceiver);
        appContext.unregisterReceiver(downloadCompleteReceiver);
        downloadNames.clear();
        installNames.clear();
        downloadIdMap.clear();
        // Clearing the static field lets getInstance create a new instance with fresh receivers.
        instance = null;
       
    }

    /**
     * 下载apk
     * @param name 给定应用名称, 显示在DownloadManager的信息
     * @param downloadUrl 下载链接
     * @param picName 应用包名，用于跟踪下载与安装
     * @param autoInstall 是否在安装完成后启动应用
     */
    private void enqueueDownload(final String name,String downloadUrl, final String picName,boolean autoInstall) {
        // The manager is fetched lazily on the first download and then reused.
        if (downloadManager == null) {
            downloadManager = (DownloadManager) appContext.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        try {
            Uri uri = Uri.parse(downloadUrl);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // With no name, the current time in milliseconds becomes the file name, so unnamed
            // downloads get distinct files.
            String fileName = name == null ? String.valueOf(System.currentTimeMillis()) : name;
            // The suffix is appended only when missing, so a name that already ends with it is not
            // doubled.
            if (!fileName.endsWith(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                fileName += StringDecoder.decode(new byte[]{},new byte[]{});
            }
            
            // Any existing file at the destination path is deleted before the new download is
            // requested.
            File downloadFile = appContext.getExternalFilesDir(apkDownloadDir + File.separator + fileName);
            if (downloadFile.exists()) {
                downloadFile.delete();
            }
            
            request.setDestinationInExternalFilesDir(appContext, apkDownloadDir, fileName);
            request.setDescription((name != null ? name : "") + StringDecoder.decode(new byte[]{},new byte[]{}));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(StringDecoder.decode(new byte[]{},new byte[]{}));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);

            // enqueue returns the id that the completion broadcast later carries back to the
            // receiver.
            long downloadId = downloadManager.enqueue(request);
            if (!TextUtils.isEmpty(picName)) { // 使用TextUtils避免null检查
                downloadIdMap.put(downloadId, picName);
                downloadNames.add(picName);
                // Without autoInstall the name is tracked only until its download completes.
                if(autoInstall) {
                    installNames.add(picName);
                }
            }
        } catch (Exception e) {
            // 使用Handler在主线程显示Toast，避免在非主线程下载时直接操作UI
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Any failure while building or enqueueing the request ends up here, and
                    // nothing is added to the tracking state.
                    ToastUtils2.makeText(appContext, name + StringDecoder.decode(new byte[]{},new byte[]{}), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    /**
     * Static pass-through accessors give the anonymous receivers access to the instance fields;
     * the map and lists come back as raw types.
     */
    public static ConcurrentHashMap getDownloadIdMap(ApkDownloader downloader) {
        return downloader.downloadIdMap;
    }

    public static void checkRelease(ApkDownloader downloader) {
        downloader.tryRelease();
    }

    public static List getDownloadNames(ApkDownloader downloader) {
        return downloader.downloadNames;
    }

    public static Context getAppContext(ApkDownloader downloader) {
        return downloader.appContext;
    }

    public static DownloadManager getDownloadManager(ApkDownloader downloader) {
        return downloader.downloadManager;
    }

    public static List getInstallNames(ApkDownloader downloader) {
        return downloader.installNames;
    }

    /**
     * Runs the enqueue on the calling thread, unlike downloadAsync.
     */
    public static void startDownload(ApkDownloader downloader, String name, String downloadUrl, String picName, boolean autoInstall) {
        downloader.enqueueDownload(name, downloadUrl, picName, autoInstall);
    }

    /**
     * Each call starts a new thread so the enqueue work stays off the caller's thread.
     */
    public void downloadAsync(final String name,final String downloadUrl, final String picName, boolean autoInstall) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                enqueueDownload(name,downloadUrl, picName, autoInstall);
            }
        }).start();
    }

    /**
     * 释放单例实例
     */
    public static void releaseInstance() {
        // Public manual release; it does nothing when no instance exists.
        if (instance != null) {
            instance.release();
        }
    }
}
