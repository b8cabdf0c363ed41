/*
 * Holds one account id string in a public mutable field.
 */
package unnamed;

public class AccountInfo {
    public String accountId;
}
