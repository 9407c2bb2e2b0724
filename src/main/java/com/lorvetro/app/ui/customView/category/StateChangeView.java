package com.lorvetro.app.ui.customView.category;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.base.BaseFrameLayout;
import com.lorvetro.app.ui.base.BaseFrameLayoutVM;

/**
 * Turns drawable-state refreshes into onStateChanged calls, fired only when selected or pressed
 * actually changed.
 */
public abstract class StateChangeView<B extends ViewDataBinding, VM extends BaseFrameLayoutVM> extends BaseFrameLayout<B, VM> {
  private boolean lastSelected, lastPressed;

  public StateChangeView(Context context) {
    super(context);
  }

  @Override
  protected void drawableStateChanged() {
    super.drawableStateChanged();
    // Dispatch runs before saveState, so onStateChanged still receives the previous values.
    dispatchStateChangeIfNeeded();
    saveState();
  }

  @Override
  protected void onInitialized() {
    setClickable(true);
    // Records the starting state so the first refresh is compared against it.
    saveState();
  }

  protected void dispatchStateChangeIfNeeded() {
    if (lastSelected == isSelected() && lastPressed == isPressed())
      return;

    onStateChanged(lastSelected, lastPressed);
  }

  /**
   * Called whenever current state of view has changed
   *
   * @param lastSelected {@code true} if view was previously selected. {@code false} otherwise.
   * @param lastPressed  {@code true} if view was previously pressed. {@code false} otherwise.
   */
  protected abstract void onStateChanged(boolean lastSelected, boolean lastPressed);

  protected void saveState() {
    lastSelected = isSelected();
    lastPressed = isPressed();
  }
}
