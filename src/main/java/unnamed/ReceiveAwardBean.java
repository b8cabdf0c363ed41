/*
 * Plain public fields for an award response: user identity, experience and level, balances, two
 * DramaItem2 references, pricing, count limits and retries, an order id with its payload and
 * response, and an event window with amounts, extra text and a type.
 */
package unnamed;

public class ReceiveAwardBean {
    public String userId;
    public String nickname;
    public long awardExp;
    public long userExp;
    public int userLevel;
    public double awardBalance;
    public double balance;
    public double totalBalance;
    public DramaItem2 currentDramaItem;
    public int dailyTaskCount;
    public DramaItem2 dramaItem;
    public double price;
    public double originalPrice;
    public int maxCount;
    public int minCount;
    public int retryCount;
    public long orderId;
    public String payload;
    public long dramaId;
    public int episodeNo;
    public String response;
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
