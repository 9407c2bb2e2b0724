/*
 * Holds typed references to the views of a district selection screen (a header layout, an image, a
 * recycler list and a search input), plus the view model they bind to, so screen code can reach
 * each view without looking it up. A subclass supplies the views through the constructor, which
 * passes the binding component, root view and count of observed fields to ViewDataBinding before
 * storing each view in a final field.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import carbon.widget.RelativeLayout;

import com.lorvetro.app.ui.customView.appRecyclerView.AppRecyclerView;
import com.lorvetro.app.ui.customView.cardView.OnboardingCardViewModel;

public abstract class OnboardingSelectDistrictBinding extends ViewDataBinding {
  public final RelativeLayout headerLayout;

  public final ImageView districtImage;

  public final AppRecyclerView districtList;

  public final EditText searchInput;

  /**
   * Current view model, null until one is set; it is protected so the implementing subclass can
   * read it when a click arrives.
   */
  protected OnboardingCardViewModel mViewModel;

  protected OnboardingSelectDistrictBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout headerLayout, ImageView districtImage,
      AppRecyclerView districtList, EditText searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.districtImage = districtImage;
    this.districtList = districtList;
    this.searchInput = searchInput;
  }
}
