/*
 * Routes AdListener4's onAdFailed to an overridable onAdLoadFailed hook, which does nothing by
 * default.
 */
package unnamed

open class SimpleAdListener : AdListener4() {
    override fun onAdFailed(msg: String?) {
        onAdLoadFailed(msg)
    }

    open fun onAdLoadFailed(error: String?) {
    }
}
