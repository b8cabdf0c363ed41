/*
 * Produces identifiers: hashed unique id strings and random nine-digit numbers.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Random;
import java.util.UUID;

public final class IdGenerator {

   public static String generateId() {
      long a = System.currentTimeMillis();
      try {
         String androidId;
         try {
            // If the lookup throws, the id is hashed without the device part.
            androidId = DeviceInfo3.getAndroidId(ModuleRegistry2.get(DeviceInfo4.class).getApplication());
         } catch (Exception e) {
            androidId = "";
         }
         UUID uuid = UUID.randomUUID();
         // The random UUID and both clocks keep the hash input distinct even when the device id is
         // empty.
         return Md5Util2.stringMd5(androidId + uuid.toString() + System.currentTimeMillis() + SystemClock.elapsedRealtimeNanos());
      } finally {
         a = System.currentTimeMillis() - a;
         if (a > 1713948058769L) {
            System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }
   }

   public static int randomNumber() {
      long a = System.currentTimeMillis();
      try {
         Random random = new Random(System.nanoTime());
         // nextInt(899999999) returns 0 to 899999998, so results range from 100000000 to 999999998
         // and always have nine digits.
         return 100000000 + random.nextInt(899999999);
      } finally {
         a = System.currentTimeMillis() - a;
         if (a > 1713948058769L) {
            System.out.println(a + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }
   }
}
