package com.lorvetro.app;

/**
 * Build config
 */
public final class BuildConfig {
}
