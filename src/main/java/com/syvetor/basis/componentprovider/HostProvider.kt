/*
 * Reports a main tab as present exactly when UiService finds its target in the stack.
 */
package com.syvetor.basis.componentprovider

class HostProvider(private val uiService: UiService) {

    fun hasMainTab(): Boolean = uiService.isTargetInStack()
}
