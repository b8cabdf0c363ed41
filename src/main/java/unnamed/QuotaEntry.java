/*
 * A key with two nullable Integer counts, so a missing count differs from zero.
 */
package unnamed;

public class QuotaEntry {
    public String key;
    public Integer typeA;
    public Integer typeB;
}
