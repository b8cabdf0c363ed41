package unnamed;

import android.util.Pair;

public class PendingRouteHolder {
    private static volatile PendingRouteHolder instance;

    public static PendingRouteHolder getInstance() {
        long time_wKfZApU6 = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PendingRouteHolder.class) {
                if (instance == null) {
                    instance = new PendingRouteHolder();
                };
            };
        };
        { Object returnSm5zcnb0 = instance; long time_km9A5sBh = (System.currentTimeMillis() - time_wKfZApU6); if (time_km9A5sBh > 1713948058526L) { System.out.println(time_km9A5sBh+StringDecoder.decode(new byte[] {}, new byte[] {})); }; return (PendingRouteHolder)returnSm5zcnb0; }
    }

    private Pair<String, Class<? extends WeakWebViewHolder>> pendingRoute;
    private PageCallback handler;

    public void setPendingRoute(String url, Class<? extends WeakWebViewHolder> activityClass) {
        long time_4vF7qVf1 = System.currentTimeMillis();
        this.pendingRoute = new Pair<>(url, activityClass);
        long time_O47tzydY = (System.currentTimeMillis() - time_4vF7qVf1); if (time_O47tzydY > 1713948058526L) { System.out.println(time_O47tzydY+StringDecoder.decode(new byte[] {}, new byte[] {})); }; ;
    }

    public Pair<String, Class<? extends WeakWebViewHolder>> takePendingRoute() {
        long time_UPOqB4ZE = System.currentTimeMillis();
        Pair<String, Class<? extends WeakWebViewHolder>> result = pendingRoute;
        pendingRoute = null;
        { Object returnbL1ctkZM = result; long time_7K5rLLTG = (System.currentTimeMillis() - time_UPOqB4ZE); if (time_7K5rLLTG > 1713948058526L) { System.out.println(time_7K5rLLTG+StringDecoder.decode(new byte[] {}, new byte[] {})); }; return (Pair<String,Class<? extends WeakWebViewHolder>>)returnbL1ctkZM; }
    }

    public void setHandler(PageCallback userCallback) {
        long time_zWnacHgn = System.currentTimeMillis();
        this.handler = userCallback;
        long time_gANwD9Ps = (System.currentTimeMillis() - time_zWnacHgn); if (time_gANwD9Ps > 1713948058526L) { System.out.println(time_gANwD9Ps+StringDecoder.decode(new byte[] {}, new byte[] {})); }; ;
    }

    public PageCallback takeHandler() {
        long time_8TbgfkeS = System.currentTimeMillis();
        PageCallback callback = handler;
        handler = null;
        { Object returnOL5hWMed = callback; long time_hIVA7PsD = (System.currentTimeMillis() - time_8TbgfkeS); if (time_hIVA7PsD > 1713948058526L) { System.out.println(time_hIVA7PsD+StringDecoder.decode(new byte[] {}, new byte[] {})); }; return (PageCallback)returnOL5hWMed; }
    }


}
