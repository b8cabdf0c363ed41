/*
 * Full-screen notice telling the user the app cannot be used. Its only way out, through the button
 * or the back key, finishes every activity.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.R;

public class AppUnusableNoticeActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, AppUnusableNoticeActivity.class);
        // Starting from a non-activity context such as the application requires
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yg_sdk_activity_notice);
        ((TextView) findViewById(R.id.notice_title)).setText(R.string.yg_sdk_app_unusable_title);
        ((TextView) findViewById(R.id.notice_content)).setText(R.string.yg_sdk_app_unusable_content);
        TextView exit = findViewById(R.id.notice_button);
        exit.setText(R.string.yg_sdk_exit);
        exit.setOnClickListener(v -> ActivityUtils.finishAllActivities());
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key never closes only this screen.
        ActivityUtils.finishAllActivities();
    }
}
