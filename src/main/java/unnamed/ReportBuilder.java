/*
 * Keeps crash reports as text files in the app's crash-reports folder and uploads them to the
 * configured address. start needs a context set first, otherwise it does nothing; it uploads any
 * saved reports on every call and installs the crash handler only once. Set uri and extras before
 * start, since they are read when reports are sent or saved.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ReportBuilder {
    private static final ReportBuilder instance = new ReportBuilder();

    private Uri uri;
    private ReportingInteractionMode interactionMode;
    /**
     * Never null: setExtras replaces null with an empty Bundle, so saveReport can always read its
     * keys.
     */
    private Bundle extras = new Bundle();
    private Context context;
    private boolean started;

    public static ReportBuilder getInstance() {
        return instance;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setInteractionMode(ReportingInteractionMode interactionMode) {
        this.interactionMode = interactionMode;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras == null ? new Bundle() : extras;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    private File getReportDir() {
        return new File(context.getFilesDir(), "crash-reports");
    }

    public synchronized void start() {
        if (context == null) {
            return;
        }
        sendReports();
        if (started) {
            return;
        }
        started = true;
        // The old handler is captured before being replaced and called after the report is saved,
        // so earlier crash handling still runs.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            saveReport(throwable);
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }

    /**
     * Writes one file per crash, named by the current time in milliseconds, with key=value lines
     * from extras before the stack trace; an IOException is ignored so the earlier handler is
     * still reached.
     */
    private void saveReport(Throwable throwable) {
        File dir = getReportDir();
        dir.mkdirs();
        try (FileWriter writer = new FileWriter(new File(dir, System.currentTimeMillis() + ".txt"))) {
            for (String key : extras.keySet()) {
                writer.write(key + "=" + extras.get(key) + "\n");
            }
            writer.write(Log.getStackTraceString(throwable));
        } catch (IOException ignored) {
        }
    }

    private void sendReports() {
        File[] reports = getReportDir().listFiles();
        // Because && binds tighter than ||, nothing is sent when the folder can't be listed, uri
        // is null, or its scheme is neither http nor https.
        if (reports == null || uri == null || !"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) {
            return;
        }
        OkHttpClient client = new OkHttpClient();
        for (final File report : reports) {
            Request request = new Request.Builder().url(uri.toString())
                    .post(RequestBody.create(MediaType.parse("text/plain"), report))
                    .build();
            // Each file goes in its own asynchronous POST and is deleted only after a successful
            // response, so a failed upload waits for the next start.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) {
                    if (response.isSuccessful()) {
                        report.delete();
                    }
                    response.close();
                }
            });
        }
    }

    /**
     * Deletes all saved reports without sending them, and does nothing until a context is set.
     */
    public void clearReports() {
        if (context == null) {
            return;
        }
        File[] reports = getReportDir().listFiles();
        if (reports != null) {
            for (File report : reports) {
                report.delete();
            }
        }
    }
}
