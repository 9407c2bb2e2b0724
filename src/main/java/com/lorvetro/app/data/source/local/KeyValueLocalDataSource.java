/*
 * Keeps a bounded, most-recent-first list of keys in dbManager.keyValueDb, reading and writing
 * synchronously on the calling thread.
 */
package com.lorvetro.app.data.source.local;

import com.lorvetro.app.database.DBManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

@Singleton
public class KeyValueLocalDataSource {

    private final DBManager dbManager;

    public KeyValueLocalDataSource(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    public String[] getKeys() {
        return dbManager.keyValueDb.getNotificationHashes();
    }

    /**
     * Places key first and copies at most 30 older keys after it, so at most 31 are stored.
     * Example: 40 stored keys become 31, and the oldest 10 are dropped. An older copy of the same
     * key is not removed, so the key can appear twice.
     */
    public void saveRecentKey(String key) {
        String[] keys = getKeys();
        List<String> keyList = new ArrayList<>();
        keyList.add(key);

        for (int i = 0; i < keys.length && i < 30; i++) {
            keyList.add(keys[i]);
        }

        dbManager.keyValueDb.storeNotificationHashes(keyList);
    }
}
