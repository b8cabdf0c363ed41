/*
 * Adapts nullable KsContentPage and KsTubePage objects to GZKsContentPage.ContentPage, so callers
 * get an optional Fragment without the Ks types, and pairs a GZKsContentPage listener with a
 * DramaKSLoader for tube page events.
 */
package com.hh.pangle.loader

import androidx.fragment.app.Fragment
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.KsTubePage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

class ContentPageWrapper(private val page: KsContentPage?) : GZKsContentPage.ContentPage {
    override fun getFragment(): Fragment? = page?.fragment
}

class LoadedContentPageWrapper(private val page: KsContentPage?) : GZKsContentPage.ContentPage {
    override fun getFragment(): Fragment? = page?.fragment
}

/**
 * Always reports no fragment, whatever page is held.
 */
class TubePageHolder(private val page: KsTubePage?) : GZKsContentPage.ContentPage {
    override fun getFragment(): Fragment? = null
}

class TubePageInteractListener(
    private val listener: GZKsContentPage.PageInteractListener,
    private val loader: DramaKSLoader
) : KsTubePage.PageInteractListener
