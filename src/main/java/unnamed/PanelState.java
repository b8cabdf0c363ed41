/*
 * Keeps the mutable state of one panel: a label, a url, a ViewGroup container, an int array of
 * sizes, a count, a listener, several boolean flags and a JSON payload. Most methods read or write
 * one field with no validation, so null, negative or empty values are stored as given. The payload
 * is the one field with logic: markPayloadFlag and mergePayload create or fill it lazily, and
 * clearPayload resets it to null so the next of those calls starts over. Every method wraps its
 * work in the same wall-clock timing check.
 */
package unnamed;

import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the state of a panel. Every accessor times itself and prints the
 * elapsed time only when it exceeds a fixed threshold.
 */
public class PanelState {
   /**
    * Explicitly false, as are loading and expanded; closed, clickable and hidden get the same
    * false from Java field defaults, so all six flags start off.
    */
   private boolean pending = false;
   private String label;
   private String url;
   private ViewGroup container;
   /**
    * Held by reference: setSizes stores the caller's array and getSizes returns that same array,
    * so writes to it through either side change this state.
    */
   private int[] sizes;
   /**
    * Defaults to 0 until setCount is called; any int, including negatives, is accepted.
    */
   private int count;
   /**
    * Null until markPayloadFlag or mergePayload runs, and null again after clearPayload, so
    * getPayload can return null.
    */
   private JSONObject payload;
   private boolean loading = false;
   private boolean clickable;
   private boolean closed;
   /**
    * Only stored and returned here; nothing in this class invokes it.
    */
   private Callback3 listener;
   private boolean hidden;
   private boolean expanded = false;

   public void markPayloadFlag() {
      // start and end are System.currentTimeMillis readings, so elapsed is a wall-clock
      // millisecond difference and can come out negative if the clock moves back between them.
      long start = System.currentTimeMillis();
      // Creates the object on first use so the put below always has a target; after clearPayload
      // the flag goes into a fresh, otherwise empty object.
      if (this.payload == null) {
         this.payload = new JSONObject();
      }

      try {
         // The key comes from StringDecoder on each call; putting the same key again overwrites it
         // with true, so repeated calls leave one entry.
         String key = StringDecoder.decode(new byte[]{}, new byte[]{});
         this.payload.put(key, true);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      long end = System.currentTimeMillis();
      long elapsed = end - start;
      // The message is printed after the elapsed milliseconds only when elapsed is strictly
      // greater than this fixed limit; otherwise the method finishes silently.
      if (elapsed > 1713948058503L) {
         String message = StringDecoder.decode(new byte[]{}, new byte[]{});
         System.out.println(elapsed + message);
      }

   }

   public boolean isPending() {
      // The same timing check surrounds each accessor below; only the field read or written
      // differs.
      long start = System.currentTimeMillis();
      boolean pending = this.pending;
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1713948058503L) {
         String message = StringDecoder.decode(new byte[]{}, new byte[]{});
         System.out.println(elapsed + message);
      }

      return pending;
   }

