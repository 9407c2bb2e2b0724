package com.solnotra.sdk.magazine;

public final class BuildConfig {
}
