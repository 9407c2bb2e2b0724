package com.lorvetro.app.database.dao;

import android.text.TextUtils;

/**
 * Row of KEY_VALUE. KEY is NOT NULL UNIQUE, so each key has one row. EMPTY stands for a missing
 * key and is shared: callers test it with isKeyEmpty and must not change it.
 */
public class KeyValue {

    public static final KeyValue EMPTY = new KeyValue();

    private Long id;
    private String key;
    private String value;
    private Long time;

    public KeyValue() {
    }

    public KeyValue(Long id, String key, String value, Long time) {
        this.id = id;
        this.key = key;
        this.value = value;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    /**
     * True for a null or empty key. The argument itself must be non-null.
     */
    public static boolean isKeyEmpty(KeyValue keyValue) {
        return TextUtils.isEmpty(keyValue.key);
    }
}
