/*
 * Holds the settings for one request in a mutable bean whose accessors, equality and text form
 * Lombok builds from the fields. copy() gives a shallow duplicate, and the nested Tally counts
 * uses against a stored limit.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Equality covers every field, level included, so a copy of a config whose level is 3 is not equal
 * to it.
 */
@lombok.EqualsAndHashCode(callSuper = false)
@lombok.ToString(callSuper = false)
@lombok.Getter
@lombok.Setter
@lombok.NoArgsConstructor(access=lombok.AccessLevel.PUBLIC)
public class RequestConfig2 {
   private AdLoadController3 settings;
   private int retries;
   private String token;
   private String name;
   @Nullable private AdCallback filter;
   private Context context;
   private PanelState listener;
   private String url;
   private int timeout;
   private String label;
   private boolean secure;
   private String host;
   private int level;
   private boolean enabled;
   private int port;
   private Tally tally;
   
   // Copies every field except level.
   public RequestConfig2 copy() {
      RequestConfig2 copy = new RequestConfig2();
      copy.setSettings(settings);
      copy.setRetries(retries);
      copy.setToken(token);
      copy.setName(name);
      copy.setFilter(filter);
      copy.setContext(context);
      copy.setListener(listener);
      copy.setUrl(url);
      copy.setTimeout(timeout);
      copy.setLabel(label);
      copy.setSecure(secure);
      copy.setHost(host);
      copy.setEnabled(enabled);
      copy.setPort(port);
      // The copy shares this Tally object, so increments through either config show in both.
      copy.setTally(tally);
      return copy;
   }

   @lombok.Getter
   @lombok.Setter
   @lombok.EqualsAndHashCode
   @lombok.ToString
   public static class Tally {

       /**
        * Volatile lets getSpent() read without locking, while increment() locks because += reads
        * then writes.
        */
       private volatile int version = 0;
       private int count;
       private TextWrapper payload;
       private long stamp;

       /**
        * Lombok skips its setter for this field, so only increment() and reset() change the count
        * from outside.
        */
       private void setVersion(int version)  {
           this.version = version;
       }

       public synchronized void increment() {
           version += 1;
       }

       public int getBudget() {
           return count;
       }

       public void setLimit(int limit) {
           this.count = limit;
       }

       public int getSpent() {
           return version;
       }

       public synchronized void reset() {
           version = 0;
       }
   }

}
