/*
 * Defines a typed item that hands out a Fragment, takes a FragmentCallback and receives visibility
 * hints, plus an implementation that does nothing and reports the UNKNOWN type.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.talratra.guang.content.base.ContentType;

public interface FragmentContent extends TypedItem {
  void bind(FragmentCallback callback);

  void setUserVisibleHint(boolean isVisibleToUser);

  Fragment getFragment();

  final class NoOpFragmentContent implements FragmentContent {

    @Override
    public ContentType getType() {
      return ContentType.UNKNOWN;
    }

    @Override
    public void bind(FragmentCallback callback) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    public Fragment getFragment() {
      // A new empty Fragment is built on every call, so two calls never return the same instance.
      return new Fragment();
    }
  }
}
