/*
 * Declares the three outcomes of an Alipay authorization: success with a bean, error text, or
 * cancel.
 */
package unnamed;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

public interface AlipayAuthCallback {

    void onSuccess(AlipayAuthBean alipayAuthBean);

    void onError(String error);

    void onCancel();
}
