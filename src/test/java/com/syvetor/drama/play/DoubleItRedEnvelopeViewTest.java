/*
 * Walks the double-reward flow of DoubleItRedEnvelopeView. A BalanceInfo with balance 1.0 and
 * withdrawMinMoney 5.0 goes into DataCenter's private balanceInfo by reflection, and then a full
 * progress bean (3 of 3, status 0) is bound. Clicking iv_full_tip opens a
 * DoubleItRedEnvelopeViewDialog that offers +0.3. Clicking its bottom runs the watch listener and
 * then the video starter, whose answer of "0.6" closes the offer and opens a
 * DoubleItSuccessRedEnvelopeViewDialog showing 0.6.
 */
package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import unnamed.AppContextHolder;
import unnamed.NumberUtils;
import unnamed.ProgressRedPacketBean;
import unnamed.UserInfo2;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DoubleItRedEnvelopeViewTest {

    @Test
    public void fullRedPacketOffersTheDoubleAndWatchingShowsTheSuccessDialog() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContextHolder.init(activity);
        UserInfo2.BalanceInfo balance = new UserInfo2.BalanceInfo();
        balance.balance = 1.0;
        balance.withdrawMinMoney = 5.0;
        // balanceInfo is private, so reflection writes it; renaming the field breaks the test with
        // NoSuchFieldException.
        Field cached = DataCenter.class.getDeclaredField("balanceInfo");
        cached.setAccessible(true);
        cached.set(DataCenter.getInstance(), balance);
        DoubleItRedEnvelopeView view = new DoubleItRedEnvelopeView(activity);
        activity.setContentView(view);

        ProgressRedPacketBean bean = new ProgressRedPacketBean();
        bean.status = 0;
        bean.amount = 0.6;
        bean.totalAmount = 1.2;
        bean.progress = new ProgressRedPacketBean.Progress();
        bean.progress.total = 3;
        bean.progress.progress = 3;
        bean.progress.interval = 1;
        // The offer's +0.3 matches the last entry of these amounts.
        bean.progress.amounts = Arrays.asList(0.1, 0.2, 0.3);

        List<String> calls = new ArrayList<>();
        view.setWatchVideoListener(b -> {
            calls.add("watch");
            return Unit.INSTANCE;
        });
        // The starter answers at once with "0.6", so the success dialog opens without any
        // playback.
        view.setWatchVideoStarter(result -> {
            calls.add("video");
            result.invoke("0.6");
            return Unit.INSTANCE;
        });

        view.bindRedEnvelope(bean);
        // One second of looper time lets work posted by bindRedEnvelope run before the tip is
        // clicked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.findViewById(R.id.iv_full_tip).performClick();
        ShadowLooper.idleMainLooper();

        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof DoubleItRedEnvelopeViewDialog);
        assertTrue(offer.isShowing());
        // The offer text is "+" followed by the value that NumberUtils formats, so a change in
        // formatting changes both sides alike.
        assertEquals("+" + NumberUtils.formatNumber(0.3),
                ((TextView) offer.findViewById(R.id.tv_balance_num)).getText().toString());

        offer.findViewById(R.id.red_envelope_bottom).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // The listener fires before the starter, each exactly once.
        assertEquals(Arrays.asList("watch", "video"), calls);
        assertFalse(offer.isShowing());
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success instanceof DoubleItSuccessRedEnvelopeViewDialog);
        assertTrue(success.isShowing());
        // The success dialog shows the starter's 0.6, formatted the same way as the offer.
        assertEquals(NumberUtils.formatNumber(0.6),
                ((TextView) success.findViewById(R.id.tv_balance_num)).getText().toString());
    }
}
