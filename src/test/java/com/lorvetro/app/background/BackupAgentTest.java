/*
 * Checks that the backup agent carries the install id through a backup and a later restore. Each
 * test reads the current id, runs onBackup into a Robolectric backup output, overwrites the id as
 * a new install would, then replays the recorded entities through onRestore and expects the first
 * id back. The second test first writes a different id into the old-state file, so the backup runs
 * against a stale record of the last backup.
 */
package com.lorvetro.app.background;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.backup.BackupDataOutput;
import android.os.ParcelFileDescriptor;
import com.lorvetro.app.backup.InshortsAppBackupAgent;
import core.data.local.prefs.InstallIdStore;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.BackupDataInputBuilder;
import org.robolectric.shadows.BackupDataOutputFactory;
import org.robolectric.shadows.ShadowBackupDataOutput;

/** Job 42: the backup agent backs up the install id, and a restore on a new install brings it back. */
@RunWith(RobolectricTestRunner.class)
public class BackupAgentTest {

  @Test
  public void installIdSurvivesBackupAndRestore() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    InstallIdStore ids = new InstallIdStore(app);
    String installId = ids.getAppInstallId();
    InshortsAppBackupAgent agent = Robolectric.setupBackupAgent(InshortsAppBackupAgent.class);
    BackupDataOutput backup = BackupDataOutputFactory.newInstance();
    // Old and new state are separate files; the shadow output records each entity the agent
    // writes.
    agent.onBackup(state(app, "old"), backup, state(app, "new"));

    // Overwriting the id stands in for a fresh install, so only the restore can bring the first id
    // back.
    ids.setAppInstallId("id-of-a-new-install");
    BackupDataInputBuilder restore = BackupDataInputBuilder.newBuilder();
    ((ShadowBackupDataOutput) Shadow.extract(backup)).getEntities().forEach(restore::addEntity);
    agent.onRestore(restore.build(), 1, state(app, "restored"));
    assertEquals(installId, ids.getAppInstallId());
  }

  /** A backup after the install id changed since the last one backs up, and keeps, the current id. */
  @Test
  public void backupAfterAnIdChangeKeepsTheCurrentId() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    InstallIdStore ids = new InstallIdStore(app);
    String installId = ids.getAppInstallId();
    ParcelFileDescriptor oldState = state(app, "old");
    // writeUTF writes a two-byte length followed by modified UTF-8.
    try (java.io.DataOutputStream out = new java.io.DataOutputStream(new java.io.FileOutputStream(oldState.getFileDescriptor()))) {
      out.writeUTF("id-of-the-last-backup");
    }
    InshortsAppBackupAgent agent = Robolectric.setupBackupAgent(InshortsAppBackupAgent.class);
    BackupDataOutput backup = BackupDataOutputFactory.newInstance();
    // This opens the same old-state file again, which now holds the stale id.
    agent.onBackup(state(app, "old"), backup, state(app, "new"));
    // Backing up against a differing old state must leave the current id unchanged.
    assertEquals(installId, ids.getAppInstallId());

    ids.setAppInstallId("id-of-a-new-install");
    BackupDataInputBuilder restore = BackupDataInputBuilder.newBuilder();
    ((ShadowBackupDataOutput) Shadow.extract(backup)).getEntities().forEach(restore::addEntity);
    agent.onRestore(restore.build(), 1, state(app, "restored"));
    assertEquals(installId, ids.getAppInstallId());
  }

  private static ParcelFileDescriptor state(Application app, String name) throws Exception {
    File file = new File(app.getFilesDir(), name + ".state");
    // The open below has no create flag and needs the file to exist; an existing file keeps its
    // content.
    file.createNewFile();
    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE);
  }
}
