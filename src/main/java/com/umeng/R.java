package com.umeng;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int umeng_socialize_back_icon = 2131231135;
        public static final int umeng_socialize_btn_bg = 2131231136;
        public static final int umeng_socialize_copy = 2131231137;
        public static final int umeng_socialize_copyurl = 2131231138;
        public static final int umeng_socialize_delete = 2131231139;
        public static final int umeng_socialize_edit_bg = 2131231140;
        public static final int umeng_socialize_menu_default = 2131231142;
        public static final int umeng_socialize_more = 2131231143;
        public static final int umeng_socialize_share_music = 2131231146;
        public static final int umeng_socialize_share_video = 2131231147;
        public static final int umeng_socialize_share_web = 2131231148;

        private drawable() {}
    }

    public static final class id {
        public static final int progress_bar_parent = 2131297088;
        public static final int root = 2131297202;
        public static final int socialize_image_view = 2131297251;
        public static final int socialize_text_view = 2131297252;
        public static final int umeng_back = 2131297666;
        public static final int umeng_del = 2131297667;
        public static final int umeng_image_edge = 2131297668;
        public static final int umeng_share_btn = 2131297669;
        public static final int umeng_share_icon = 2131297670;
        public static final int umeng_socialize_follow = 2131297671;
        public static final int umeng_socialize_follow_check = 2131297672;
        public static final int umeng_socialize_share_bottom_area = 2131297673;
        public static final int umeng_socialize_share_edittext = 2131297674;
        public static final int umeng_socialize_share_titlebar = 2131297675;
        public static final int umeng_socialize_share_word_num = 2131297676;
        public static final int umeng_socialize_titlebar = 2131297677;
        public static final int umeng_title = 2131297678;
        public static final int umeng_web_title = 2131297679;
        public static final int webView = 2131297727;

        private id() {}
    }

    public static final class layout {
        public static final int socialize_share_menu_item = 2131493238;
        public static final int umeng_socialize_oauth_dialog = 2131493240;
        public static final int umeng_socialize_share = 2131493241;

        private layout() {}
    }

    public static final class string {
        public static final int app_name = 2131689539;
        public static final int umeng_socialize_sharetodouban = 2131690148;
        public static final int umeng_socialize_sharetolinkin = 2131690149;
        public static final int umeng_socialize_sharetorenren = 2131690150;
        public static final int umeng_socialize_sharetosina = 2131690151;
        public static final int umeng_socialize_sharetotencent = 2131690152;
        public static final int umeng_socialize_sharetotwitter = 2131690153;

        private string() {}
    }

    public static final class style {
        public static final int Theme_UMDefault = 2131755402;
        public static final int umeng_socialize_popup_dialog = 2131755563;

        private style() {}
    }
}
