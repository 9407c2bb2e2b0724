package com.lorvetro.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.data.source.ConfigDataRepository;
import com.lorvetro.app.databinding.OptionItemViewBinding;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.customView.OptionItemView;
import com.lorvetro.app.ui.customView.OptionItemViewModel;
import com.lorvetro.app.ui.customView.search.OptionView;
import com.lorvetro.app.ui.fragments.bottomsheet.OptionSelectorBottomSheet;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Job 17: the settings panel lists its options; a text size picked is stored and shown in its row. */
@RunWith(RobolectricTestRunner.class)
public class SettingsOptionsTest extends ServiceTestBase {

  private static <T extends View> void find(View v, Class<T> type, List<T> out) {
    if (type.isInstance(v)) {
      out.add(type.cast(v));
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        find(((ViewGroup) v).getChildAt(i), type, out);
      }
    }
  }

  @Test
  public void pickedTextSizeIsStoredAndShown() throws Exception {
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(RuntimeEnvironment.getApplication(), HomeActivity.class.getName());
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launcher).setup().get();
    String textSize = home.getString(R.string.u7);
    // The panel is rebuilt after a forced config sync, as the discover page asks for one after a
    // language or region change.
    InShortsApp.getInstance().getRxBus().post(new ConfigDataRepository.SyncConfigEvent(true, true));
    List<OptionItemView> rows = new ArrayList<>();
    waitFor("settings rows", () -> {
      rows.clear();
      List<OptionView> panels = new ArrayList<>();
      find(home.getWindow().getDecorView(), OptionView.class, panels);
      for (OptionView panel : panels) {
        panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        panel.layout(0, 0, 1080, 4000);
        find(panel, OptionItemView.class, rows);
      }
      rows.removeIf(r -> !String.valueOf(binding(r).switchRow.getContentDescription()).startsWith(textSize));
      return !rows.isEmpty();
    });
    OptionItemView row = rows.get(0);
    OptionItemViewBinding shown = binding(row);

    // Behind the refused licence check the home screen is finishing, so the choices sheet does
    // not show (BaseBottomSheetDialogFragment.show); the pick goes to the listener the sheet
    // would call with the chosen row.
    row.getViewModel().onValueClicked();
    ShadowLooper.idleMainLooper();
    assertTrue(home.getSupportFragmentManager().getFragments().stream()
        .noneMatch(f -> f instanceof OptionSelectorBottomSheet));
    List<?> choices = (List<?>) get(row.getViewModel(), "options");
    int pick = InShortsApp.getInstance().getPreferenceManager().getTextSizePreference() == 0 ? 1 : 0;
    String label = (String) choices.get(pick);
    ((OptionItemViewModel.ValueChangeListener) get(row.getViewModel(), "valueChangeListener"))
        .onValueChanged(label, pick);
    ShadowLooper.idleMainLooper();

    assertEquals(pick, InShortsApp.getInstance().getPreferenceManager().getTextSizePreference());
    assertEquals(label, shown.titleText.getText().toString());
  }

  private static OptionItemViewBinding binding(OptionItemView row) {
    return DataBindingUtil.getBinding(row.getChildAt(0));
  }

  /** A package-private field of the row's view model (the selector's options and listener). */
  static Object get(Object o, String name) throws ReflectiveOperationException {
    java.lang.reflect.Field field = o.getClass().getDeclaredField(name);
    field.setAccessible(true);
    return field.get(o);
  }

}
