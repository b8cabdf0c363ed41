/*
 * Bridges drama playback to the Ks service. Page creation and release go through the
 * DramaKSService that the supplier returns, while pause and resume act directly on KsAdSDK's
 * current player.
 */
package com.syvetor.basis.componentprovider.thridggsdk.drama.ks

import com.kwad.sdk.api.KsAdSDK
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import unnamed.DramaDetail

/**
 * The supplier is invoked on every call, so the service is resolved when it is used, not at
 * construction.
 */
class KsDramaProvider(private val service: () -> IThirdGGSdkService.DramaKSService) {

    fun loadContentPage(
        drama: DramaDetail,
        pageListener: GZKsContentPage.PageListener?,
        videoListener: GZKsContentPage.VideoListener?,
        interactListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.Page {
        return service().createKsPage(drama, pageListener, videoListener, interactListener)
    }

    fun pauseDrama() {
        KsAdSDK.pauseCurrentPlayer()
    }

    fun resumeDrama() {
        KsAdSDK.resumeCurrentPlayer()
    }

    fun releaseDrama() {
        service().releaseKs()
    }
}
