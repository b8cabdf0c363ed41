/*
 * Declares how Xiaoman scene content is obtained: an entrance looked up by id, and a fragment
 * built for an Activity from three strings. The nested DefaultModule logs a shared message on each
 * call and returns new placeholder objects, so callers never receive null from it.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.scene.xiaoman.XiaomanEntrance;
import com.talratra.guang.content.base.scene.xiaoman.XiaomanFragment;

import unnamed.Logger3;
import unnamed.SdkEnvironment;
import unnamed.StringDecoder;

@Keep
public interface IXiaomanSceneModule extends SdkEnvironment {

	XiaomanEntrance loadEntrance(String id);

	/**
	 * DefaultModule ignores the Activity and all three string arguments.
	 */
	XiaomanFragment loadFragment(Activity activity, String s, String s1, String s2);

	@Keep
	final class DefaultModule extends SdkEnvironment.CodeInfo implements IXiaomanSceneModule {

		private static final String ERROR_MSG = StringDecoder.decode(
			new byte[] {}, new byte[] {});

		@Override
		public XiaomanEntrance loadEntrance(String id) {
			long noiseStart = System.currentTimeMillis();

			Logger3.logInfo(ERROR_MSG);
			// A new FunctionXiaomanEntrance is made on each call whatever the id, so two calls
			// return distinct objects.
			XiaomanEntrance entrance = new XiaomanEntrance.FunctionXiaomanEntrance();

			long noiseEnd = System.currentTimeMillis();
			long noiseDiff = noiseEnd - noiseStart;
			if (noiseDiff > 1713948063685l) {
				System.out.println(noiseDiff + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return entrance;
		}

		@Override
		public XiaomanFragment loadFragment(Activity activity, String s, String s1, String s2) {
			long noiseStart = System.currentTimeMillis();

			Logger3.logInfo(ERROR_MSG);
			// Likewise a new SimpleXiaomanFragment is made on each call, and neither the activity
			// nor the strings affect it.
			XiaomanFragment fragment = new XiaomanFragment.SimpleXiaomanFragment();

			long noiseEnd = System.currentTimeMillis();
			long noiseDiff = noiseEnd - noiseStart;
			if (noiseDiff > 1713948063685l) {
				System.out.println(noiseDiff + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return fragment;
		}
	}
}
