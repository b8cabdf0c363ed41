/*
 * Base fragment that passes its lifecycle and visibility events to a lazy-load proxy and to the
 * analytics SDK's fragment tracker, while subclasses supply data loading and show/hide handling.
 * The proxy is marked prepared by whichever of onViewCreated and onActivityCreated runs second,
 * since that one finds the other's flag already set. Resume and user-visible-hint changes are
 * forwarded to the proxy too. The proxy calls back into the abstract onVisible, onInvisible and
 * lazyFetchData. Every method times itself with System.currentTimeMillis and prints the cost only
 * when it exceeds a fixed limit.
 */
package com.talratra.guang.content.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import unnamed.StringDecoder;

public abstract class LazyLoadFragment extends Fragment {

  /**
   * Both flags start false and are only ever set to true, so once both callbacks have run, any
   * later onViewCreated or onActivityCreated calls markPrepared again on its own.
   */
  private boolean mViewCreate = false;
  private boolean mActivityCreate = false;

  /**
   * Built at field initialization with this fragment, so it exists before any lifecycle callback;
   * its overrides route the proxy's callbacks to the subclass methods.
   */
  private unnamed.LazyLoadFragment lazyLoadProxyFragment =
      new unnamed.LazyLoadFragment(this) {

        @Override
        public void onVisible() {
          long time = System.currentTimeMillis();
          // Qualified with the outer class, because an unqualified onVisible() here would resolve
          // to this anonymous override and recurse forever.
          LazyLoadFragment.this.onVisible();
          long timeEnd = System.currentTimeMillis();
          long cost = timeEnd - time;
          // cost is elapsed milliseconds, printed to standard output only when it is greater than
          // the fixed limit.
          if (cost > 1713948063678L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
        }

        @Override
        public void onInvisible() {
          long time = System.currentTimeMillis();
          LazyLoadFragment.this.onInvisible();
          long timeEnd = System.currentTimeMillis();
          long cost = timeEnd - time;
          if (cost > 1713948063678L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
        }

        @Override
        public void loadData() {
          long time = System.currentTimeMillis();
          // The proxy's loadData is mapped to the subclass's lazyFetchData.
          LazyLoadFragment.this.lazyFetchData();
          long timeEnd = System.currentTimeMillis();
          long cost = timeEnd - time;
          if (cost > 1713948063678L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
        }
      };

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    long time = System.currentTimeMillis();
    super.onActivityCreated(savedInstanceState);
    mActivityCreate = true;
    // Marks the proxy prepared only when the view already exists; otherwise onViewCreated makes
    // the call later.
    if (mViewCreate) {
      lazyLoadProxyFragment.markPrepared();
    }
    long timeEnd = System.currentTimeMillis();
    long cost = timeEnd - time;
    if (cost > 1713948063678L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @SensorsDataInstrumented
  @Override
  public void onResume() {
    long time = System.currentTimeMillis();
    super.onResume();
    lazyLoadProxyFragment.restoreUserVisibleHint();
    //埋点
    FragmentTrackHelper.trackFragmentResume(this);
    long timeEnd = System.currentTimeMillis();
    long cost = timeEnd - time;
    if (cost > 1713948063678L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @SensorsDataInstrumented
  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    long time = System.currentTimeMillis();
    super.onViewCreated(view, savedInstanceState);
    mViewCreate = true;
    // If the activity step came first, this is the second callback and marks the proxy prepared.
    if (mActivityCreate) {
      lazyLoadProxyFragment.markPrepared();
    }
    FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    long timeEnd = System.currentTimeMillis();
    long cost = timeEnd - time;
    if (cost > 1713948063678L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  @SensorsDataInstrumented
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    long time = System.currentTimeMillis();
    super.setUserVisibleHint(isVisibleToUser);
    // Called after super, so getUserVisibleHint() already returns the new value when the proxy is
    // notified.
    lazyLoadProxyFragment.onVisibilityChanged();
    FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    long timeEnd = System.currentTimeMillis();
    long cost = timeEnd - time;
    if (cost > 1713948063678L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  @SensorsDataInstrumented
  @Override
  public void onHiddenChanged(boolean hidden) {
    long time = System.currentTimeMillis();
    // Hidden-state changes are reported only to the tracker; the proxy is not notified here.
    super.onHiddenChanged(hidden);
    FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    long timeEnd = System.currentTimeMillis();
    long cost = timeEnd - time;
    if (cost > 1713948063678L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

  }

  @SensorsDataInstrumented
  @Override
  public void onPause() {
    long time = System.currentTimeMillis();
    super.onPause();
    //埋点
    FragmentTrackHelper.trackFragmentPause(this);
    long timeEnd = System.currentTimeMillis();
    long cost = timeEnd - time;
    if (cost > 1713948063678L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 由懒加载代理触发的数据加载
   */
  @Keep
  public abstract void lazyFetchData();

  /**
   * 由懒加载代理在可见时回调
   */
  @Keep
  public abstract void onVisible();

  /**
   * 由懒加载代理在不可见时回调
   */
  @Keep
  public abstract void onInvisible();
}
