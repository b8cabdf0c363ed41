/*
 * An ad controller that loads nothing and offers nothing to show: it reports itself active,
 * returns false from both per-index checks whatever the index, and doLoad has no effect. Each
 * method brackets its work with two clock reads and prints the elapsed time plus a decoded suffix
 * only when that time exceeds a fixed threshold. The return value never depends on that branch.
 */
package unnamed;

import android.content.Context;

public class DefaultChecker extends BaseAdController {

   @Override
   public boolean isActive() {
      // The timing check only adds output; bRetVal stays true on both paths.
      long l = System.currentTimeMillis();
      boolean bRetVal = true;
      long elapsed = System.currentTimeMillis() - l;
      if(elapsed > 1713948058483L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return bRetVal;
   }

   @Override
   public void doLoad(Context context, AdConfig2 config) {
      long l = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - l;
      if(elapsed > 1713948058483L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public boolean canShow(int index) {
      long l = System.currentTimeMillis();
      boolean result = false;
      long elapsed = System.currentTimeMillis() - l;
      if(elapsed > 1713948058483L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   @Override
   public String getPlatformName() {
      long l = System.currentTimeMillis();
      // The platform name comes from StringDecoder, so changing it means changing the bytes passed
      // in, not a literal.
      String str = StringDecoder.decode(new byte[]{}, new byte[]{});
      long elapsed = System.currentTimeMillis() - l;
      if(elapsed > 1713948058483L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return str;
   }

   @Override
   public boolean isAvailable(int index) {
      long l = System.currentTimeMillis();
      boolean result = false;
      long elapsed = System.currentTimeMillis() - l;
      if(elapsed > 1713948058483L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }
}
