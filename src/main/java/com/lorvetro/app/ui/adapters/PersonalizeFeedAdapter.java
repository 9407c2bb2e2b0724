/*
 * Drives a RecyclerView that mixes header, footer, tag-item and empty-state rows, each one a
 * RelevancyData subclass. getItemViewType maps the subclass to an int, onCreateViewHolder maps
 * that int to a layout and holder, and onBindViewHolder binds by holder class. Item holders
 * receive the adapter itself, and onTypeSelected forwards a row's RelevancyItem, the chosen
 * RelevancyTypes and its index to the listener. setItems rebuilds the list and addItems extends
 * it; both copy tag items.
 */
package com.lorvetro.app.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.R;
import com.lorvetro.app.database.dao.RelevancyTag;
import com.lorvetro.app.databinding.ItemRelevancyFooterBinding;
import com.lorvetro.app.databinding.ItemRelevancyHeaderBinding;
import com.lorvetro.app.databinding.ItemRelevancyPersonalizeBinding;
import com.lorvetro.app.databinding.ItemRelevancyPersonalizeEmptyBinding;
import com.lorvetro.app.models.RelevancyTypes;
import com.lorvetro.app.ui.customView.EmptyPersonalizedViewHolder;
import com.lorvetro.app.ui.customView.PersonalizeFeedItemViewHolder;
import com.lorvetro.app.ui.customView.PersonalizedFeedItemFooter;
import com.lorvetro.app.ui.customView.PersonalizedFeedItemHeader;

import java.util.ArrayList;
import java.util.List;

