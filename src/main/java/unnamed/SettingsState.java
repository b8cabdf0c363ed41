/*
 * Holds ten mutable settings values with a getter and setter for each, plus equals, hashCode and
 * toString built over all ten fields. Every accessor and each of those three methods reads
 * System.currentTimeMillis before and after its work. It prints the elapsed time plus a decoded
 * string only when that difference exceeds a fixed threshold, and the returned value is the same
 * either way. equals and hashCode read the same ten fields, so they stay consistent as long as
 * AdPositionConfig's own equals and hashCode agree with each other. No setter checks its input,
 * and no method synchronizes.
 */
package unnamed;

public  class SettingsState
 {
	/**
	 * Compared last among the primitive fields in equals, and added to hashCode unchanged; any int
	 * is accepted, including negative values.
	 */
	private int priority;

	
	/**
	 * May be null: equals treats two null labels as equal, and hashCode uses 43 in place of a null
	 * label's hash.
	 */
	private String label;

	
	/**
	 * Equality and hashing of SettingsState delegate to AdPositionConfig.equals and hashCode, so
	 * its result depends on how that class defines them; null is handled as for label.
	 */
	private AdPositionConfig profile;

	
	private int retryCount;

	
	private boolean enabled;

	
	/**
	 * The only volatile field, so a value written through setRunning on one thread is visible to
	 * later isRunning calls on other threads. The other fields carry no such guarantee across
	 * threads.
	 */
	private volatile boolean running;

	
	/**
	 * Folded into hashCode by XORing its upper 32 bits with its lower ones, the same way as
	 * createdAt.
	 */
	private 
	 long size;
	
	private int index;
	
	private 
	 boolean hidden;
	private long createdAt;
public long getCreatedAt()
{
	    // This timing wrapper repeats in every accessor. The start time is taken before the field
	    // access and the elapsed time after it, and the print runs only past the threshold. value
	    // is captured first so the return is unaffected by the check.
	    long startTime = System.currentTimeMillis();
	     long value = createdAt;
	      long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713948058488L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})) ;
	      return value;
	}
public void setCreatedAt(long createdAt)
{
	    long startTime = System.currentTimeMillis();
	     this.createdAt = createdAt;
	      long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713948058488L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})) ;
	}
public long getSize()
{
	    long startTime = System.currentTimeMillis();
	     // The cast is a no-op because size is already a long.
	     long value = (long) this.size;
	      long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713948058488L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})) ;
	      return value;
	}
public void setSize(long size)
{
	    long startTime = System.currentTimeMillis();
	     // Like every setter in the class, this stores the argument exactly as given, with no
	     // range or null check.
	     this.size = size;
	      long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713948058488L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})) ;
	}
public int getIndex()
{
	    long startTime = System.currentTimeMillis();
	     int value = index;
	      long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713948058488L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})) ;
	      return value;
	}
public void setIndex(int index)
{
	    long startTime = System.currentTimeMillis();
	     this.index = index;
	      long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713948058488L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})) ;
	}
public int getRetryCount()
{
	    long startTime = System.currentTimeMillis();
	     int value = retryCount;
	      long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713948058488L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})) ;
	      return value;
	}
public void setRetryCount(int retryCount)
{
	    long startTime = System.currentTimeMillis();
	     this.retryCount = retryCount;
	      long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713948058488L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})) ;
	}
public String getLabel()
{
	    long startTime = System.currentTimeMillis();
	     String value = label;
	      long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713948058488L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})) ;
	      return value;
	}
public void setLabel(String label)
{
	    long startTime = System.currentTimeMillis();
	     this.label = label;
	      long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713948058488L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})) ;
	}
public AdPositionConfig getProfile()
{
	    long startTime = System.currentTimeMillis();
	     AdPositionConfig value = profile;
	      long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713948058488L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})) ;
	      return value;
	}
public void setProfile(AdPositionConfig profile)
{
	    long startTime = System.currentTimeMillis();
	     this.profile = profile;
	      long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713948058488L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})) ;
	}
public boolean isEnabled()
{
	    long startTime = System.currentTimeMillis();
	     boolean value = enabled;
	      long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713948058488L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})) ;
	      return value;
	}
public void setEnabled(boolean enabled)
{
	    long startTime = System.currentTimeMillis();
	     this.enabled = enabled;
	      long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713948058488L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})) ;
	}
public boolean isRunning()
{
	    long startTime = System.currentTimeMillis();
	     boolean value = running;
	      long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713948058488L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})) ;
	      return value;
	}
public void setRunning(boolean running)
{
	    long startTime = System.currentTimeMillis();
	     // Volatile makes each single write visible, but a caller's read-then-set through
	     // isRunning and setRunning is still not atomic.
	     this.running = running;
	      long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713948058488L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})) ;
	}
public boolean isHidden()
{
	    long startTime = System.currentTimeMillis();
	     boolean value = this.hidden;
	      long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713948058488L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})) ;
	      return value;
	}
public void setHidden(boolean hidden)
{
	    long startTime = System.currentTimeMillis();
	     this.hidden = hidden;
	      long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713948058488L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})) ;
	}
public int getPriority()
{
	    long startTime = System.currentTimeMillis();
	     int value = priority;
	      long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713948058488L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})) ;
	      return value;
	}
public void setPriority(int priority)
{
	    long startTime = System.currentTimeMillis();
	     this.priority = priority;
	      long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713948058488L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})) ;
	}
