/*
 * Shows the ad SDK's open-or-install dialog, keeps its return value in lastDialogResult, and later
 * turns a button click into an INSTALL or OPEN action on the caller's AppActionCallback. Button 1
 * goes through the silent path (onSilentAction), any other button through onAction; both read the
 * stored value, so showOpenOrInstallDialog must run first or the initial -100 leads to OPEN. Each
 * step is sent to AnalyticsReporter with a type (0 no app, 1 install, 2 open) and a result code
 * (-100 at show time, 1 for onAction, 0 for the silent path).
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打开应用或者安装应用帮助类
 */
public class AppOpenInstallHelper {
    //最近一次 showOpenOrInstallAppDialog 的返回值，按钮点击时用来判断是安装还是打开
    private static int lastDialogResult = -100;

    /**
     * 按上次弹窗的返回值回调安装或打开，并上报
     * @param callback 回调
     */
    public static void installOrOpenApp(final AppActionCallback callback) {
        runInstallOrOpen(callback);
    }

    /**
     * 按上次弹窗的返回值回调安装或打开，并上报
     * @param callback 回调
     */
    public static void openOrInstallApp(final AppActionCallback callback) {
        runInstallOrOpenSilently(callback);
    }

    /**
     * Builds a JSON object with two fields, the action type and the result code, under keys
     * decoded by StringDecoder, and sends it under a decoded event name; a JSON failure is only
     * printed.
     */
    private static void reportAppAction(int type, int resultCode){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resultCode);
            AnalyticsReporter.getInstance(AppBootstrap.getApplication()).sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    /**
     * Only a stored value of exactly 1 means install; -100, 2 or any other value falls to OPEN and
     * reports type 2 with result 1.
     */
    private static void runInstallOrOpen(final AppActionCallback callback){
        if(lastDialogResult == 1){
            callback.onAction(GdtApkType.Type.INSTALL);
            reportAppAction(1,1);
        }else {
            callback.onAction(GdtApkType.Type.OPEN);
            reportAppAction(2,1);
        }
    }


    private static void runInstallOrOpenSilently(final AppActionCallback callback){
        if(lastDialogResult == 1){
            callback.onSilentAction(GdtApkType.Type.INSTALL);
            reportAppAction(1,0);
        }else {
            callback.onSilentAction(GdtApkType.Type.OPEN);
            reportAppAction(2,0);
        }
    }

    /**
     * 弹出打开或安装应用的对话框，并记录和上报其返回值
     * @param callback 回调，用于反馈安装或打开应用的状态
     */
    public static void showOpenOrInstallDialog(final AppActionCallback callback){
        int ret = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            @Override
            public void onButtonClick(int i) {
                if(i == 1){
                    openOrInstallApp(callback);
                }else {
                    installOrOpenApp(callback);
                }
            }
        });
        // Kept so that a later button click can choose install or open from it.
        lastDialogResult = ret;
        // Return values other than 0, 1 or 2 are still stored but trigger no report and no
        // callback.
        switch(ret){
            case 1:
                reportAppAction(1,-100);
                break;
            case 2:
                reportAppAction(2,-100);
                break;
            case 0:
                //没有安装该app
                callback.onAction(GdtApkType.Type.NO_APP);
                reportAppAction(0,-100);
                break;

        }
    }
}
