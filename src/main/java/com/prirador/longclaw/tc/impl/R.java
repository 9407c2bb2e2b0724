package com.prirador.longclaw.tc.impl;

public final class R {
    private R() {
    }

    public static final class string {
        public static int prirador_truecaller_client_id = 2132020982;

        private string() {
        }
    }
}
