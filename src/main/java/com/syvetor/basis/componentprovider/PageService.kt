/*
 * Holds one nullable page name that callers can change; nothing here reads it or acts on it.
 */
package com.syvetor.basis.componentprovider

class PageService {

    var excludedPageName: String? = null
}