public class PersonalizeFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These four constants are the view-type ids shared by getItemViewType and onCreateViewHolder,
     * so they must stay distinct.
     */
    private final int headerType = 0;
    private final int itemType = 1;
    private final int footerType = 2;
    private final int emptyType = 3;
    /**
     * Fixed at construction and passed to every item row on bind.
     */
    boolean isPersonalized;
    /**
     * Holds RelevancyData objects in display order; an index into this list is the adapter
     * position.
     */
    List items = new ArrayList();
    PersonalizeFeedAdapterInterface listener;

    public PersonalizeFeedAdapter(PersonalizeFeedAdapterInterface listener, boolean isPersonalized) {
        this.listener = listener;
        this.isPersonalized = isPersonalized;
    }

    public void onTypeSelected(int index, RelevancyTypes selectedTypeId) {
        // index must point at a RelevancyItem; a header, footer or empty row at that index throws
        // ClassCastException.
        PersonalizeFeedAdapter.RelevancyItem tagInfo = (PersonalizeFeedAdapter.RelevancyItem) items.get(index);
        listener.onRelevancyItemAction(tagInfo, selectedTypeId, index);
    }

    public void addItems(List newItems) {
        // A null list adds nothing and also skips notifyDataSetChanged.
        if (newItems == null) {
            return;
        }
        RelevancyItem newTag;
        for (RelevancyData tag : (List<RelevancyData>) newItems) {
            // Only RelevancyItem entries are rebuilt, and the new RelevancyTag takes all thirteen
            // field values from the old one.
            if (tag instanceof RelevancyItem) {
                // Store a copy of the tag rather than the caller's instance
                RelevancyItem existingItem = (RelevancyItem) tag;
                RelevancyTag relevancyTag = new RelevancyTag(
                        existingItem.tag.getId(),
                        existingItem.tag.getTag(),
                        existingItem.tag.getLabel(),
                        existingItem.tag.getPriority(),
                        existingItem.tag.getQuestion(),
                        existingItem.tag.getTenant(),
                        existingItem.tag.getRelevancy(),
                        existingItem.tag.getVersion(),
                        existingItem.tag.getSyncTime(),
                        existingItem.tag.getUpdateRequired(),
                        existingItem.tag.getSyncRequired(),
                        existingItem.tag.getIconUrl(),
                        existingItem.tag.getIconUrlDm()
                );
                newTag = new RelevancyItem(relevancyTag);
                items.add(newTag);
            } else {
                // Header, footer and empty-view markers carry no data, so the same instance is
                // stored.
                items.add(tag);
            }
        }
        // A full refresh rather than a range insert, so every visible row is rebound even when
        // entries were only appended.
        notifyDataSetChanged();
    }

    public void setItems(List newItems) {
        items.clear();
        // Goes through addItems, so tag items are copied here too. With a null list the adapter
        // ends up empty and no change is notified.
        addItems(newItems);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        RelevancyData item = (RelevancyData) items.get(position);
        // Starts at the empty-view type, so RelevancyEmptyView, a bare RelevancyData or any other
        // subclass maps to 3. For example, [header, item, item, footer] gives the types 0, 1, 1,
        // 2.
        int returnType = emptyType;

        if (item instanceof RelevancyItem) {
            returnType = itemType;
        } else if (item instanceof RelevancyHeader) {
            returnType = headerType;
        } else if (item instanceof RelevancyFooter) {
            returnType = footerType;
        }

        return returnType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on holder class rather than on view type; footer holders match no branch and
        // keep their layout as inflated.
        if (holder instanceof PersonalizeFeedItemViewHolder) {
            PersonalizeFeedItemViewHolder itemHolder = (PersonalizeFeedItemViewHolder) holder;
            itemHolder.bind(((RelevancyItem) items.get(position)).tag, isPersonalized);
        } else if (holder instanceof PersonalizedFeedItemHeader) {
            PersonalizedFeedItemHeader headerHolder = (PersonalizedFeedItemHeader) holder;
            headerHolder.bindHeader();
        } else if (holder instanceof EmptyPersonalizedViewHolder) {
            EmptyPersonalizedViewHolder emptyHolder = (EmptyPersonalizedViewHolder) holder;
            emptyHolder.bindEmptyMessage();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == itemType) {
            ItemRelevancyPersonalizeBinding binding = DataBindingUtil.inflate(inflater, R.layout.I3, parent, false);
            return new PersonalizeFeedItemViewHolder(binding, this);
        }

        if (viewType == headerType) {
            ItemRelevancyHeaderBinding binding = DataBindingUtil.inflate(inflater, R.layout.H3, parent, false);
            return new PersonalizedFeedItemHeader(binding);
        }

        if (viewType == footerType) {
            ItemRelevancyFooterBinding binding = DataBindingUtil.inflate(inflater, R.layout.G3, parent, false);
            return new PersonalizedFeedItemFooter(binding);
        }

        // Any view type not matched above, including 3, gets the empty-state holder. This binding
        // is inflated with its own inflate method rather than DataBindingUtil.
        ItemRelevancyPersonalizeEmptyBinding binding = ItemRelevancyPersonalizeEmptyBinding.inflate(inflater, parent, false);
        return new EmptyPersonalizedViewHolder(binding);
    }

    public interface PersonalizeFeedAdapterInterface {
        void onRelevancyItemAction(RelevancyItem relevancyItem, RelevancyTypes relevancyTypes, int i);
    }

    /**
     * Marker base type; only the subclass of an entry decides its view type.
     */
    public static class RelevancyData {
    }

    /**
     * tag is public and can be reassigned; onBindViewHolder passes it to the item holder together
     * with isPersonalized.
     */
    public static class RelevancyItem extends RelevancyData {
        public RelevancyTag tag;

        public RelevancyItem(RelevancyTag tag) {
            this.tag = tag;
        }
    }

    public static class RelevancyHeader extends RelevancyData {
        public RelevancyHeader() {
        }
    }

    public static class RelevancyFooter extends RelevancyData {
        public RelevancyFooter() {
        }
    }

    public static class RelevancyEmptyView extends RelevancyData {
        public RelevancyEmptyView() {
        }
    }
}
