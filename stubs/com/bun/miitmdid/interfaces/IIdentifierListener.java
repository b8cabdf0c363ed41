// Stand-in for the MSA OAID SDK (not served): the callback of InitSdk.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean supported, IdSupplier supplier);
}
