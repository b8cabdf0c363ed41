/*
 * Holds a tri-state forceNoBack, null until someone sets it.
 */
package com.syvetor.basis.componentprovider

class MgrActivity {

    var forceNoBack: Boolean? = null
}
