/*
 * Sends a URL-encoded form over a URLConnection and writes the response to debug logging. postForm
 * first calls openConnection, which gives HTTPS connections a socket factory from a freshly
 * initialised SSLContext and sets connect and read timeouts on every connection. It then writes
 * key=value pairs joined by '&' and reads the body line by line into Logger4. Nothing is returned;
 * failures surface as the declared exceptions.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class HttpPoster
{
    /**
     * Used in milliseconds for both the connect timeout and the read timeout.
     */
    private static final int TIMEOUT_MS = 3000;
    private final static String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Only an HttpsURLConnection gets the custom socket factory; other connections receive just
     * the timeouts.
     */
    private static URLConnection openConnection(URL url) throws IOException, NoSuchAlgorithmException, KeyManagementException
    {
        URLConnection connection = url.openConnection();
        if (connection instanceof HttpsURLConnection)
        {
            SSLContext sslContext = SSLContext.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 使用系统默认的证书校验
            sslContext.init(new KeyManager[0], null, new SecureRandom());
            SSLSocketFactory socketFactory = sslContext.getSocketFactory();
            HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;
            httpsConnection.setSSLSocketFactory(socketFactory);
        }
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        return connection;
    }

    /**
     * Keys and values are cast to String, so other types throw ClassCastException, and
     * URLEncoder.encode throws on a null value. An empty map sends an empty body. For example,
     * {a:"1", b:"x y"} becomes a=1&b=x+y, in the map's iteration order.
     */
    public static void postForm(Map<?, ?> hashMap, URL url) throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException
    {
        URLConnection connection = openConnection(url);

        StringBuilder data = new StringBuilder();
        Iterator<?> iterator = hashMap.keySet().iterator();
        while (iterator.hasNext())
        {
            // 拼接多个时使用 &
            if (data.length() != 0)
            {
                data.append('&');
            }
            String key = (String) iterator.next();
            data.append(URLEncoder.encode(key, StringDecoder.decode(new byte[]{}, new byte[]{})));
            data.append('=');
            data.append(URLEncoder.encode((String) hashMap.get(key), StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        // This must be set before getOutputStream; on an HTTP connection it turns the request into
        // a POST.
        connection.setDoOutput(true);
        OutputStreamWriter oStreamWriter = new OutputStreamWriter(connection.getOutputStream());
        Logger4.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        oStreamWriter.write(data.toString());
        oStreamWriter.flush();
        oStreamWriter.close();

        Logger4.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getInputStream waits for the response; for an HTTP connection an error status throws
        // IOException here.
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        String line;
        while ((line = reader.readLine()) != null)
        {
            Logger4.debug(tag, line);
        }
        reader.close();
    }
}
