/*
 * Mutable data holder with six fields, describing one video and its paired question.
 */
package com.syvetor.drama.video

import androidx.annotation.Keep

@Keep
data class VideoActionBean(
    var videoSource: String,
    var videoId: String,
    var questionSource: String,
    var questionId: String,
    var videoOrder: Long,
    var hasAd: Boolean?
)
