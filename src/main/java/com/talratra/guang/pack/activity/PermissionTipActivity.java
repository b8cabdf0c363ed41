/*
 * Top-anchored banner that shows the message passed in the intent under KEY_MESSAGE. It closes
 * when a PermissionTipEvent is posted on EventBus. The title and button of the shared notice
 * layout are hidden.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talratra.guang.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PermissionTipActivity extends Activity {

    public static final String KEY_MESSAGE = "message";

    public static class PermissionTipEvent {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.TOP);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setContentView(R.layout.yg_sdk_activity_notice);
        ((TextView) findViewById(R.id.notice_content)).setText(getIntent().getStringExtra(KEY_MESSAGE));
        findViewById(R.id.notice_title).setVisibility(View.GONE);
        findViewById(R.id.notice_button).setVisibility(View.GONE);
        // Clears any sticky event left from earlier before registering; otherwise sticky delivery
        // on register would close the new banner at once.
        EventBus.getDefault().removeStickyEvent(PermissionTipEvent.class);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onTipCancelled(PermissionTipEvent event) {
        // Removed so that a later instance is not closed by this same sticky event.
        EventBus.getDefault().removeStickyEvent(event);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Matches the register in onCreate, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
