/*
 * Turns any Boolean event into a UI-thread call that reports the data center's current and total
 * movie ticket counts. The event value is ignored.
 */
package com.syvetor.drama.datacenter

import unnamed.ThreadUtils2

class MovieTicketCallback(
    private val callback: (Int, Int) -> Unit,
    private val center: DataCenter
) : (Boolean) -> Unit {
    override fun invoke(event: Boolean) {
        ThreadUtils2.runOnUiThread {
            callback.invoke(
                center.currMovieTicket,
                center.totalMovieTicket
            )
        }
    }
}
