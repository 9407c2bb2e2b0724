/*
 * Hosts a card that shows either an SDK magazine view or a fallback custom card in the same root
 * layout. Right after inflation, bindData checks the view model's card flag: if it is on,
 * loadMagazine is called and showMagazineCard swaps in the resulting view; otherwise, or on
 * showError, the custom card is shown. Each path clears the root and drops the other child, so
 * after a successful swap only one of magazineView and cardView is held. Lifecycle and selection
 * events go to whichever child exists, and magazine clicks and actions are routed to the view
 * model.
 */
package com.lorvetro.app.ui.customView.cardView

import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.util.Supplier
import com.google.android.exoplayer2.SimpleExoPlayer
import com.solnotra.sdk.magazine.callback.MagazineClickListener
import com.solnotra.sdk.magazine.callback.OnImageSelectedListener
import com.solnotra.sdk.magazine.model.ActionClassifier
import com.solnotra.sdk.magazine.model.card.ImageMagazineCard
import com.solnotra.sdk.magazine.model.card.MagazineCard
import com.solnotra.sdk.magazine.ui.cardview.MagazineCardView
import com.solnotra.sdk.magazine.ui.cardview.VideoSupportedMagazine
import com.solnotra.sdk.mediaplayer.AppStateProvider
import com.solnotra.sdk.mediaplayer.exoplayer.PlayerFactory
import com.solnotra.sdk.mediaplayer.youtubeplayer.YouTubePlayerHelper
import com.lorvetro.app.R
import com.lorvetro.app.database.dao.CustomCard
import com.lorvetro.app.databinding.CardNativeMagazineBinding
import com.lorvetro.app.databinding.ViewMagazineYoutubePlayerBinding
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.models.cards.CustomTypeCard
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.utils.Utils

