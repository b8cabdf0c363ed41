/*
 * ARouter provider with a single factory method that returns a WebBridge.
 */
package com.syvetor.basis.componentprovider.web

import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.WebBridge

interface IWebBusinessService : IProvider {
    fun createWebInterface(): WebBridge
}
