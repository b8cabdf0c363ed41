/*
 * Single mutable on/off flag, false until a caller sets it.
 */
package com.syvetor.basis.componentprovider

class DisplayConfig {

    var isEnabled = false
}
