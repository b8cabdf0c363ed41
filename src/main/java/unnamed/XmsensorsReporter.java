package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Subclass of BaseJsonPresenter that builds its request URL by passing a fixed path to
 * getHostXmsensors. requestJson and flush pass straight through to the base class. The only thing
 * added is the same elapsed-time print used elsewhere, which fires only above a fixed threshold.
 */
public final class XmsensorsReporter extends BaseJsonPresenter {
    private static final String hostPath = li1ilIl.li1llI1ll(new byte[]{}, new byte[]{});


    public XmsensorsReporter(Context context) {
        super(context);
    }

    @Override
    public String getRequestUrl() {
        long startTime = System.currentTimeMillis();
        String result = getHostXmsensors(hostPath);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058111L) {
            System.out.println((endTime - startTime) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void requestJson(JSONObject object) {
        long startTime = System.currentTimeMillis();
        super.requestJson(object);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058111L) {
            System.out.println((endTime - startTime) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void flush() {
        long startTime = System.currentTimeMillis();
        super.flush();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948058111L) {
            System.out.println((endTime - startTime) + li1ilIl.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
