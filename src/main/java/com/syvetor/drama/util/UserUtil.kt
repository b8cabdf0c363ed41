package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.Decoder

object UserUtil {

    val logTag = Decoder.decode(byteArrayOf(), byteArrayOf())

    var cachedNewUser: Boolean? = null
    var newUserCache: Boolean? = null
    private var userStatus = -1
    var guideShown = false
    var guideType = 0

    fun isNewUser(callback: (Boolean) -> Unit) {
        cachedNewUser?.let { callback(it); return }
        DataCenter.getInstance().fetchIsNewUser { isNew, _ ->
            cachedNewUser = isNew
            callback(isNew)
        }
    }

    fun needShowNewUserRedPocket(callback: (Boolean, Int) -> Unit) {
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

        OperateModeUtil.getInstance().fetchOperateMode { operateMode ->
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
                                isTestGroup1(status) -> { show = false; guideType = 3 }
                                isTestGroup4(status) || isTestGroup9(status) || isTestGroup13(status) || isTestGroup11(status)
                                        || isTestGroup12(status) || isTestGroup10(status) || isTestGroup14(status) -> guideType = 2
                                !isTestGroup5(status) && !isTestGroup6(status) && !isTestGroup7(status) -> {
                                    if (isTestGroup8(status)) {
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
                        callback(showNewUser, guideType)
                    }
                }
                else -> callback(false, 0)
            }
        }
    }

    fun isWithdrawGuideTestGroup(callback: (Boolean) -> Unit) {
        if (userStatus != -1) {
            val inTestGroup = isTestGroup1(userStatus) || isTestGroup2(userStatus) || isTestGroup3(userStatus) || isTestGroup4(userStatus)
            callback(inTestGroup)
            return
        }
        DataCenter.getInstance().checkNewUserRedPocket { _, status ->
            callback(isTestGroup1(status) || isTestGroup2(status) || isTestGroup3(status) || isTestGroup4(status))
        }
    }

    fun isTestGroup1005(status: Int): Boolean = status == 1005

    fun isTestGroup5(status: Int): Boolean = status == 5

    fun isTestGroup1001(status: Int): Boolean = status == 1001

    fun isTestGroup4(status: Int): Boolean = status == 4

    fun isTestGroup12(status: Int): Boolean = status == 12

    fun isTestGroup6(status: Int): Boolean = status == 6

    fun isTestGroup2001(status: Int): Boolean = status == 2001

    fun isTestGroup1102(status: Int): Boolean = status == 1102

    fun isTestGroup1002(status: Int): Boolean = status == 1002

    fun isTestGroup7(status: Int): Boolean = status == 7

    fun isTestGroup3(status: Int): Boolean = status == 3

    fun isTestGroup2(status: Int): Boolean = status == 2

    fun isTestGroup14(status: Int): Boolean = status == 14

    fun isTestGroup11(status: Int): Boolean = status == 11

    fun isTestGroup1004(status: Int): Boolean = status == 1004

    fun isTestGroup8(status: Int): Boolean = status == 8

    fun isTestGroup9(status: Int): Boolean = status == 9

    fun isTestGroup13(status: Int): Boolean = status == 13

    fun isTestGroup1003(status: Int): Boolean = status == 1003

    fun isTestGroup1105(status: Int): Boolean = status == 1105

    fun isTestGroup10(status: Int): Boolean = status == 10

    fun isTestGroup1101(status: Int): Boolean = status == 1101

    fun isTestGroup1(status: Int): Boolean = status == 1

    fun isTestGroup1103(status: Int): Boolean = status == 1103

    fun isTestGroup1104(status: Int): Boolean = status == 1104
}
