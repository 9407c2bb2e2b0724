/*
 * Connects CategoriesWithSearchFragment's view fields to views found by id in an inflated layout,
 * and wires two buttons to fragment methods. The constructor fills each target field from source
 * and keeps the two clickable views so their listeners can be removed later. unbind then nulls
 * every bound field, detaches both listeners and drops the target. It works once: a second call
 * throws IllegalStateException.
 */
package com.lorvetro.app.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.customviews.TagGroup;
import com.lorvetro.app.ui.customviews.category.CategoryGridLayout;
import com.lorvetro.app.ui.customviews.search.OptionView;
import com.lorvetro.app.ui.customviews.search.SearchView;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class CategoriesWithSearchFragment_ViewBinding implements Unbinder {

  /**
   * Non-null from construction until the first unbind; null is the marker that bindings were
   * already cleared.
   */
  private CategoriesWithSearchFragment target;

  /**
   * Kept only so unbind can remove the settings button's click listener. The fragment's own
   * ibSettingsFragment field is cleared separately.
   */
  private View ibSettingsView;

  private View ibCloseCategoriesView;

  /**
   * Each lookup passes a description naming the field, and for buttons the method, that the view
   * serves, alongside its id.
   */
  @UiThread
  public CategoriesWithSearchFragment_ViewBinding(
      final CategoriesWithSearchFragment target,
      View source) {
    this.target = target;

    target.llCategoryMain = Utils.a(source, R.id.ll_category_main, "field 'llCategoryMain'");
    target.scrollViewCategory = Utils.a(source, R.id.scroll_view_category, "field 'scrollViewCategory'", ScrollView.class);
    target.newsSearchContainer = Utils.a(source, R.id.news_search_container, "field 'newsSearchContainer'");
    target.newsSearchParentContainer = Utils.a(source, R.id.news_search_parent_container, "field 'newsSearchParentContainer'");
    target.imgSearchIcon = Utils.a(source, R.id.img_search_icon, "field 'imgSearchIcon'", ImageView.class);
    target.txtSearchIndicator = Utils.a(source, R.id.txt_search_suggestion, "field 'txtSearchIndicator'", TextView.class);
    target.alternateActionLayout = Utils.a(source, R.id.alternate_action_layout, "field 'alternateActionLayout'");
    // One local is reused for both buttons. Each view is saved to its own field before the
    // variable is reassigned, so unbind can still reach the first button.
    View view;
    view = Utils.a(source, R.id.ib_setting, "field 'ibSettingsFragment' and method 'openSettingView'");
    target.ibSettingsFragment = Utils.b(view, R.id.ib_setting, "field 'ibSettingsFragment'", ImageButton.class);
    ibSettingsView = view;
    // Clicks on the settings button reach target.openSettingView through this listener, unless a
    // patch registered for the anonymous listener class takes over.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View p0) {
        // patches are looked up on this listener class itself
        Patch patch = HanselCrashReporter.getPatch(getClass(), "a", new Class[]{View.class});
                    if (patch != null) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{p0}).toPatchJoinPoint());
                    } else {
                          // The clicked view p0 is not passed on, because openSettingView takes no
                          // arguments.
                          target.openSettingView();
                      }
}
    });
    view = Utils.a(source, R.id.ib_close_categories_fragment, "field 'ibCloseCategoriesFragment' and method 'closeCategoriesFragment'");
    target.ibCloseCategoriesFragment = Utils.b(view, R.id.ib_close_categories_fragment, "field 'ibCloseCategoriesFragment'", ImageButton.class);
    ibCloseCategoriesView = view;
    // Same pattern for the close button, which calls closeCategoriesFragment. It has its own
    // anonymous class, so its patch lookup is separate from the settings button's.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View p0) {
        Patch patch = HanselCrashReporter.getPatch(getClass(), "a", new Class[]{View.class});
                    if (patch != null) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{p0}).toPatchJoinPoint());
                    } else {
                          target.closeCategoriesFragment();
                      }
}
    });
    // The views from here on get no listeners, so nothing beyond the target fields needs to be
    // remembered for them.
    target.gridLayoutCategories = Utils.a(source, R.id.grid_layout_categories, "field 'gridLayoutCategories'", CategoryGridLayout.class);
    target.tagGroupLight = Utils.a(source, R.id.tag_group, "field 'tagGroupLight'", TagGroup.class);
    target.tagGroupDark = Utils.a(source, R.id.tag_group_dark, "field 'tagGroupDark'", TagGroup.class);
    target.searchView = Utils.a(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.optionView = Utils.a(source, R.id.option_view, "field 'optionView'", OptionView.class);
    target.lblSuggestedTag = Utils.a(source, R.id.lbl_suggested_tag, "field 'lblSuggestedTag'", TextView.class);
    target.viewStrip = Utils.a(source, R.id.view_strip, "field 'viewStrip'");
    target.searchBarSeparator = Utils.a(source, R.id.view_seperator, "field 'searchBarSeparator'");
    target.imgBottomGradient = Utils.a(source, R.id.img_bottom_gradient, "field 'imgBottomGradient'", ImageView.class);
    target.liveCardsTopicsContainer = Utils.a(source, R.id.live_cards_topics, "field 'liveCardsTopicsContainer'");
  }

  /**
   * Looks up a patch with a null parameter list. When one exists, none of the fields or listeners
   * are cleared here.
   */
  @Override
  @CallSuper
  public void unbind() {
        Patch patch = HanselCrashReporter.getPatch(CategoriesWithSearchFragment_ViewBinding.class, "a", null);
                if (patch != null) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
                } else {
                    // The target is copied to a local and this.target is nulled before any
                    // clearing. A repeated call therefore sees null and throws instead of clearing
                    // twice.
                    CategoriesWithSearchFragment target = this.target;
                      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      this.target = null;

      // Clears all nineteen fields the constructor assigned, so the fragment stops referencing
      // views from the destroyed layout.
      target.llCategoryMain = null;
      target.scrollViewCategory = null;
      target.newsSearchContainer = null;
      target.newsSearchParentContainer = null;
      target.imgSearchIcon = null;
      target.txtSearchIndicator = null;
      target.alternateActionLayout = null;
      target.ibSettingsFragment = null;
      target.ibCloseCategoriesFragment = null;
      target.gridLayoutCategories = null;
      target.tagGroupLight = null;
      target.tagGroupDark = null;
      target.searchView = null;
      target.optionView = null;
      target.lblSuggestedTag = null;
      target.viewStrip = null;
      target.searchBarSeparator = null;
      target.imgBottomGradient = null;
      target.liveCardsTopicsContainer = null;

      // Listeners are detached before the references are dropped. The anonymous listeners capture
      // target, so leaving them on the views would keep the fragment reachable.
      ibSettingsView.setOnClickListener(null);
      ibSettingsView = null;
      ibCloseCategoriesView.setOnClickListener(null);
      ibCloseCategoriesView = null;
    }
}
}
