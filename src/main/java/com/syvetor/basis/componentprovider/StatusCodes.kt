package com.syvetor.basis.componentprovider

class StatusCodes {
    val fallbackCode: Int = 701
}
