/*
 * Pass-through to LocalService for game web version and URL suffix, empty when unset.
 */
package com.syvetor.basis.componentprovider

class BasisProvider(private val localService: LocalService) {

    fun getGameWebVersion(): String = localService.getGameWebVersion()

    fun getUrlSuffix(): String = localService.getUrlSuffix()
}
