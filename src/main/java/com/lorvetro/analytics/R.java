package com.lorvetro.analytics;

public final class R {
}
