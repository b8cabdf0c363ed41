/*
 * Plain public fields: userId, which is null by default, and registerTime, which defaults to 0.
 */
package unnamed;

public class UserInfo3 {

    public String userId;

    public long registerTime;
}
