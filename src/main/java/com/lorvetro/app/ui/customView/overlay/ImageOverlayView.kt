/*
 * Shows one image overlay over a host activity and handles clicks on it. bindOverlay gives the
 * data and activity to the view model, sizes and places the image through ConstraintLayout params,
 * loads it with Glide and sets a click listener. A click marks the data clicked, records and
 * uploads the click, sends analytics, and opens a detail screen only when the view model finds a
 * detail card. bindOverlay must run before any click, because the view model's overlay and
 * activity are lateinit and are set there.
 */
package com.lorvetro.app.ui.customView.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.lorvetro.app.R
import com.lorvetro.app.databinding.ViewImageOverlayBinding
import com.lorvetro.app.network.models.overlay.ImageOverlay
import com.lorvetro.app.ui.activities.overlay.OverlayDetailActivity
import com.lorvetro.app.ui.base.BaseConstraintLayout

@StabilityInferred(parameters = 0)
class ImageOverlayView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    BaseConstraintLayout<ViewImageOverlayBinding, ImageOverlayViewModel>(context, attrs, defStyleAttr),
    ImageOverlayNavigator {

    fun bindOverlay(activity: AppCompatActivity, data: ImageOverlay) {
        viewModel.activity = activity
        viewModel.setOverlay(data)

        with(binding.imageView) {
            // The image starts visible only when isOverlayHideable returns false.
            isVisible = data.isOverlayHideable().not()
            val lp = (layoutParams as ConstraintLayout.LayoutParams).apply {
                // A widthPercent whose integer part is -1 gives a wrap-content image. Any other
                // value, such as 0.5, sets the width to that fraction of the constrained width,
                // and the aspect ratio then sets the height.
                if (data.widthPercent.toInt() != -1) {
                    matchConstraintPercentWidth = data.widthPercent
                    dimensionRatio = data.aspectRatio
                } else {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                // Bias comes first from screenLocation, then from the raw bias value, and
                // otherwise from the bottom-left default.
                horizontalBias = data.screenLocation?.horizontalBias
                        ?: data.horizontalBias?.toFloat()
                                ?: ImageOverlay.ScreenLocation.BOTTOM_LEFT.horizontalBias
                verticalBias = data.screenLocation?.verticalBias
                        ?: data.verticalBias?.toFloat()
                                ?: ImageOverlay.ScreenLocation.BOTTOM_LEFT.verticalBias
            }
            layoutParams = lp
            Glide.with(this).load(data.imageUrl).apply { this }.into(this)
            setOnClickListener {
                data.isClicked = true
                // Visibility is checked again after isClicked is set, so the result can differ
                // from the one at bind time.
                isVisible = data.isOverlayHideable().not()
                viewModel.refreshOverlay()
                viewModel.trackOverlayAnalytics()
                openOverlayDetail(activity, data)
            }
        }
    }

    private fun openOverlayDetail(activity: AppCompatActivity, data: ImageOverlay) {
        val customCard = viewModel.loadDetailCard()
        // No detail screen opens when no card matches this click.
        if (customCard != null) {
            activity.startActivity(
                    OverlayDetailActivity.createIntent(
                            activity,
                            data.campaignId,
                            data.id
                    )
            )

            activity.overridePendingTransition(
                    R.anim.e,
                    R.anim.g
            )
        }
    }

    override fun createViewModel(): ImageOverlayViewModel {
        return ImageOverlayViewModel(this, context)
    }

    override fun getLayoutId(): Int {
        return R.layout.U5
    }
}
