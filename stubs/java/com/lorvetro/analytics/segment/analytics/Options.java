package com.lorvetro.analytics.segment.analytics;

/**
 * Per-call options of an identify or track call (Segment's Options); the app passes none.
 */
public class Options {
}
