/*
 * Holds a CategoryView's bound Category, its click listener and an injected PreferenceManager. The
 * constructor asks the application component to inject it, which fills preferenceManager before
 * CategoryView reads the night-mode setting. category stays null until bindCategory is called.
 */
package com.lorvetro.app.ui.customView.category;

import android.content.Context;

import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.models.Category;
import com.lorvetro.app.ui.base.BaseFrameLayoutVM;

public class CategoryViewModel extends BaseFrameLayoutVM<CategoryViewNavigator> {
  PreferenceManager preferenceManager;
  Category category;
  OnCategoryClickListener clickListener;

  public CategoryViewModel(CategoryViewNavigator navigator, Context context) {
    super(navigator, context);
    InShortsApp.getInstance().getAppComponent().inject(this);
  }

  public Category getCategory() {
    return category;
  }

  public void setClickListener(OnCategoryClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public interface OnCategoryClickListener {
    void onCategoryClick(CategoryView view);
  }
}
