/*
 * Declares what a xiaoman scene fragment exposes to its host: whether it consumed a back press, a
 * teardown call, the real androidx Fragment to place in a layout, an injected ExtraFunction, and,
 * through LoadingListener, a LoadingState that it can drive. SimpleXiaomanFragment is a
 * placeholder implementation that keeps no state. It declines back presses, ignores the function
 * and the loading state, and returns a newly built empty Fragment on each call.
 */
package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import unnamed.ExtraFunction;
import unnamed.LoadingListener;
import unnamed.LoadingState;
import unnamed.StringDecoder;

/**
 * xiaoman fragment
 */
public interface XiaomanFragment extends LoadingListener {

    /**
     * @return 是否需处理返回按钮
     */
    boolean backPressed();

    /**
     * 销毁
     */
    void destroy();

    /**
     * @return 获取真正的Fragment
     */
    Fragment getNativeFragment();

    /**
     * @param function 外部功能
     */
    void setExtraFunction(final ExtraFunction function);

    /**
     * Stateless fallback. No field records the fragment it returns or the ExtraFunction and
     * LoadingState it is given, so destroy has nothing to release.
     */
    @Keep
    class SimpleXiaomanFragment implements XiaomanFragment {

        /**
         * Returning false tells the host the press was not consumed, so the host's normal back
         * handling runs.
         */
        @Override
        public boolean backPressed() {
            long currentTimeMillis = System.currentTimeMillis();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948063695L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        @Override
        public void destroy() {
            long currentTimeMillis = System.currentTimeMillis();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948063695L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Each call builds a new empty Fragment, so two calls return two distinct instances, and a
         * host that attaches both shows two blank fragments.
         */
        @Override
        public Fragment getNativeFragment() {
            long currentTimeMillis = System.currentTimeMillis();
            Fragment fragment = new Fragment();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948063695L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fragment;
        }

        /**
         * The function is dropped, so nothing supplied here is ever used by this implementation.
         */
        @Override
        public void setExtraFunction(final ExtraFunction function) {
            long currentTimeMillis = System.currentTimeMillis();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948063695L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * The LoadingState is not kept, so this fragment never calls changeLoading or changeError
         * on its host.
         */
        @Override
        public void setLoading(final LoadingState loading) {
            long currentTimeMillis = System.currentTimeMillis();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1713948063695L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
