/*
 * Media formats the image URL code recognises, each with its lowercase text. fromString matches
 * that text ignoring case and returns null for unknown or null input.
 */
package com.lorvetro.app.utils.imageDimen;

public enum Formats {

    JPG("jpg"),
    JPEG("jpeg"),
    PNG("png"),
    GIF("gif"),
    WEBP("webp"),
    WEBM("webm");

    private String value;

    Formats(String value) {
        this.value = value;
    }

    public static Formats fromString(String format) {
        for(Formats formats : Formats.values()) {
            if(formats.value.equalsIgnoreCase(format))
                return formats;
        }
        return null;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
