/*
 * View contract receiving five lists: search results, search tips, search records, guess-you-like
 * dramas and all-see dramas.
 */
package unnamed

interface DramaSearchView {
    fun searchDramaResultCallback(list: List<DramaItem2>)
    fun searchDramaTipCallback(list: List<DramaItem2>)
    fun searchRecordListCallback(list: List<String>)
    fun guestYouLikeDramaListCallback(list: List<DramaItem2>)
    fun allSeeDramaListCallback(list: List<DramaItem2>)
}
