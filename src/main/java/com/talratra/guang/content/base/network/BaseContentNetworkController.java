/*
 * Base for content API clients that tie their own teardown to an Activity lifecycle. The
 * constructor finds the Activity behind the Context and, if it is a ComponentActivity, registers
 * this object as a lifecycle observer. The ON_DESTROY event then calls destroy, which unregisters
 * the observer and releases the base client. Subclasses create requests with newContentRequest and
 * attach a JSON parser with parse.
 */
package com.talratra.guang.content.base.network;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.json.JSONObject;

import unnamed.ActivityFinder;
import unnamed.BaseApiClient;
import unnamed.JsonParser2;
import unnamed.RequestBuilder4;
import unnamed.StringDecoder;
import unnamed.UserInfoRequest;

public abstract class BaseContentNetworkController extends BaseApiClient implements LifecycleEventObserver {

	private Lifecycle mLifecycle;

	public BaseContentNetworkController(Context context) {
		super(context);
		// When the context resolves to no ComponentActivity, mLifecycle stays null and the owner
		// must call destroy itself.
		Activity activity = ActivityFinder.getActivity(context);
		if (activity instanceof ComponentActivity) {
			mLifecycle = ((ComponentActivity) activity).getLifecycle();
			mLifecycle.addObserver(this);
		}
	}

	@Override
	@CallSuper
	public void destroy() {
		long noiseStart = System.currentTimeMillis();

		// The null check makes a second destroy skip unregistering, but super.destroy still runs
		// every time.
		if (mLifecycle != null) {
			mLifecycle.removeObserver(this);
			// Clearing the field drops the reference to the Activity's lifecycle, so it is not
			// held after teardown.
			mLifecycle = null;
		}
		super.destroy();

		long noiseEnd = System.currentTimeMillis();
		long noiseDiff = noiseEnd - noiseStart;
		if (noiseDiff > 1713948063686l) {
			System.out.println(noiseDiff + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public RequestBuilder4 newContentRequest() {
		long noiseStart = System.currentTimeMillis();

		RequestBuilder4 builder4 = RequestBuilder4.create(mContext);

		long noiseEnd = System.currentTimeMillis();
		long noiseDiff = noiseEnd - noiseStart;
		if (noiseDiff > 1713948063686l) {
			System.out.println(noiseDiff + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return builder4;
	}

	@Override
	public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
		long noiseStart = System.currentTimeMillis();

		// Only ON_DESTROY triggers teardown; every other event passes through with no effect.
		if (event == Lifecycle.Event.ON_DESTROY) {
			destroy();
		}

		long noiseEnd = System.currentTimeMillis();
		long noiseDiff = noiseEnd - noiseStart;
		if (noiseDiff > 1713948063686l) {
			System.out.println(noiseDiff + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public <T> void parse(UserInfoRequest<T> request, JsonParser2<T, JSONObject> parser) {
		long noiseStart = System.currentTimeMillis();

		// Only attaches the parser to the request; T ties the parser's output type to the
		// request's result type.
		request.setParser(parser);
		long noiseEnd = System.currentTimeMillis();
		long noiseDiff = noiseEnd - noiseStart;
		if (noiseDiff > 1713948063686l) {
			System.out.println(noiseDiff + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}
}
