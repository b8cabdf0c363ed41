package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import com.talratra.guang.convert.Convert;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringCodecTest {

    @After
    public void clearKey() {
        System.clearProperty(Convert.KEY_PROPERTY);
        System.clearProperty(Convert.IV_PROPERTY);
    }

    @Test
    public void orderPayloadSurvivesEncryptAndDecrypt() throws Exception {
        System.setProperty(Convert.KEY_PROPERTY, "0123456789abcdef");
        System.setProperty(Convert.IV_PROPERTY, "fedcba9876543210");
        String payParams = "{\"appid\":\"wx1\",\"prepayid\":\"p-1\",\"package\":\"Sign=WXPay\"}";

        String encrypted = StringCodec.encrypt(payParams);

        assertNotEquals(payParams, encrypted);
        assertEquals(payParams, StringCodec.decrypt(encrypted));
        assertEquals("", StringCodec.decrypt(""));
    }

    @Test
    public void decryptWithoutAKeyFailsSoThePurchaseReportsAnError() {
        try {
            StringCodec.decrypt("c29tZSBvcmRlcg==");
            fail("decrypt without a data key must throw");
        } catch (Exception expected) {
            assertNotEquals(null, expected);
        }
    }
}
