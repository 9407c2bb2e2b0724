/*
 * Fills the eight view fields of a SearchLoaderCardPresenter from an inflated source view, then
 * clears them again on unbind. The constructor looks each id up once, and unbind nulls the stored
 * target first, so it can succeed only once per binding.
 */
package com.lorvetro.app.ui.cardpresenters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvetro.app.R;
import com.lorvetro.app.ui.customviews.CustomErrorView;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class SearchLoaderCardPresenter_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private SearchLoaderCardPresenter target;

    @UiThread
    public SearchLoaderCardPresenter_ViewBinding(SearchLoaderCardPresenter target, View source) {
        this.target = target;

        target.tvSubtitle = Utils.a(source, R.id.subtitle, "field 'tvSubtitle'", TextView.class);
        // findRequiredView throws when source has no view with this id, naming the field
        // description in its message.
        target.cardView = Utils.findRequiredView(source, R.id.card, "field 'cardView'");
        target.customErrorView = Utils.a(source, R.id.card_error_view, "field 'customErrorView'", CustomErrorView.class);
        target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
        target.viewDone = Utils.findRequiredView(source, R.id.search_read_done, "field 'viewDone'");
        target.imgDone = Utils.a(source, R.id.img_view, "field 'imgDone'", ImageView.class);
        target.doneTitle = Utils.a(source, R.id.text_search_title, "field 'doneTitle'", TextView.class);
        target.doneSubtitle = Utils.a(source, R.id.text_search_subtitle, "field 'doneSubtitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A patch delivered by Hansel, if present, runs instead of the body below
        Patch patch = HanselCrashReporter.getPatch(SearchLoaderCardPresenter_ViewBinding.class, "a", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Clearing the field through a local copy means a second unbind call finds null and throws
        // IllegalStateException.
        SearchLoaderCardPresenter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All eight fields set in the constructor are nulled, so the presenter no longer holds the
        // views.
        target.tvSubtitle = null;
        target.cardView = null;
        target.customErrorView = null;
        target.loadingView = null;
        target.viewDone = null;
        target.imgDone = null;
        target.doneTitle = null;
        target.doneSubtitle = null;
    }
}
