package com.syvetor.drama.play;

import static org.junit.Assert.assertArrayEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.util.OperateModeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import unnamed.AppContextHolder;
import unnamed.DramaItem2;
import unnamed.PermissionRequestDialog;
import unnamed.UserInfo2;
import unnamed.UserInfo4;

// The success dialogs after a ticket or award: with an award balance the exp-and-balance group shows and the
// second ticket image is hidden, so the bounds handed on at close are the shown ticket image's.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SuccessMovieTicketDramaDialogTest {

    private Activity activity;

    @Before
    public void cacheBalanceAndMemberInfo() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContextHolder.init(activity);
        DataCenter.getInstance().getFetchingFlag$drama().set(true);
        Field cached = DataCenter.class.getDeclaredField("balanceInfo");
        cached.setAccessible(true);
        cached.set(DataCenter.getInstance(), new UserInfo2.BalanceInfo());
        DataCenter.getInstance().setMemberInfo$drama(new UserInfo2.ConfigInfo());
    }

    @After
    public void letConfigRequestsRunAgain() throws Exception {
        DataCenter.getInstance().getFetchingFlag$drama().set(false);
        setOperateMode(0);
    }

    private static void setOperateMode(int mode) throws Exception {
        Field field = OperateModeUtil.class.getDeclaredField("operateMode");
        field.setAccessible(true);
        field.set(null, mode);
    }

    // Shows the dialog with an award balance, closes it, and checks the ticket bounds handed on.
    private void assertTicketBoundsAreTheShownTicketImage(PermissionRequestDialog dialog) {
        UserInfo4 award = new UserInfo4();
        award.awardBalance = 0.3;
        award.awardExp = 10;
        award.currentDrama = new DramaItem2();
        List<int[]> ticketBounds = new ArrayList<>();
        dialog.setTicketBalance(award);
        dialog.setOnCloseAction((expBalance, ticket) -> {
            ticketBounds.add(ticket);
            return Unit.INSTANCE;
        });

        dialog.show();
        ShadowLooper.idleMainLooper();
        View shown = dialog.findViewById(R.id.iv_move_tickect);
        int[] at = new int[2];
        shown.getLocationInWindow(at);
        dialog.findViewById(R.id.iv_close).performClick();
        ShadowLooper.idleMainLooper();

        assertArrayEquals(new int[]{at[0], at[1], shown.getWidth(), shown.getHeight()}, ticketBounds.get(0));
    }

    @Test
    public void withAnAwardBalanceTheTicketBoundsAreTheShownTicketImage() throws Exception {
        assertTicketBoundsAreTheShownTicketImage(new SuccessMovieTicketDramaDialog2(activity));
        assertTicketBoundsAreTheShownTicketImage(new SuccessMovieTicketDramaDialog5(activity));
        // dialog 1 shows the exp-and-balance group in operate modes 4 and 5, and hands on the ticket second as well
        setOperateMode(OperateModeUtil.MODE_FOUR);
        assertTicketBoundsAreTheShownTicketImage(new SuccessMovieTicketDramaDialog1(activity));
    }
}
