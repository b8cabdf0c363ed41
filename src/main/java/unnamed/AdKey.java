/*
 * Mutable pair of code and aliUserId; Lombok generates accessors, toString, equals and hashCode.
 */
package unnamed;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class AdKey {

    private String code;

    private String aliUserId;
}
