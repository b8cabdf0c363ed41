/*
 * Holds String fields, each set by a StringDecoder.decode call on two byte arrays, arranged as
 * three top-level fields plus eight nested groups, seven of which nest a detail interface. The
 * decode results are not compile-time constants, so callers read each field at run time instead of
 * inlining it, and the first read of any field in an interface runs that interface's initializer.
 * That initializer calls decode for every field of that interface, in textual order. Each nested
 * interface is a separate type, so initialising one leaves its enclosing and nested interfaces
 * untouched.
 */
package unnamed;

// String constants, decoded once when each interface is initialised
public interface StringTable3 {
	/**
	 * Interface fields are implicitly public static final, so these three are set once, in this
	 * order, on the first read of any of them; the JVM locks type initialisation, so concurrent
	 * first readers still see a single run of each decode call.
	 */
	String string1 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
	String string2 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
	String string3 = StringDecoder.decode(new byte[] {  }, new byte[] {  });

	/**
	 * GroupOne.string1 is a distinct field from StringTable3.string1, and inside GroupOne the
	 * simple name string1 resolves to GroupOne's own field, shadowing the outer one.
	 */
	public interface GroupOne {
		String string1 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
		/**
		 * Reading GroupOne.string1 does not initialise this interface, so its two decode calls run
		 * only when GroupOneDetail.string1 or string2 is first read.
		 */
		public interface GroupOneDetail {
			String string1 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string2 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
		}
	}

	/**
	 * Same layout as GroupOne, with one group field and a detail interface holding three fields
	 * whose initialisation runs independently.
	 */
	public interface GroupTwo {
		String string1 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
		public interface GroupTwoDetail {
			String string1 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string2 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string3 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
		}
	}

	/**
	 * GroupThree mirrors GroupTwo: one group field plus three detail fields, each interface
	 * initialised on its own first access.
	 */
	public interface GroupThree {
		String string1 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
		public interface GroupThreeDetail {
			String string1 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string2 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string3 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
		}
	}

	public interface GroupFour {
		String string1 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
		/**
		 * All eight decode calls here run together the first time any one of these fields is read.
		 */
		public interface GroupFourDetail {
			String string1 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string2 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string3 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string4 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string5 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string6 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string7 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string8 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
		}
	}

	/**
	 * Leaving out public changes nothing, because member interfaces of an interface are implicitly
	 * public and static, so GroupFive through GroupEight are as reachable as GroupOne.
	 */
	interface GroupFive {
		String string1 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
		interface GroupFiveDetail {
			String string1 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
		}
	}

	interface GroupSix {
		String string1 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
		/**
		 * The first read of any of these 54 fields runs all 54 decode calls; if one of them
		 * throws, initialisation fails with ExceptionInInitializerError and every later access to
		 * GroupSixDetail throws NoClassDefFoundError, so none of its fields are usable afterwards.
		 */
		interface GroupSixDetail {
			String string1 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string2 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string3 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string4 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string5 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string6 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string7 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string8 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string9 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string10 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string11 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string12 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string13 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string14 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string15 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string16 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string17 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string18 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string19 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string20 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string21 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string22 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string23 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string24 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string25 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string26 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string27 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string28 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string29 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string30 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string31 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string32 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string33 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string34 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string35 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string36 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string37 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string38 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string39 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string40 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string41 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string42 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string43 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string44 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string45 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string46 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string47 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string48 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string49 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string50 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string51 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string52 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string53 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string54 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
		}
	}

	interface GroupSeven {
		String string1 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
		/**
		 * A failure while initialising GroupSevenDetail leaves GroupSeven and StringTable3
		 * unaffected, since neither is initialised by this interface.
		 */
		interface GroupSevenDetail {
			String string1 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string2 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string3 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
			String string4 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
		}
	}
	
	/**
	 * GroupEight holds its three fields directly with no detail interface, so callers reach them
	 * as StringTable3.GroupEight.string1 through string3.
	 */
	interface GroupEight {
		String string1 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
		String string2 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
		String string3 = StringDecoder.decode(new byte[] {  }, new byte[] {  });
	}
}
