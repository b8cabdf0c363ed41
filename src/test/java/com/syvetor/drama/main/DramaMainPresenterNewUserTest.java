/*
 * Drives DramaMainPresenter.startNewUserFlow against a view that logs each show call as a string,
 * then checks the exact log. The cached index marks a new user with withdrawGuide 1002 and
 * firstUnlockAwardStatus 1, and with that the presenter must show only the red-pocket dialog with
 * its open timer enabled. Before the presenter starts, DataCenter re-reads the index and
 * UserUtil's new-user cache is cleared, so values left by an earlier test cannot change the
 * outcome.
 */
package com.syvetor.drama.main;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.util.UserUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.DramaMainView;
import unnamed.FragmentInfo;
import unnamed.MmkvManager;
import unnamed.ReceiveAwardBean;

/** The new-user flow of the main screen, chosen by the operate mode (withdrawGuide) of the cached index. */
@RunWith(RobolectricTestRunner.class)
public class DramaMainPresenterNewUserTest {

    // Every hidden key reads "": other tests read their own values under the same key.
    @After
    public void forgetTheCachedIndex() {
        MmkvManager.getInstance().getMmkv("").removeValueForKey("");
    }

    /**
     * Show calls in order; timer, dismiss and tab calls are not logged, so the assertion covers
     * only what is put on screen.
     */
    private final List<String> shown = new ArrayList<>();

    private final DramaMainView view = new DramaMainView() {
        @Override public void showFloatWindow() { shown.add("floatWindow"); }
        @Override public void showNewUserRedPocketDialog(boolean enableOpenTimber) { shown.add("redPocketDialog " + enableOpenTimber); }
        // The only call that answers the presenter: the red-pocket dialog always counts as
        // dismissed here.
        @Override public boolean newUserRedPocketDialogIsDismiss() { return true; }
        @Override public void pauseNewUserRedPocketDialogOpenTimber() { }
        @Override public void resumeNewUserRedPocketDialogOpenTimber() { }
        @Override public void startNewUserRedPocketDialogOpenTimber() { }
        @Override public void showNewUserRedPocketLoadingView2() { shown.add("loading2"); }
        @Override public void showNewUserRedPocketLoadingView() { shown.add("loading"); }
        @Override public void dismissNewUserRedPocketLoadingView2() { }
        @Override public void dismissNewUserRedPocketLoadingView() { }
        @Override public void showNewUserTip(boolean show) { shown.add("tip " + show); }
        @Override public void showNewUserUnLockSuccessTip() { }
        @Override public void showTabPage(List<FragmentInfo> tabs) { }
        @Override public void goToInnerBuyPage(boolean isNewUser) { }
        @Override public void receiveAward(boolean show, ReceiveAwardBean receiveRedpackBean) { }
        @Override public void selectTab(int tab) { }
        @Override public void showNewUserFloatRedPocket(boolean show) { }
    };

    @Test
    public void operateMode1002ShowsTheNewUserRedPocketToANewUser() {
        MmkvManager.getInstance().getMmkv("").encode("", "{\"newUser\":true,\"withdrawGuide\":1002,\"firstUnlockAwardStatus\":1}");
        // DataCenter and UserUtil keep for the process the mode and status they read last: read this index anew.
        DataCenter.Companion.getInstance().checkNewUserRedPocket((show, guide) -> null);
        // Clears the cached new-user answer so UserUtil reads it again from the index written
        // above.
        UserUtil.INSTANCE.setNewUserCache(null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DramaMainPresenter presenter = new DramaMainPresenter();
        // The view is attached and the activity bound before the flow starts, so show calls have
        // somewhere to go.
        presenter.attachView(view);
        presenter.bindActivity(activity);

        presenter.startNewUserFlow();
        // Posted steps of the flow run here, before the log is checked.
        ShadowLooper.idleMainLooper();

        // Only the dialog, with its timer on: no loading views, tip or float window.
        assertEquals(List.of("redPocketDialog true"), shown);
    }
}
