/*
 * Stand-in for the app protector's licence check (outside code that can't be had). It holds no key and
 * always refuses: the calling activity is finished. Nothing passes it.
 */
package bin.edisaputra.protector;

import android.app.Activity;

public final class LicenseActivity {
  private LicenseActivity() {}

  public static void verifyIntegrity(Activity activity) {
    activity.finish();
  }
}
