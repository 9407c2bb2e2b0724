/*
 * RecyclerView adapter that shows a list of search suggestion strings, one inflated row per entry,
 * styled for day or night mode. Callers push data through updateSuggestions, which stores the list
 * and flags and then triggers a full rebind. onCreateViewHolder builds rows through
 * createSharerViewHolder, and onBindViewHolder fills them through bindSuggestion. Tapping a row
 * passes its text and the selectable flag to onSuggestionClicked, which concrete subclasses
 * implement. When HanselCrashReporter returns a patch for a method, the patch replaces that
 * method's body.
 */
package com.lorvetro.app.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvetro.app.R;
import com.lorvetro.core.Tenant;
import com.lorvetro.app.utils.UIUtils;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.Conversions;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

@HanselInclude
public abstract class SearchRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Null until updateSuggestions is first called; getItemCount reports zero rows in that case,
     * so RecyclerView asks for no binds before data exists.
     */
    private List<String> suggestions;
    private boolean nightMode;
    private Tenant tenant;
    /**
     * Stored from the isSecondCall argument and read when a row is clicked, not when it is bound.
     */
    private boolean selectable;
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Patch patch = HanselCrashReporter.getPatch(SearchRecyclerAdapter.class, "onBindViewHolder", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE});
        if(patch != null) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
        } else {
            // The cast holds because the unpatched onCreateViewHolder only yields SharerViewHolder
            // instances.
            bindSuggestion((SearchRecyclerAdapter.SharerViewHolder)holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = HanselCrashReporter.getPatch(SearchRecyclerAdapter.class, "onCreateViewHolder", new Class[]{ViewGroup.class, Integer.TYPE});
        return patch != null?(RecyclerView.ViewHolder)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint()):this.createSharerViewHolder(parent, viewType);
    }

    public abstract void onSuggestionClicked(String suggestion, boolean isSecondCall);

    public SearchRecyclerAdapter(Context context) {
        this.context = context;
    }

    public SearchRecyclerAdapter.SharerViewHolder createSharerViewHolder(ViewGroup parent, int viewType) {
        Patch patch = HanselCrashReporter.getPatch(SearchRecyclerAdapter.class, "a", new Class[]{ViewGroup.class, Integer.TYPE});
        // Inflates item_recent_search into parent; the holder's constructor then binds its views
        // and sets the font.
        return patch != null?(SearchRecyclerAdapter.SharerViewHolder)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint()):new SearchRecyclerAdapter.SharerViewHolder(UIUtils.inflate(parent.getContext(), R.layout.item_recent_search, parent));
    }

    public void bindSuggestion(final SearchRecyclerAdapter.SharerViewHolder holder, int position) {
        Patch patch = HanselCrashReporter.getPatch(SearchRecyclerAdapter.class, "a", new Class[]{SearchRecyclerAdapter.SharerViewHolder.class, Integer.TYPE});
        if(patch != null) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
        } else {
            holder.txtSearchSuggestion.setText(this.suggestions.get(position));
            // The text is kept on the holder so that the click listener reports the suggestion
            // this row currently shows, even after the holder is recycled to another position.
            holder.suggestion = this.suggestions.get(position);
            // Both branches set the background and the text colour, so a recycled row never keeps
            // the other mode's styling.
            if(nightMode) {
                holder.rootSearchListItem.setBackgroundResource(R.drawable.selector_search_item_night);
                UIUtils.applyNightText(this.context, holder.txtSearchSuggestion);
            } else {
                holder.rootSearchListItem.setBackgroundResource(R.drawable.selector_search_item_day);
                holder.txtSearchSuggestion.setTextColor(UIUtils.getColor(this.context, R.color.search_back_day));
            }

            // Each bind replaces the previous listener with a new one, which captures the holder
            // rather than the position.
            holder.rootSearchListItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Patch clickPatch = HanselCrashReporter.getPatch(getClass(), "onClick", new Class[]{View.class});
                    if(clickPatch != null) {
                        clickPatch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(clickPatch.getClassForPatch()).setMethod(clickPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
                    } else {
                        // selectable is read from the adapter at click time, so the value passed
                        // is the one from the latest updateSuggestions call.
                        SearchRecyclerAdapter.this.onSuggestionClicked(holder.suggestion, SearchRecyclerAdapter.this.selectable);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        Patch patch = HanselCrashReporter.getPatch(SearchRecyclerAdapter.class, "getItemCount", null);
        // Example: before any update, suggestions is null and the count is 0; after
        // updateSuggestions with three strings, the count is 3.
        return patch != null?Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())):(this.suggestions == null?0:this.suggestions.size());
    }

    public void updateSuggestions(List<String> suggestions, Tenant tenant, boolean nightMode, boolean isSecondCall) {
        Patch patch = HanselCrashReporter.getPatch(SearchRecyclerAdapter.class, "a", new Class[]{List.class, Tenant.class, Boolean.TYPE, Boolean.TYPE});
        if(patch != null) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{suggestions, tenant, new Boolean(nightMode), new Boolean(isSecondCall)}).toPatchJoinPoint());
        } else {
            // All fields are set before notifyDataSetChanged so that the rebind it triggers sees
            // the new list and mode together. The list is kept by reference and is not copied
            // here.
            this.selectable = isSecondCall;
            this.nightMode = nightMode;
            this.tenant = tenant;
            this.suggestions = suggestions;
            this.notifyDataSetChanged();
        }
    }

    /**
     * Row holder: ButterKnife fills the two annotated views, and the adapter sets suggestion on
     * each bind.
     */
    class SharerViewHolder extends RecyclerView.ViewHolder {
        String suggestion;
        @BindView(R.id.root_search_list_item)
        View rootSearchListItem;
        @BindView(R.id.txt_search_suggestion)
        TextView txtSearchSuggestion;

        SharerViewHolder(View itemView) {
            super(itemView);
            // Binding must run before the typeface is applied, because txtSearchSuggestion is null
            // until then.
            ButterKnife.bind(this, itemView);
            // Roboto Light is loaded from the app's assets for each new holder.
            Typeface typeface = TypefaceUtils.load(itemView.getResources().getAssets(), "fonts/Roboto-Light.ttf");
            this.txtSearchSuggestion.setTypeface(typeface);
        }
    }
}
