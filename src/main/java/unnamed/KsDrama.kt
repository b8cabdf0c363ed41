/*
 * Plain data holder for one drama from the KsAdSDK tube page. It holds an id, position, video
 * length and the SDK's own content item. A nested KsEpisode adds author, tube, episode counts,
 * cover link and finished or locked flags.
 */
package unnamed

import com.kwad.sdk.api.KsContentPage

class KsDrama {
    var id: String? = null
    var position: Int = 0
    var videoDuration: Long = 0
    var episode: KsEpisode? = null
    var contentItem: KsContentPage.ContentItem? = null

    class KsEpisode {
        var authorId: String? = null
        var authorName: String? = null
        var tubeId: Long = 0
        var tubeName: String? = null
        var episodeNumber: Int = 0
        var totalEpisodeCount: Int = 0
        var playCount: Long = 0
        var coverUrl: String? = null
        var finished: Boolean = false
        var locked: Boolean = false
        var freeEpisodeCount: Int = 0
        var unlockEpisodeCount: Int = 0
    }
}
