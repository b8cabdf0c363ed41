/*
 * Holds one replaceable UserInfo2, which starts as a default-constructed instance.
 */
package com.syvetor.basis.componentprovider

import unnamed.UserInfo2

class UserInfoComponent {
    var userInfo: UserInfo2 = UserInfo2()
}
