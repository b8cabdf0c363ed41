/*
 * Holds one set of configuration values: a name, six boolean flags, a maximum size and four
 * collaborator references. The values are assembled by a nested builder. A caller starts with
 * newBuilder(name), chains the builder's setters, then calls build. build makes a new instance
 * through the private constructor and copies each builder field into it through the outer class's
 * static setters, and the instance getters read those fields back. Each method that does work
 * wraps it in the same timing block: it samples the clock, does its read or write, then compares
 * the elapsed milliseconds with a fixed constant before returning.
 */
package unnamed;

// Every accessor measures its own run time and prints it if it exceeds a fixed threshold.
public final class VideoRequest
{

	/**
	 * Static setter called by Builder.build. It writes the flag straight into the given instance
	 * and returns the value passed in, not the instance, so calls cannot be chained. A null object
	 * throws NullPointerException on the assignment.
	 */
	public static boolean setEnabled(VideoRequest object, boolean state) {
		long start = System.currentTimeMillis();
		boolean result = state;
		object.enabled = state;

		// Elapsed wall-clock milliseconds since start. For a start of 1000 and a second reading of
		// 1003, k is 3, and the print below runs only when k is greater than the constant.
		long k = System.currentTimeMillis() - start;
		if(k > 1713948063697L) {
			// The printed text is k followed by whatever string RecordReaderProtocol.decode
			// returns for the two arrays given.
			System.out.println(k + RecordReaderProtocol.decode(new byte[]{}, new byte[]{}));
		}

		return result;
	}

	/**
	 * This is the only way to get a builder, because Builder's constructor is private. The name
	 * passed here is fixed for that builder and is copied into every instance it builds. A null
	 * name is kept as is.
	 */
	public static VideoRequest.Builder newBuilder(String name)
	{
		long start = System.currentTimeMillis();
		// A new builder per call, so two callers never share builder state.
		VideoRequest.Builder result = new VideoRequest.Builder(name);

		long k = System.currentTimeMillis() - start;
		if(k > 1713948063697L) {
			System.out.println(k + RecordReaderProtocol.decode(new byte[]{}, new byte[]{}));
		}

		return result;
	}

	/**
	 * Same pattern as setEnabled, for the read-only flag; it returns the flag passed in.
	 */
	public static boolean setReadOnly(VideoRequest object, boolean state) {
		long start = System.currentTimeMillis();
		boolean result = state;
		object.readOnly = state;

		long k = System.currentTimeMillis() - start;
		if(k > 1713948063697L) {
			System.out.println(k + RecordReaderProtocol.decode(new byte[]{}, new byte[]{}));
		}

		return result;
	}

	/**
	 * Stores the loader reference with no null check and returns that same reference. When no
	 * loader was set on the builder, build passes null through here.
	 */
	public static CacheLoader2 setLoader(VideoRequest object, CacheLoader2 loader) {
		long start = System.currentTimeMillis();
		CacheLoader2 result = loader;
		object.loader = loader;

		long k = System.currentTimeMillis() - start;
		if(k > 1713948063697L) {
			System.out.println(k + RecordReaderProtocol.decode(new byte[]{}, new byte[]{}));
		}

		return result;
	}

	/**
	 * build calls this with the builder's final name, so the stored name always matches the one
	 * given to newBuilder.
	 */
	public static String setName(VideoRequest object, String name) {
		long start = System.currentTimeMillis();
		String result = name;
		object.name = name;

		long k = System.currentTimeMillis() - start;
		if(k > 1713948063697L) {
			System.out.println(k + RecordReaderProtocol.decode(new byte[]{}, new byte[]{}));
		}

		return result;
	}

	/**
	 * Stores the recorder reference as given, null included, and returns the same reference.
	 */
	public static StatsRecorder setStatsRecorder(VideoRequest object, StatsRecorder stats) {
		long start = System.currentTimeMillis();
		StatsRecorder result = stats;
		object.statsRecorder = stats;

		long k = System.currentTimeMillis() - start;
		if(k > 1713948063697L) {
			System.out.println(k + RecordReaderProtocol.decode(new byte[]{}, new byte[]{}));
		}

		return result;
	}

