/*
 * Binds the views of a SearchIntroPugmarkFragment's layout and clears that binding later. The
 * constructor looks up fifteen views in the source view by resource id and stores each in a
 * matching field of the fragment. Some of these lookups also pass a widget class such as
 * ImageView, TextView or Button. No click listeners are attached, so unbind only has to null the
 * same fifteen fields and drop the fragment reference. A second unbind finds the reference gone
 * and throws IllegalStateException. unbind first checks HanselCrashReporter.getPatch and runs any
 * patch it gets in place of that work.
 */
package com.lorvetro.app.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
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
public class SearchIntroPugmarkFragment_ViewBinding implements Unbinder {
    /**
     * Set once by the constructor; unbind sets it to null, and that null is the cleared marker
     * checked on the next unbind.
     */
    private SearchIntroPugmarkFragment target;

    /**
     * Call on the UI thread with the inflated root as source. Every field is written before the
     * constructor returns, so the fragment can use them right away.
     */
    @UiThread
    public SearchIntroPugmarkFragment_ViewBinding(SearchIntroPugmarkFragment target, View source) {
        this.target = target;

        // Lookups without a class argument fill fields that take the view as a plain View, such as
        // this background and the layout containers.
        target.viewSearchPugmarkBackground = Utils.a(source, R.id.view_search_pugmark_background, "field 'viewSearchPugmarkBackground'");
        target.baseView = Utils.a(source, R.id.root_view, "field 'baseView'");
        target.layoutSearchPugmarkA = Utils.a(source, R.id.layout_search_pugmark_a, "field 'layoutSearchPugmarkA'");
        target.layoutSearchPugmarkB = Utils.a(source, R.id.layout_search_pugmark_b, "field 'layoutSearchPugmarkB'");
        target.layoutSearchPugmarkCardB = Utils.a(source, R.id.layout_search_pugmark_card_b, "field 'layoutSearchPugmarkCardB'");
        target.layoutSearchPugmarkImageB = Utils.a(source, R.id.layout_search_pugmark_image_b, "field 'layoutSearchPugmarkImageB'");
        // The class argument states the widget type the field expects, here ImageView for both
        // pugmark images.
        target.imgCirclePugmarkB = Utils.a(source, R.id.img_circle_pugmark_b, "field 'imgCirclePugmarkB'", ImageView.class);
        target.imgHandPugmarkB = Utils.a(source, R.id.img_hand_pugmark_b, "field 'imgHandPugmarkB'", ImageView.class);
        target.toolbar = Utils.a(source, R.id.toolbar, "field 'toolbar'");
        target.toolbarTopButton = Utils.a(source, R.id.toolbar_top_button, "field 'toolbarTopButton'");
        // Only the category button is given Button; the toolbar and its top button stay untyped.
        target.toolbarCategoryButton = Utils.a(source, R.id.toolbar_category_button, "field 'toolbarCategoryButton'", Button.class);
        target.txtIntroPugmarkHeaderA = Utils.a(source, R.id.txt_search_pugmark_header_a, "field 'txtIntroPugmarkHeaderA'", TextView.class);
        target.txtIntroPugmarkBodyA = Utils.a(source, R.id.txt_search_pugmark_body_a, "field 'txtIntroPugmarkBodyA'", TextView.class);
        target.txtIntroPugmarkHeaderB = Utils.a(source, R.id.txt_search_pugmark_header_b, "field 'txtIntroPugmarkHeaderB'", TextView.class);
        target.txtIntroPugmarkBodyB = Utils.a(source, R.id.txt_search_pugmark_body_b, "field 'txtIntroPugmarkBodyB'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The lookup key is this binding class, "a" and null parameter types. A found patch
        // receives an empty argument array and replaces the whole unbind.
        Patch patch = HanselCrashReporter.getPatch(SearchIntroPugmarkFragment_ViewBinding.class, "a", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Reading target into a local first lets the field be cleared before the view fields are
        // nulled through the local.
        SearchIntroPugmarkFragment target = this.target;
        if (target != null) {
            // Clearing the reference before the view fields means even a partly finished unbind
            // counts as done, and a later call throws.
            this.target = null;

            // The order below follows the order of the bindings in the constructor; each field
            // bound there is set to null here.
            target.viewSearchPugmarkBackground = null;
            target.baseView = null;
            target.layoutSearchPugmarkA = null;
            target.layoutSearchPugmarkB = null;
            target.layoutSearchPugmarkCardB = null;
            target.layoutSearchPugmarkImageB = null;
            target.imgCirclePugmarkB = null;
            target.imgHandPugmarkB = null;
            target.toolbar = null;
            target.toolbarTopButton = null;
            target.toolbarCategoryButton = null;
            target.txtIntroPugmarkHeaderA = null;
            target.txtIntroPugmarkBodyA = null;
            target.txtIntroPugmarkHeaderB = null;
            target.txtIntroPugmarkBodyB = null;
            return;
        }
        // Thrown when unbind runs on a binding whose target is already null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
