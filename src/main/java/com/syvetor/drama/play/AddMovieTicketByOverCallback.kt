/*
 * Error callback whose invoke accepts the message and does nothing with it.
 */
package com.syvetor.drama.play

/**
 * 不处理错误信息的回调
 */
internal object AddMovieTicketByOverCallback : (String) -> Unit {
    override fun invoke(errorMsg: String) {

    }

}
