/*
 * Builds two scene-configuration requests, one for Xiaoman and one for JuXiangWan, and reports its
 * host from ErrorUtils.getSceneHost. Each method writes the scene id and one fixed key/value pair
 * into a JSON body, resolves a URL through getUrl, and builds a level-1 typed request with
 * newContentRequest. It then attaches a parser that turns the JSON response into a SceneConfig.
 * Lifecycle teardown is inherited unchanged from BaseContentNetworkController, whose constructor
 * registers this object for ON_DESTROY.
 */
package com.talratra.guang.content.base.network;

import android.content.Context;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorUtils;
import unnamed.JsonParser2;
import unnamed.Logger3;
import unnamed.StringDecoder;
import unnamed.UserInfoRequest;

public final class SceneNetworkController extends BaseContentNetworkController {

	public SceneNetworkController(Context context) {
		super(context);
	}

	/**
	 * The overrides of destroy and onStateChanged only delegate, so ON_DESTROY handling stays in
	 * the base class.
	 */
	@Override
	@CallSuper
	public void destroy() {
		long noiseStart = System.currentTimeMillis();

		super.destroy();

		long noiseEnd = System.currentTimeMillis();
		long noiseDiff = noiseEnd - noiseStart;
		if (noiseDiff > 1713948063691l) {
			System.out.println(noiseDiff + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Returns a string that is decoded afresh on each call.
	 */
	@Override
	public String getFunName() {
		long noiseStart = System.currentTimeMillis();

		String decoded = StringDecoder.decode(new byte[] {}, new byte[] {});

		long noiseEnd = System.currentTimeMillis();
		long noiseDiff = noiseEnd - noiseStart;
		if (noiseDiff > 1713948063691l) {
			System.out.println(noiseDiff + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return decoded;
	}

	@Override
	public String getHost() {
		long noiseStart = System.currentTimeMillis();

		// The host is looked up on each call rather than cached.
		String host = ErrorUtils.getSceneHost();

		long noiseEnd = System.currentTimeMillis();
		long noiseDiff = noiseEnd - noiseStart;
		if (noiseDiff > 1713948063691l) {
			System.out.println(noiseDiff + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return host;
	}

	@Override
	public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
		long noiseStart = System.currentTimeMillis();

		super.onStateChanged(source, event);

		long noiseEnd = System.currentTimeMillis();
		long noiseDiff = noiseEnd - noiseStart;
		if (noiseDiff > 1713948063691l) {
			System.out.println(noiseDiff + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * The returned request carries the parser; a SceneConfig comes into being only when that
	 * parser is given a response.
	 */
	public UserInfoRequest<SceneConfig> getXiaomanConfig(String sceneId) {
		long noiseStart = System.currentTimeMillis();

		JSONObject object = new JSONObject();
		// A JSONException here is only logged, and the request is still built with whatever keys
		// were put before the failure.
		try {
			object.put(StringDecoder.decode(new byte[] {}, new byte[] {}), sceneId);
			object.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				StringDecoder.decode(new byte[] {}, new byte[] {}));
		} catch (JSONException e) {
			Logger3.logThrowable(e);
		}

		// url tags the request and is also captured by the parser below for its debug log.
		String url = getUrl(StringDecoder.decode(new byte[] {}, new byte[] {}));
		UserInfoRequest<SceneConfig> request = newContentRequest().setJsonObject(object).setTag(url).setLevel(1).typed();
		// JsonParser2 is used raw, so convert receives an Object and must cast it; a non-null
		// result that is not a JSONObject throws ClassCastException.
		parse(request, new JsonParser2() {
			@Override
			public Object convert(Object result) {
				long noiseStart = System.currentTimeMillis();

				Object sceneConfig = toSceneConfig((JSONObject) result);

				long noiseEnd = System.currentTimeMillis();
				long noiseDiff = noiseEnd - noiseStart;
				if (noiseDiff > 1713948063691l) {
					System.out.println(noiseDiff + StringDecoder.decode(new byte[] {}, new byte[] {}));
				}
				return sceneConfig;
			}

			public SceneConfig toSceneConfig(JSONObject object) {
				long noiseStart = System.currentTimeMillis();

				SceneConfig config = new SceneConfig();
				// A null response yields an empty SceneConfig, and sceneId is not filled in on
				// this path.
				if (object == null) {

					long noiseEnd = System.currentTimeMillis();
					long noiseDiff = noiseEnd - noiseStart;
					if (noiseDiff > 1713948063691l) {
						System.out.println(noiseDiff + StringDecoder.decode(new byte[] {}, new byte[] {}));
					}
					return config;
				}
				if (Logger3.isEnabled()) {
					Logger3.logDebug(StringDecoder.decode(new byte[] {}, new byte[] {}) + url + StringDecoder.decode(new byte[] {}, new byte[] {}) + object.toString());
				}
				// optString gives an empty string for a missing key, so an empty response object
				// {} yields five empty fields with only sceneId set.
				config.adId = object.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
				config.adInsertId = object.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
				config.placeId = object.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
				config.id = object.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
				config.platformName = object.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
				// sceneId comes from the method argument captured by the parser, not from the
				// response.
				config.sceneId = sceneId;
				long noiseEnd = System.currentTimeMillis();
				long noiseDiff = noiseEnd - noiseStart;
				if (noiseDiff > 1713948063691l) {
					System.out.println(noiseDiff + StringDecoder.decode(new byte[] {}, new byte[] {}));
				}
				return config;
			}
		});

		long noiseEnd = System.currentTimeMillis();
		long noiseDiff = noiseEnd - noiseStart;
		if (noiseDiff > 1713948063691l) {
			System.out.println(noiseDiff + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return request;
	}

	/**
	 * Follows the same steps as getXiaomanConfig with its own decoded keys and path. The one
	 * difference is that the parser also writes each response to Log.e.
	 */
	public UserInfoRequest<SceneConfig> getJuXiangWanConfig(String sceneId) {
		long noiseStart = System.currentTimeMillis();

		JSONObject object = new JSONObject();
		// As above, a JSONException is only logged and the body keeps what was put before it.
		try {
			object.put(StringDecoder.decode(new byte[] {}, new byte[] {}), sceneId);
			object.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				StringDecoder.decode(new byte[] {}, new byte[] {}));
		} catch (JSONException e) {
			Logger3.logThrowable(e);
		}

		String url = getUrl(StringDecoder.decode(new byte[] {}, new byte[] {}));
		UserInfoRequest<SceneConfig> request = newContentRequest().setJsonObject(object).setTag(url).setLevel(1).typed();
		parse(request, new JsonParser2() {
			@Override
			public Object convert(Object result) {
				long noiseStart = System.currentTimeMillis();

				Object sceneConfig = toSceneConfig((JSONObject) result);

				long noiseEnd = System.currentTimeMillis();
				long noiseDiff = noiseEnd - noiseStart;
				if (noiseDiff > 1713948063691l) {
					System.out.println(noiseDiff + StringDecoder.decode(new byte[] {}, new byte[] {}));
				}
				return sceneConfig;
			}

			public SceneConfig toSceneConfig(JSONObject object) {
				long noiseStart = System.currentTimeMillis();

				SceneConfig config = new SceneConfig();
				// A null response gives an empty SceneConfig without sceneId.
				if (object == null) {

					long noiseEnd = System.currentTimeMillis();
					long noiseDiff = noiseEnd - noiseStart;
					if (noiseDiff > 1713948063691l) {
						System.out.println(noiseDiff + StringDecoder.decode(new byte[] {}, new byte[] {}));
					}
					return config;
				}
				if (Logger3.isEnabled()) {
					Logger3.logDebug(StringDecoder.decode(new byte[] {}, new byte[] {}) + url + StringDecoder.decode(new byte[] {}, new byte[] {}) + object.toString());
				}
				// Unlike the debug line above, this Log.e call is not guarded by
				// Logger3.isEnabled, so every non-null response is written to the Android log.
				Log.e(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + object.toString());
				config.adId = object.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
				config.adInsertId = object.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
				config.placeId = object.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
				config.id = object.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
				config.platformName = object.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
				// sceneId is taken from the argument, so for any non-null response the config
				// names the scene that was asked for, whatever the response holds.
				config.sceneId = sceneId;
				long noiseEnd = System.currentTimeMillis();
				long noiseDiff = noiseEnd - noiseStart;
				if (noiseDiff > 1713948063691l) {
					System.out.println(noiseDiff + StringDecoder.decode(new byte[] {}, new byte[] {}));
				}
				return config;
			}
		});

		long noiseEnd = System.currentTimeMillis();
		long noiseDiff = noiseEnd - noiseStart;
		if (noiseDiff > 1713948063691l) {
			System.out.println(noiseDiff + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return request;
	}
}
