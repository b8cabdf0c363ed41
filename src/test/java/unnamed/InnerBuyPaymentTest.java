/*
 * Starts MainActivity before each test and checks three in-app purchase paths. InnerPay is called
 * from the membership page. BuyResponseCallback handles an empty order reply for pay types 1 and
 * 2. A purchase with an unknown deal type goes through the FunctionInnerBuy registered for
 * InnerBuyConfig. Results land in atomic references, which await polls while running the main
 * looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.syvetor.drama.innerbuy.InnerPay;
import com.syvetor.main.MainActivity;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class InnerBuyPaymentTest {

    private Activity activity;
    private final AtomicReference<Object> paid = new AtomicReference<>();
    private final AtomicReference<ApiError> failed = new AtomicReference<>();

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void await(AtomicReference<?> result) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about five seconds, idling the main looper each round so
        // that callbacks posted there run. On timeout it returns quietly, and the asserts then
        // fail.
        for (int i = 0; i < 100 && result.get() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void aPurchaseFromTheMembershipPageComesBackThroughItsFailureCallback() throws Exception {
        AtomicReference<String> success = new AtomicReference<>();
        AtomicReference<String> failure = new AtomicReference<>();
        InnerPay.Companion.getInstance().pay(activity, "vip_month", 1,
                new ResultCallback<String>() {
                    @Override
                    public void onResult(String result) {
                        success.set(result);
                    }
                },
                new ResultCallback<String>() {
                    @Override
                    public void onResult(String result) {
                        failure.set(result);
                    }
                });
        await(failure);
        assertNotNull(failure.get());
        assertNull(success.get());
    }

    private void order(int payType) throws Exception {
        // The manager is read by reflection from the field "impl" of the object registered for
        // InnerBuyConfig.
        InnerBuyManager manager = ReflectionHelpers.getField(ServiceLocator2.get(InnerBuyConfig.class), "impl");
        Callback2<FunctionInnerBuy.PurchaseResult> onPaid = paid::set;
        // compareAndSet keeps only the first error if more than one is reported. The reply handled
        // is an empty JSON object.
        new BuyResponseCallback(manager, error -> failed.compareAndSet(null, error), payType, onPaid, activity).handleResponse(new JSONObject());
        await(failed);
    }

    @Test
    public void anOrderPaidByWeChatComesBackUnpaid() throws Exception {
        order(1);
        // Pay type 1 is expected to fail with code 2, and pay type 2 in the next test with 501.
        assertEquals(2, failed.get().getErrorCode2());
        assertNull(paid.get());
    }

    @Test
    public void anOrderPaidByAlipayComesBackUnpaid() throws Exception {
        order(2);
        assertEquals(501, failed.get().getErrorCode2());
        assertNull(paid.get());
    }

    @Test
    public void anUnknownDealTypeIsRefusedBeforeAnyOrder() {
        FunctionInnerBuy buy = ServiceLocator2.get(InnerBuyConfig.class);
        buy.purchase(activity, 3, new FunctionInnerBuy.PurchaseParams(), paid::set, failed::set);
        // No await is needed here, because the refusal for deal type 3 is expected before purchase
        // returns.
        assertEquals(-1, failed.get().getErrorCode2());
        assertNull(paid.get());
    }
}
