/*
 * A single tab of a tab strip, bound to TabLayoutBinding. setTitle picks the colours and
 * backgrounds for the selected or unselected look and loads both typefaces. onSelected and
 * onDeselected then toggle the bottom divider and switch between those typefaces, so setTitle must
 * run before either. For a category tab, setCategories stores the list and the tenant and installs
 * the click handler. setSelectedCategory finds the matching category, shows its tenant-specific
 * name and styles the tab as selected. Accessibility services see the view as a TabWidget.
 */
package com.lorvetro.app.ui.customView.search;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TabWidget;

import androidx.annotation.Nullable;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.TabLayoutBinding;
import com.lorvetro.app.models.Category;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.ui.base.BaseLinearLayout;
import com.lorvetro.app.utils.FontStyle;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.app.utils.Utils;
import com.lorvetro.core.Tenant;

import java.util.ArrayList;
import java.util.List;

public class TabView extends BaseLinearLayout<TabLayoutBinding, TabViewModel> implements TabViewNavigator {

    private Typeface lightTypeface;
    private Typeface mediumTypeface;
    private List<Category> categories = new ArrayList<>();
    private Tenant tenant;
    private Category selectedCategory;

    public TabView(@Nullable Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public TabViewModel createViewModel() {
        return new TabViewModel(this, getContext());
    }

    @Override
    public int getLayoutId() {
        return R.layout.D5;
    }

    void onSelected() {
        binding.bottomDivider.setVisibility(View.VISIBLE);
        binding.titleText.setTypeface(mediumTypeface);
    }

    void setTitle(String title, boolean isSelectedTab) {
        binding.titleText.setText(title);

        // The only place the typefaces are loaded; they are reloaded on every call.
        lightTypeface = Utils.getTypefaceForStyle(getContext(), FontStyle.LIGHT);
        mediumTypeface = Utils.getTypefaceForStyle(getContext(), FontStyle.MEDIUM);
        if (isSelectedTab) {
            UIUtils.setBackgroundAlternate(getContext(), binding.getRoot());
            binding.bottomDivider.setBackgroundResource(R.drawable.M3);
            binding.titleText.setTextColor(UIUtils.getColorOrZero(getContext(), R.color.x8));
            binding.topDivider.setBackgroundResource(R.color.r7);
        } else {
            UIUtils.setBackgroundDefault(getContext(), binding.getRoot());
            binding.bottomDivider.setBackgroundResource(R.drawable.L3);
            binding.titleText.setTextColor(UIUtils.getColorOrZero(getContext(), R.color.N0));
            binding.topDivider.setBackgroundResource(R.color.p7);
        }
    }

    void onDeselected() {
        binding.bottomDivider.setVisibility(View.INVISIBLE);
        binding.titleText.setTypeface(lightTypeface);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo node) {
        super.onInitializeAccessibilityNodeInfo(node);
        node.setClassName(TabWidget.class.getName());
        // Mirrors View.isSelected(); onSelected and onDeselected change only the styling, not this
        // state.
        node.setSelected(isSelected());
    }

    /**
     * The categories this tab stands for (the discover page's category tab); it shows the selected
     * one and a tap hands that category to the view model's category click listener.
     */
    public void setCategories(List<Category> categories, Tenant tenant) {
        this.categories = categories;
        this.tenant = tenant;
        // selectedCategory is read when the tap happens, so a later setSelectedCategory changes
        // what is delivered. A tap with nothing selected, or with no listener set, does nothing.
        binding.getRoot().setOnClickListener(v -> {
            if (selectedCategory != null && viewModel.categoryClickListener != null) {
                viewModel.categoryClickListener.onCategoryClick(selectedCategory);
            }
        });
    }

    /** A tag that is not among the categories leaves the tab as it is. */
    public void setSelectedCategory(NewsTag tag) {
        for (Category category : categories) {
            // Tags are matched by reference with ==, and the first matching category wins.
            if (category.getTag() == tag) {
                selectedCategory = category;
                setTitle(Utilities.getTenantString(getContext(), tenant, category.getName()), true);
                onSelected();
                return;
            }
        }
    }
}
