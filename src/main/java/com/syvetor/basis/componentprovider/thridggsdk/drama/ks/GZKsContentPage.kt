/*
 * Groups the contracts for a Ks drama page. A Page exposes its Fragment, and separate listeners
 * follow page visibility, video playback and ad-gated interaction. Each listener receives the
 * current KsDrama, which may be null.
 */
package com.syvetor.basis.componentprovider.thridggsdk.drama.ks

import android.app.Activity
import androidx.fragment.app.Fragment
import unnamed.KsDrama

interface GZKsContentPage {

    interface Page {
        fun getFragment(): Fragment?
    }

    interface ContentPage : Page

    interface PageListener {
        fun onEnter(drama: KsDrama?)

        fun onLeave(drama: KsDrama?)

        fun onPause(drama: KsDrama?)

        fun onResume(drama: KsDrama?)
    }

    interface VideoListener {
        fun onStarted(drama: KsDrama?)

        fun onPaused(drama: KsDrama?)

        fun onResumed(drama: KsDrama?)

        fun onCompleted(drama: KsDrama?)

        fun onError(drama: KsDrama?, what: Int, extra: Int)
    }

    interface InteractListener {
        fun isNeedShowAd(drama: KsDrama?): Boolean

        /**
         * The outcome returns through the nullable RewardCallback: onRewardArrived on success, or
         * onRewardFail with an int code.
         */
        fun showAdIfNeeded(activity: Activity?, drama: KsDrama?, rewardCallback: RewardCallback?)

        interface RewardCallback {
            fun onRewardArrived()

            fun onRewardFail(code: Int)
        }
    }

    interface PageInteractListener
}
