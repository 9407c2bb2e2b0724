/*
 * Backs up and restores the app install id through Android's key-value backup, as one entity whose
 * payload is the id written with writeUTF. onBackup compares the id saved in the old state file
 * with the one in installIdStore, and writes the entity when they differ or the old state can't be
 * read. onRestore loads the entity into the store and saves the resulting id in the new state
 * file. Both callbacks depend on installIdStore, which the constructor fills by injection.
 */
package com.lorvetro.app.backup;

import android.app.backup.BackupAgent;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.os.ParcelFileDescriptor;

import com.lorvetro.app.application.InShortsApp;

import core.data.local.prefs.InstallIdStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class InshortsAppBackupAgent extends BackupAgent {

    private static String installIdKey = "APP_INSTALL_ID_KEY";

    InstallIdStore installIdStore;

    public InshortsAppBackupAgent() {
        // Fills the injected fields from the application component
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    /**
     * writeUTF puts a two-byte length before the encoded string, so the size given to the header
     * is the encoded byte count plus two; for "abc" that is 5.
     */
    private void writeBackupEntry(String installId, BackupDataOutput output) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream outputStream = new DataOutputStream(byteArrayOutputStream);
            outputStream.writeUTF(installId);
            byte[] bufferData = byteArrayOutputStream.toByteArray();

            int len = bufferData.length;
            output.writeEntityHeader(installIdKey, len);
            output.writeEntityData(bufferData, len);
            installIdStore.setAppInstallId(installId);
        } catch (IOException ignored) {

        }
    }

    @Override
    public void onBackup(ParcelFileDescriptor oldState, BackupDataOutput data,
                         ParcelFileDescriptor newState) throws IOException {

        FileInputStream fileInputStream = new FileInputStream(oldState.getFileDescriptor());
        DataInputStream inputStream = new DataInputStream(fileInputStream);

        try {
            String installId = inputStream.readUTF();
            if (!installId.equals(installIdStore.getAppInstallId()))
                writeBackupEntry(installIdStore.getAppInstallId(), data);
        } catch (IOException ex) {
            writeBackupEntry(installIdStore.getAppInstallId(), data);
        }
    }

    @Override
    public void onRestore(BackupDataInput data, int appVersionCode,
                          ParcelFileDescriptor newState) throws IOException {
        String installId = installIdStore.getAppInstallId();

        // Entities with any other key are skipped so that the stream moves on to the next header.
        while (data.readNextHeader()) {
            String key = data.getKey();
            int bufSize = data.getDataSize();
            if (installIdKey.equals(key)) {
                byte[] dataBuf = new byte[bufSize];
                data.readEntityData(dataBuf, 0, bufSize);
                ByteArrayInputStream instream = new ByteArrayInputStream(dataBuf);
                DataInputStream input = new DataInputStream(instream);
                installId = input.readUTF();
                installIdStore.setAppInstallId(installId);
            } else {
                data.skipEntityData();
            }
        }
        // Saves the restored id as the new state, or the existing id if no entity matched.
        FileOutputStream fileInputStream = new FileOutputStream(newState.getFileDescriptor());
        DataOutputStream outputStream = new DataOutputStream(fileInputStream);
        outputStream.writeUTF(installId);
    }


}
