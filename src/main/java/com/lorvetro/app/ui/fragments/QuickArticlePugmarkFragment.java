/*
 * Shows a tooltip above a target rectangle, with title, body and subtitle text, over a dimmed
 * screen that has a circular hole around the target. onCreate reads the bounds from the arguments,
 * and onCreateView calls setupViews. setupViews sets the texts, then the tooltip's margin, then
 * draws the overlay. The Builder creates the view model eagerly if the fragment has none.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.databinding.QuickArticlePugmarkLayoutBinding;
import com.lorvetro.app.ui.base.BaseFragment;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

public class QuickArticlePugmarkFragment extends BaseFragment<QuickArticlePugmarkLayoutBinding, QuickArticlePugmarkFragmentVM>
	implements QuickArticlePugmarkFragmentNavigator {

	private Rect bounds;
	/**
	 * Filled in setupViews and needed by drawCircleOverlay, so the overlay can only be drawn after
	 * this is set.
	 */
	private Point screenSize;

	@Override
	public int getLayoutId() {
		return R.layout.quick_article_pugmark_layout;
	}

	private void setupViews() {
		Tenant tenant = viewModel.preferences.getTenant();
		Utilities.setTenantText(getContext(), tenant,
			binding.tooltip.titleText, R.string.pugmark_quick_article_title);
		Utilities.setTenantText(getContext(), tenant,
			binding.tooltip.bodyText, R.string.pugmark_quick_article_body);
		Utilities.setTenantText(getContext(), tenant,
			binding.tooltip.subtitleText, R.string.pugmark_quick_article_subtitle);

		int yOffset = Utilities.dpToPxWithMetrics(6f, getResources().getDisplayMetrics());
		screenSize = InShortsApp.getInstance().getContentSize(getHostActivity());
		// The bottom margin runs from the screen bottom to just above the target's top. With a
		// screen height of 2000 px, bounds.top 1700 and a yOffset of 18 px, the margin is 318 px.
		Utilities.setBottomMargin(binding.tooltip.getRoot(), screenSize.y - bounds.top + yOffset);
		drawCircleOverlay(binding.getRoot(), bounds);
	}

	@Override
	public QuickArticlePugmarkFragmentVM createViewModel() {
		return new QuickArticlePugmarkFragmentVM(this, getContext(), getHostActivity());
	}

	/**
	 * A single bitmap is dimmed with 80% opaque black and then cleared in a circle centred on the
	 * target. The radius is 0.7 times the target's height, so the hole reaches past the top and
	 * bottom edges; a 100 px tall target gets a 70 px radius. The radius depends only on the
	 * height.
	 */
	public void drawCircleOverlay(View view, Rect bounds) {
		// Create a bitmap with the size of the screen
		Bitmap overlayBitmap = Bitmap.createBitmap(screenSize.x,
			screenSize.y, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(overlayBitmap);

		// Draw the semi-transparent overlay
		canvas.drawColor(0xCC000000);

		// Draw the circular cutout on the overlay bitmap
		Paint cutoutPaint = new Paint();
		cutoutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		cutoutPaint.setAntiAlias(true);
		canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(),
			bounds.height() * 0.7f, cutoutPaint);

		// Set the overlay bitmap as the background drawable for the view
		Drawable backgroundDrawable = new BitmapDrawable(getResources(), overlayBitmap);
		ViewCompat.setBackground(view, backgroundDrawable);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		// The bounds come only from the arguments, as written by the Builder.
		if (bundle != null) {
			bounds = bundle.getParcelable(QuickArticlePugmarkFragment.Builder.PARAM_BOUNDS);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		setupViews();
		return binding.getRoot();
	}

	public static class Builder {

		public static final String PARAM_BOUNDS = "BOUNDS";

		private Rect bounds;

		public QuickArticlePugmarkFragment build() {
			Bundle bundle = new Bundle();
			bundle.putParcelable(PARAM_BOUNDS, bounds);
			QuickArticlePugmarkFragment fragment = new QuickArticlePugmarkFragment();
			fragment.setArguments(bundle);

			// Gives the fragment a view model before it is attached.
			if (fragment.viewModel == null) {
				fragment.viewModel = fragment.createViewModel();
			}

			return fragment;
		}

		public Builder setBounds(Rect bounds) {
			this.bounds = bounds;
			return this;
		}
	}
}
