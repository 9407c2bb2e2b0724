package com.prirador.v2.android.sdk;

public final class R {

    public static final class color {
    }

    public static final class drawable {
        public static int prirador_bg_contact_dark = 2131239808;
        public static int prirador_bg_contact_light = 2131239809;
        public static int prirador_bg_contact_selected_dark = 2131239810;
        public static int prirador_bg_contact_selected_light = 2131239811;
        public static int prirador_ic_carrier_airtel = 2131239812;
        public static int prirador_ic_carrier_jio = 2131239813;
        public static int prirador_ic_carrier_vi = 2131239814;
        public static int prirador_ic_carrier_default = 2131239815;
        public static int res_7f080425 = 2131231781;
        public static int res_7f080426 = 2131231782;
        public static int res_7f080428 = 2131231784;
        public static int res_7f080429 = 2131231785;
        public static int res_7f08042a = 2131231786;
        public static int res_7f08042b = 2131231787;
        public static int res_7f08042d = 2131231789;
        public static int res_7f08042e = 2131231790;
    }

    public static final class id {
        public static int prirador_verified_number_rv = 2131370880;
        public static int prirador_use_different_tv = 2131370881;
        public static int prirador_title_tv = 2131370882;
        public static int prirador_tnc_layout = 2131370883;
        public static int prirador_tnc_separator = 2131370884;
        public static int prirador_tnc_consent_tv = 2131370885;
        public static int prirador_contact_icon = 2131370886;
        public static int prirador_contact_number = 2131370887;
        public static int prirador_contact_progress = 2131370888;
        public static int res_7f0a0605 = 2131363333;
        public static int res_7f0a0606 = 2131363334;
        public static int res_7f0a0607 = 2131363335;
        public static int res_7f0a0608 = 2131363336;
        public static int res_7f0a0609 = 2131363337;
        public static int res_7f0a060a = 2131363338;
        public static int res_7f0a060b = 2131363339;
        public static int res_7f0a060c = 2131363340;
        public static int res_7f0a076a = 2131363690;
    }

    public static final class layout {
        public static int prirador_verify_contact_dialog = 2131567488;
        public static int prirador_item_verified_contact = 2131567489;
        public static int res_7f0d01f0 = 2131558896;
        public static int res_7f0d01f1 = 2131558897;
    }

    public static final class string {
        public static int prirador_login_you_in = 2132026240;
        public static int res_7f140ef4 = 2132020980;
    }

    public static final class style {
    }

    public static final class xml {
    }
}
