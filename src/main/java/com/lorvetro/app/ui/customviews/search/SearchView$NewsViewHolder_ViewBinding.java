/*
 * Binds six fields of SearchView.NewsViewHolder from a source view and nulls them in unbind. Field
 * names and resource ids do not always match: tvTitle comes from tv_news_title, tmgNewsPic from
 * img_search_img and viewLine from view2. Any change to the layout ids must therefore follow this
 * mapping. Unbind runs its default clearing once, unless HanselCrashReporter supplies a patch that
 * takes its place.
 */
package com.lorvetro.app.ui.customviews.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvetro.app.R;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class SearchView$NewsViewHolder_ViewBinding implements Unbinder {
  private SearchView.NewsViewHolder target;

  @UiThread
  public SearchView$NewsViewHolder_ViewBinding(SearchView.NewsViewHolder target, View source
  ) {
    this.target = target;

    target.tvTitle = Utils.a(source, R.id.tv_news_title, "field 'tvTitle'", TextView.class);
    target.tmgNewsPic = Utils.a(source, R.id.img_search_img, "field 'tmgNewsPic'", ImageView.class);
    target.tvDate = Utils.a(source, R.id.tv_news_date, "field 'tvDate'", TextView.class);
    target.rootView = Utils.a(source, R.id.item_root, "field 'rootView'");
    // This field is keyed by the id view2, so renaming that id in the layout means changing this
    // line as well.
    target.viewLine = Utils.a(source, R.id.view2, "field 'viewLine'");
    target.imgNewsType = Utils.a(source, R.id.img_news_type, "field 'imgNewsType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A non-null patch runs with this binding as target and no arguments, and the six holder
    // fields are then left as they are.
    Patch patch = HanselCrashReporter.getPatch(SearchView$NewsViewHolder_ViewBinding.class, "a", null);
    if (patch != null) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    } else {
      SearchView.NewsViewHolder target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // From here on, a repeat call hits the null check above and throws IllegalStateException.
      this.target = null;

      target.tvTitle = null;
      target.tmgNewsPic = null;
      target.tvDate = null;
      target.rootView = null;
      target.viewLine = null;
      target.imgNewsType = null;
    }
  }
}
