// Stand-in for the Umeng share SDK (share-core, not served): the platforms the code signs in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
