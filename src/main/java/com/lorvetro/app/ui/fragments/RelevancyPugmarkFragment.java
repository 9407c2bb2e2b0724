/*
 * Shows a dimmed full-screen overlay with a round hole over a rectangle passed in the arguments,
 * and places a tooltip just above that rectangle. onCreate reads the rectangle and an offset flag
 * from the arguments. onCreateView lets the base class inflate the binding and then calls
 * positionTooltip, which fills the tenant texts, sets the tooltip margins, shifts a copy of the
 * rectangle and hands it to drawCutoutOverlay. drawCutoutOverlay paints the overlay bitmap as the
 * root view's background. The screen size is shared between the two methods through a field, so it
 * must be set before the overlay is drawn.
 */
package com.lorvetro.app.ui.fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.databinding.RelevancyPugmarkLayoutBinding;
import com.lorvetro.app.ui.base.BaseFragment;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

public class RelevancyPugmarkFragment extends BaseFragment<RelevancyPugmarkLayoutBinding, RelevancyPugmarkFragmentVM>
		implements RelevancyPugmarkFragmentNavigator {

	public static class Builder {
	}

	/**
	 * Filled from the BOUNDS argument. It stays null when there are no arguments, and
	 * positionTooltip reads it unconditionally.
	 */
	private Rect bounds;
	private Point screenSize;
	/**
	 * Comes from the NEW_UI_OFFSET argument and only has an effect while isAlwaysEnabled is true.
	 */
	private boolean hasNewUiOffset;

	@Override
	public int getLayoutId() {
		return R.layout.X4;
	}

	@Override
	public RelevancyPugmarkFragmentVM createViewModel() {
		return new RelevancyPugmarkFragmentVM(this, getContext(), getActivity());
	}

	/**
	 * Needs bounds from onCreate and an inflated binding. Shifts a copy of bounds, so bounds keep
	 * the rectangle passed in the arguments.
	 */
	private void positionTooltip() {
		screenSize = InShortsApp.getInstance().getContentSize(getActivity());

		//Changing string based on tenant.
		Tenant tenant = viewModel.preferenceManager.getTenant();
		Utilities.setTenantText(getContext(), tenant, binding.tooltip.titleText, R.string.Y5);
		Utilities.setTenantText(getContext(), tenant, binding.tooltip.bodyText, R.string.W5);
		Utilities.setTenantText(getContext(), tenant, binding.tooltip.subtitleText, R.string.X5);

		DisplayMetrics metrics = getResources().getDisplayMetrics();

		// The value is in dp: 45 by default and 64 when isAlwaysEnabled. On a density-2 screen a
		// 100 px tall rect with 45 dp gives a bottom margin of 100 + 90 = 190 px.
		int verticalMargin = 45;
		if (viewModel.preferenceManager.isAlwaysEnabled()) {
			verticalMargin = 64;
		}
		int verticalMarginInDp = Utilities.dpToPxWithMetrics(verticalMargin, metrics);
		Utilities.setBottomMargin(binding.tooltip.getRoot(), bounds.height() + verticalMarginInDp);

		// left margin relative to the horizontal centre of the bounds
		int leftMargin = bounds.centerX() - Utilities.dpToPxWithMetrics(20, metrics);
		Utilities.setLeftMargin(binding.tooltip.getRoot(), leftMargin);

		//Shifting bounds vertically before drawing the overlay
		int heightCorrection;
		// The copy moves down 5 dp only when both flags hold, and up 35 dp otherwise. At density 2
		// that is +10 px or −70 px.
		if (viewModel.preferenceManager.isAlwaysEnabled() && hasNewUiOffset) {
			heightCorrection = Utilities.dpToPxWithMetrics(5, metrics);
		} else {
			heightCorrection = -Utilities.dpToPxWithMetrics(35, metrics);
		}

		Rect boundsCopy = new Rect(bounds);
		boundsCopy.top += heightCorrection;
		boundsCopy.bottom += heightCorrection;
		drawCutoutOverlay(binding.getRoot(), boundsCopy);
	}

	/**
	 * Draws a dimmed overlay with a circular cutout around {@code pugmarkBounds}.
	 */
	public void drawCutoutOverlay(View overlayView, Rect pugmarkBounds) {
		Point size = screenSize;
		// The bitmap covers the whole content size at 4 bytes per pixel, so 1080x2000 takes about
		// 8.6 MB. A new bitmap is made on each call.
		Bitmap bitmap = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(0xCC000000);
		Paint paint = new Paint();
		// CLEAR erases the pixels under the circle, leaving a transparent hole. The radius is 0.7
		// of the rect height, so a 60 px tall rect gives a 42 px radius.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		paint.setAntiAlias(true);
		canvas.drawCircle(pugmarkBounds.exactCenterX(), pugmarkBounds.exactCenterY(), pugmarkBounds.height() * 0.7f, paint);

		Drawable masked = new BitmapDrawable(getResources(), bitmap);
		ViewCompat.setBackground(overlayView, masked);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		if (arguments != null) {
			bounds = arguments.getParcelable("BOUNDS");
			hasNewUiOffset = arguments.getBoolean("NEW_UI_OFFSET");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The base call must come first because it sets binding, which positionTooltip reads.
		super.onCreateView(inflater, container, savedInstanceState);
		positionTooltip();
		return binding.getRoot();
	}
}