   public void setExpanded(boolean expanded) {
      long start = System.currentTimeMillis();
      // Stored with no side effects; nothing here ties expanded to hidden or closed, so any
      // combination of flags is possible.
      this.expanded = expanded;
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1713948058503L) {
         String message = StringDecoder.decode(new byte[]{}, new byte[]{});
         System.out.println(elapsed + message);
      }

   }

   public void setCount(int count) {
      long start = System.currentTimeMillis();
      this.count = count;
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1713948058503L) {
         String message = StringDecoder.decode(new byte[]{}, new byte[]{});
         System.out.println(elapsed + message);
      }

   }

   public void setLoading(boolean loading) {
      long start = System.currentTimeMillis();
      this.loading = loading;
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1713948058503L) {
         String message = StringDecoder.decode(new byte[]{}, new byte[]{});
         System.out.println(elapsed + message);
      }

   }

   public void setContainer(ViewGroup container) {
      long start = System.currentTimeMillis();
      // Keeps a reference to the caller's ViewGroup; passing null clears it.
      this.container = container;
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1713948058503L) {
         String message = StringDecoder.decode(new byte[]{}, new byte[]{});
         System.out.println(elapsed + message);
      }

   }

   public boolean isLoading() {
      long start = System.currentTimeMillis();
      boolean loading = this.loading;
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1713948058503L) {
         String message = StringDecoder.decode(new byte[]{}, new byte[]{});
         System.out.println(elapsed + message);
      }

      return loading;
   }

   public int getCount() {
      long start = System.currentTimeMillis();
      int count = this.count;
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1713948058503L) {
         String message = StringDecoder.decode(new byte[]{}, new byte[]{});
         System.out.println(elapsed + message);
      }

      return count;
   }

   public void setClickable(boolean clickable) {
      long start = System.currentTimeMillis();
      this.clickable = clickable;
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1713948058503L) {
         String message = StringDecoder.decode(new byte[]{}, new byte[]{});
         System.out.println(elapsed + message);
      }

   }

   public void setPending(boolean pending) {
      long start = System.currentTimeMillis();
      this.pending = pending;
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1713948058503L) {
         String message = StringDecoder.decode(new byte[]{}, new byte[]{});
         System.out.println(elapsed + message);
      }

   }

   public void setHidden(boolean hidden) {
      long start = System.currentTimeMillis();
      this.hidden = hidden;
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1713948058503L) {
         String message = StringDecoder.decode(new byte[]{}, new byte[]{});
         System.out.println(elapsed + message);
      }

   }

   public void clearPayload() {
      long start = System.currentTimeMillis();
      // Dropping the reference leaves any object already returned by getPayload intact for its
      // holders; the next markPayloadFlag builds a new object and the next mergePayload adopts its
      // argument.
      this.payload = null;
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1713948058503L) {
         String message = StringDecoder.decode(new byte[]{}, new byte[]{});
         System.out.println(elapsed + message);
      }

   }

   public ViewGroup getContainer() {
      long start = System.currentTimeMillis();
      ViewGroup container = this.container;
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1713948058503L) {
         String message = StringDecoder.decode(new byte[]{}, new byte[]{});
         System.out.println(elapsed + message);
      }

      return container;
   }

   public JSONObject getPayload() {
      long start = System.currentTimeMillis();
      // Returns the live object, not a copy, so callers who change it change this state.
      JSONObject payload = this.payload;
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1713948058503L) {
         String message = StringDecoder.decode(new byte[]{}, new byte[]{});
         System.out.println(elapsed + message);
      }

      return payload;
   }

   public boolean isExpanded() {
      long start = System.currentTimeMillis();
      boolean expanded = this.expanded;
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1713948058503L) {
         String message = StringDecoder.decode(new byte[]{}, new byte[]{});
         System.out.println(elapsed + message);
      }

      return expanded;
   }

   public int[] getSizes() {
      long start = System.currentTimeMillis();
      int[] sizes = this.sizes;
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1713948058503L) {
         String message = StringDecoder.decode(new byte[]{}, new byte[]{});
         System.out.println(elapsed + message);
      }

      return sizes;
   }

   public void mergePayload(JSONObject source) {
      long start = System.currentTimeMillis();
      // With no payload yet, source itself is kept by reference rather than copied, so later edits
      // to source show up here; a null source leaves payload null.
      if (this.payload == null) {
         this.payload = source;
      } else {
         // Otherwise both objects go to DeviceInfoHelper.copyJson, source first and the held
         // payload second; the held payload stays the same instance.
         DeviceInfoHelper.copyJson(source, this.payload);
      }

      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1713948058503L) {
         String message = StringDecoder.decode(new byte[]{}, new byte[]{});
         System.out.println(elapsed + message);
      }

   }

   public boolean isClickable() {
      long start = System.currentTimeMillis();
      boolean clickable = this.clickable;
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1713948058503L) {
         String message = StringDecoder.decode(new byte[]{}, new byte[]{});
         System.out.println(elapsed + message);
      }

      return clickable;
   }

   public void setSizes(int[] sizes) {
      long start = System.currentTimeMillis();
      this.sizes = sizes;
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1713948058503L) {
         String message = StringDecoder.decode(new byte[]{}, new byte[]{});
         System.out.println(elapsed + message);
      }

   }

   public boolean isHidden() {
      long start = System.currentTimeMillis();
      boolean hidden = this.hidden;
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1713948058503L) {
         String message = StringDecoder.decode(new byte[]{}, new byte[]{});
         System.out.println(elapsed + message);
      }

      return hidden;
   }

   public void setLabel(String label) {
      long start = System.currentTimeMillis();
      // Any string, including null or empty, is stored as given.
      this.label = label;
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1713948058503L) {
         String message = StringDecoder.decode(new byte[]{}, new byte[]{});
         System.out.println(elapsed + message);
      }

   }

   public Callback3 getListener() {
      long start = System.currentTimeMillis();
      Callback3 listener = this.listener;
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1713948058503L) {
         String message = StringDecoder.decode(new byte[]{}, new byte[]{});
         System.out.println(elapsed + message);
      }

      return listener;
   }

   public boolean isClosed() {
      long start = System.currentTimeMillis();
      boolean closed = this.closed;
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1713948058503L) {
         String message = StringDecoder.decode(new byte[]{}, new byte[]{});
         System.out.println(elapsed + message);
      }

      return closed;
   }

   public String getLabel() {
      long start = System.currentTimeMillis();
      String label = this.label;
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1713948058503L) {
         String message = StringDecoder.decode(new byte[]{}, new byte[]{});
         System.out.println(elapsed + message);
      }

      return label;
   }

   public void setListener(Callback3 listener) {
      long start = System.currentTimeMillis();
      // Replaces any earlier listener; only one is held at a time.
      this.listener = listener;
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1713948058503L) {
         String message = StringDecoder.decode(new byte[]{}, new byte[]{});
         System.out.println(elapsed + message);
      }

   }

   public String getUrl() {
      long start = System.currentTimeMillis();
      String url = this.url;
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1713948058503L) {
         String message = StringDecoder.decode(new byte[]{}, new byte[]{});
         System.out.println(elapsed + message);
      }

      return url;
   }

   public void setUrl(String url) {
      long start = System.currentTimeMillis();
      this.url = url;
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1713948058503L) {
         String message = StringDecoder.decode(new byte[]{}, new byte[]{});
         System.out.println(elapsed + message);
      }

   }

   public void setClosed(boolean closed) {
      long start = System.currentTimeMillis();
      // Setting closed leaves every other flag as it was.
      this.closed = closed;
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1713948058503L) {
         String message = StringDecoder.decode(new byte[]{}, new byte[]{});
         System.out.println(elapsed + message);
      }

   }
}
