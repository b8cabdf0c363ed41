/*
 * When ad loading ends, notifies the presenter and then hides the fragment's loading animation;
 * the Boolean is ignored.
 */
package com.syvetor.drama.main

class AdLoadingAnimatorLambda(private val fragment : DramaMainFragment) : ((Boolean) -> Unit){
    override fun invoke(it1: Boolean) {
        fragment.presenter.onAdLoadingEnd()
        fragment.dismissAdLoadingAnimatorView()
    }
}
