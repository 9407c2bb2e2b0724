package com.lorvetro.app.utils.imageDimen;

/**
 * Image size buckets of the image service, smallest first; the value is the path segment.
 */
public enum Sizes {

    XXS("xxs"),
    XS("xs"),
    S("s"),
    M("m"),
    L("l");

    private String value;

    Sizes(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
