/*
 * Shows a card with a title and a description over the home screen, styled and positioned for one
 * Pugmark type, and dismisses it on tap after recording in preferences that this type was shown.
 * The nested Builder packs the type's ordinal, an optional bounds rectangle and a direction into
 * the fragment arguments. onViewCreated reads them back into the view model and fields, lays out
 * the card for the type, applies theme colors, calls HomeActivity.stopIgnoringTouches and installs
 * the tap handler. For the explore-spaces and full-story types, the shaped background is applied
 * in a posted callback so the container's laid-out width and height are known.
 */
package com.lorvetro.app.ui.fragments

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.OffsetEdgeTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.TriangleEdgeTreatment
import com.lorvetro.app.R
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.databinding.PugmarkViewBinding
import com.lorvetro.app.models.Pugmark
import com.lorvetro.app.ui.activities.HomeActivity
import com.lorvetro.app.ui.base.BaseJetpackFragment
import com.lorvetro.app.utils.Utilities
import com.lorvetro.app.utils.extension.setBackgroundTintFromTheme
import com.lorvetro.app.utils.extension.setDebouncedClickListener
import com.lorvetro.app.utils.extension.setTextColorAttr
import com.lorvetro.app.utils.extension.setTextResId
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

class UserJourneyPugmarkFragment : BaseJetpackFragment(R.layout.P4) {
    private val binding by viewBinding(PugmarkViewBinding::bind)
    private val viewModel by viewModels<UserJourneyPugmarkFragmentVM> { viewModelFactory }
    /**
     * Screen rectangle from the "param_bounds" argument; only the full-story branch reads it,
     * using its top edge to place the card above it.
     */
    private var bounds: Rect? = null
    private var direction: String? = null

    companion object {
        /**
         * Shared by every instance because it lives in the companion: it turns true when any
         * instance's view is created and false when any instance is destroyed.
         */
        var active = false
            private set
    }