class NativeMagazineCardView(
    card: Card<*>,
    cardActivity: CardActivity<*, *>
) : CardView<CardNativeMagazineBinding, NativeMagazineCardViewModel>(cardActivity), NativeMagazineCardViewNavigator, MagazineClickListener {

    /**
     * Fallback custom card, set only by showCustomCard and cleared when a magazine replaces it.
     */
    private var cardView: CardView<*, *>? = null
    /**
     * SDK magazine view, set only by showMagazineCard and cleared when the custom card replaces
     * it.
     */
    private var magazineView: MagazineCardView<*, *>? = null
    private val activity: CardActivity<*, *> = cardActivity

    /**
     * Fixed state reported to video magazines: never muted, always in the foreground.
     */
    private val appStateProvider by lazy {
        object : AppStateProvider {
            override fun isAppMuted() = false

            override fun isAppInForeground() = true
        }
    }

    /**
     * Each createPlayer call builds a new ExoPlayer on the activity context.
     */
    private val playerFactory by lazy {
        object : PlayerFactory {
            override fun createPlayer(): SimpleExoPlayer {
                return SimpleExoPlayer.Builder(activity).build()
            }
        }
    }

    init {
        // Throws ClassCastException for any card that is not a CustomTypeCard.
        viewModel.customTypeCard = card as CustomTypeCard
    }

    /**
     * One helper is kept on the activity: it is inflated on the first request and reused by every
     * later magazine card in that activity.
     */
    private fun getYouTubePlayerHelper(): YouTubePlayerHelper {
        if (activity.youTubePlayerHelper == null) {
            val playerBinding = ViewMagazineYoutubePlayerBinding.inflate(LayoutInflater.from(activity))
            activity.youTubePlayerHelper = YouTubePlayerHelper(playerBinding.youtubePlayer)
        }
        return activity.youTubePlayerHelper
    }

    override fun onVisible() {
        super.onVisible()
        magazineView?.onRecycle()
        cardView?.onVisible()
    }

    override fun onHidden() {
        super.onHidden()
        magazineView?.onAttach()
        cardView?.onHidden()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        magazineView?.onDetach()
        cardView?.onDestroyView()

    }

    override fun onSelectedChanged(isCardSelected: Boolean) {
        super.onSelectedChanged(isCardSelected)
        // Paging is off only while this card is selected and shows an image magazine; for example,
        // selected with an ImageMagazineCard gives false, while deselected always gives true.
        activity.setPagingEnabledFromCaller(!isCardSelected || viewModel.magazineCard !is ImageMagazineCard)
        magazineView?.onVisibilityChanged(isCardSelected)
        cardView?.onSelectedChanged(isCardSelected)
    }

    /**
     * Runs from inflateInternal, so the choice between magazine and custom card is made on each
     * inflation.
     */
    override fun bindData() {
        if (viewModel.isCardFlagEnabled())
            viewModel.loadMagazine()
        else
            showCustomCard()
    }

    private fun showCustomCard() {
        val customCard = viewModel.customTypeCard
        // Shareable greetings cards get GenericShareCardView, and other custom cards get
        // CustomCardView; the model cast throws if the model is not a CustomCard.
        cardView = if ((customCard.model as CustomCard).isShareableGreetingsCard) GenericShareCardView(
            customCard,
            activity
        ) else CustomCardView(customCard, activity)
        (binding.root as? ViewGroup ?: return).run {
            removeAllViews()
            // The child is inflated with this root as parent, and its root view is then added
            // explicitly.
            cardView?.inflate(LayoutInflater.from(activity),this)
            cardView?.binding?.root?.let { addView(it) }
        }
        // Reached only when the root is a ViewGroup; otherwise the method returned early and the
        // old magazine view is kept.
        releaseMagazineView()
    }

    override fun inflateInternal(inflater: LayoutInflater?, parent: ViewGroup?, attachToRoot: Boolean): CardNativeMagazineBinding {
        return (super.inflateInternal(
            inflater,
            parent,
            attachToRoot
        ) as CardNativeMagazineBinding).apply {
            // Runs only once the binding exists, because both branches write into binding.root.
            bindData()
        }
    }

    override fun showMagazineCard(data: MagazineCard) {
        magazineView = MagazineCardView.create(activity, data)
        magazineView?.apply {
            clickListener = this@NativeMagazineCardView
            eventListener = viewModel.magazineEventListener

            // Only video-capable magazines get the data source, player and YouTube wiring.
            if (magazineView is VideoSupportedMagazine) {
                configureMagazine(this as VideoSupportedMagazine)
            }
        }
        (binding.root as? ViewGroup ?: return).run {
            removeAllViews()
            // Unlike the custom card path, inflate attaches the view directly here because
            // attachToRoot is true.
            magazineView?.inflate(LayoutInflater.from(activity), this, true)
            // The magazine counts as focused only while the activity's current card view is this
            // instance.
            magazineView?.setFocusChecker { isCurrentCard }
        }
        // Skipped if the root is not a ViewGroup, in which case any custom card stays referenced.
        releaseCardView()
    }

    private val isCurrentCard get() = activity.currentCardView == this

    private fun releaseCardView() {
        cardView?.onVisible()
        cardView = null
    }

    private fun releaseMagazineView() {
        magazineView?.onRecycle()
        magazineView = null
    }

    private fun configureMagazine(magazineView: VideoSupportedMagazine) {
        magazineView.setDataSourceFactory(viewModel.createDataSourceFactory())
        magazineView.setAppStateProvider(appStateProvider)
        magazineView.setPlayerFactory(playerFactory)
        magazineView.setYouTubePlayerHelper(getYouTubePlayerHelper())
    }

    override fun createViewModel(cardActivity: CardActivity<*, *>) = NativeMagazineCardViewModel(this, cardActivity)

    override fun getLayoutId() = R.layout.l0

    /**
     * Any load error falls back to the custom card, and the throwable itself is not used.
     */
    override fun showError(throwable: Throwable) {
        showCustomCard()
    }

    override fun closeCard() = activity.onCloseCard()

    //region MagazineClickListener
    private var imageSelectedListener: OnImageSelectedListener? = null

    override fun onCardLinkClicked(card: MagazineCard, i: Int, action: String) = viewModel.onCardActionTriggered(card, i, action)

    override fun onImageSelected(imageUri: Uri) {
        // The stored listener gets one result and is then cleared, so a result without a new
        // request is ignored.
        imageSelectedListener?.onImageSelected(imageUri).also { imageSelectedListener = null }
    }

    override fun onActionTriggered(card: MagazineCard, position: Int, actionClassifier: ActionClassifier) =
        viewModel.trackCardEvent(card, position, actionClassifier)

    override fun onActionStarted(card: MagazineCard, position: Int, actionClassifier: ActionClassifier) {
        activity.showProgress()
    }

    override fun onActionHandled(card: MagazineCard, position: Int, actionClassifier: ActionClassifier) =
        viewModel.onActivityOpened(actionClassifier)

    override fun onActionCompleted(card: MagazineCard, position: Int, actionClassifier: ActionClassifier) =
        viewModel.onCardClicked(card, position, actionClassifier)


    override fun onLoadingChanged(isLoading: Boolean) {
        super.onLoadingChanged(isLoading)
    }

    override fun onBitmapRequested(card: MagazineCard, position: Int, actionClassifier: ActionClassifier, bitmapSupplier: Supplier<*>) {
        // The unchecked cast relies on the SDK supplying Bitmaps; this share passes no string
        // list.
        @Suppress("UNCHECKED_CAST")
        viewModel.onCardShared(card, position, actionClassifier, bitmapSupplier as Supplier<Bitmap>, null)
    }

    override fun onListActionTriggered(card: MagazineCard, position: Int, actionClassifier: ActionClassifier, list: List<*>?) {
        // List shares load their image through Glide from shareImageUrl and keep only the String
        // entries of the list; a null list stays null.
        viewModel.onCardShared(card, position, actionClassifier, Utils.glideBitmapSupplier(activity, actionClassifier.shareImageUrl), list?.filterIsInstance<String>())
    }

    override fun onImagePickerRequested(card: MagazineCard, listener: OnImageSelectedListener) {
        // Stored before the picker launches so onImageSelected can return the result; a second
        // request before a result replaces the first listener.
        imageSelectedListener = listener
        activity.visualMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }
    //endregion
}
