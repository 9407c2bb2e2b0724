/*
 * Holds typed references to the district picker's close button, list and search field, plus the
 * view model that its close click is sent to. ActivitySelectDistrictBindingImpl fills these fields
 * from its slot array.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.activities.SelectDistrictActivityViewModel;
import com.lorvetro.app.ui.customView.appRecyclerView.AppRecyclerView;

public abstract class ActivitySelectDistrictBinding extends ViewDataBinding {

  public final ImageView closeButton;

  public final AppRecyclerView districtList;

  public final EditText searchInput;

  /**
   * Stays null until setViewModel runs. A close click with no model does nothing.
   */
  protected SelectDistrictActivityViewModel viewModel;

  protected ActivitySelectDistrictBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, AppRecyclerView districtList, EditText searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.districtList = districtList;
    this.searchInput = searchInput;
  }

}
