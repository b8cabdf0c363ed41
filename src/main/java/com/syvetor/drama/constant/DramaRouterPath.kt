/*
 * Builds the page addresses used by the drama module and opens them through ARouter. Each stored
 * address is assembled once, when the object is first used. It starts either from a base chosen by
 * whether a source id is set or from the account id. Later calls only append per-call pieces such
 * as the URL suffix. The open methods pass the address as a string extra along with boolean flags.
 * openWithdrawGuide waits on the operate mode and then on the user mode, so all of its navigation
 * and results happen inside those callbacks.
 */
package com.syvetor.drama.constant

import android.app.Activity
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import org.json.JSONObject
import unnamed.AdSettingsConstants
import unnamed.DebugFlags
import unnamed.DeviceInfoHelper2
import unnamed.EventTracker3
import unnamed.NumberUtils
import unnamed.StringDecoder

object DramaRouterPath {
    /**
     * Exposes the object itself as a static field so Java callers can reach it without going
     * through INSTANCE.
     */
    @JvmField
    val instance: DramaRouterPath = this

    /**
     * defaultPath and fallbackPath must stay declared above rootPath and the other selectBasePath
     * users, because object properties initialize top to bottom and a property declared later
     * would still be null when read.
     */
    private val defaultPath = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val fallbackPath = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Fixed at initialization, so a source id that becomes set later does not change rootPath.
     */
    private val rootPath = selectBasePath() + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Returns fallbackPath while the source id is unset, otherwise defaultPath. It is re-evaluated
     * by each initializer that calls it.
     */
    private fun selectBasePath(): String {
        return if (DeviceInfoHelper2.isUnsetSourceId()) {
            fallbackPath
        } else {
            defaultPath
        }
    }

