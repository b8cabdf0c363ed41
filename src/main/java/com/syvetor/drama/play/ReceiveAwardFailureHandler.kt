/*
 * Serves as the failure callback for the play-info request in ReceiveAwardCallback, and ignores
 * the error message.
 */
package com.syvetor.drama.play

object ReceiveAwardFailureHandler : (String) -> Unit {
    override fun invoke(errorMessage: String) {
        // Do nothing
    }
}