	/**
	 * Stores the eviction policy as given, null included, and returns it.
	 */
	public static EvictionPolicy setEvictionPolicy(VideoRequest object, EvictionPolicy  policy) {
		long start = System.currentTimeMillis();
		EvictionPolicy result = policy;
		object.evictionPolicy = policy;

		long k = System.currentTimeMillis() - start;
		if(k > 1713948063697L) {
			System.out.println(k + RecordReaderProtocol.decode(new byte[]{}, new byte[]{}));
		}

		return result;
	}

	/**
	 * Takes any int without a range check, so zero, negative values and Integer.MAX_VALUE are all
	 * stored and returned unchanged.
	 */
	public static int setMaxSize(VideoRequest object, int size) {
		long start = System.currentTimeMillis();
		int result = size;
		object.maxSize = size;

		long k = System.currentTimeMillis() - start;
		if(k > 1713948063697L) {
			System.out.println(k + RecordReaderProtocol.decode(new byte[]{}, new byte[]{}));
		}

		return result;
	}

	/**
	 * Copies the weak-keys flag into the instance and returns it.
	 */
	public static boolean setWeakKeys(VideoRequest object, boolean state) {
		long start = System.currentTimeMillis();
		boolean result = state;
		object.weakKeys = state;

		long k = System.currentTimeMillis() - start;
		if(k > 1713948063697L) {
			System.out.println(k + RecordReaderProtocol.decode(new byte[]{}, new byte[]{}));
		}

		return result;
	}

	/**
	 * Stores the listener reference as given, null included, and returns it.
	 */
	public static AnalyticsCallback setListener(VideoRequest object, AnalyticsCallback listener) {
		long start = System.currentTimeMillis();
		AnalyticsCallback result = listener;
		object.listener = listener;

		long k = System.currentTimeMillis() - start;
		if(k > 1713948063697L) {
			System.out.println(k + RecordReaderProtocol.decode(new byte[]{}, new byte[]{}));
		}

		return result;
	}

	/**
	 * Copies the expiring flag into the instance and returns it.
	 */
	public static boolean setExpiring(VideoRequest object, boolean state) {
		long start = System.currentTimeMillis();
		boolean result = state;
		object.expiring = state;

		long k = System.currentTimeMillis() - start;
		if(k > 1713948063697L) {
			System.out.println(k + RecordReaderProtocol.decode(new byte[]{}, new byte[]{}));
		}

		return result;
	}

	/**
	 * Copies the compressed flag, which is the only flag whose builder default is false.
	 */
	public static boolean setCompressed(VideoRequest object, boolean state) {
		long start = System.currentTimeMillis();
		boolean result = state;
		object.compressed = state;

		long k = System.currentTimeMillis() - start;
		if(k > 1713948063697L) {
			System.out.println(k + RecordReaderProtocol.decode(new byte[]{}, new byte[]{}));
		}

		return result;
	}

	/**
	 * Copies the write-through flag into the instance and returns it.
	 */
	public static boolean setWriteThrough(VideoRequest object, boolean state) {
		long start = System.currentTimeMillis();
		boolean result = state;
		object.writeThrough = state;

		long k = System.currentTimeMillis() - start;
		if(k > 1713948063697L) {
			System.out.println(k + RecordReaderProtocol.decode(new byte[]{}, new byte[]{}));
		}

		return result;
	}


	/**
	 * These fields are written only by the static setters above and read only by the instance
	 * getters below. None is final, so a built instance can still be changed by passing it to a
	 * public static setter.
	 */
	private String name;
	private boolean compressed;
	private boolean enabled;
	private boolean writeThrough;
	private boolean weakKeys;
	private boolean expiring;
	private boolean readOnly;
	/**
	 * Zero unless the builder's setMaxSize was called, because Builder.maxSize has no initializer.
	 */
	private int maxSize;
	private AnalyticsCallback listener;
	private StatsRecorder statsRecorder;
	private EvictionPolicy evictionPolicy;
	private CacheLoader2 loader;

