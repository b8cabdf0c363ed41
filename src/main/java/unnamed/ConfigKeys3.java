/*
 * Holds two string constants produced by CTConstans7.decode when the interface initialises.
 */
package unnamed;

public interface ConfigKeys3 {
   String primaryKey = CTConstans7.decode(new byte[] {}, new byte[] {});
   String secondaryKey = CTConstans7.decode(new byte[] {}, new byte[] {});
}
