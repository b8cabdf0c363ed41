package com.solsarix.trjk.wxapi;

/**
 * 当前路径不能被混淆  否则微信会拉不起来
 */
public class WXEntryActivity extends com.syvetor.basis.wx.WXEntryActivity {



}
