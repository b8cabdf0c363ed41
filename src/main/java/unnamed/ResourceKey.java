/*
 * Identifies a resource either by an AdInfo3 object or by a Name that holds a string value, and
 * each factory sets only one of the two. equals compares the objects when both keys have one, then
 * compares Name values when both have a name, and otherwise compares both fields. toString formats
 * whichever field is set.
 */
package unnamed;

import java.util.Objects;

public class ResourceKey {

    public AdInfo3 keyObject;
    public String keyName;
    public Name keyDetail;

    /**
     * Private, so instances come only from fromDetail or fromObject, which leave the other field
     * null.
     */
    private ResourceKey() {
    }

    public static ResourceKey fromDetail(Name keyDetail) {
        ResourceKey key = new ResourceKey();
        key.keyDetail = keyDetail;
        return key;
    }

    public static ResourceKey fromObject(AdInfo3 keyObject) {
        ResourceKey key = new ResourceKey();
        key.keyObject = keyObject;
        return key;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        ResourceKey otherKey = (ResourceKey) other;
        if (hasObject() && otherKey.hasObject()) {
            return Objects.equals(keyObject, otherKey.keyObject);
        }
        // Two separate Name instances whose value strings are equal, including both null, count as
        // equal here.
        if (hasName() && otherKey.hasName() && Objects.equals(keyDetail.value, otherKey.keyDetail.value)) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        return Objects.equals(keyDetail, otherKey.keyDetail) && Objects.equals(keyObject, otherKey.keyObject);
    }

    @Override
    public int hashCode() {
        // The hash mixes both fields, and the Name is hashed as an instance rather than by its
        // value string.
        return Objects.hash(keyDetail, keyObject);
    }

    public boolean hasName() {
        return keyDetail != null;
    }

    public boolean hasObject() {
        return keyObject != null;
    }

    @Override
    public String toString() {
        if (hasObject()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + keyObject.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + keyObject.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (hasName()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + keyDetail.value
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // Reached only when neither field is set, and it prints both fields.
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + keyDetail
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + keyObject + "}";
        }
    }

    /**
     * A mutable holder. Its value may be null, which Objects.equals in ResourceKey.equals handles.
     */
    public static class Name {
        public String value;
    }


}
