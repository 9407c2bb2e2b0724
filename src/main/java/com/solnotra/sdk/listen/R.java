package com.solnotra.sdk.listen;

public final class R {
    public static final class drawable {
        public static int drawableId = 2131231614;
    }

    public static final class string {
        public static int primaryStringId = 2132020650;

        public static int secondaryStringId = 2132020651;
    }
}
