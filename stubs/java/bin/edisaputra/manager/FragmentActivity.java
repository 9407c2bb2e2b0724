/* Plain stand-in for the app protector's toast helper (outside code that can't be had): shows nothing. */
package bin.edisaputra.manager;

import android.content.Context;

public final class FragmentActivity {
  private FragmentActivity() {}

  public static void ToastTextShow(Context context) {
  }
}
