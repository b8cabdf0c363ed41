/*
 * Provides one shared ContextSingleton per process through getInstance, which creates it lazily
 * with double-checked locking on the class object. The constructor keeps nothing from the given
 * Context. flush and logEvent, like getInstance, only measure elapsed time and print it with a
 * decoded string when it exceeds a fixed limit.
 */
package unnamed;

import android.content.Context;

@Deprecated
public class ContextSingleton {

    /**
     * volatile makes sure the unlocked null check in getInstance sees a fully constructed instance
     * when another thread publishes it.
     */
    private static volatile ContextSingleton instance;

    private ContextSingleton(Context context) {

    }

    public static ContextSingleton getInstance(Context context) {
		long $s$t$a$r$t$T$i$m$e = System.currentTimeMillis();
		if (instance == null) {
			try {
				synchronized (ContextSingleton.class) {
					// Checked again under the lock because another thread may have created the
					// instance while this one waited, so at most one is built; the Context passed
					// on any later call is not used.
					if (instance == null) {
						instance = new ContextSingleton(context);
					}
				}
			} catch (Throwable e) {
				long $e$n$d$T$i$m$e = System.currentTimeMillis();
				if(($e$n$d$T$i$m$e - $s$t$a$r$t$T$i$m$e) > 1713948058332L) {
					System.out.println(($e$n$d$T$i$m$e - $s$t$a$r$t$T$i$m$e)+StringDecoder.decode(new byte[] { }, new byte[] { }));
				}
				throw e;
			}
        }
		ContextSingleton result =  instance;
		long $e$n$d$T$i$m$e = System.currentTimeMillis();
		if(($e$n$d$T$i$m$e - $s$t$a$r$t$T$i$m$e) > 1713948058332L) {
			System.out.println(($e$n$d$T$i$m$e - $s$t$a$r$t$T$i$m$e)+StringDecoder.decode(new byte[] { }, new byte[] { }));
		}
		return result;
    }

    public void flush(){
		long $s$t$a$r$t$T$i$m$e = System.currentTimeMillis();
		long $e$n$d$T$i$m$e = System.currentTimeMillis();
		if(($e$n$d$T$i$m$e - $s$t$a$r$t$T$i$m$e) > 1713948058332L) {
			System.out.println(($e$n$d$T$i$m$e - $s$t$a$r$t$T$i$m$e)+StringDecoder.decode(new byte[] { }, new byte[] { }));
		}
	}

    public void logEvent(String eventData){
		long $s$t$a$r$t$T$i$m$e = System.currentTimeMillis();
		long $e$n$d$T$i$m$e = System.currentTimeMillis();
		if(($e$n$d$T$i$m$e - $s$t$a$r$t$T$i$m$e) > 1713948058332L) {
			System.out.println(($e$n$d$T$i$m$e - $s$t$a$r$t$T$i$m$e)+StringDecoder.decode(new byte[] { }, new byte[] { }));
		}
	}
}
