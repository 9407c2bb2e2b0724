/*
 * A square category tile with an icon and a title, whose selection changes drive its text styling.
 * setSelectedAnimated records whether the change should animate and then calls setSelected. That
 * call leads through StateChangeView's drawableStateChanged to onStateChanged, where the flag is
 * read and reset. Clicks are forwarded to the view model's click listener, which CategoriesLayout
 * sets to itself.
 */
package com.lorvetro.app.ui.customView.category;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.databinding.CategoryViewBinding;
import com.lorvetro.app.models.Category;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

public class CategoryView extends StateChangeView<CategoryViewBinding, CategoryViewModel> implements View.OnClickListener, CategoryViewNavigator {
	private boolean animateChange;

	public CategoryView(Context context) {
		super(context);
		updateTextColor();
	}

	private void updateTextColor() {
		if (viewModel.preferenceManager.isNightMode()) {
			binding.titleView.setTextColor(0xFFA0A0A0);
		} else {
			binding.titleView.setTextColor(0xFF181818);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.category_view;
	}

	@Override
	public void onClick(View v) {
		if (viewModel.clickListener != null)
			viewModel.clickListener.onCategoryClick(this);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		DisplayMetrics metrics = getResources().getDisplayMetrics();

		int screenSidePx = InShortsApp.getScreenShortSidePx();

		float width;
		// Tiles are sized in pixels. A short side of at least 600dp gives a fixed 115dp. Otherwise
		// the width is the short side divided by 3.5: for example 1080px / 3.5 = 308.57, and
		// adding 0.5 before truncating gives 309px. The height always equals the width.
		if (InShortsApp.getScreenShortSideDp() >= 600.0f) {
			width = metrics.density * 115.0f;
		} else {
			width = screenSidePx / 3.5f;
		}

		int widthPx = (int) (width + 0.5);
		int heightPx = (int) (widthPx * 115.0f / 115.0f);
		super.onMeasure(MeasureSpec.makeMeasureSpec(widthPx, MeasureSpec.EXACTLY),
											MeasureSpec.makeMeasureSpec(heightPx, MeasureSpec.EXACTLY));
	}

	@Override
	protected void onInitialized() {
		super.onInitialized();
		this.setOnClickListener(this);
		// Runs once with no prior state, so the title text size is applied before any selection
		// change.
		onStateChanged(false, false);
	}

	@Override
	protected void onStateChanged(boolean lastSelected, boolean lastPressed) {
		boolean selected = isSelected();
		isPressed();

		/*
		 * If view is already selected and it is currently
		 * selected state then there is no change in state
		 * so no need to update it
		 */
		if (lastSelected && selected)
			return;

		binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

		boolean animate = animateChange;
		animateChange = false;
	}

	@Override
	public CategoryViewModel createViewModel() {
		return new CategoryViewModel(this, getContext());
	}

	public void bindCategory(Category category, Tenant tenant) {
		viewModel.category = category;
		binding.imageView.setImageResource(category.getIcon());
		binding.titleView.setText(Utilities.getTenantString(getContext(), tenant, category.getName()));
	}

	public void setSelectedAnimated(boolean selected, boolean animate) {
		// The flag is set before setSelected because onStateChanged runs during that call and
		// clears it.
		animateChange = animate;
		setSelected(selected);
	}
}
