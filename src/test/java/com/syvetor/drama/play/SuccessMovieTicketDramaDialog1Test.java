package com.syvetor.drama.play;

import static org.junit.Assert.assertArrayEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.util.OperateModeUtil;

import org.junit.After;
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
import unnamed.UserInfo2;
import unnamed.UserInfo4;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SuccessMovieTicketDramaDialog1Test {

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

    @Test
    public void withAnAwardBalanceTheTicketBoundsAreTheShownTicketImage() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContextHolder.init(activity);
        setOperateMode(OperateModeUtil.MODE_FOUR);
        DataCenter.getInstance().getFetchingFlag$drama().set(true);
        Field cached = DataCenter.class.getDeclaredField("balanceInfo");
        cached.setAccessible(true);
        cached.set(DataCenter.getInstance(), new UserInfo2.BalanceInfo());
        DataCenter.getInstance().setMemberInfo$drama(new UserInfo2.ConfigInfo());
        UserInfo4 award = new UserInfo4();
        award.awardBalance = 0.3;
        award.awardExp = 10;
        award.currentDrama = new DramaItem2();
        List<int[]> ticketBounds = new ArrayList<>();
        SuccessMovieTicketDramaDialog1 dialog = new SuccessMovieTicketDramaDialog1(activity);
        dialog.setTicketBalance(award);
        dialog.setOnCloseAction((redPocket, ticket) -> {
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
}
