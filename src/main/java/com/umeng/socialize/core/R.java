package com.umeng.socialize.core;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int umeng_socialize_back_icon = 2131231187;
        public static final int umeng_socialize_btn_bg = 2131231188;
        public static final int umeng_socialize_copy = 2131231189;
        public static final int umeng_socialize_copyurl = 2131231190;
        public static final int umeng_socialize_delete = 2131231191;
        public static final int umeng_socialize_edit_bg = 2131231192;
        public static final int umeng_socialize_menu_default = 2131231194;
        public static final int umeng_socialize_more = 2131231195;
        public static final int umeng_socialize_share_music = 2131231198;
        public static final int umeng_socialize_share_video = 2131231199;
        public static final int umeng_socialize_share_web = 2131231200;

    }

    public static final class id {
        private id() {
        }

        public static final int progress_bar_parent = 0x7f09036b;
        public static final int root = 0x7f0903a2;
        public static final int socialize_image_view = 0x7f0903f5;
        public static final int socialize_text_view = 0x7f0903f6;

        public static final int umeng_back = 0x7f090538;
        public static final int umeng_del = 0x7f090539;
        public static final int umeng_image_edge = 0x7f09053a;
        public static final int umeng_share_btn = 0x7f09053b;
        public static final int umeng_share_icon = 0x7f09053c;
        public static final int umeng_socialize_follow = 0x7f09053d;
        public static final int umeng_socialize_follow_check = 0x7f09053e;
        public static final int umeng_socialize_share_bottom_area = 0x7f09053f;
        public static final int umeng_socialize_share_edittext = 0x7f090540;
        public static final int umeng_socialize_share_titlebar = 0x7f090541;
        public static final int umeng_socialize_share_word_num = 0x7f090542;
        public static final int umeng_socialize_titlebar = 0x7f090543;
        public static final int umeng_title = 0x7f090544;
        public static final int umeng_web_title = 0x7f090545;
        public static final int webView = 0x7f09057f;
    }

    public static final class layout {
        private layout() {
        }

        public static final int socialize_share_menu_item = 0x7f0c0126;
        public static final int umeng_socialize_oauth_dialog = 0x7f0c0130;
        public static final int umeng_socialize_share = 0x7f0c0131;
    }

    public static final class string {
        private string() {
        }

        public static final int umeng_socialize_sharetodouban = 0x7f0f012f;
        public static final int umeng_socialize_sharetolinkin = 0x7f0f0130;
        public static final int umeng_socialize_sharetorenren = 0x7f0f0131;
        public static final int umeng_socialize_sharetosina = 0x7f0f0132;
        public static final int umeng_socialize_sharetotencent = 0x7f0f0133;
        public static final int umeng_socialize_sharetotwitter = 0x7f0f0134;
    }

    public static final class style {

        private style() {
        }

        public static final int Theme_UMDefault = 0x7f10017a;
        public static final int umeng_socialize_popup_dialog = 0x7f10021d;
    }
}
