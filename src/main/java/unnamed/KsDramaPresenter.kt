/*
 * Presenter whose resume, pause and destroy hooks all do nothing.
 */
package unnamed

class KsDramaPresenter : BasePresenter {
    override fun resume() {
    }

    override fun pause() {
    }

    override fun destroy() {
    }
}