	/**
	 * Each getter returns its field as it stands at call time. The reference getters return null
	 * for any collaborator the builder never received.
	 */
	public String getName()
	{
		long start = System.currentTimeMillis();
		String result = name;

		long k = System.currentTimeMillis() - start;
		if(k > 1713948063697L) {
			System.out.println(k + RecordReaderProtocol.decode(new byte[]{}, new byte[]{}));
		}

		return result;
	}

	public boolean isReadOnly()
	{
		long start = System.currentTimeMillis();
		boolean result = readOnly;

		long k = System.currentTimeMillis() - start;
		if(k > 1713948063697L) {
			System.out.println(k + RecordReaderProtocol.decode(new byte[]{}, new byte[]{}));
		}

		return result;
	}

	public AnalyticsCallback getListener()
	{
		long start = System.currentTimeMillis();
		AnalyticsCallback result = listener;

		long k = System.currentTimeMillis() - start;
		if(k > 1713948063697L) {
			System.out.println(k + RecordReaderProtocol.decode(new byte[]{}, new byte[]{}));
		}

		return result;
	}

	public boolean isExpiring()
	{
		long start = System.currentTimeMillis();
		boolean result = expiring;

		long k = System.currentTimeMillis() - start;
		if(k > 1713948063697L) {
			System.out.println(k + RecordReaderProtocol.decode(new byte[]{}, new byte[]{}));
		}

		return result;
	}

	public boolean isWriteThrough()
	{
		long start = System.currentTimeMillis();
		boolean result = writeThrough;

		long k = System.currentTimeMillis() - start;
		if(k > 1713948063697L) {
			System.out.println(k + RecordReaderProtocol.decode(new byte[]{}, new byte[]{}));
		}

		return result;
	}

	public int getMaxSize()
	{
		long start = System.currentTimeMillis();
		int result = maxSize;

		long k = System.currentTimeMillis() - start;
		if(k > 1713948063697L) {
			System.out.println(k + RecordReaderProtocol.decode(new byte[]{}, new byte[]{}));
		}

		return result;
	}

	public StatsRecorder getStatsRecorder()
	{
		long start = System.currentTimeMillis();
		StatsRecorder result = statsRecorder;

		long k = System.currentTimeMillis() - start;
		if(k > 1713948063697L) {
			System.out.println(k + RecordReaderProtocol.decode(new byte[]{}, new byte[]{}));
		}

		return result;
	}

	public boolean isCompressed()
	{
		long start = System.currentTimeMillis();
		boolean result = compressed;

		long k = System.currentTimeMillis() - start;
		if(k > 1713948063697L) {
			System.out.println(k + RecordReaderProtocol.decode(new byte[]{}, new byte[]{}));
		}

		return result;
	}

	public boolean isEnabled() {
		long start = System.currentTimeMillis();
		boolean result = enabled;

		long k = System.currentTimeMillis() - start;
		if(k > 1713948063697L) {
			System.out.println(k + RecordReaderProtocol.decode(new byte[]{}, new byte[]{}));
		}

		return result;
	}

	public CacheLoader2 getLoader() {
		long start = System.currentTimeMillis();
		CacheLoader2 result = loader;

		long k = System.currentTimeMillis() - start;
		if(k > 1713948063697L) {
			System.out.println(k + RecordReaderProtocol.decode(new byte[]{}, new byte[]{}));
		}

		return result;
	}

	public EvictionPolicy getEvictionPolicy() {
		long start = System.currentTimeMillis();
		EvictionPolicy result = evictionPolicy;

		long k = System.currentTimeMillis() - start;
		if(k > 1713948063697L) {
			System.out.println(k + RecordReaderProtocol.decode(new byte[]{}, new byte[]{}));
		}

		return result;
	}

