/*
 * Hosts the main screen: a DramaMainBusinessService sets up the status bar, navigation bar, SDK
 * and player, handles intents, supplies the main fragment and hears of start, resume and pause.
 * While the privacy flag is unset, a popup is shown and the starter is marked accepted and started
 * only once it completes. Back presses go to the fragment first, then to the service, then to the
 * default.
 */
package com.syvetor.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.drama.R;
import com.syvetor.drama.router.DramaMainBusinessService;

import unnamed.ActionCallback;
import unnamed.AppBootstrap;
import unnamed.AppSettings;
import unnamed.AppStarter;
import unnamed.BusinessRequest;

public class MainActivity extends AppCompatActivity {

    private final IMainBusinessService mainService = new DramaMainBusinessService();

    private LayoutBaseFragment mainFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate and all setup below, so it reflects the state at launch.
        boolean agreed = AppSettings.getInstance().isSettingFlagSet();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainService.setupStatusBar(this);
        mainService.setupNavBar(this);
        mainService.initSdk();
        mainService.initVideoPlayer();
        mainService.onIntent(this, getIntent());
        // The callback keeps the fragment for back handling and commits it at once;
        // commitNowAllowingStateLoss avoids an exception if state has already been saved.
        mainService.navigateToFragment(this, new BusinessRequest(), fragment -> {
            mainFragment = fragment;
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fra_container, fragment)
                    .commitNowAllowingStateLoss();
        });
        if (!agreed) {
            // Only onComplete acts; status updates are ignored.
            AppBootstrap.showPopup(this, new ActionCallback() {
                @Override
                public void onStatus(int status) {
                }

                @Override
                public void onComplete() {
                    AppStarter.getInstance().onPrivacyAccepted();
                    AppStarter.getInstance().start();
                }
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new one.
        setIntent(intent);
        mainService.onIntent(this, intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mainService.onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mainService.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mainService.onActivityPaused(this);
    }

    @Override
    public void onBackPressed() {
        if (mainFragment != null && mainFragment.onBackPressed()) {
            return;
        }
        // onExitScheduled is called only when canHandleBack is true; if both return true the press
        // is consumed, otherwise the activity handles it normally.
        if (mainService.canHandleBack() && mainService.onExitScheduled()) {
            return;
        }
        super.onBackPressed();
    }
}
