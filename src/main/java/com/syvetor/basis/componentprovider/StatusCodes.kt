/*
 * Exposes one fixed fallback code taken from ErrorCode.ERROR_701.
 */
package com.syvetor.basis.componentprovider

class StatusCodes {
    val fallbackCode: Int = unnamed.ErrorCode.ERROR_701
}
