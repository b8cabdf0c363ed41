/*
 * Hosts a child fragment obtained through ARouter, passing it the path from getWalletPath and a
 * true flag, and tracks when that child has finished loading. onViewCreated resets the shared
 * finished flag, builds the child and adds it. addFragment attaches a FragmentLoadCallback to the
 * child's web view once it starts, and that callback calls notifyLoadFinished, which releases work
 * queued through whenLoaded.
 */
package com.syvetor.drama.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.web.CommonWebViewFragment
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.StringDecoder

class DramaMineFragment : LayoutBaseFragment() {
    private var mineFragment: LayoutBaseFragment? = null

    companion object {
        /**
         * Shared by every instance because the queue and flag are static, so one instance's reset
         * or finish affects all callers.
         */
        private val fragmentLoadFinishCallbacks: CopyOnWriteArrayList<() -> Unit> = CopyOnWriteArrayList()
        private val isFragmentLoadFinish: AtomicBoolean = AtomicBoolean(false)

        val loadFinishFlag: AtomicBoolean
            get() = isFragmentLoadFinish

        fun notifyLoadFinished() {
            // Uses the same lock as whenLoaded, so a callback cannot be queued after the list has
            // run but before the flag is set, where it would never be invoked.
            synchronized(this) {
                if (!fragmentLoadFinishCallbacks.isNullOrEmpty()) {
                    for (callback in fragmentLoadFinishCallbacks) {
                        callback.invoke()
                    }
                }
                fragmentLoadFinishCallbacks.clear()
                isFragmentLoadFinish.set(true)
            }
        }

        // Runs the callback at once if loading has finished, otherwise queues it
        fun whenLoaded(callback: () -> Unit) {
            synchronized(this) {
                if (loadFinishFlag.get()) {
                    callback.invoke()
                } else {
                    fragmentLoadFinishCallbacks.add(callback)
                }
            }
        }
    }

    private fun addFragment(fragment: Fragment) {
        // The false argument watches only direct children of childFragmentManager, and the check
        // against fragment ignores any other child that starts.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                super.onFragmentStarted(fm, f)
                if (fragment == f && f is CommonWebViewFragment) {
                    val webViewView = f.mQuanWebView
                    webViewView.setWebViewResultCallback(FragmentLoadCallback())
                }
            }
        }, false)

        // Replaces whatever sits in R.id.container and caps the child at RESUMED. It commits even
        // after state is saved, in which case the transaction may be lost.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment)
            .setMaxLifecycle(
                fragment,
                Lifecycle.State.RESUMED
            )
            .commitAllowingStateLoss()

    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_mine_fragment
    }

    override fun onBackPressed(): Boolean {
        return mineFragment?.onBackPressed() ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isFragmentLoadFinish.set(false)

        // The cast throws if navigation yields null or a fragment that is not a
        // LayoutBaseFragment.
        mineFragment = (ARouter.getInstance()
            .build(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            .withString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                DramaRouterPath.getWalletPath()
            )
            .withBoolean(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                true
            )
            .navigation() as LayoutBaseFragment)

        mineFragment?.let {
            addFragment(it)
        }
    }

}
