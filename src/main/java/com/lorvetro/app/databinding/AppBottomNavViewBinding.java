/*
 * Holds a typed reference to a bottom navigation view, stored once by the protected constructor.
 * It declares no view model or other variable.
 */
package com.lorvetro.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class AppBottomNavViewBinding extends ViewDataBinding {

  public final BottomNavigationView bottomNavView;

  protected AppBottomNavViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavView = bottomNavView;
  }

}