    /**
     * Attach the fragment to auto inject dependencies
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs in onAttach, before onViewCreated first reads viewModel, whose factory is
        // viewModelFactory.
        InShortsApp.getInstance().appComponent.inject(this)
    }

    override fun onDestroy() {
        active = false
        super.onDestroy()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Reading arguments
        arguments?.let {
            // The type arrives as an enum ordinal, so an ordinal outside Pugmark.values() throws
            // here; if arguments is null, pugmark stays unassigned and the when below throws on
            // the lateinit read.
            viewModel.pugmark = Pugmark.values()[it.getInt("param_pugmark")]
            bounds = it.getParcelable("param_bounds")
            direction = it.getString("param_direction")
        }
        active = true
        // Each branch sets the root gravity, the card's margins or width, and the two text
        // resources; types without a branch keep the layout's defaults.
        when (viewModel.pugmark) {
            Pugmark.DECK_V3_PUGMARK -> {
                // setMargins takes pixels, so this bottom margin of 100 is not scaled by screen
                // density.
                binding.root.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                (binding.cardViewContainer.layoutParams as MarginLayoutParams).setMargins(0, 0, 0, 100)
                binding.pugmarkText.setTextResId(R.string.f1)
                binding.pugmarkDescription.setTextResId(R.string.e1)
            }

            Pugmark.DECK_V2_PUGMARK -> {
                binding.root.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                (binding.cardViewContainer.layoutParams as MarginLayoutParams).setMargins(0, 0, 0, 100)
                binding.pugmarkText.setTextResId(R.string.d1)
                binding.pugmarkDescription.setTextResId(R.string.c1)
            }

            Pugmark.INSIGHT_PUGMARK -> {
                // Without BOTTOM, the card sits at the top, pushed down by a 200-pixel top margin.
                binding.root.gravity = Gravity.CENTER_HORIZONTAL
                (binding.cardViewContainer.layoutParams as MarginLayoutParams).setMargins(0, 200, 0, 0)
                binding.pugmarkText.setTextResId(R.string.o3)
                binding.pugmarkDescription.setTextResId(R.string.n3)
            }

            Pugmark.SHARE_PUGMARK -> {
                binding.root.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                (binding.cardViewContainer.layoutParams as MarginLayoutParams).setMargins(0, 0, 0, 250)
                binding.pugmarkText.setTextResId(R.string.C7)
                binding.pugmarkDescription.setTextResId(R.string.B7)
            }

            Pugmark.EXPLORE_SPACES_PUGMARK -> {
                binding.root.gravity = Gravity.TOP or Gravity.START
                // The width below is 88% of the screen's short side, so a 720-px short side gives
                // 633 px after toInt truncates 633.6.
                val params = binding.cardViewContainer.layoutParams as MarginLayoutParams
                // 8dp from start, 20dp from top
                params.setMargins(
                    Utilities.dpToPxWithMetrics(8f, resources.displayMetrics),  // start margin (left)
                    Utilities.dpToPxWithMetrics(20f, resources.displayMetrics), // top margin
                    0,  // end margin
                    0   // bottom margin
                )
                // Set width relative to the screen's short side
                params.width = (InShortsApp.getScreenShortSidePx() * 0.88).toInt()
                binding.pugmarkText.setTextResId(R.string.n2)
                binding.pugmarkDescription.setTextResId(R.string.m2)

                // Apply custom background with triangle pointer
                binding.cardViewContainer.post {
                    // Posted so the container has been laid out first: the triangle offset is
                    // computed from view.width, which is 0 before layout.
                    applyExploreSpacesBackground()
                }
            }

            Pugmark.FULLSTORY_SOURCE_PUGMARK -> {
                binding.pugmarkBackground.setBackgroundResource(R.drawable.l)
                // Width becomes 80% of the short side, and the card's own gravity is set by
                // casting to FrameLayout.LayoutParams, which throws if cardViewContainer's parent
                // is not a FrameLayout.
                binding.root.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL

                // Set width
                (binding.cardViewContainer.layoutParams as MarginLayoutParams).width = (InShortsApp.getScreenShortSidePx() * 0.8).toInt()

                (binding.cardViewContainer.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL

                binding.pugmarkText.setTextResId(R.string.i3)
                binding.pugmarkDescription.setTextResId(R.string.h3)

                // Apply custom background with triangle pointer and position the card
                binding.cardViewContainer.post {
                    // Posted because the top-margin calculation needs the card's measured height.
                    positionFullstoryCard()
                }
            }

            else -> { }
        }

        applyThemeColors()

        // The cast throws ClassCastException if the host activity is not a HomeActivity.
        stopIgnoringTouches()
        setupClickListener()
    }

    private fun stopIgnoringTouches() {
        val homeActivity = activity as HomeActivity
        homeActivity.stopIgnoringTouches()
    }

    private fun setupClickListener() {
        // Taps less than 100 ms apart count once; each type sets its own shown flag, with
        // full-story using setLearnedAboutFullStory, and popBackStackImmediate then removes the
        // top back-stack entry, which closes this card only if it was added as that entry.
        binding.root.setDebouncedClickListener(100L) {
            // Mark pugmark as shown based on type
            when (viewModel.pugmark) {
                Pugmark.DECK_V3_PUGMARK -> viewModel.preferenceManager.markDeckV3PugmarkShown()
                Pugmark.DECK_V2_PUGMARK -> viewModel.preferenceManager.markDeckV2PugmarkShown()
                Pugmark.INSIGHT_PUGMARK -> viewModel.preferenceManager.markInsightPugmarkShown()
                Pugmark.SHARE_PUGMARK -> viewModel.preferenceManager.markSharePugmarkShown()
                Pugmark.EXPLORE_SPACES_PUGMARK -> viewModel.preferenceManager.markExploreSpacesPugmarkShown()
                Pugmark.FULLSTORY_SOURCE_PUGMARK -> viewModel.preferenceManager.setLearnedAboutFullStory(true)
                else -> { }
            }
            requireActivity().supportFragmentManager.popBackStackImmediate()
        }
    }

    /**
     * Apply theme colors to dynamic elements
     */
    private fun applyThemeColors() {
        // The card tint's first color, x8, is also the fill color that applyPugmarkBackground uses
        // for the shaped drawables.
        binding.cardViewContainer.setBackgroundTintFromTheme(
            R.color.x8,
            R.color.D4
        )
        binding.pugmarkDescription.setTextColorAttr(
            R.color.G6,
            R.color.H6
        )
    }

