/*
 * Runs the app from its launcher intent under Robolectric and reports what ends up on screen.
 * launch follows each Activity the current one starts until none is started; the other start tests
 * reuse it. start prints the front Activity's view tree and any showing dialog, then draws both
 * into one bitmap and saves it as a PNG. The native graphics mode makes drawing produce real
 * pixels.
 */
package com.syvetor.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): starts the app the way Android does, in Robolectric, prints the
 * Activity in front and its views, and writes a screenshot. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity front = launch();
        System.out.println("Application: " + front.getApplication().getClass().getName());
        System.out.println("In front: " + front.getClass().getName());
        // Prints the decor view and every visible descendant, with two more spaces of indent per
        // level.
        print(front.getWindow().getDecorView(), "  ");
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog over it: " + dialog.getClass().getName());
            print(dialog.getWindow().getDecorView(), "  ");
        }
        View root = front.getWindow().getDecorView();
        // Width and height are at least 1 because Bitmap.createBitmap rejects zero sizes, which a
        // view that was never laid out has.
        Bitmap shot = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        root.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            // The dialog has its own window, so it is drawn over the Activity's picture
            // separately.
            drawOver(canvas, dialog.getWindow(), shot.getWidth(), shot.getHeight());
        }
        // Written to build.dir when that system property is set, otherwise to target.
        File png = new File(System.getProperty("build.dir", "target"), "start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /** Launches the manifest's launcher Activity through its lifecycle and returns the Activity in front. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher Activity comes from the manifest's launcher intent, the same one a home
        // screen uses.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start and resume, and makes the Activity visible.
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // Idling runs tasks posted during setup, so an Activity started from them is recorded
        // before getNextStartedActivity reads it.
        ShadowLooper.idleMainLooper();
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        // Each started intent must name its component. The chain ends when the last Activity
        // starts none; earlier Activities are left as they are. For a launcher that starts one
        // Activity, the loop runs once and returns that Activity.
        while (next != null) {
            Class<? extends Activity> started = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity nextActivity = Robolectric.buildActivity(started, next).setup().get();
            ShadowLooper.idleMainLooper();
            activity = nextActivity;
            next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        }
        return activity;
    }

    /** Draws a window over the picture where the window manager puts it, dimming what is behind if it asks to. */
    private static void drawOver(Canvas canvas, Window window, int width, int height) {
        WindowManager.LayoutParams attrs = window.getAttributes();
        if ((attrs.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
            // dimAmount runs from 0 to 1 and becomes the alpha of a black fill: 0.6 gives
            // round(153.0) = 153.
            canvas.drawColor(Color.argb(Math.round(attrs.dimAmount * 255), 0, 0, 0));
        }
        View decor = window.getDecorView();
        Rect frame = new Rect();
        // Places the decor's size inside the full picture, using the window's gravity and its x
        // and y offsets. A centred 900x600 dialog in 1080x1920 lands at left 90, top 660.
        Gravity.apply(attrs.gravity, decor.getWidth(), decor.getHeight(), new Rect(0, 0, width, height), attrs.x, attrs.y, frame);
        // save and restore keep the translation from reaching later drawing on the same canvas.
        canvas.save();
        canvas.translate(frame.left, frame.top);
        decor.draw(canvas);
        canvas.restore();
    }

    private static void print(View view, String indent) {
        // An invisible or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id print no id; others print their resource entry name.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
