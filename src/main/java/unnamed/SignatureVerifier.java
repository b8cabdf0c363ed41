/*
 * Computes a digest of the app's first signing certificate as colon-separated uppercase hex, then
 * either compares an encoded form of it with an expected value or, in debug mode, posts it with
 * the device identity and version name to a server. getSignatureHash reads the certificate through
 * the package manager, parses it as X.509 and digests it, and toHexString formats the digest
 * bytes. Both public methods catch exceptions, so callers get false or nothing back rather than a
 * throw.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.talratra.guang.convert.Convert;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks and reports the hash of the app's signing certificate.
 * 校验并上报应用签名证书的哈希值。
 */
public final class SignatureVerifier {

    /**
     * Checks whether current App signature matches to expected value.
     * Returns false when the hash cannot be computed.
     * 检查当前应用签名是否与预期一致。
     */
    public static boolean isSignatureMatch(Context context, String str) {
        long startTime = System.currentTimeMillis();
        // Called before any input check, so it runs even when str is null or empty.
        StandardChecker.enableItem(2);

        // A null or empty expected value is rejected early with an error log, without touching the
        // package manager.
        if (null == str || 0 == str.length()) {
            Logger5.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058527L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        try {
            // The algorithm name comes from a decoded constant, and the hex hash goes through
            // Convert.encode before comparison, so str must be in that encoded form rather than
            // raw hex.
            String signHashString = getSignatureHash(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean isMatch = TextUtils.equals(Convert.encode(signHashString), str);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058527L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isMatch;
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058527L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Returns the hash of the current application's signing certificate, using the given digest algorithm.
     * 使用指定摘要算法获取当前应用程序签名证书的哈希值。
     */
    private static String getSignatureHash(Context context, String str) throws Exception {
        long startTime = System.currentTimeMillis();
        // Flag 64 is PackageManager.GET_SIGNATURES; only the first signature is used, and an app
        // with none throws here, which both callers catch.
        byte[] certBytes = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures[0].toByteArray();
        ByteArrayInputStream certBytesStream = new ByteArrayInputStream(certBytes);
        X509Certificate myCert = (X509Certificate) CertificateFactory.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{})).generateCertificate(certBytesStream);
        MessageDigest md = MessageDigest.getInstance(str);
        // The digest covers the full encoded certificate returned by getEncoded.
        byte[] publicKey = md.digest(myCert.getEncoded());
        String toHexString = toHexString(publicKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058527L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toHexString;
    }

    /**
     * Reports the current application's signature hash to a remote server.
     * 将当前应用程序的签名哈希值报告到远程服务器。
     */
    public static void reportSignature(Context context) {
        long startTime = System.currentTimeMillis();
        // Reporting happens only when AppBootstrap says debug mode is on; otherwise the method
        // returns without computing the hash.
        if (!AppBootstrap.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713948058527L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Any exception from hashing through send is ignored, so this method never throws to its
        // caller.
        try {
            String signatureHash = getSignatureHash(context, StringDecoder.decode(new byte[]{}, new byte[]{}));

            JSONObject object = new JSONObject();
            // A failed put is only printed; the request is still built and sent with whatever
            // fields were added.
            try {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getDeviceIdentity(AppBootstrap.getApplication()));
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getAppVersionName());
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signatureHash);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The first URL part depends on DeviceInfo4's mode: 0 picks one decoded string and any
            // other value the other; the two further decoded parts go to UrlBuilder unchanged.
            String reportUrl = UrlBuilder.buildTimestampedString(ServiceLocator2.get(DeviceInfo4.class).getMode() == 0
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The listeners only log the outcome, so the caller never learns whether the report
            // succeeded.
            JsonApiRequest request = (JsonApiRequest) JsonApiRequest.newBuilder(context).setPath(reportUrl).setParams(object).setPriority(Request.Method.POST).setListener(response -> {
                long callbackStart = System.currentTimeMillis();
                // A missing status field defaults to -1; only the value 1 counts as success, so 0
                // or -1 both log an error.
                int status = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                if (status == 1) {
                    Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1713948058527L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).setErrorListener(error -> {
                long callbackStart = System.currentTimeMillis();
                Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1713948058527L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).build();

            request.send();
        } catch (Exception ignor) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058527L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Converts byte array to a hexadecimal string separated by ':'.
    // 将字节数组转换为以冒号分隔的十六进制字符串。
    private static String toHexString(byte[] bytes) {
        long startTime = System.currentTimeMillis();
        // The capacity is just an initial size; with separators the builder grows as needed, and
        // an empty array gives an empty string.
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // Integer.toHexString widens the byte to int first, so a negative byte gives eight
            // digits, for example -1 becomes ffffffff.
            String hex = Integer.toHexString(bytes[i]);
            int len = hex.length();
            // Single-digit results, for example 10 giving a, get a decoded string prepended.
            if (len == 1) {
                hex = StringDecoder.decode(new byte[]{}, new byte[]{}) + hex;
            }
            // Negative bytes come out sign-extended; keep only the last two digits.
            if (len > 2) {
                // For -1 this keeps the last two characters of ffffffff, giving ff, which is then
                // upper-cased to FF.
                hex = hex.substring(len - 2, len);
            }
            sb.append(hex.toUpperCase());
            // No separator follows the last byte, so the bytes 0x1A and -1 yield 1A:FF.
            if (i < bytes.length - 1) {
                sb.append(':');
            }
        }
        String result = sb.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713948058527L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Three constant keys, each set from a decoded string when the interface is initialised.
     */
    public interface ReportKeys {

        String keyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
