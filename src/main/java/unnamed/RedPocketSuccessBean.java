/*
 * Plain data for a red packet result: name, description, start and end times, a count, received,
 * total and remaining amounts, extra text and a type.
 */
package unnamed;

public class RedPocketSuccessBean {
    public String name;
    public String desc;
    public long startTime;
    public long endTime;
    public int count;
    public double amount;
    public double totalAmount;
    public double remainAmount;
    public String extra;
    public int type;
}
