/*
 * Single restriction query; ComponentManager takes its implementation from a static getInstance.
 */
package com.syvetor.basis.componentprovider

interface IStateService {
    fun isRestricted(): Boolean
}
