// Segment's per-call Options under the analytics module's relocated package (see Analytics).
package com.lorvetro.analytics.segment.analytics;

public class Options extends com.segment.analytics.Options {
}
