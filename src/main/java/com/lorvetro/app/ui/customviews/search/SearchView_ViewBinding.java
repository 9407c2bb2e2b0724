/*
 * Binds SearchView's twenty view fields from a source view and wires three clickable views to
 * target methods: the exit image to onBackPress, the clear-all text to clearAllText and the cross
 * image to clearSearchText. Each clickable view is also stored in its own field, so unbind can
 * remove its listener after nulling the target's fields. Every click handler and unbind first ask
 * HanselCrashReporter for a patch and run it instead of their default body when one is found. The
 * constructor must run before unbind, and the default unbind works only once.
 */
package com.lorvetro.app.ui.customviews.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.customviews.AppLoadingIndicator;
import com.lorvetro.app.ui.customviews.app_recycler_view.AppRecyclerView;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class SearchView_ViewBinding implements Unbinder {
  private SearchView target;

  /**
   * This field and the two below hold the clickable views apart from the target's own fields,
   * which unbind nulls first, so the listeners can still be removed afterwards.
   */
  private View exitSearchView;

  private View clearAllView;

  private View clearContentView;

  @UiThread
  public SearchView_ViewBinding(SearchView target, View source) {
    this.target = target;

    target.newsSearchRoot = Utils.a(source, R.id.news_search_root, "field 'newsSearchRoot'");
    // The local view is reused for three clickable views. Each result is saved to its field before
    // the variable is reassigned; otherwise unbind could not reach the earlier ones.
    View view = Utils.a(source, R.id.img_exit_search, "field 'imgExitSearch' and method 'onBackPress'");
    target.imgExitSearch = Utils.b(view, R.id.img_exit_search, "field 'imgExitSearch'", ImageView.class);
    exitSearchView = view;
    // The handler calls the target captured from the constructor parameter, not this.target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // patches are looked up by this anonymous listener class
        Patch patch = HanselCrashReporter.getPatch(getClass(), "a", android.view.View.class);
        if (patch != null) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v}).toPatchJoinPoint());
        }
        else {
          target.onBackPress();
        }
      }
    });
    view = Utils.a(source, R.id.txt_clear_all, "field 'txtClearAll' and method 'clearAllText'");
    target.txtClearAll = Utils.b(view, R.id.txt_clear_all, "field 'txtClearAll'", TextView.class);
    clearAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // getClass() here is this second anonymous listener class, so a patch found for one click
        // handler has no effect on the other two.
        Patch patch = HanselCrashReporter.getPatch(getClass(), "a", android.view.View.class);
        if (patch != null) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v}).toPatchJoinPoint());
        }
        else {
          // clearAllText takes no argument, unlike clearSearchText below, so the clicked view is
          // not passed on here.
          target.clearAllText();
        }
      }
    });
    target.userSearchInput = Utils.a(source, R.id.user_search_input, "field 'userSearchInput'");
    target.edtUserSearch = Utils.a(source, R.id.edt_user_search, "field 'edtUserSearch'", EditText.class);
    target.recentSearches = Utils.a(source, R.id.recent_searches, "field 'recentSearches'");
    target.recentSearchHeader = Utils.a(source, R.id.recent_search_header, "field 'recentSearchHeader'");
    target.recyclerViewSearchSuggestion = Utils.a(source, R.id.recycler_view_search_suggestion, "field 'recyclerViewSearchSuggestion'", AppRecyclerView.class);
    target.noRecentSearch = Utils.a(source, R.id.no_recent_search, "field 'noRecentSearch'");
    target.viewPager = Utils.a(source, R.id.view_pager_search_result, "field 'viewPager'", ViewPager.class);
    target.rvTagResult = Utils.a(source, R.id.rv_tag_result, "field 'rvTagResult'", AppRecyclerView.class);
    target.tvNoRecentSearch = Utils.a(source, R.id.tv_no_recent_search, "field 'tvNoRecentSearch'", TextView.class);
    target.tvRecentSearch = Utils.a(source, R.id.recent_search, "field 'tvRecentSearch'", TextView.class);
    target.rvNewsResult = Utils.a(source, R.id.rv_news_result, "field 'rvNewsResult'", AppRecyclerView.class);
    target.progressBarSearch = Utils.a(source, R.id.progress_bar_search, "field 'progressBarSearch'", AppLoadingIndicator.class);
    // imgNoRecentSearch is keyed by img_error, not by an id named after the field.
    target.imgNoRecentSearch = Utils.a(source, R.id.img_error, "field 'imgNoRecentSearch'", ImageView.class);
    // The third and last reuse of the local view, for the cross image.
    view = Utils.a(source, R.id.img_cross, "field 'imgClearContent' and method 'clearSearchText'");
    target.imgClearContent = Utils.b(view, R.id.img_cross, "field 'imgClearContent'", ImageView.class);
    clearContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Patch patch = HanselCrashReporter.getPatch(getClass(), "a", android.view.View.class);
        if (patch != null) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v}).toPatchJoinPoint());
        }
        else {
          // Only this handler passes the clicked view on to the target method.
          target.clearSearchText(v);
        }
      }
    });
    // tabLayout is bound without a class argument, while the two fields below are bound as
    // TabView.
    target.tabLayout = Utils.a(source, R.id.tabLayout, "field 'tabLayout'");
    target.newsTab = Utils.a(source, R.id.news_tab, "field 'newsTab'", TabView.class);
    target.tagTab = Utils.a(source, R.id.tag_tab, "field 'tagTab'", TabView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When a patch exists, it runs instead of everything below, so neither the fields nor the
    // three listeners are cleared by this method.
    Patch patch = HanselCrashReporter.getPatch(SearchView_ViewBinding.class, "a", null);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    } else {
      SearchView target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing target makes the default path single-use: any later call reaches the guard above
      // with null and throws.
      this.target = null;

      target.newsSearchRoot = null;
      target.imgExitSearch = null;
      target.txtClearAll = null;
      target.userSearchInput = null;
      target.edtUserSearch = null;
      target.recentSearches = null;
      target.recentSearchHeader = null;
      target.recyclerViewSearchSuggestion = null;
      target.noRecentSearch = null;
      target.viewPager = null;
      target.rvTagResult = null;
      target.tvNoRecentSearch = null;
      target.tvRecentSearch = null;
      target.rvNewsResult = null;
      target.progressBarSearch = null;
      target.imgNoRecentSearch = null;
      target.imgClearContent = null;
      target.tabLayout = null;
      target.newsTab = null;
      target.tagTab = null;

      // Each stored view is non-null here because the constructor set all three and the guard lets
      // this path run only once per binding. Removing the listeners stops clicks from reaching a
      // target whose fields are now null.
      exitSearchView.setOnClickListener(null);
      exitSearchView = null;
      clearAllView.setOnClickListener(null);
      clearAllView = null;
      clearContentView.setOnClickListener(null);
      clearContentView = null;
    }
  }
}
