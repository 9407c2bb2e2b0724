/*
 * Shows a tooltip bubble below a target rectangle that describes quick actions in two bulleted
 * lines, with a triangular pointer on the bubble's top edge. onCreate reads the bounds from the
 * arguments, and onCreateView binds the view and calls setupViews. The bubble's shape is applied
 * only after the bubble has been laid out. The Builder creates the view model eagerly if the
 * fragment has none yet.
 */
package com.lorvetro.app.ui.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BulletSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.shape.OffsetEdgeTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.TriangleEdgeTreatment;
import com.lorvetro.app.R;
import com.lorvetro.app.databinding.QuickActionPugmarkLayoutBinding;
import com.lorvetro.app.ui.base.BaseFragment;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

public class QuickActionPugmarkFragment extends BaseFragment<QuickActionPugmarkLayoutBinding, QuickActionPugmarkFragmentVM>
	implements QuickActionPugmarkFragmentNavigator{

	private Rect bounds;

	@Override
	public int getLayoutId() {
		return R.layout.quick_action_pugmark_layout;
	}

	/**
	 * Places the tooltip's top 16 dp below the target's bottom. bounds must be set, so the
	 * fragment must come from the Builder with setBounds called.
	 */
	private void setupViews() {
		Tenant tenant = viewModel.preferences.getTenant();
		Utilities.setTenantText(getContext(), tenant,
			binding.tooltip.titleText, R.string.pugmark_quick_action);

		SpannableStringBuilder spannable = new SpannableStringBuilder();
		spannable.append("Share feedback on short");
		// The span ranges are character offsets. The first line is 23 characters (0 to 23) and the
		// newline sits at 23, so the second line's 70 characters run from 24 to 94; editing either
		// text means updating these numbers. The 30 is the gap width after the bullet, in px.
		spannable.setSpan(new BulletSpan(30), 0, 23, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		spannable.append("\n").append("Personalize your feed by marking topics as interested or uninterested.");
		spannable.setSpan(new BulletSpan(30), 24, 94, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		binding.tooltip.descriptionText.setText(spannable);

		int yOffset = Utilities.dpIntToPx(16);
		Utilities.setTopMargin(binding.tooltip.getRoot(), bounds.bottom + yOffset);
		applyShapeAppearance();
	}

	@Override
	public QuickActionPugmarkFragmentVM createViewModel() {
		return new QuickActionPugmarkFragmentVM(this, getContext(), getHostActivity());
	}

	/**
	 * The triangle is 14 dp and points outward, and its centre is shifted from the middle of the
	 * top edge by -width/2 + 6 dp + 14 dp. At density 3 with a 600 px bubble, that is -300 + 18 +
	 * 42 = -240, which places the triangle 60 px from one end of the edge.
	 */
	public void applyShapeAppearance() {
		float cornerSize = getResources().getDimension(R.dimen.card_corner_radius);
		int triangleSize = Utilities.dpIntToPx(14);
		// Wait for layout so the bubble width is known before placing the triangle
		binding.tooltip.bubble.post(() -> {
			int targetViewWidth = binding.tooltip.bubble.getWidth();
			ShapeAppearanceModel model = ShapeAppearanceModel
				.builder()
				.setAllCornerSizes(cornerSize)
				.setTopEdge(new OffsetEdgeTreatment(new TriangleEdgeTreatment(triangleSize, false),
					-targetViewWidth / 2f + Utilities.dpIntToPx(6) + triangleSize))
				.build();

			binding.tooltip.bubble.setShapeAppearanceModel(model);

		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			bounds = bundle.getParcelable(QuickActionPugmarkFragment.Builder.PARAM_BOUNDS);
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
		
		public QuickActionPugmarkFragment build() {
			Bundle bundle = new Bundle();
			bundle.putParcelable(PARAM_BOUNDS, bounds);
			QuickActionPugmarkFragment fragment = new QuickActionPugmarkFragment();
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
