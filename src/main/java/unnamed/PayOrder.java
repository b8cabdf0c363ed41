/*
 * Plain public string fields carrying the parameters of a prepaid payment order, including its
 * signature.
 */
package unnamed;

public class PayOrder {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
