/*
 * Lazily builds one OkHttpClient and hands back that same instance on every later getClient call.
 * The client has 15-second write, read and connect timeouts and a LoggingInterceptor.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class HttpClientHolder {

    private static OkHttpClient client;

    public static OkHttpClient getClient() {

        long startTime = System.currentTimeMillis();
        {

            // The first check skips the lock once the client exists, and the second check inside
            // the lock stops two threads racing on the first call from building two clients.
            if (client == null) {
                synchronized (HttpClientHolder.class) {
                    if (client == null) {
                        // 15 * 1000 ms = 15 s for each of write, read and connect.
                        client = new OkHttpClient.Builder()
                                .writeTimeout(15 * 1000, TimeUnit.MILLISECONDS)
                                .readTimeout(15 * 1000, TimeUnit.MILLISECONDS)
                                .connectTimeout(15 * 1000, TimeUnit.MILLISECONDS)
                                .addInterceptor(new LoggingInterceptor())
                                .build();
                    }
                }
            }

        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713948063687L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return client;

    }
}
