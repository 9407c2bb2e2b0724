package com.solnotra.sdk.payments;

public final class R {

    public static final class drawable {
        public static int drawableRes1 = 2131231307;
        public static int drawableRes10 = 2131231509;
        public static int drawableRes11 = 2131231510;
        public static int drawableRes12 = 2131231512;
        public static int drawableRes13 = 2131231574;
        public static int drawableRes14 = 2131232095;
        public static int drawableRes2 = 2131231315;
        public static int drawableRes3 = 2131231320;
        public static int drawableRes4 = 2131231347;
        public static int drawableRes5 = 2131231366;
        public static int drawableRes6 = 2131231372;
        public static int drawableRes7 = 2131231381;
        public static int drawableRes8 = 2131231426;
        public static int drawableRes9 = 2131231430;
    }

    public static final class string {
        public static int stringRes1 = 2132021017;
        public static int stringRes10 = 2132021027;
        public static int stringRes11 = 2132021028;
        public static int stringRes12 = 2132021029;
        public static int stringRes13 = 2132021031;
        public static int stringRes14 = 2132021033;
        public static int stringRes15 = 2132021034;
        public static int stringRes16 = 2132021035;
        public static int stringRes17 = 2132021037;
        public static int stringRes18 = 2132021038;
        public static int stringRes19 = 2132021039;
        public static int stringRes2 = 2132021018;
        public static int stringRes20 = 2132021040;
        public static int stringRes21 = 2132021041;
        public static int stringRes22 = 2132021042;
        public static int stringRes23 = 2132021043;
        public static int stringRes24 = 2132021044;
        public static int stringRes25 = 2132021046;
        public static int stringRes26 = 2132021047;
        public static int stringRes27 = 2132021049;
        public static int stringRes28 = 2132021051;
        public static int stringRes29 = 2132021052;
        public static int stringRes3 = 2132021019;
        public static int stringRes30 = 2132021053;
        public static int stringRes31 = 2132021054;
        public static int stringRes32 = 2132021055;
        public static int stringRes33 = 2132021056;
        public static int stringRes34 = 2132021057;
        public static int stringRes35 = 2132021058;
        public static int stringRes36 = 2132021059;
        public static int stringRes37 = 2132021060;
        public static int stringRes38 = 2132021061;
        public static int stringRes39 = 2132021062;
        public static int stringRes4 = 2132021020;
        public static int stringRes40 = 2132021063;
        public static int stringRes41 = 2132021064;
        public static int stringRes42 = 2132021065;
        public static int stringRes5 = 2132021021;
        public static int stringRes6 = 2132021022;
        public static int stringRes7 = 2132021023;
        public static int stringRes8 = 2132021024;
        public static int stringRes9 = 2132021025;
    }
}
