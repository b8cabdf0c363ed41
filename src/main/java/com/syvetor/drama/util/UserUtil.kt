/*
 * Answers, through callbacks, whether the user is new and which numbered status group they belong
 * to, so that screens can decide on the new-user red pocket, the new-user guide and the withdraw
 * guide. Each answer comes either from the fields cached in this object or from a DataCenter
 * request, whose reply is stored before the callback runs. The status codes are compared only
 * through the isStatusN predicates. userStatus links the methods: the red-pocket and guide checks
 * write it, and the withdraw test-group check reads it.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.Decoder

object UserUtil {

    val logTag = Decoder.decode(byteArrayOf(), byteArrayOf())

    var cachedNewUser: Boolean? = null
    var newUserCache: Boolean? = null
    /**
     * -1 marks "not fetched yet" for isWithdrawGuideTestGroup, while needShowNewUserRedPocket uses
     * its cache only for values above 0, so a stored 0 still leads to a new request.
     */
    private var userStatus = -1
    var guideShown = false
    var guideType = 0

    val instance: UserUtil
        get() = this

    fun setNewUserCache(value: Boolean) {
        newUserCache = value
    }

    fun setCachedNewUser(value: Boolean) {
        cachedNewUser = value
    }

    fun isNewUser(callback: (Boolean) -> Unit) {
        // The return inside let leaves isNewUser, so the callback runs only once; a cached false
        // counts as an answer and skips the request.
        cachedNewUser?.let { callback(it); return }
        DataCenter.getInstance().fetchIsNewUser { isNew ->
            cachedNewUser = isNew
            callback(isNew)
        }
    }

    fun needShowNewUserRedPocket(callback: (Boolean, Int) -> Unit) {
        // Example: newUserCache = true and userStatus = 4 give callback(true, 4) with no request;
        // userStatus = -1 or 0 fetches again even though newUserCache is set.
        newUserCache?.takeIf { userStatus > 0 }?.let { callback(it, userStatus); return }
        DataCenter.getInstance().checkNewUserRedPocket { showNewUser, status ->
            newUserCache = showNewUser
            userStatus = status
            callback(showNewUser, status)
        }
    }

    fun needShowNewUserGuide(callback: (Boolean, Int) -> Unit) {
        if (guideShown) {
            callback(false, 3)
            return
        }

        // Operate mode 4 runs the full group selection below, mode 5 passes the server flag
        // straight through, and any other mode answers (false, 0).
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            when (operateMode) {
                4 -> {
                    val logMessage = Decoder.decode(byteArrayOf(), byteArrayOf()) + newUserCache + Decoder.decode(byteArrayOf(), byteArrayOf()) + guideType
                    DataCenter.getInstance().checkNewUserRedPocket { showNewUser, status ->
                        if (newUserCache == null) newUserCache = showNewUser
                        userStatus = status
                        var show = showNewUser
                        if (showNewUser) {
                            // Groups 1, 5, 6 and 7 skip the guide (type 3); all others get type 2
                            when {
                                // Examples with showNewUser = true: status 1 or 5 gives (false,
                                // 3); status 9 gives (true, 2); status 20 reaches the third branch
                                // and gives (true, 2).
                                isStatus1(status) -> { show = false; guideType = 3 }
                                isStatus4(status) || isStatus9(status) || isStatus13(status) || isStatus11(status)
                                        || isStatus12(status) || isStatus10(status) || isStatus14(status) -> guideType = 2
                                !isStatus5(status) && !isStatus6(status) && !isStatus7(status) -> {
                                    if (isStatus8(status)) {
                                        guideType = 2
                                    } else {
                                        guideType = 2
                                    }
                                }
                                else -> { show = false; guideType = 3 }
                            }
                        } else {
                            show = false
                            guideType = 3
                        }

                        Decoder.decode(byteArrayOf(), byteArrayOf())
                        val resultMessage = Decoder.decode(byteArrayOf(), byteArrayOf()) + show + Decoder.decode(byteArrayOf(), byteArrayOf()) + guideType
                        callback(show, guideType)
                    }
                }
                5 -> {
                    val logMessage = Decoder.decode(byteArrayOf(), byteArrayOf()) + newUserCache + Decoder.decode(byteArrayOf(), byteArrayOf()) + guideType
                    DataCenter.getInstance().checkNewUserRedPocket { showNewUser, status ->
                        if (newUserCache == null) newUserCache = showNewUser
                        userStatus = status
                        // guideType is not recomputed in this mode, so it is whatever an earlier
                        // mode-4 run left, and 0 before any run.
                        callback(showNewUser, guideType)
                    }
                }
                else -> callback(false, 0)
            }
        }
    }

    fun isWithdrawGuideTestGroup(callback: (Boolean) -> Unit) {
        if (userStatus != -1) {
            // The test group is statuses 1 to 4, so status 3 gives true and status 5 gives false.
            val inTestGroup = isStatus1(userStatus) || isStatus2(userStatus) || isStatus3(userStatus) || isStatus4(userStatus)
            callback(inTestGroup)
            return
        }
        // The fetched status only goes to the callback and is not stored, so each call that finds
        // userStatus at -1 makes a new request.
        DataCenter.getInstance().checkNewUserRedPocket { _, status ->
            callback(isStatus1(status) || isStatus2(status) || isStatus3(status) || isStatus4(status))
        }
    }

    /**
     * Each predicate is an exact equality test, so groups of statuses are built by OR-ing them, as
     * the guide and withdraw checks do.
     */
    fun isStatus1005(status: Int): Boolean = status == 1005

    fun isStatus5(status: Int): Boolean = status == 5

    fun isStatus1001(status: Int): Boolean = status == 1001

    fun isStatus4(status: Int): Boolean = status == 4

    fun isStatus12(status: Int): Boolean = status == 12

    fun isStatus6(status: Int): Boolean = status == 6

    fun isStatus2001(status: Int): Boolean = status == 2001

    fun isStatus1102(status: Int): Boolean = status == 1102

    fun isStatus1002(status: Int): Boolean = status == 1002

    fun isStatus7(status: Int): Boolean = status == 7

    fun isStatus3(status: Int): Boolean = status == 3

    fun isStatus2(status: Int): Boolean = status == 2

    fun isStatus14(status: Int): Boolean = status == 14

    fun isStatus11(status: Int): Boolean = status == 11

    fun isStatus1004(status: Int): Boolean = status == 1004

    fun isStatus8(status: Int): Boolean = status == 8

    fun isStatus9(status: Int): Boolean = status == 9

    fun isStatus13(status: Int): Boolean = status == 13

    fun isStatus1003(status: Int): Boolean = status == 1003

    fun isStatus1105(status: Int): Boolean = status == 1105

    fun isStatus10(status: Int): Boolean = status == 10

    fun isStatus1101(status: Int): Boolean = status == 1101

    fun isStatus1(status: Int): Boolean = status == 1

    fun isStatus1103(status: Int): Boolean = status == 1103

    fun isStatus1104(status: Int): Boolean = status == 1104

    fun isStatus1501(status: Int): Boolean = status == 1501
}
