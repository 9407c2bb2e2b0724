/*
 * ButterKnife binding for a search suggestion row: construction looks up the row's two views by id
 * and writes them into the holder's fields, and unbind clears them. The binding keeps the holder
 * in target so that unbind can null those fields later, and unbind succeeds only once per binding.
 */
package com.lorvetro.app.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvetro.app.R;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class SearchRecyclerAdapter$SharerViewHolder_ViewBinding implements Unbinder {
    private SearchRecyclerAdapter.SharerViewHolder target;

    @UiThread
    public SearchRecyclerAdapter$SharerViewHolder_ViewBinding(SearchRecyclerAdapter.SharerViewHolder holder, View source) {
        this.target = holder;
        // findRequiredView throws when the id is not found in source, naming the field in its
        // message, rather than leaving the field null.
        holder.rootSearchListItem = Utils.findRequiredView(source, R.id.root_search_list_item, "field \'rootSearchListItem\'");
        holder.txtSearchSuggestion = Utils.findRequiredViewAsType(source, R.id.txt_search_suggestion, "field \'txtSearchSuggestion\'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Patch patch = HanselCrashReporter.getPatch(SearchRecyclerAdapter$SharerViewHolder_ViewBinding.class, "a", null);
        if(patch != null) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            SearchRecyclerAdapter.SharerViewHolder holder = this.target;
            // A second unbind finds target already null and throws.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.target = null;
                holder.rootSearchListItem = null;
                holder.txtSearchSuggestion = null;
            }
        }
    }
}