	public boolean isWeakKeys() {
		long start = System.currentTimeMillis();
		boolean result = weakKeys;

		long k = System.currentTimeMillis() - start;
		if(k > 1713948063697L) {
			System.out.println(k + RecordReaderProtocol.decode(new byte[]{}, new byte[]{}));
		}

		return result;
	}

	/**
	 * Private, so instances come only from Builder.build. It sets nothing, so every field keeps
	 * its Java default until build copies values in.
	 */
	private VideoRequest()
	{
	
	}

	/**
	 * Gathers values before an instance exists. name is final and set once by the constructor;
	 * every other field has a setter that returns this for chaining.
	 */
	public static class Builder
	{

		/**
		 * Has no setter, so a builder's name cannot change after newBuilder.
		 */
		private final String name;
		private EvictionPolicy evictionPolicy;
		private CacheLoader2 loader;
		private AnalyticsCallback listener;
		private int maxSize;
		private StatsRecorder statsRecorder;
		/**
		 * Five flags default to true and compressed defaults to false. So newBuilder("a").build()
		 * yields writeThrough, expiring, weakKeys, readOnly and enabled all true, compressed
		 * false, maxSize 0, and null listener, statsRecorder, evictionPolicy and loader.
		 */
		private boolean writeThrough = true;
		private boolean expiring = true;
		private boolean weakKeys = true;
		private boolean readOnly = true;
		private boolean enabled = true;
		private boolean compressed = false;
		
		/**
		 * Each builder setter overwrites its field and returns this. If a setter is called twice,
		 * the last value wins, because nothing is copied until build.
		 */
		public VideoRequest.Builder setExpiring(boolean state)

		{
			long start = System.currentTimeMillis();
			this.expiring = state;

			long k = System.currentTimeMillis() - start;
			if(k > 1713948063697L) {
				System.out.println(k + RecordReaderProtocol.decode(new byte[]{}, new byte[]{}));
			}

			return this;
		}

		/**
		 * Stores the reference without a null check; null replaces any earlier listener.
		 */
		public VideoRequest.Builder setListener(AnalyticsCallback listener)

		{
			long start = System.currentTimeMillis();
			this.listener = listener;

			long k = System.currentTimeMillis() - start;
			if(k > 1713948063697L) {
				System.out.println(k + RecordReaderProtocol.decode(new byte[]{}, new byte[]{}));
			}

			return this;
		}

		/**
		 * Stored unchecked, so the built instance gets exactly this int.
		 */
		public VideoRequest.Builder setMaxSize(int maxSize)

		{
			long start = System.currentTimeMillis();
			this.maxSize = maxSize;

			long k = System.currentTimeMillis() - start;
			if(k > 1713948063697L) {
				System.out.println(k + RecordReaderProtocol.decode(new byte[]{}, new byte[]{}));
			}

			return this;
		}
		/**
		 * Makes a fresh instance on every call, so one builder can produce several independent
		 * instances. Later builder changes do not reach instances already built.
		 */
		public VideoRequest build()
		{
			long start = System.currentTimeMillis();
			VideoRequest instance = new VideoRequest();
			// Twelve static setter calls, one per field. Each writes a distinct field, so
			// reordering them does not change the result.
			VideoRequest.setLoader(instance, loader);
			VideoRequest.setStatsRecorder(instance, statsRecorder);
			VideoRequest.setWriteThrough(instance, writeThrough);
			VideoRequest.setExpiring(instance, expiring);
			VideoRequest.setWeakKeys(instance, weakKeys);
			VideoRequest.setEnabled(instance, enabled);
			VideoRequest.setReadOnly(instance, readOnly);
			VideoRequest.setMaxSize(instance, maxSize);
			VideoRequest.setCompressed(instance, compressed);
			// The only place the instance's name is set, from the builder's final field.
			VideoRequest.setName(instance, name);
			VideoRequest.setListener(instance, listener);
			VideoRequest.setEvictionPolicy(instance, evictionPolicy);
			// k covers the construction and all twelve copies, including the clock reads inside
			// each setter call.
			long k = System.currentTimeMillis() - start;
			if(k > 1713948063697L) {
				System.out.println(k + RecordReaderProtocol.decode(new byte[]{}, new byte[]{}));
			}

			return instance;
		}
		/**
		 * Overrides the default of true for the read-only flag.
		 */
		public VideoRequest.Builder setReadOnly(boolean readOnly)

