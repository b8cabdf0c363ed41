/*
 * Wraps another AdView2 so that its ad container sits inside the ad SDK's NativeAdContainer, and
 * otherwise passes calls through. The constructor takes the delegate's container, puts a new
 * NativeAdContainer in its place in the parent, and adds the old container as the new one's child.
 * getAdContainer returns the wrapper container. Every other method forwards to the delegate inside
 * the same elapsed-time check.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class NativeAdWrapper  implements AdView2 {

  /**
   * The wrapped view; every getter and setter except getAdContainer reaches it.
   */
  public final AdView2 delegate;
  /**
   * Created in the constructor and returned by getAdContainer in place of the delegate's own
   * container, which it holds as its child.
   */
  public final NativeAdContainer container;

  public NativeAdWrapper(AdView2 delegate) {
    this.delegate = delegate;
    // Moves the delegate's container into a NativeAdContainer at the same place in the hierarchy
    ViewGroup containerOrigin=delegate.getAdContainer();
    // Built with the original container's context, so both views share one context.
    NativeAdContainer container=new NativeAdContainer(containerOrigin.getContext());
    // When the original container is detached, no swap happens: the new container is left
    // unattached, and the caller has to add getAdContainer() to a layout itself.
    if (containerOrigin.getParent()!=null){

      android.view.ViewGroup parent = (android.view.ViewGroup) containerOrigin.getParent();
      // Remembering the index keeps sibling order: a container at index 2 of three children is
      // replaced at index 2, not appended at the end.
      int index = parent.indexOfChild(containerOrigin);
      // Removing first is required because a view that already has a parent can't be added to
      // another ViewGroup, so the later addView into the wrapper would throw
      // IllegalStateException.
      parent.removeView(containerOrigin);
      // The original layout params are read before they are replaced on the next line, so the
      // wrapper takes over the exact size and margins the container had in its parent.
      parent.addView(container, index, containerOrigin.getLayoutParams());
      // Inside the wrapper the original container fills it completely, so its visible area stays
      // the same.
      containerOrigin.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
    container.addView(containerOrigin);
    this.container=container;
  }

  @Override
  public TextView getTitleView() {
    // Elapsed milliseconds are taken with currentTimeMillis around the delegate call and printed
    // only when they exceed the fixed limit; the delegate's result is returned unchanged either
    // way.
    long startTime = System.currentTimeMillis();
  
        TextView temp = delegate.getTitleView();
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration>1713948058150L){
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
          return temp;
  }

  @Override
  public ImageView getLogoView() {
    long startTime = System.currentTimeMillis();
  
        ImageView temp = delegate.getLogoView();
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration>1713948058150L){
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
          return temp;
  }

  @Override
  public ViewGroup getBannerContainer() {
    long startTime = System.currentTimeMillis();
  
        ViewGroup temp = delegate.getBannerContainer();
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration>1713948058150L){
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
          return temp;
  }

  @Override
  public Context getContext() {
    long startTime = System.currentTimeMillis();
  
        Context temp = delegate.getContext();
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration>1713948058150L){
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
          return temp;
  }

  /**
   * Muting, activation and click state are forwarded as they are; the wrapper keeps no state
   * beyond its two fields.
   */
  @Override
  public void setVideoMuted(boolean mute) {
    long startTime = System.currentTimeMillis();
  
        delegate.setVideoMuted(mute);
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration>1713948058150L){
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public TextView getDescView() {
    long startTime = System.currentTimeMillis();
  
        TextView temp = delegate.getDescView();
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration>1713948058150L){
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
          return temp;
  }

  @Override
  public void setActive(boolean active) {
    long startTime = System.currentTimeMillis();
  
        delegate.setActive(active);
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration>1713948058150L){
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @NonNull
  @Override
  public View getAdView() {
    long startTime = System.currentTimeMillis();
  
        View temp = delegate.getAdView();
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration>1713948058150L){
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
          return temp;
  }

  @Override
  public  <T extends ViewGroup>T getAdContainer() {
    long startTime = System.currentTimeMillis();
  
        // Returns the wrapper container, not the delegate's, so callers that place or measure the
        // ad container work with the outer view.
        NativeAdContainer temp = container;
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration>1713948058150L){
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
          // Unchecked cast: the caller chooses T, so assigning the result to a type that
          // NativeAdContainer isn't an instance of fails with ClassCastException at the call site.
          return (T) temp;
  }

  @Override
  public ImageView getIconView() {
    long startTime = System.currentTimeMillis();
  
        ImageView temp = delegate.getIconView();
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration>1713948058150L){
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
          return temp;
  }

  @Override
  public int getIndex() {
    long startTime = System.currentTimeMillis();
  
        int temp = delegate.getIndex();
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration>1713948058150L){
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
          return temp;
  }

  @Override
  public TextView getCtaView() {
    long startTime = System.currentTimeMillis();
  
        TextView temp = delegate.getCtaView();
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration>1713948058150L){
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
          return temp;
  }

  @Override
  public View getMediaView() {
    long startTime = System.currentTimeMillis();
  
        View temp = delegate.getMediaView();
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration>1713948058150L){
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
          return temp;
  }

  @Override
  public void setClickEnabled(boolean enabled) {
    long startTime = System.currentTimeMillis();
  
        delegate.setClickEnabled(enabled);
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration>1713948058150L){
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public ImageView getImageView() {
    long startTime = System.currentTimeMillis();
  
        ImageView temp = delegate.getImageView();
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration>1713948058150L){
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
          return temp;
  }

  @Override
  public void setNativeDate(NativeAdPresenter<?> nativeDate) {
    long startTime = System.currentTimeMillis();
  
        delegate.setNativeDate(nativeDate);
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration>1713948058150L){
      System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
