/*
 * Concrete binding for the deck card item, where the inflated root view is itself the
 * DeckListCardItemView. The layout declares no variables and no observable fields, so the only
 * state is a dirty flag. invalidateAll raises the flag and asks the library for a rebind, the
 * library later calls executeBindings, and that call just clears the flag; hasPendingBindings
 * reports whether this has happened yet.
 */
package com.lorvetro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.deck.card.DeckListCardItemView;

public class ItemDeckListCardBindingImpl extends ItemDeckListCardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts at -1, with all 64 bits set, so a new binding counts as pending until its first
   * executeBindings runs.
   */
  private long dirtyFlags = -1;

  public ItemDeckListCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Requests a one-slot array: the root sits in slot 0 and no id table or include table is
    // needed.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemDeckListCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (DeckListCardItemView) bindings[0]);

    // Clears the binding tag the layout put on the root once mapping has read it.
    this.cardItemView.setTag(null);

    // Stores this binding on the root so the library can find it again from the view.
    setRootTag(root);
    // Marks everything dirty and schedules the first bind right after construction.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object,
      int fieldId) {
    // No observables are bound, so a field change never triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int localFieldId, @Nullable Object variable) {
    // Reports every variable id as handled without storing anything, because the layout uses none.
    return true;
  }
}