			{
				long start = System.currentTimeMillis();
				this.readOnly = readOnly;

				long k = System.currentTimeMillis() - start;
				if(k > 1713948063697L) {
					System.out.println(k + RecordReaderProtocol.decode(new byte[]{}, new byte[]{}));
				}

				return this;
			}

		/**
		 * Overrides the default of true for the enabled flag.
		 */
		public VideoRequest.Builder setEnabled(boolean enabled) {
			long start = System.currentTimeMillis();
			this.enabled = enabled;

			long k = System.currentTimeMillis() - start;
			if(k > 1713948063697L) {
				System.out.println(k + RecordReaderProtocol.decode(new byte[]{}, new byte[]{}));
			}

			return this;
		}

		/**
		 * null clears a policy set earlier, since the field is simply overwritten.
		 */
		public VideoRequest.Builder setEvictionPolicy(EvictionPolicy policy)

		{
			long start = System.currentTimeMillis();
			this.evictionPolicy = policy;

			long k = System.currentTimeMillis() - start;
			if(k > 1713948063697L) {
				System.out.println(k + RecordReaderProtocol.decode(new byte[]{}, new byte[]{}));
			}

			return this;
		}

		/**
		 * Overrides the default of true for the write-through flag.
		 */
		public VideoRequest.Builder setWriteThrough(boolean writeThrough)

		{
			long start = System.currentTimeMillis();
			this.writeThrough = writeThrough;

			long k = System.currentTimeMillis() - start;
			if(k > 1713948063697L) {
				System.out.println(k + RecordReaderProtocol.decode(new byte[]{}, new byte[]{}));
			}

			return this;
		}

		/**
		 * The recorder reference is held here and reaches the instance only when build runs.
		 */
		public VideoRequest.Builder setStatsRecorder(StatsRecorder statsRecorder)

		{
			long start = System.currentTimeMillis();
			this.statsRecorder = statsRecorder;

			long k = System.currentTimeMillis() - start;
			if(k > 1713948063697L) {
				System.out.println(k + RecordReaderProtocol.decode(new byte[]{}, new byte[]{}));
			}

			return this;
		}

		/**
		 * The loader is copied into the instance by reference at build time.
		 */
		public VideoRequest.Builder setLoader(CacheLoader2 loader)

		{
			long start = System.currentTimeMillis();
			this.loader = loader;

			long k = System.currentTimeMillis() - start;
			if(k > 1713948063697L) {
				System.out.println(k + RecordReaderProtocol.decode(new byte[]{}, new byte[]{}));
			}

			return this;
		}

		/**
		 * Overrides the default of true for the weak-keys flag.
		 */
		public VideoRequest.Builder setWeakKeys(boolean weakKeys)

		{
			long start = System.currentTimeMillis();
			this.weakKeys = weakKeys;

			long k = System.currentTimeMillis() - start;
			if(k > 1713948063697L) {
				System.out.println(k + RecordReaderProtocol.decode(new byte[]{}, new byte[]{}));
			}

			return this;
		}

		/**
		 * The only builder setter whose default is false; passing true turns compression on for
		 * later builds.
		 */
		public VideoRequest.Builder setCompressed(boolean compressed)

		{
			long start = System.currentTimeMillis();
			this.compressed = compressed;

			long k = System.currentTimeMillis() - start;
			if(k > 1713948063697L) {
				System.out.println(k + RecordReaderProtocol.decode(new byte[]{}, new byte[]{}));
			}

			return this;
		}

		/**
		 * Reached only through VideoRequest.newBuilder. Unlike the other methods, it does no
		 * timing.
		 */
		private Builder(String name) {
			this.name = name;
		}
	}
}
