/*
 * Turns crash reporting on or off according to a boolean in the app's default SharedPreferences.
 * initialize stores the context, registers this object for preference changes and reads the flag;
 * when it is true, the ReportBuilder singleton is set up with a URI, the NOTIFICATION interaction
 * mode, empty extras and the application context, and then started. Later changes to that one key
 * start reporting again or clear stored reports. initialize must run before anything else, since
 * the other methods read appContext and preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

public class ReportingInitializer implements SharedPreferences.OnSharedPreferenceChangeListener {
    //crashreport conf
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String reportBaseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String reportUriPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String reportUriSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String reportKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String reportExtraKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String reportSettingKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String reportTagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String reportMessageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String reportStatusKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String reportClearKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The one preference key that onSharedPreferenceChanged acts on; changes to any other key are
     * ignored.
     */
    private static final String preferenceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private Context appContext = null;
    public SharedPreferences preferences = null;

    /**
     * Needs appContext, so calling this before initialize throws NullPointerException. It runs
     * again on every change that enables the flag.
     */
    private void initCrashReporting() {
        Logger4.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.appContext.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        ReportBuilder crashReportBuilder = ReportBuilder.getInstance();
        crashReportBuilder.setUri(this.getReportUri());
        crashReportBuilder.setInteractionMode(this.getInteractionMode());
        crashReportBuilder.setExtras(this.getReportExtras());
        crashReportBuilder.setContext(this.appContext.getApplicationContext());
        crashReportBuilder.start();
    }

    /**
     * Public and overridable; getReportUri puts its result between a fixed prefix and suffix.
     */
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void initialize(Context context) {
        this.appContext = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        // SharedPreferences keeps its change listeners through weak references, so callbacks
        // continue only while this object is strongly reachable elsewhere.
        this.preferences.registerOnSharedPreferenceChangeListener(this);
        boolean isReportingEnabled = false;
        try {
            // A missing key defaults to true. If the read throws, for example because the key
            // holds another type, the flag stays false and reporting stays off.
            isReportingEnabled = this.preferences.getBoolean(preferenceKey, true);
        } catch (Exception e) {}

        if (isReportingEnabled) {
            this.initCrashReporting();
        } else {
            Logger4.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.appContext.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public ReportingInteractionMode getInteractionMode() {
        return ReportingInteractionMode.NOTIFICATION;
    }

    public Uri getReportUri() {
        return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getBaseUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public Bundle getReportExtras() {
        return new Bundle();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only when the flag enables reporting does the builder get set up and started again; when
        // it disables reporting, stored reports are cleared and nothing is restarted.
        if (ReportingInitializer.preferenceKey.equals(key)) {
            Boolean isReportingEnabled = false;
            try {
                // Reads through the field set in initialize, not the sharedPreferences argument.
                isReportingEnabled = preferences.getBoolean(preferenceKey, true);
            } catch (Exception e) {}

            if (isReportingEnabled) {
                this.initCrashReporting();
            } else {
                ReportBuilder.getInstance().clearReports();
            }
        }
    }
}
