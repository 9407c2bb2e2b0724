/*
 * A horizontal scroll indicator whose thumb, binding.frame, slides along the view by changing its
 * left margin. Callers pass a scroll fraction and can switch the track colour.
 */
package com.lorvetro.app.ui.customView.discover;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.ScrollbarViewBinding;
import com.lorvetro.app.ui.base.BaseFrameLayout;
import com.lorvetro.app.utils.Utilities;

public class ScrollBar extends BaseFrameLayout<ScrollbarViewBinding, ScrollBarViewModel> implements ScrollbarNavigator {

  public ScrollBar(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);

  }

  @Override
  public int getLayoutId() {
    return R.layout.Z4;
  }

  public void setScrollPercent(float progress) {
    // Reads the laid-out width. The 36dp thumb width is subtracted so that progress 1 puts the
    // thumb flush right: a 300px view at density 3 leaves 300 − 108 = 192px, and 0.5 gives a 96px
    // margin.
    int width = getWidth();
    int frameWidth = Utilities.dpToPxWithMetrics(36, getContext().getResources().getDisplayMetrics());
    width -= frameWidth;
    int offset = (int) (width * progress);
    // This cast requires the frame's parent to be a LinearLayout.
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.frame.getLayoutParams();
    params.leftMargin = offset;
    binding.frame.setLayoutParams(params);
  }

  @Override
  public ScrollBarViewModel createViewModel() {
    return new ScrollBarViewModel(this, getContext());
  }

  public void setActiveColor(boolean active) {
    binding.container.setBackgroundColor(getContext().getResources().getColor(active ? R.color.b1 : R.color.a1));
  }

}
