/*
 * A frame layout that shows one explore-more entry: a title with the total count, the heading as
 * subtitle, and a strip of image thumbnails. bindItem chooses between two looks from its alternate
 * flag. It formats the title with Utilities.getTenantFormattedString for the item's tenant. It
 * then fills a new DeckExploreMoreImageAdapter with URLs from the view model. Click listeners set
 * on the view are routed to its divider.
 */
package com.lorvetro.app.ui.customView.deck.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.ViewDeckExploreMoreBinding;
import com.lorvetro.app.network.models.deck.ExploreMoreItem;
import com.lorvetro.app.ui.adapters.deck.DeckExploreMoreImageAdapter;
import com.lorvetro.app.ui.base.BaseFrameLayout;
import com.lorvetro.app.ui.base.BaseRecyclerViewAdapter;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

public class DeckExploreMoreView extends BaseFrameLayout<ViewDeckExploreMoreBinding, DeckExploreMoreItemViewModel> implements DeckExploreMoreItemNavigator {
    public DeckExploreMoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeckExploreMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.P5;
    }

    /**
     * Forwards the listener to the divider, so the divider, not the frame itself, receives the
     * clicks.
     */
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        binding.divider.setOnClickListener(l);
    }

    @Override
    public DeckExploreMoreItemViewModel createViewModel() {
        return new DeckExploreMoreItemViewModel(this, getContext());
    }

    public void bindItem(ExploreMoreItem exploreMoreItem, boolean alternate) {
        Tenant tenant = exploreMoreItem.getTenant();
        // The alternate look shows the icon and uses the y0 background at 0.9 alpha. It also uses
        // the o1 string, which gets the total count twice as format arguments.
        if (alternate) {
            binding.icon.setVisibility(VISIBLE);
            binding.divider.setBackgroundResource(R.drawable.y0);
            binding.divider.setAlpha(0.9f);
            binding.titleView.setText(Utilities.getTenantFormattedString(getContext(), tenant, R.string.o1,
                    exploreMoreItem.getTotalCount(), exploreMoreItem.getTotalCount()));
        } else {
            binding.icon.setVisibility(GONE);
            binding.divider.setBackgroundResource(R.drawable.x0);
            binding.divider.setAlpha(0.75f);
            binding.titleView.setText(Utilities.getTenantFormattedString(getContext(), tenant, R.string.r1,
                    exploreMoreItem.getTotalCount()));
        }
        binding.subtitleView.setText(exploreMoreItem.getHeading());
        BaseRecyclerViewAdapter<String> adapter = new DeckExploreMoreImageAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.replaceItems(viewModel.toImageUrls(exploreMoreItem.getImages()));
        // Replaces any earlier divider listener with a no-op, so callers must set their listener
        // after bindItem.
        binding.divider.setOnClickListener(v -> {});
    }
}
