package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

/**
 * 应用内购买的管理实现类
 */
public final class BuyService extends BaseApplicationHolder implements InnerBuyConfig {

    private InnerBuyManager impl;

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

    @Override
    public void queryPurchases(Callback2<FunctionInnerBuy.PurchaseInfo> callback) {
        long ll = System.currentTimeMillis();
        impl.queryPurchases(callback);
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1713948058089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startPurchase(Activity activity, int requestCode, FunctionInnerBuy.Commodity commodity, Callback2<FunctionInnerBuy.PurchaseResult> onSuccess, ErrorCallback onError) {
        long ll = System.currentTimeMillis();
        impl.startPurchase(activity, requestCode, commodity, onSuccess, onError);
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1713948058089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestBuy(FunctionInnerBuy.Commodity commodity, Callback2<FunctionInnerBuy.PurchaseResult> onSuccess, ErrorCallback onError) {
        long ll = System.currentTimeMillis();
        impl.requestBuy(commodity, onSuccess, onError);
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1713948058089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void restorePurchases(FunctionInnerBuy.Commodity commodity, Callback2<FunctionInnerBuy.PurchaseResult> onSuccess, ErrorCallback onError) {
        long ll = System.currentTimeMillis();
        impl.restorePurchases(commodity, onSuccess, onError);
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1713948058089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(String orderId, Callback2<FunctionInnerBuy.OrderStatus> onSuccess, ErrorCallback onError) {
        long ll = System.currentTimeMillis();
        impl.queryOrderStatus(orderId, onSuccess, onError);
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1713948058089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setUserId(String userId) {
        long ll = System.currentTimeMillis();
        impl.setUserId(userId);
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1713948058089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    @Override
    public void loadCommodities(Callback2<JSONArray> onSuccess, ErrorCallback onError) {
        long ll = System.currentTimeMillis();
        impl.loadCommodities(onSuccess, onError);
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1713948058089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadRecords(Callback2<JSONArray> onSuccess, ErrorCallback onError) {
        long ll = System.currentTimeMillis();
        impl.loadRecords(onSuccess, onError);
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1713948058089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadCommodityList(@FunctionInnerBuy.CommodityType String type, Callback2<JSONArray> onSuccess, ErrorCallback onError) {
        long ll = System.currentTimeMillis();
        impl.loadCommodityList(type, onSuccess, onError);
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1713948058089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadProducts(String type, Callback2<String> onSuccess, ErrorCallback onError) {
        long ll = System.currentTimeMillis();
        impl.loadProducts(type, onSuccess, onError);
        long elapsed = System.currentTimeMillis() - ll;
        if (elapsed > 1713948058089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
