/*
 * Stores string values by key, each row with a timestamp, and keeps the notification hash list as
 * one comma-joined value under a fixed key. Lookups never return a null row: a missing key or an
 * error yields KeyValue.EMPTY, which the code detects with KeyValue.isKeyEmpty.
 */
package com.lorvetro.app.database;

import android.text.TextUtils;

import com.lorvetro.app.database.dao.DaoSession;
import com.lorvetro.app.database.dao.KeyValue;
import com.lorvetro.app.database.dao.KeyValueDao;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.utility.LogUtils;

import java.util.List;

public class KeyValueDb {
    KeyValueDao keyValueDao;

    public KeyValueDb(DaoSession daoSession) {
        this.keyValueDao = daoSession.getKeyValueDao();
    }

    /**
     * Returns null when the key is absent, leaving the default to the caller.
     */
    private String getValue(String key) {
        KeyValue keyValue = getKeyValue(key);
        String value = null;
        if (!KeyValue.isKeyEmpty(keyValue)) {
            value = keyValue.getValue();
        }

        return value;
    }

    public KeyValue getKeyValue(String key) {
        KeyValue keyValue = null;

        try {
            keyValue = keyValueDao.queryBuilder()
                    .where(KeyValueDao.Properties.Key.eq(key))
                    .unique();
        } catch (Exception ex) {
            LogUtils.logErrorWithThrowable("KeyValueDb", "exception in getKeyValue", ex);
        }

        keyValue = Utilities.firstNonNull(keyValue, KeyValue.EMPTY);

        return keyValue;
    }

    /**
     * The stored string is split on commas, so a hash that itself contains a comma comes back as
     * two entries. With no stored value the fallback is split as well, so an array is returned
     * rather than null; the empty array below is reached only on an exception.
     */
    public String[] getNotificationHashes() {
        try {
            String hashesString = Utilities.firstNonNull(getValue("NOTIFICATION_HASHES"), "");
            return hashesString.split(",");

        } catch (Exception ex) {
            LogUtils.logErrorWithThrowable("KeyValueDb", "caught exception in getNotificationHashes", ex);
        }

        return new String[0];
    }

    public void storeKeyValue(String key, String value) {
        storeKeyValueWithTime(key, value, System.currentTimeMillis());
    }

    /**
     * Reusing the existing row and its id makes insertOrReplace update it; otherwise a new row
     * with a null id is inserted. The time is the caller's value, which storeKeyValue fills with
     * now.
     */
    public void storeKeyValueWithTime(String key, String value, Long time) {
        try {
            KeyValue keyValue = getKeyValue(key);
            if (KeyValue.isKeyEmpty(keyValue)) {
                keyValue = new KeyValue(null, key, value, time);
            } else {
                keyValue.setValue(value);
                keyValue.setTime(time);
            }

            keyValueDao.insertOrReplace(keyValue);
        } catch (Exception ex) {
            LogUtils.logErrorWithThrowable("KeyValueDb", "exception in storeKeyValueValue", ex);
        }
    }

    /**
     * Overwrites the whole stored list with the given hashes rather than merging with earlier
     * ones.
     */
    public void storeNotificationHashes(List<String> hashes) {
        try {
            String hashesString = TextUtils.join(",", hashes);
            storeKeyValue("NOTIFICATION_HASHES", hashesString);
        } catch (Exception ex) {
            LogUtils.logErrorWithThrowable("KeyValueDb", "caught exception in storeNotificationHashes", ex);
        }
    }
}
