/*
 * Shows a horizontally scrolling row of category tiles and tracks which tile is selected.
 * setCategories rebuilds the row from a list, wires each CategoryView back to this layout as its
 * click listener and labels it for accessibility. Taps go through onCategoryClick, which asks the
 * view model's Listener whether the category may be selected. setSelectedCategory selects a tile
 * by NewsTag from outside and scrolls it into view. selectedCategoryView is the single shared
 * record of the current tile, so both paths deselect the old tile before marking a new one.
 */
package com.lorvetro.app.ui.customView.category;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TabWidget;

import androidx.annotation.Nullable;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.CategoriesLayoutBinding;
import com.lorvetro.app.models.Category;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.ui.base.BaseHorizontalScrollView;
import com.lorvetro.core.Tenant;

import java.util.List;

public class CategoriesLayout extends BaseHorizontalScrollView<CategoriesLayoutBinding, CategoriesLayoutVM>
		implements CategoryViewModel.OnCategoryClickListener, CategoriesLayoutNavigator {
	/**
	 * Null when nothing is selected, including right after setCategories or when no tile matches a
	 * requested tag.
	 */
	CategoryView selectedCategoryView;

	public CategoriesLayout(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	private void describeCategoryView(Category category, List<Category> categories, CategoryView categoryView) {
		// The position is made one-based for speech, so the second of five categories reads as
		// "<name> 2 of 5". Equal categories all get the position of the first match that indexOf
		// finds.
		int index = categories.indexOf(category) + 1;
		categoryView.setContentDescription(category.name() + " " + index + " of " + categories.size());
		categoryView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
			@Override
			public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
				super.onInitializeAccessibilityNodeInfo(host, info);
				// Reporting TabWidget as the class name lets accessibility services present the
				// tile as a tab rather than a plain view.
				info.setClassName(TabWidget.class.getName());
			}
		});
	}

	@Override
	public void onCategoryClick(CategoryView view) {
		// Clicks are ignored until a Listener is set through CategoriesLayoutVM.setListener, and
		// also when canSelect refuses the category.
		if (viewModel.listener != null) {
			Category category = view.getViewModel().getCategory();
			if (viewModel.listener.canSelect(category)) {
				if (selectedCategoryView != null) {
					// don't update if clicking the same category
					if (selectedCategoryView.getViewModel().getCategory() == category) {
						return;
					}

					// The old tile is cleared without animation while the new one animates.
					selectedCategoryView.setSelectedAnimated(false, false);
				}

				view.setSelectedAnimated(true, true);
				selectedCategoryView = view;
			}
		}
	}

	@Override
	protected void onInitialized() {
		setHorizontalScrollBarEnabled(false);
	}

	@Override
	public CategoriesLayoutVM createViewModel() {
		return new CategoriesLayoutVM(this, getContext());
	}

	public void setCategories(List<Category> categories, Tenant tenant) {
		selectedCategoryView = null;

		binding.rootLayout.removeAllViews();

		for (Category category : categories) {
			CategoryView view = new CategoryView(getContext());
			view.bindCategory(category, tenant);
			view.getViewModel().setClickListener(this);

			binding.rootLayout.addView(view);

			describeCategoryView(category, categories, view);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.categories_layout;
	}

	/**
	 * Sets a category as selected corresponding to given tag. Also scrolls category
	 * to make it fully visible
	 *
	 * @param tag news tag
	 */
	public void setSelectedCategory(NewsTag tag) {
		if (selectedCategoryView != null) {
			if (selectedCategoryView.getViewModel().getCategory().getTag() == tag)
				return;

			selectedCategoryView.setSelectedAnimated(false, false);
			selectedCategoryView = null;
		}

		for (int i = 0; i < binding.rootLayout.getChildCount(); i++) {
			View child = binding.rootLayout.getChildAt(i);

			if (child instanceof CategoryView) {
				CategoryView categoryView = (CategoryView) child;
				if (categoryView.getViewModel().getCategory().getTag() == tag) {
					categoryView.setSelectedAnimated(true, false);
					selectedCategoryView = categoryView;
					break;
				}
			}
		}

		// The scroll is posted so it runs later on the UI thread, after this call returns. The
		// lambda reads selectedCategoryView at that later time, so it scrolls to whichever tile is
		// selected then.
		post(() -> {
			// if null - category with tag is not present in current categories list
			// then we don't need to scroll.
			if (selectedCategoryView == null)
				return;

			Rect rect = new Rect();
			selectedCategoryView.getHitRect(rect);
			requestChildRectangleOnScreen(binding.rootLayout, rect, true);
		});
	}

	public interface Listener {
		boolean canSelect(Category category);
	}
}
