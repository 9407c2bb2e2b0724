package com.prirador.authfusion;

public final class R {
}
