/*
 * Shows a one-time hint over a target rectangle: the screen is dimmed except for a rounded cutout
 * around the target, and a title and hint are positioned according to the pugmark type. After the
 * title fades in, the hint container bounces. The Builder packs the target bounds and the
 * pugmark's ordinal into the arguments, and onCreateView reads them back, so each fragment must
 * come from the Builder. Touches on the root view go to PugmarksFragmentVM.handleTouch, which
 * calls back through isInsideBounds, dismiss and closeFragment. The static pugmarkVisible flag is
 * raised when the view is built and lowered in onDestroy.
 */
package com.lorvetro.app.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.databinding.PugmarkNewBinding;
import com.lorvetro.app.models.Pugmark;
import com.lorvetro.app.ui.activities.HomeActivity;
import com.lorvetro.app.ui.activities.HomeActivityViewModel;
import com.lorvetro.app.ui.base.BaseFragment;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

public class PugmarksFragment extends BaseFragment<PugmarkNewBinding, PugmarksFragmentVM>
	implements PugmarksFragmentNavigator {

	/**
	 * Target rectangle from the arguments, in the same coordinates as the root's touch events and
	 * the overlay bitmap. It is used for the cutout, for hit testing and for the margins.
	 */
	private Rect bounds;
	/**
	 * Content size from InShortsApp. It sizes the overlay bitmap and is the base for the bottom
	 * margins.
	 */
	private Point screenSize;

	/**
	 * Shared by every instance: true from onCreateView until onDestroy, so other code can tell
	 * whether a hint is on screen.
	 */
	public static boolean pugmarkVisible = false;

	/**
	 * Chains two animations: the title fades in, and only when that ends does the container bounce
	 * upward. The bounce height is 5% of the container's measured height, so a 400 px container
	 * hops 20 px. With a repeat count of 5 it plays six times at 800 ms each, about 4.8 s in all.
	 */
	private void startBounceAnimation() {
		ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(binding.titleText, "alpha", 0f, 1f);
		fadeInAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				// Read at the end of the fade, after layout has had a chance to run. Before the
				// view is measured this is 0, and the bounce would not move.
				float bottomY = binding.pugmarkContainer.getMeasuredHeight();
				float bounceDistance = bottomY * 0.05f;
				ObjectAnimator animator =
					ObjectAnimator.ofFloat(binding.pugmarkContainer, "translationY", 0, -bounceDistance, 0);
				animator.setInterpolator(new BounceInterpolator());
				animator.setDuration(800);
				animator.setRepeatMode(ValueAnimator.RESTART);
				animator.setRepeatCount(5);
				animator.start();
			}
		});
		fadeInAnimator.start();
	}

	/**
	 * Edges count as inside. The coordinates are those of the touch event on the root view.
	 */
	@Override
	public boolean isInsideBounds(float x, float y) {
		return x >= bounds.left && x <= bounds.right
			&& y >= bounds.top && y <= bounds.bottom;
	}

	/**
	 * Hands touch handling back to HomeActivity. It is called at the end of onCreateView and by
	 * the view model when an outside tap closes the hint.
	 */
	@Override
	public void dismiss() {
		HomeActivity homeActivity = (HomeActivity) getHostActivity();
		homeActivity.stopIgnoringTouches();
	}

	@Override
	public int getLayoutId() {
		return R.layout.pugmark_new;
	}

	@Override
	public PugmarksFragmentVM createViewModel() {
		return new PugmarksFragmentVM(this, getContext(), getHostActivity());
	}

	/**
	 * Builds the dim background. A screen-sized bitmap filled with #CC000000 (about 80% opaque
	 * black) is copied onto a second bitmap, where a CLEAR paint punches out a rounded rectangle
	 * matching bounds so the target shows through. The corner radius is 3 dp, e.g. 8 px at density
	 * 2.75 after truncation. screenSize must already be set.
	 */
	public void drawCutoutOverlay(View view, Rect bounds) {
		// Create a bitmap with the size of the screen
		int viewWidth = screenSize.x;
		int viewHeight = screenSize.y;
		Bitmap overlayBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
		overlayBitmap.eraseColor(Color.parseColor("#CC000000"));

		// Create a bitmap to hold the cutout region
		Bitmap cutoutBitmap = Bitmap.createBitmap(overlayBitmap.getWidth(), overlayBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		int radius = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));

		// Draw the transparent region (cutout hole) on the cutout bitmap
		Paint clearPaint = new Paint();
		clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		clearPaint.setAntiAlias(true);
		Canvas cutoutCanvas = new Canvas(cutoutBitmap);
		// The dim fill is copied first so the CLEAR draw has pixels to remove; on an empty bitmap
		// it would change nothing visible.
		cutoutCanvas.drawBitmap(overlayBitmap, 0, 0, null);
		cutoutCanvas.drawRoundRect(bounds.left, bounds.top, bounds.right, bounds.bottom, radius, radius, clearPaint);

		// Set the cutout bitmap as the background drawable for the view
		Drawable backgroundDrawable = new BitmapDrawable(getResources(), cutoutBitmap);
		ViewCompat.setBackground(view, backgroundDrawable);
	}

	/**
	 * Order matters: bounds and the pugmark come from the arguments, screenSize must be set before
	 * drawCutoutOverlay, and the view model's pugmark must be set before the switch. Each case
	 * sets the title text and where the container sits inside the root FrameLayout. An unmatched
	 * pugmark keeps the default wrap-content parameters and gets no title.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		Bundle bundle = getArguments();
		bounds = bundle.getParcelable(PugmarksFragment.Builder.PARAM_BOUNDS);
		// The Builder stored the enum ordinal, so this relies on Pugmark keeping the same
		// declaration order when the value is read back.
		viewModel.pugmark = Pugmark.values()[bundle.getInt(PugmarksFragment.Builder.PARAM_PUGMARK)];
		screenSize = InShortsApp.getInstance().getContentSize(getHostActivity());
		startBounceAnimation();
		pugmarkVisible = true;
		drawCutoutOverlay(binding.getRoot(), bounds);
		// Every touch on the dimmed root goes to the view model, and its return value decides
		// whether the event is consumed.
		binding.getRoot().setOnTouchListener((v, event) -> viewModel.handleTouch(event));

		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		Tenant tenant = viewModel.preferences.getTenant();

		binding.tapHint.setVisibility(View.VISIBLE);
		binding.pugmarkContainer.setVisibility(View.VISIBLE);
		Utilities.setTenantText(getHostActivity(), tenant,
			binding.tapHint, R.string.tap_hint);


		switch (viewModel.pugmark) {
			case FULLSTORY_PUGMARK:
				Utilities.setTenantText(getHostActivity(), tenant,
					binding.titleText, R.string.pugmark_fullstory);
				layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
				// A quarter of the screen's short side in dp, so a 360 dp short side gives a 90 dp
				// left margin.
				layoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
					InShortsApp.getScreenShortSideDp() / 4f, getResources().getDisplayMetrics());
				layoutParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
					48f, getResources().getDisplayMetrics());
				break;
			case BOOKMARK_PUGMARK:
				Utilities.setTenantText(getHostActivity(), tenant,
					binding.titleText, R.string.pugmark_bookmark);
				layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
				layoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
					20, getResources().getDisplayMetrics());
				// COMPLEX_UNIT_PX returns the value unchanged, so this is a pixel distance from
				// the bottom that puts the container 5 px above the target's top. With a screen
				// height of 2000 and bounds.top 1800, the margin is 205 px.
				layoutParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
					screenSize.y - bounds.top + 5f, getResources().getDisplayMetrics());
				break;
			case VIDEO_PUGMARK:
				Utilities.setTenantText(getHostActivity(), tenant, binding.titleText, R.string.pugmark_video);
				layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
				layoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
					InShortsApp.getScreenShortSideDp() / 4f, getResources().getDisplayMetrics());
				layoutParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
					48f, getResources().getDisplayMetrics());
				break;
			case GOTO_TOP_PUGMARK:
				LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				// The new design anchors the hint bottom-right, just above the target, with a
				// mirrored and unrotated arrow. The other design anchors it top-right, 48 dp down,
				// with the arrow turned 180 degrees.
				if (viewModel.preferences.isNewGoToTopDesignEnabled()) {
					layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
					titleLayoutParams.gravity = Gravity.CENTER_VERTICAL;
					titleLayoutParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
						18, getResources().getDisplayMetrics());
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					lp.gravity = Gravity.BOTTOM;
					binding.hintArrow.setLayoutParams(lp);
					layoutParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
						18, getResources().getDisplayMetrics());
					layoutParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
						screenSize.y - bounds.top + 5f, getResources().getDisplayMetrics());
					binding.hintArrow.setScaleX(-1f);
					binding.hintArrow.setRotation(0f);
				} else {
					layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
					titleLayoutParams.gravity = Gravity.BOTTOM;
					layoutParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
						10, getResources().getDisplayMetrics());
					layoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
						48f, getResources().getDisplayMetrics());
					binding.hintArrow.setScaleX(1f);
					binding.hintArrow.setRotation(180f);
				}
				binding.titleText.setLayoutParams(titleLayoutParams);

				// INVISIBLE keeps the tap hint's space in the layout, while GONE removes the hand
				// image entirely.
				binding.tapHint.setVisibility(View.INVISIBLE);
				binding.handImage.setVisibility(View.GONE);
				binding.hintArrow.setVisibility(View.VISIBLE);
				Utilities.setTenantText(getHostActivity(), tenant,
					binding.titleText, R.string.pugmark_goto_top);

				break;
			default:
				break;
		}

		binding.pugmarkContainer.setLayoutParams(layoutParams);

		// Touches are handed back to HomeActivity as soon as the view is built.
		dismiss();
		return binding.getRoot();
	}

	/**
	 * Clears the shared flag before the base teardown runs.
	 */
	@Override
	public void onDestroy() {
		pugmarkVisible = false;
		super.onDestroy();
	}

	/**
	 * Only the go-to-top hint notifies the home view model when it is paused.
	 */
	@Override
	public void onPause() {
		if (Pugmark.GOTO_TOP_PUGMARK.equals(viewModel.pugmark)) {
			((HomeActivityViewModel) ((HomeActivity) getHostActivity()).getViewModel()).onGoToTopPaused();
		}
		super.onPause();
	}

	/**
	 * Pops the top back-stack entry synchronously, within the calling touch handler.
	 */
	@Override
	public void closeFragment() {
		getFragmentManager().popBackStackImmediate();
	}

	/**
	 * Fluent builder. setPugmark must be called before build, because build reads
	 * pugmark.ordinal(). The bounds are stored as a Parcelable.
	 */
	public static class Builder {

		private static final String PARAM_BOUNDS = "PARAM_BOUNDS";
		private static final String PARAM_PUGMARK = "PARAM_PUGMARK";

		private Rect bounds;
		private Pugmark pugmark;

		public Builder() {
		}

		public Builder setBounds(Rect bounds) {
			this.bounds = bounds;
			return this;
		}

		public Builder setPugmark(Pugmark pugmark) {
			this.pugmark = pugmark;
			return this;
		}

		public PugmarksFragment build() {
			PugmarksFragment fragment = new PugmarksFragment();
			Bundle bundle = new Bundle();
			bundle.putParcelable(PARAM_BOUNDS, bounds);
			bundle.putInt(PARAM_PUGMARK, pugmark.ordinal());
			fragment.setArguments(bundle);
			return fragment;
		}
	}
}
