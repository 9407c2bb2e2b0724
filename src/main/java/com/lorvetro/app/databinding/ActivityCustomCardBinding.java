/*
 * Declares two typed view handles, a content FrameLayout and a background ImageView, which the
 * concrete subclass sets once through the protected constructor.
 */
package com.lorvetro.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityCustomCardBinding extends ViewDataBinding {
   public final FrameLayout contentFrame;
   public final ImageView backgroundImage;

   protected ActivityCustomCardBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout contentFrame, ImageView backgroundImage) {
      super(bindingComponent, root, localFieldCount);
      this.contentFrame = contentFrame;
      this.backgroundImage = backgroundImage;
   }
}