/**
 * Leaves every field at its Java default: the ints and longs are 0, the booleans false, and label
 * and profile null.
 */
public SettingsState()
{
}
/**
 * Each early return repeats the timing check before returning, so every exit path measures the
 * same span from startTime.
 */
@Override
public boolean equals(Object o)
{
	    long startTime = System.currentTimeMillis();
	     if (o == this)
	          {
	        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713948058488L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})) ;
	        return true;
	    }
    if (!(o instanceof SettingsState))
        {
      long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713948058488L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})) ;
         return false;
    }
    final SettingsState other = (SettingsState) o;
    // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
    // demand its own type then makes equality fail in both directions, which keeps equals
    // symmetric.
    if (!other.canEqual((Object) this))
        {
      long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713948058488L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})) ;
         return false;
    }
    // The primitive fields are compared with != before the two object fields, and the first
    // mismatch returns false. For example, two objects that differ only in priority pass eight
    // checks and fail the ninth.
    if (this.getCreatedAt() != other.getCreatedAt())
        {
      long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713948058488L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})) ;
         return false;
    }
    if (this.getSize() != other.getSize())
        {
      long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713948058488L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})) ;
         return false;
    }
    if (this.getIndex() != other.getIndex())
        {
      long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713948058488L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})) ;
         return false;
    }
    if (this.getRetryCount() != other.getRetryCount())
        {
      long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713948058488L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})) ;
         return false;
    }
    if (this.isRunning() != other.isRunning())
        {
      long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713948058488L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})) ;
         return false;
    }
    if (this.isHidden() != other.isHidden())
        {
      long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713948058488L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})) ;
         return false;
    }
    if (this.isEnabled() != other.isEnabled())
        {
      long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713948058488L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})) ;
         return false;
    }
    if (this.getPriority() != other.getPriority())
        {
      long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713948058488L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})) ;
         return false;
    }
    final String this$label = this.getLabel();
    final String other$label = other.getLabel();
    // Null-safe comparison: two null labels match, one null label fails, and otherwise
    // String.equals decides. this$label is never dereferenced when it is null.
    if (this$label == null) {
        if(other$label != null)
{
long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713948058488L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})) ;
return false;

}
    }
	else if (!this$label.equals(other$label))
	{
	long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713948058488L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})) ;
	return false;

}
    // Casting to Object does not change dispatch: the call below still runs AdPositionConfig's
    // equals, with the same null handling as label.
    final Object this$profile = (Object) this.getProfile();
    final Object other$profile = (Object) other.getProfile();
    if (this$profile == null)
	{
	    if(other$profile != null)
	{
	long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713948058488L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})) ;
	return false;

}
    }
	else if (!this$profile.equals(other$profile))
	{
	long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713948058488L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})) ;
	return false;

}
    long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713948058488L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})) ;
    return true;
}
/**
 * Public and non-final so that a subclass can narrow which objects it accepts, and equals consults
 * it on the other object.
 */
public boolean canEqual(Object o)
{
	    long startTime = System.currentTimeMillis();
	     boolean result = o instanceof SettingsState;
	      long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713948058488L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})) ;
	      return result;
	}
@Override
public int hashCode()
{
	    long startTime = System.currentTimeMillis();
	     // Standard multiply-and-add hash over the ten fields in a fixed order, so reordering
	     // these lines changes every hash value. Example: result starts at 1; with createdAt 5 it
	     // becomes 1*59+5 = 64, and a size of 0 then gives 64*59+0 = 3776.
	     final int PRIME = 59;
    int result = 1;
    final long $createdAt = this.getCreatedAt();
    // Folds the 64-bit value into an int by XORing its high half into its low half before the
    // cast. For example, 0x1_0000_0002 becomes 1 ^ 0x1_0000_0002 = 0x1_0000_0003, and the cast
    // keeps 3.
    result = result * PRIME + (int) ($createdAt >>> 32 ^ $createdAt);
    final long $size = this.getSize();
    result = result * PRIME + (int) ($size >>> 32 ^ $size);
    result = result * PRIME + this.getIndex();
    result = result * PRIME + this.getRetryCount();
    // Each boolean contributes 79 when true and 97 when false, so a false flag still changes the
    // result instead of adding 0.
    result = result * PRIME + (this.isRunning() ? 79 : 97);
    result = result * PRIME + (this.isHidden() ? 79 : 97);
    result = result * PRIME + (this.isEnabled() ? 79 : 97);
    result = result * PRIME + this.getPriority();
    final Object $label = this.getLabel();
    // A null label or profile contributes 43, which matches equals treating two nulls as equal.
    result = result * PRIME + ($label == null ? 43 : $label.hashCode());
    final Object $profile = (Object) this.getProfile();
    result = result * PRIME + ($profile == null ? 43 : $profile.hashCode());
       long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713948058488L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})) ;
       return result;
}
@Override
public String toString()
{
	    long startTime = System.currentTimeMillis();
	     // Joins the ten field values with decoded separators in a fixed order. String
	     // concatenation renders a null label or profile as the text null, and a non-null profile
	     // through its own toString.
	     String text = StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getCreatedAt() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getSize() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getIndex() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getRetryCount() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getLabel() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getProfile() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.isRunning() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.isHidden() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.isEnabled() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getPriority() + StringDecoder.decode(new byte[] {}, new byte[] {});
       long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1713948058488L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {})) ;
       return text;
}
}
