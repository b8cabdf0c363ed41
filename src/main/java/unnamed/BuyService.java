/*
 * Exposes in-app purchase operations by forwarding every call unchanged to an InnerBuyManager
 * created when the application is set. setApplication must run first, since the delegate is null
 * until then and any other method would throw a NullPointerException. Results and failures come
 * back through Callback2 and ErrorCallback rather than return values, apart from getUserId.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

/**
 * 应用内购买的管理实现类
 */
public final class BuyService extends BaseApplicationHolder implements InnerBuyConfig {

    /**
     * Null until setApplication runs; a later setApplication replaces it with a new manager,
     * dropping any state the old one held, such as the user id.
     */
    private InnerBuyManager impl;

    /**
     * Stores the application in the base holder first, then builds the delegate from the same
     * application.
     */
    @Override
    public void setApplication(Application app) {
        long ll = System.currentTimeMillis();
        super.setApplication(app);
        impl = new InnerBuyManager(app);
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1713948058088L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Membership details arrive through the callback; nothing is returned here.
     */
    @Override
    public void getMemberInfo(Callback2<FunctionInnerBuy.MemberInfo> callback) {
        long ll = System.currentTimeMillis();
        impl.getMemberInfo(callback);
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1713948058089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the caller's activity and request code along, for callers that supply their own
     * activity.
     */
    @Override
    public void purchase(Activity activity, int requestCode, FunctionInnerBuy.PurchaseParams commodity, Callback2<FunctionInnerBuy.PurchaseResult> onSuccess, ErrorCallback onError) {
        long ll = System.currentTimeMillis();
        impl.purchase(activity, requestCode, commodity, onSuccess, onError);
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1713948058089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same purchase inputs as the method above, without an activity or request code.
     */
    @Override
    public void purchaseWithTopActivity(FunctionInnerBuy.PurchaseParams commodity, Callback2<FunctionInnerBuy.PurchaseResult> onSuccess, ErrorCallback onError) {
        long ll = System.currentTimeMillis();
        impl.purchaseWithTopActivity(commodity, onSuccess, onError);
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1713948058089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the same commodity and callbacks as the other purchase variants to the manager's
     * app-side purchase path.
     */
    @Override
    public void purchaseByApp(FunctionInnerBuy.PurchaseParams commodity, Callback2<FunctionInnerBuy.PurchaseResult> onSuccess, ErrorCallback onError) {
        long ll = System.currentTimeMillis();
        impl.purchaseByApp(commodity, onSuccess, onError);
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1713948058089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The order id is passed as given; the status or an error is reported through the callbacks.
     */
    @Override
    public void queryOrderStatus(String orderId, Callback2<FunctionInnerBuy.OrderStatus> onSuccess, ErrorCallback onError) {
        long ll = System.currentTimeMillis();
        impl.queryOrderStatus(orderId, onSuccess, onError);
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1713948058089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The id is held by the delegate, so getUserId reads it back from there.
     */
    @Override
    public void setUserId(String userId) {
        long ll = System.currentTimeMillis();
        impl.setUserId(userId);
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1713948058089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The only method here that returns its result directly instead of through a callback.
     */
    @Override
    public String getUserId() {
        long ll = System.currentTimeMillis();
        String userId = impl.getUserId();
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1713948058089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    /**
     * The product list is delivered as a JSONArray to onSuccess.
     */
    @Override
    public void getProductList(Callback2<JSONArray> onSuccess, ErrorCallback onError) {
        long ll = System.currentTimeMillis();
        impl.getProductList(onSuccess, onError);
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1713948058089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Orders are delivered as a JSONArray, in the same callback form as the product list.
     */
    @Override
    public void getOrderList(Callback2<JSONArray> onSuccess, ErrorCallback onError) {
        long ll = System.currentTimeMillis();
        impl.getOrderList(onSuccess, onError);
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1713948058089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like getProductList but filtered by the given type string.
     */
    @Override
    public void getProductListByType(String type, Callback2<JSONArray> onSuccess, ErrorCallback onError) {
        long ll = System.currentTimeMillis();
        impl.getProductListByType(type, onSuccess, onError);
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1713948058089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The argument named type is forwarded unchanged as the manager's first parameter.
     */
    @Override
    public void redeemCode(String type, Callback2<String> onSuccess, ErrorCallback onError) {
        long ll = System.currentTimeMillis();
        impl.redeemCode(type, onSuccess, onError);
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1713948058089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
