/*
 * Declares the contract for starting a JuXiangWan scene: a caller sets an SdkListener and a
 * JuXiangWanLabel page, then calls startSdk with an Activity and a SceneConfig. The nested
 * DefaultModule does nothing with any of these. Each of its three methods only logs one shared
 * message and ignores its arguments, so nothing is stored or started through it.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.model.SceneConfig;
import com.talratra.guang.content.base.scene.integral.jxw.JuXiangWanLabel;

import unnamed.Logger3;
import unnamed.SdkEnvironment;
import unnamed.SdkListener;
import unnamed.StringDecoder;

@Keep
public interface IJuXiangWanSceneModule extends SdkEnvironment {

	void setListener(SdkListener listener);

	void setShowModule(JuXiangWanLabel page);

	void startSdk(Activity activity, SceneConfig labelResult);

	/**
	 * Every method here logs ERROR_MSG and returns. No listener, page or config is kept, so a
	 * later call sees no effect from an earlier one.
	 */
	@Keep
	final class DefaultModule extends SdkEnvironment.CodeInfo implements IJuXiangWanSceneModule {

		/**
		 * Decoded once when the class initializes and shared by all three methods.
		 */
		private static final String ERROR_MSG = StringDecoder.decode(
			new byte[] {}, new byte[] {});

		@Override
		public void setListener(SdkListener listener) {
			long noiseStart = System.currentTimeMillis();

			Logger3.logInfo(ERROR_MSG);

			long noiseEnd = System.currentTimeMillis();
			long noiseDiff = noiseEnd - noiseStart;
			if (noiseDiff > 1713948063684l) {
				System.out.println(noiseDiff + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}

		@Override
		public void setShowModule(JuXiangWanLabel page) {
			long noiseStart = System.currentTimeMillis();

			Logger3.logInfo(ERROR_MSG);

			long noiseEnd = System.currentTimeMillis();
			long noiseDiff = noiseEnd - noiseStart;
			if (noiseDiff > 1713948063684l) {
				System.out.println(noiseDiff + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}

		@Override
		public void startSdk(Activity activity, SceneConfig labelResult) {
			long noiseStart = System.currentTimeMillis();

			Logger3.logInfo(ERROR_MSG);

			long noiseEnd = System.currentTimeMillis();
			long noiseDiff = noiseEnd - noiseStart;
			if (noiseDiff > 1713948063684l) {
				System.out.println(noiseDiff + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}
}
