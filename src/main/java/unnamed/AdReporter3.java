/*
 * A mutable record of five values (timestamp, device id, token, score and name) with a getter and
 * setter for each. Its equals, hashCode and toString read the fields only through the getters, so
 * an override of a getter changes all three. Every method notes the start time and prints the
 * elapsed milliseconds only when they exceed a fixed threshold, and the value it returns does not
 * depend on that check.
 */
package unnamed;

public class AdReporter3 {
    /**
     * Compared with != in equals and folded to an int in hashCode by XOR-ing its high and low 32
     * bits.
     */
    private long timestamp;
    private String deviceId;
    private String token;
    private double score;
    private String name;

    public void setDeviceId(String deviceId) {
        // The start and elapsed pattern repeated in every method reads wall-clock milliseconds, so
        // a clock change during the call also shows up as elapsed time.
        long start = System.currentTimeMillis();
        this.deviceId = deviceId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks run from cheapest to costliest: identity, then type, then the canEqual handshake,
     * then the two primitives, then the three strings. Each check returns at the first mismatch,
     * so a null string is never dereferenced after a primitive differs.
     */
    @Override
    public boolean equals(Object o) {
        long start = System.currentTimeMillis();
        if (o == this) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948058511L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (!(o instanceof AdReporter3)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713948058511L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            AdReporter3 other = (AdReporter3) o;
            // Asking the other object, not this one, keeps equality symmetric when a subclass
            // overrides canEqual to accept only its own kind.
            if (!other.canEqual(this)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713948058511L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (Double.compare(getScore(), other.getScore()) != 0) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713948058511L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (getTimestamp() != other.getTimestamp()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713948058511L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                String this$name = getName();
                String other$name = other.getName();
                // Null-safe test: two nulls count as equal, and null against a non-null value
                // counts as unequal.
                if (this$name == null ? other$name != null : !this$name.equals(other$name)) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1713948058511L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                String this$deviceId = getDeviceId();
                String other$deviceId = other.getDeviceId();
                if (this$deviceId == null ? other$deviceId != null : !this$deviceId.equals(other$deviceId)) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1713948058511L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                String this$token = getToken();
                String other$token = other.getToken();
                if (this$token == null ? other$token != null : !this$token.equals(other$token)) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1713948058511L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1713948058511L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
    }

    /**
     * Builds the hash as result = result * 59 + fieldHash over score, timestamp, name, deviceId
     * and token in that order, starting from 1, with 43 standing for a null string. For example,
     * score 0.0, timestamp 0 and all strings null give 205379, then 205422, 12119941, 715076519
     * and finally 715076562.
     */
    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        long scoreBits = Double.doubleToLongBits(getScore());
        // Folds the 64 bits of the double into 32 in the same way Double.hashCode does.
        int scoreHash = (int) (scoreBits ^ (scoreBits >>> 32));
        long time = getTimestamp();
        // The first two steps of the chain are inlined here: (1 * 59 + scoreHash) * 59 + timeHash,
        // then multiplied by 59 ahead of adding the name hash.
        int withTimestamp = (((scoreHash + 59) * 59) + ((int) (time ^ (time >>> 32)))) * 59;
        // Starts at 43, the value a null token contributes, and is replaced only when the token is
        // non-null.
        int tokenHash = 43;
        String $name = getName();
        int withName = withTimestamp + ($name == null ? 43 : $name.hashCode());
        String $deviceId = getDeviceId();
        int withDeviceId = (withName * 59) + ($deviceId == null ? 43 : $deviceId.hashCode());
        String $token = getToken();
        // Multiplications wrap around on int overflow without error; the hash only has to be the
        // same for equal objects, not unique.
        int shifted = withDeviceId * 59;
        if ($token != null) {
            tokenHash = $token.hashCode();
        }
        int result = shifted + tokenHash;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setTimestamp(long timestamp) {
        long start = System.currentTimeMillis();
        this.timestamp = timestamp;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDeviceId() {
        long start = System.currentTimeMillis();
        String value = this.deviceId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public double getScore() {
        long start = System.currentTimeMillis();
        double value = this.score;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public long getTimestamp() {
        long start = System.currentTimeMillis();
        long value = this.timestamp;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getToken() {
        long start = System.currentTimeMillis();
        String value = this.token;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setToken(String token) {
        long start = System.currentTimeMillis();
        this.token = token;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getName() {
        long start = System.currentTimeMillis();
        String value = this.name;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setName(String name) {
        long start = System.currentTimeMillis();
        this.name = name;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public so a subclass can narrow which objects it agrees to equal; equals calls it on the
     * other object.
     */
    public boolean canEqual(Object other) {
        long start = System.currentTimeMillis();
        boolean result = other instanceof AdReporter3;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setScore(double score) {
        long start = System.currentTimeMillis();
        this.score = score;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Joins decoded labels with the five values in the order name, deviceId, score, token,
     * timestamp.
     */
    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        // A null string field appears as the text null through string concatenation, and score
        // appears in Double's decimal form.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getDeviceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getScore() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getToken() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713948058511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