    fun getSharePath(): String = sharePath
    fun getTaskPath(): String = taskPath
    fun getCashPath(): String = cashPath
    fun getCashDetailPath(): String = cashDetailPath
    fun getAdPath(): String = recordPath
    fun getNewsPath(): String = newsPath
    fun getWithdrawPath(): String = withdrawPath
    fun getGuidePath(): String = guidePath
    fun getPagePath(): String = pagePath
    /**
     * Rebuilt on every call, so the URL suffix from the basis provider is read at call time,
     * unlike the stored paths.
     */
    fun buildUserRootPath(): String = rootPath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AdSettingsConstants.kernelVersion + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ComponentManager.getInstance().getBasisProvider().getUrlSuffix()
    fun getRootPath(): String = rootPath
    fun getWalletPath(): String = walletPath
    /**
     * kw is appended as given after a fixed piece; an empty kw still gets that piece.
     */
    fun appendToNewsPath(kw: String): String = newsPath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + kw
    fun getAdPathAlias(): String = adPath
    fun getDefaultPath(): String = defaultPath
    fun getFallbackPath(): String = fallbackPath
    /**
     * Decoded afresh on each call instead of being stored like the other paths.
     */
    fun getCustomerServicePath(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * cashPath and guidePath share the selected base and the kernel version and differ only in the
     * piece between them.
     */
    private val cashPath = selectBasePath() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AdSettingsConstants.kernelVersion
    private val guidePath = selectBasePath() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AdSettingsConstants.kernelVersion
    /**
     * These nine paths all start with the account id for the current debug setting, read once when
     * the object initializes.
     */
    private val cashDetailPath = DeviceInfoHelper2.getAccountId(DebugFlags.isDebugEnabled()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val withdrawPath = DeviceInfoHelper2.getAccountId(DebugFlags.isDebugEnabled()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val sharePath = DeviceInfoHelper2.getAccountId(DebugFlags.isDebugEnabled()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val taskPath = DeviceInfoHelper2.getAccountId(DebugFlags.isDebugEnabled()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val walletPath = DeviceInfoHelper2.getAccountId(DebugFlags.isDebugEnabled()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val pagePath = DeviceInfoHelper2.getAccountId(DebugFlags.isDebugEnabled()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val recordPath = DeviceInfoHelper2.getAccountId(DebugFlags.isDebugEnabled()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val adPath = DeviceInfoHelper2.getAccountId(DebugFlags.isDebugEnabled()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val newsPath = DeviceInfoHelper2.getAccountId(DebugFlags.isDebugEnabled()) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Navigates with cashPath plus the URL suffix read at call time; the first flag is false and
     * the second is true.
     */
    fun openCashPage() {
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), cashPath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ComponentManager.getInstance().getBasisProvider().getUrlSuffix())
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }

    /**
     * Navigates with guidePath plus the URL suffix, using the same flags as openCashPage.
     */
    fun openSharePage() {
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), guidePath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ComponentManager.getInstance().getBasisProvider().getUrlSuffix())
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }

    /**
     * Shortcut with both showGuide and needAd false.
     */
    fun openWithdrawGuideDefault(activity: Activity?) {
        openWithdrawGuideNoShow(activity, false)
    }

    /**
     * Keeps showGuide false and forwards needAd.
     */
    fun openWithdrawGuideNoShow(activity: Activity?, needAd: Boolean) {
        openWithdrawGuide(activity, false, needAd)
    }

    /**
     * Keeps needAd false and forwards showGuide.
     */
    fun openWithdrawPageDirect(activity: Activity?, showGuide: Boolean) {
        openWithdrawGuide(activity, showGuide, false)
    }

    /**
     * Picks a target from the operate mode, then from the user mode, checking in this order: mode
     * 5, null user mode, tagged user mode, then keyword match. For example, a non-5 mode with a
     * user mode that matches only containsKeyword2 and showGuide true ends in a result sent to the
     * web view rather than a navigation. A user mode that matches none of these checks does
     * nothing.
     */
    fun openWithdrawGuide(activity: Activity?, showGuide: Boolean, needAd: Boolean) {
        OperateModeUtil.getInstance().getOperateMode { mode ->
            // Mode 5 goes straight to the cash detail page
            if (mode == 5) {
                EventTracker3.trackActivity()
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        getCashDetailPath() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                    .navigation()
            } else {
                DataCenter.getInstance().getUserMode { userMode ->
                    if (userMode == null) {
                        // Without a user mode the page path is opened, with an extra piece
                        // appended only when needAd is true.
                        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .withString(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                if (needAd) getPagePath() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) else getPagePath()
                            )
                            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                            .navigation()
                        return@getUserMode
                    }

                    // The tag check runs before the keyword check, so a user mode matching both
                    // opens the ad page.
                    if (DataCenter.getInstance().containsTag(userMode)) {
                        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), getAdPath())
                            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                            .navigation()
                        return@getUserMode
                    }

                    if (DataCenter.getInstance().containsKeyword2(userMode)) {
                        // With a null activity this branch neither navigates nor sends any result.
                        activity?.let { currentActivity ->
                            if (showGuide) {
                                DataCenter.getInstance().fetchCurrentBalanceWithdrawInfo { withdrawInfo ->
                                    if (withdrawInfo == null) {
                                        val payload = JSONObject()
                                        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                                        DramaCommonWebView.getInstance().sendResult(currentActivity, payload)
                                        return@fetchCurrentBalanceWithdrawInfo
                                    }

                                    DataCenter.getInstance().fetchBalanceInfo { balanceInfo ->
                                        if (NumberUtils.isGreaterThan(withdrawInfo.amount, balanceInfo.showBalance)) {
                                            val payload = JSONObject()
                                            payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                                            DramaCommonWebView.getInstance().sendResult(currentActivity, payload)
                                        } else {
                                            val payload = JSONObject()
                                            payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                                            DramaCommonWebView.getInstance().sendResult(currentActivity, payload)
                                        }
                                    }
                                }
                            } else {
                                // When the guide is not requested, the web view receives a null
                                // payload instead of a JSON result.
                                DramaCommonWebView.getInstance().sendResult(currentActivity, null)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * An empty param opens adPath unchanged. Otherwise the param follows a fixed piece after
     * adPath.
     */
    fun openAdPage(param: String) {
        val targetUrl = if (TextUtils.isEmpty(param)) {
            adPath
        } else {
            adPath + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + param
        }

        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), targetUrl)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }

    /**
     * The callback receives its address only after the operate mode is delivered to
     * FuLiPageRouter.
     */
    fun requestFuLiPage(callback: (String) -> Unit) {
        OperateModeUtil.getInstance().getOperateMode(FuLiPageRouter(callback))
    }
}
