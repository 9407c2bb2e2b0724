/*
 * Declares the binding for layout R.layout.spaces_goal_item and exposes the goal text and goal
 * image as final fields, with no bound variables. Its static inflate and bind helpers delegate to
 * ViewDataBinding, which creates the concrete class registered for that layout.
 */
package com.lorvetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lorvetro.app.R;

/**
 * Data-binding base for the spaces goal item layout.
 */
public abstract class SpacesGoalItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView goalText;

  @NonNull
  public final ImageView imgGoal;

  protected SpacesGoalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView goalText,
      ImageView imgGoal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goalText = goalText;
    this.imgGoal = imgGoal;
  }

  @NonNull
  public static SpacesGoalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpacesGoalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate forms end here with R.layout.spaces_goal_item fixed.
    return ViewDataBinding.inflateInternal(inflater, R.layout.spaces_goal_item, root, attachToRoot, component);
  }

  @NonNull
  public static SpacesGoalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpacesGoalItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the layout id picks the binding class that the cast
    // expects.
    return (SpacesGoalItemBinding) bind(component, view, R.layout.spaces_goal_item);
  }
}
