/*
 * Shows an overlay campaign's detail in a full-screen activity. The intent carries a campaign id
 * and an overlay id. onCreate injects dependencies, gives the campaign id to the view model and
 * adds an OverlayDetailFragment built from both ids. Once that fragment transaction commits, the
 * fragment's detail card is handed to the view model. Every touch reaches a gesture detector
 * first, and tapping the overlay image closes the screen with a custom animation.
 */
package com.lorvetro.app.ui.activities.overlay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent

import androidx.compose.runtime.internal.StabilityInferred

import com.lorvetro.app.R
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.databinding.ActivityOverlayDetailBinding
import com.lorvetro.app.ui.activities.DefaultCardActivity
import com.lorvetro.app.ui.fragments.overlay.OverlayDetailFragment
import com.lorvetro.app.ui.listeners.FlingUpGestureListener

@StabilityInferred(parameters = 0)
class OverlayDetailActivity :
    DefaultCardActivity<ActivityOverlayDetailBinding, OverlayDetailActivityViewModel>(),
    OverlayDetailActivityNavigator {

    companion object {
        private const val KEY_CAMPAIGN_ID = "campaign_id"
        private const val KEY_OVERLAY_ID = "overlay_id"
        /**
         * Builds the only intent this activity reads; both ids are stored as string extras under
         * the keys above.
         */
        fun createIntent(context: Context, campaignId: String, overlayId: String): Intent {
            return Intent(context, OverlayDetailActivity::class.java)
                .putExtra(KEY_CAMPAIGN_ID, campaignId)
                .putExtra(KEY_OVERLAY_ID, overlayId)
        }
    }

    /**
     * Lazy, so the detector is only built on first touch, when the activity is already attached.
     */
    private val gestureDetector: GestureDetector by lazy {
        GestureDetector(this, FlingUpGestureListener(this))
    }
    /**
     * Falls back to an empty string when the intent or extra is missing, so the lazy value is
     * never null.
     */
    private val campaignId: String by lazy { intent?.getStringExtra(KEY_CAMPAIGN_ID).orEmpty() }
    private val overlayId: String by lazy { intent?.getStringExtra(KEY_OVERLAY_ID).orEmpty() }

    override fun getLayoutId(): Int = R.layout.n

    override fun createViewModel() = OverlayDetailActivityViewModel(this, this)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // An event the detector reports as handled is consumed here and never reaches the child
        // views; anything else is dispatched normally.
        return if (gestureDetector.onTouchEvent(ev)) true else super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only touches that no child view consumed arrive here, and they are left to the detector.
        return gestureDetector.onTouchEvent(event)
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so this transition replaces the default exit animation for
        // this close.
        overridePendingTransition(R.anim.k, R.anim.d)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so injected members are set before the base activity's setup.
        InShortsApp.getInstance().appComponent.inject(this)
        super.onCreate(savedInstanceState)
        viewModel.campaignId = campaignId
        setupFragment()
    }

    private fun setupFragment() {
        val fragment = OverlayDetailFragment.newInstance(campaignId, overlayId)
        supportFragmentManager
            .beginTransaction()
            .add(R.id.i7, fragment)
            // The fragment's card is only available once the transaction is committed
            .runOnCommit {
                // The view model's detailCard stays uninitialized until this callback runs.
                viewModel.detailCard = fragment.getDetailCard()
            }
            .commit()
        // Tapping the overlay image closes the activity through the overridden finish, with its
        // animation.
        binding.overlayImage.setOnClickListener { finish() }
    }
}
