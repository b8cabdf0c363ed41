/*
 * A mutable holder pairing an integer result code with a message, filled through either
 * constructor or the setters and rendered by toString. Getters and setters only read or write the
 * fields; the surrounding clock reads affect nothing but an optional print.
 */
package unnamed;

public class ResultInfo {

   private String message;
   private int code;


   public String getMessage() {
      long l = System.currentTimeMillis();
      String value = message;
      long elapsed = System.currentTimeMillis() - l;
      if(elapsed > 1713948058511L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return value;
   }

   public void setMessage(String message) {
      long l = System.currentTimeMillis();
      this.message = message;
      long elapsed = System.currentTimeMillis() - l;
      if(elapsed > 1713948058511L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public void setCode(int code) {
      long l = System.currentTimeMillis();
      this.code = code;
      long elapsed = System.currentTimeMillis() - l;
      if(elapsed > 1713948058511L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public int getCode() {
      long l = System.currentTimeMillis();
      int value = code;
      long elapsed = System.currentTimeMillis() - l;
      if(elapsed > 1713948058511L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return value;
   }

   @Override
   public String toString() {
      long l = System.currentTimeMillis();
      StringBuilder builder = (new StringBuilder()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      int code = this.code;
      // The result is the decoded prefix, the code, a decoded separator, the message, then a
      // closing quote and brace; for code 0 and message ok it ends in 0, the separator, then ok'}.
      // A null message appends the text null.
      StringBuilder sb = builder.append(code).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(message).append('\'').append('}');
      String value = sb.toString();
      long elapsed = System.currentTimeMillis() - l;
      if(elapsed > 1713948058511L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return value;
   }

   /**
    * The no-argument constructor leaves code 0 and message null until the setters run.
    */
   public ResultInfo() {}

   public ResultInfo(int code, String message) {
      this.code = code;
      this.message = message;
   }
}