    /**
     * Apply the explore spaces background with a triangle pointer to the container
     */
    private fun applyExploreSpacesBackground() {
        applyPugmarkBackground(binding.cardViewContainer, Pugmark.EXPLORE_SPACES_PUGMARK)
    }

    /**
     * Apply the full story background and, when bounds are known, position the card
     * above them.
     */
    private fun positionFullstoryCard() {
        applyPugmarkBackground(binding.cardViewContainer, Pugmark.FULLSTORY_SOURCE_PUGMARK)

        bounds?.let { rect ->
            binding.cardViewContainer.updateLayoutParams<MarginLayoutParams> {
                // Moves the card so its bottom sits 90 dp above rect.top: with rect.top 1500, a
                // card height of 300 and 90 dp as 270 px at 3x density, topMargin is 1500 − 300 −
                // 270 = 930. The margin goes negative when the rect is close to the top of the
                // screen.
                topMargin = rect.top - binding.cardViewContainer.height - Utilities.dpIntToPx(90)
            }
        }
    }

    /**
     * Sets a shape background with a triangle pointer on the view for the given pugmark.
     */
    private fun applyPugmarkBackground(view: View, pugmark: Pugmark) {
        // The when yields a drawable or null, and only a non-null result replaces the view's
        // background, so other types keep the one they already have.
        when (pugmark) {
            Pugmark.EXPLORE_SPACES_PUGMARK -> {
                val pugmarkHeight = view.resources.getDimension(R.dimen.f1)

                val pugInnerCut = view.resources.getDimension(R.dimen.e1)
                // Rounded corners, plus an outward triangle (inside = false) on the top edge,
                // moved along the edge by 80% of half the width, for example 240 px on a
                // 600-px-wide view.
                val shapeAppearanceModel = ShapeAppearanceModel.builder()
                    .setAllCornerSizes(pugInnerCut)
                    .setTopEdge(
                        OffsetEdgeTreatment(
                            TriangleEdgeTreatment(pugmarkHeight, false),
                            view.width / 2f * 0.80f
                        )
                    )
                    .build()

                MaterialShapeDrawable(shapeAppearanceModel).apply {
                    setFillColor(ColorStateList.valueOf(view.resources.getColor(R.color.x8)))
                }
            }

            Pugmark.FULLSTORY_SOURCE_PUGMARK -> {
                val pugmarkHeight = view.resources.getDimension(R.dimen.f1)

                val pugInnerCut = view.resources.getDimension(R.dimen.e1)
                // This shape puts an unshifted outward triangle on the bottom edge, which points
                // down toward the bounds that positionFullstoryCard places the card above.
                val shapeAppearanceModel = ShapeAppearanceModel.builder()
                    .setAllCornerSizes(pugInnerCut)
                    .setBottomEdge(
                        TriangleEdgeTreatment(
                            pugmarkHeight,
                            false
                        )
                    )
                    .build()

                MaterialShapeDrawable(shapeAppearanceModel).apply {
                    setFillColor(ColorStateList.valueOf(view.resources.getColor(R.color.x8)))
                }
            }

            else -> null
        }?.let { view.background = it }
    }

    /**
     * There is no setter for direction, so build always stores null under "param_direction";
     * bounds is null unless setBounds was called.
     */
    data class Builder(private val pugmark: Pugmark) {
        private var bounds: Rect? = null
        private var direction: String? = null

        fun setBounds(bounds: Rect) = apply { this.bounds = bounds }

        fun build(): UserJourneyPugmarkFragment {
            return UserJourneyPugmarkFragment()
                .apply {
                    val bounds = this@Builder.bounds
                    val pugmark = this@Builder.pugmark
                    val direction = this@Builder.direction

                    arguments = Bundle().apply {
                        putParcelable("param_bounds", bounds)
                        // onViewCreated maps the ordinal back through Pugmark.values(), so both
                        // sides depend on the enum keeping the same order.
                        putInt("param_pugmark", pugmark.ordinal)
                        putString("param_direction", direction)
                    }
                }
        }
    }
}
