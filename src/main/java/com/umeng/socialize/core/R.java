package com.umeng.socialize.core;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int umeng_socialize_back_icon=0x7f070518;
        public static final int umeng_socialize_btn_bg=0x7f070519;
        public static final int umeng_socialize_copy=0x7f07051a;
        public static final int umeng_socialize_copyurl=0x7f07051b;
        public static final int umeng_socialize_delete=0x7f07051c;
        public static final int umeng_socialize_edit_bg=0x7f07051d;
        public static final int umeng_socialize_menu_default=0x7f07051f;
        public static final int umeng_socialize_more=0x7f070520;
        public static final int umeng_socialize_share_music=0x7f070523;
        public static final int umeng_socialize_share_video=0x7f070524;
        public static final int umeng_socialize_share_web=0x7f070525;

        private drawable() {}
    }

    public static final class id {
        public static final int progress_bar_parent=0x7f090760;
        public static final int root=0x7f090793;
        public static final int socialize_image_view=0x7f090807;
        public static final int socialize_text_view=0x7f090808;
        public static final int umeng_back=0x7f090b3e;
        public static final int umeng_del=0x7f090b3f;
        public static final int umeng_image_edge=0x7f090b40;
        public static final int umeng_share_btn=0x7f090b41;
        public static final int umeng_share_icon=0x7f090b42;
        public static final int umeng_socialize_follow=0x7f090b43;
        public static final int umeng_socialize_follow_check=0x7f090b44;
        public static final int umeng_socialize_share_bottom_area=0x7f090b45;
        public static final int umeng_socialize_share_edittext=0x7f090b46;
        public static final int umeng_socialize_share_titlebar=0x7f090b47;
        public static final int umeng_socialize_share_word_num=0x7f090b48;
        public static final int umeng_socialize_titlebar=0x7f090b49;
        public static final int umeng_title=0x7f090b4a;
        public static final int umeng_web_title=0x7f090b4b;
        public static final int webView=0x7f090b8d;

        private id() {}
    }

    public static final class layout {
        public static final int socialize_share_menu_item=0x7f0c0229;
        public static final int umeng_socialize_oauth_dialog=0x7f0c02fb;
        public static final int umeng_socialize_share=0x7f0c02fc;

        private layout() {}
    }

    public static final class string {
        public static final int umeng_socialize_sharetodouban=0x7f1001f7;
        public static final int umeng_socialize_sharetolinkin=0x7f1001f8;
        public static final int umeng_socialize_sharetorenren=0x7f1001f9;
        public static final int umeng_socialize_sharetosina=0x7f1001fa;
        public static final int umeng_socialize_sharetotencent=0x7f1001fb;
        public static final int umeng_socialize_sharetotwitter=0x7f1001fc;

        private string() {}
    }

    public static final class style {
        public static final int Theme_UMDefault=0x7f110208;
        public static final int umeng_socialize_popup_dialog=0x7f110346;

        private style() {}
    }
}
