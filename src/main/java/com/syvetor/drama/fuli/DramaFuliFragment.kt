/*
 * Hosts a web page fragment, built through the router from a URL that is fetched on view creation,
 * and lets other code wait until that page reports it has loaded. The companion keeps a
 * process-wide loaded flag and a queue of callbacks, so every instance shares them.
 * runWhenLoadFinished runs work at once or queues it. The web view's load callback, registered in
 * addFragment, triggers notifyLoadFinish, which drains the queue and sets the flag. onViewCreated
 * clears the flag first, so callers wait for each new page.
 */
package com.syvetor.drama.fuli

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
import org.greenrobot.eventbus.EventBus
import unnamed.isUnavailable
import unnamed.MainTabEventSubscriber
import unnamed.ResultCallback5
import unnamed.StringDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 短剧福利
 */
class DramaFuliFragment : LayoutBaseFragment() {

    companion object {
        private val fragmentLoadFinishCallbacks = CopyOnWriteArrayList<(() -> Unit)>()
        //fragment是否加载完成
        private val isFragmentLoadFinish = AtomicBoolean(false)

        /**
         * 当Fragment加载完成时执行
         */
        fun runWhenLoadFinished(od: () -> Unit) {
            // Locking on the companion makes the check of the flag and the add one step against
            // notifyLoadFinish, so no callback can be queued after the drain and never run.
            synchronized(this) {
                if (getFragmentLoadFinishFlag().get()) {
                    od.invoke()
                } else {
                    fragmentLoadFinishCallbacks.add(od)
                }
            }
        }

        fun getFragmentLoadFinishFlag(): AtomicBoolean {
            return isFragmentLoadFinish
        }

        /**
         * Runs queued callbacks in the order they were added, on the calling thread and while
         * holding the lock, then empties the queue and marks the page loaded.
         */
        fun notifyLoadFinish() {
            synchronized(this) {
                if (fragmentLoadFinishCallbacks.isNotEmpty()) {
                    for (item in fragmentLoadFinishCallbacks) {
                        item.invoke()
                    }
                }
                fragmentLoadFinishCallbacks.clear()
                getFragmentLoadFinishFlag().set(true)
            }
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_fuli_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is static, so resetting it here makes any later runWhenLoadFinished calls queue
        // until this view's page loads.
        isFragmentLoadFinish.set(false)
        // The child fragment is built only when the URL arrives; until then fuliFragment stays
        // null.
        DramaRouterPath.instance.requestFuLiPage { url ->
            fuliFragment = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), url)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .navigation() as LayoutBaseFragment?
            fuliFragment?.let { f ->
                addFragment(f)
            }
        }
    }


    private var fuliFragment: LayoutBaseFragment? = null

    override fun onBackPressed(): Boolean {
        // Returns false while no child exists, leaving back handling to the caller.
        return fuliFragment?.onBackPressed() ?: false
    }

    private fun addFragment(fragment: LayoutBaseFragment) {
        if (isUnavailable(this, parentFragment)) {
            return
        }

        // Registered before the transaction so the child's start is observed; false limits it to
        // direct children of this manager.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                super.onFragmentStarted(fm, f)
                // Other child fragments are ignored; only the one being added gets the load
                // callback.
                if (fragment == f) {
                    if (f is CommonWebViewFragment) {
                        f.mQuanWebView.setLoadCallback(object : ResultCallback5<Boolean> {
                            override fun onResult(show: Boolean?) {
                                // Only an explicit false posts the tab event; true and null skip
                                // it, but every result still triggers notifyLoadFinish.
                                if (show != null && !show) {
                                    EventBus.getDefault().post(MainTabEventSubscriber(false,"",  0, ""))
                                }
                                Companion.notifyLoadFinish()
                            }
                        })
                    }
                }
            }
        }, false)
        // replace drops any fragment already in the container. commitAllowingStateLoss lets the
        // commit run even after state is saved, at the cost of losing it on restore.
        childFragmentManager.beginTransaction().replace(R.id.container, fragment).setMaxLifecycle(
            fragment,
            Lifecycle.State.RESUMED
        ).commitAllowingStateLoss()
    }

}
