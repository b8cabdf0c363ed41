package com.syvetor.basis.componentprovider.thridggsdk

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.DramaInfo

interface IThirdGGSdkService : IProvider {

    interface DramaService {
        fun fetchAllDrama(context: Context, callback: (List<DramaInfo>) -> Unit)

        fun fetchDramasByIds(context: Context, ids: List<Long>, callback: (List<DramaInfo>) -> Unit)
    }
}
