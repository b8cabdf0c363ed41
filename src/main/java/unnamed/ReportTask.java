/*
 * Runnable that, when run, sends its timestamp and event id as one tracked event through
 * EventReporter5, after logging both values.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportTask implements Runnable {
   /**
    * Checked in run: a negative value suppresses the report.
    */
   private final long timestamp;
   private final int eventId;

   public ReportTask(long timestamp, int eventId) {
      this.timestamp = timestamp;
      this.eventId = eventId;
   }

   private void sendReport() {
      long a = System.currentTimeMillis();
      try {
         JSONObject uploadObject = new JSONObject();
         try {
            // If a put throws, the exception is printed and no event is tracked, since
            // trackEventWithData comes later in the same try block.
            uploadObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
            uploadObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventId);
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}) + eventId);
            EventReporter5.getInstance().trackEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), uploadObject);
         } catch (JSONException e) {
            e.printStackTrace();
         }
      } finally {
         a = System.currentTimeMillis() - a;
         if (a > 1713948058536L) {
            System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }
   }

   @Override
   public void run() {
      long a = System.currentTimeMillis();
      try {
         // Zero counts as valid here; only negative timestamps are skipped.
         if (timestamp >= 0) {
            sendReport();
         }
      } finally {
         a = System.currentTimeMillis() - a;
         if (a > 1713948058536L) {
            System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }
   }
}
