/*
 * Reports whether a wrapped ad strategy config is ready: isReady reads the config through
 * getWrapped and returns true only when the config and its adReqFreqConfigDto are non-null and
 * that object's isUserMustang equals 1.
 */
package unnamed;

/**
 * Wraps an ad strategy config. Every accessor times itself and prints the
 * elapsed time only when it exceeds a fixed threshold.
 */
public class ItemWrapper {
   /**
    * Set once in the constructor and never reassigned; a null config is accepted and makes isReady
    * return false.
    */
   private final AdStrategyConfig wrapped;

   public ItemWrapper(AdStrategyConfig wrapped) {
      this.wrapped = wrapped;
   }

   public boolean isReady() {
      long start = System.currentTimeMillis();
      boolean ready;
      // The && chain stops at the first null, so nothing is dereferenced on a null config or dto;
      // any isUserMustang other than 1, such as 0, gives false.
      if (this.getWrapped() != null && this.getWrapped().adReqFreqConfigDto != null && this.getWrapped().adReqFreqConfigDto.isUserMustang == 1) {
         ready = true;
      } else {
         ready = false;
      }

      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1713948058514L) {
         String message = StringDecoder.decode(new byte[]{}, new byte[]{});
         System.out.println(elapsed + message);
      }

      return ready;
   }

   public AdStrategyConfig getWrapped() {
      long start = System.currentTimeMillis();
      AdStrategyConfig wrapped = this.wrapped;
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1713948058514L) {
         String message = StringDecoder.decode(new byte[]{}, new byte[]{});
         System.out.println(elapsed + message);
      }

      return wrapped;
   }
}
