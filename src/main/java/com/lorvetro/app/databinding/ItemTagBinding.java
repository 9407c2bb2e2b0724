/*
 * Holds a LinearLayout root and two TagGroup views, a top one and a bottom one, as public fields.
 * The constructor passes the binding arguments up to ViewDataBinding and stores the views it
 * receives.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lorvetro.app.ui.customView.TagGroup;

public abstract class ItemTagBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final TagGroup topTags;

  public final TagGroup bottomTags;

  protected ItemTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TagGroup topTags, TagGroup bottomTags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.topTags = topTags;
    this.bottomTags = bottomTags;
  }
}
