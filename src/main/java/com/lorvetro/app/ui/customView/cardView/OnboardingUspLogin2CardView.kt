/*
 * Shows an onboarding login card with a swipeable image carousel of selling points, page-indicator
 * dots, and buttons that start login through a set of configured providers. Inflation applies the
 * backgrounds and then calls bindData, which loads the items, measures the carousel spacing and
 * sets up skip, login and swipe handling. A fling calls moveCarousel, which animates the three
 * image slots, fades the captions, and then advances currentIndex. When the animation ends,
 * refreshCarousel snaps the slots back to their resting poses with the new images. While the card
 * is selected, paging away is allowed only if skipping is enabled or the user is logged in.
 */
package com.lorvetro.app.ui.customView.cardView

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.solnotra.sdk.auth.domain.model.AuthSdkStrings
import com.solnotra.sdk.auth.ui.model.LoginMethod
import com.solnotra.sdk.auth.ui.model.LoginOption
import com.lorvetro.app.R
import com.lorvetro.app.databinding.CardOnboardingUspLogin2Binding
import com.lorvetro.app.models.cards.Card
import com.lorvetro.app.network.models.onboarding.OnboardingUspData
import com.lorvetro.app.ui.activities.CardActivity
import com.lorvetro.app.ui.activities.HomeActivity
import com.lorvetro.app.utils.AccessibilityUtils
import com.lorvetro.app.utils.AuthHelper
import com.lorvetro.app.utils.FirebaseUserUtils
import com.lorvetro.app.utils.Utilities
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.setTextResId
import com.lorvetro.app.utils.ui.ColorScheme
import com.lorvetro.app.utils.ui.CornerRadius
import com.lorvetro.app.utils.ui.GradientColorScheme
import kotlin.math.abs

@StabilityInferred(parameters = 0)
class OnboardingUspLogin2CardView(
    card: Card<*>,
    cardActivity: CardActivity<*, *>
) : OnboardingBaseCardView<CardOnboardingUspLogin2Binding>(card, cardActivity) {

    /**
     * Items shown in the carousel; they are reloaded on each bindData, and that also resets
     * currentIndex to the first item.
     */
    private var uspItems: List<OnboardingUspData> = emptyList()
    /**
     * Lazy because the binding only exists after inflation; the three dots are first touched in
     * updateIndicators, which runs after binding is set.
     */
    private val carouselViews: List<ImageView> by lazy { createCarouselViews() }
    /**
     * Index of the item in the centre slot; wrapping arithmetic keeps it in 0 until uspItems.size.
     */
    private var currentIndex: Int = 0
    /**
     * Set for the length of one carousel animation, so flings that arrive during it are ignored
     * rather than stacking up index changes.
     */
    private var isCarouselBusy: Boolean = false
    /**
     * Horizontal offset of the side slots; 0 means not yet measured, and the pose code then falls
     * back to 48dp.
     */
    private var carouselSpacing: Float = 0f

    override fun getLayoutId(): Int = R.layout.s0

    override fun inflateInternal(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): CardOnboardingUspLogin2Binding {
        // The super call must run first because it creates the binding that the background and
        // data steps read.
        super.inflateInternal(inflater, container, attachToRoot)
        applyBackgrounds()
        bindData()
        return binding
    }

    fun updatePagingState() {
        // Paging is left alone when the host is not a HomeActivity, or when a different card type
        // is currently on screen.
        val activity = (viewModel as OnboardingCardViewModel).activity as? HomeActivity ?: return
        val activeCard = activity.getCurrentCard()
        if (activeCard != null && activeCard.cardType != onboardingCard.cardType) {
            return
        }

        val cardData = (viewModel as OnboardingCardViewModel).getOnboardingCardData("LOGIN_V2")
        // The user can page past this card only if skipping is configured or they are already
        // logged in; otherwise the card blocks paging until login.
        if (cardData?.skipEnabled == true || FirebaseUserUtils.isLoggedIn()) {
            activity.enablePaging()
        } else {
            activity.disablePaging()
        }
    }

    /**
     * On each selection, the login options that would be offered are reported to tracking, and the
     * paging lock is evaluated again, since login state may have changed.
     */
    override fun onSelectedChanged(selected: Boolean) {
        super.onSelectedChanged(selected)
        if (selected) {
            val loginOptions = buildLoginOptions()
            (viewModel as OnboardingCardViewModel).trackOnboardingTopics(loginOptions)
            updatePagingState()
        }
    }

    override fun bindData() {
        uspItems = (viewModel as OnboardingCardViewModel).getUspCards("LOGIN_V2") as List<OnboardingUspData>
        currentIndex = 0

        // The side images are offset by a fraction of the container width, so wait for a layout pass if needed
        binding.frameContainer.run {
            if (!isLaidOut || isLayoutRequested) {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // The listener removes itself, so the spacing is measured once; a zero
                        // width leaves carouselSpacing at 0, and the 48dp fallback applies.
                        v.removeOnLayoutChangeListener(this)
                        if (v.width > 0) {
                            // For example, a 1000px-wide container gives side slots 280px to
                            // either side of centre.
                            carouselSpacing = v.width * 0.28f
                            positionCarouselViews()
                        }
                    }
                })
            } else if (width > 0) {
                carouselSpacing = width * 0.28f
                positionCarouselViews()
            }
        }

        // Order matters: the carousel content and indicators read uspItems and currentIndex, which
        // were set above.
        setupSkipButton()
        setupLoginButtons()
        setupSwipeGesture()
        bindCarouselContent()
        updateIndicators()
        updatePagingState()
    }

    /**
     * Used as the skip action: the title text's click listener calls it, and it hands the login
     * action to the HomeActivity before logging the skip event.
     */
    override fun hideLoading() {
        (viewModel as OnboardingCardViewModel).activity.let {
            if (it is HomeActivity) {
                it.handleLoginAction("LOGIN_V2")
            }
        }
        (viewModel as OnboardingCardViewModel).trackEvent("usp_login_2_card_skip")
    }

    private fun applyBackgrounds() {
        with(binding) {
            val context = (viewModel as OnboardingCardViewModel).context
            Utils.applyGradientBackground(
                view = footerLayout,
                cornerRadius = CornerRadius(0f),
                gradientColorScheme = GradientColorScheme(
                    startColor = ContextCompat.getColor(context, R.color.R4),
                    endColor = ContextCompat.getColor(context, R.color.V4)
                ),
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
            )
            // The root takes a 6px-wide border and mixed corner radii, while the two link-style
            // texts below get 8f-radius pills with a 1f border.
            Utils.applySolidBackground(
                view = rootLayout,
                cornerRadius = CornerRadius(31f, 0f),
                colorScheme = ColorScheme(
                    backgroundColor = ContextCompat.getColor(context, R.color.S4),
                    borderColor = ContextCompat.getColor(context, R.color.T4)
                ),
                borderWidth = 6f
            )

            Utils.applySolidBackground(
                view = subtitleText,
                cornerRadius = CornerRadius(8f),
                colorScheme = ColorScheme(
                    backgroundColor = ContextCompat.getColor(
                        context, R.color.x8
                    ),
                    borderColor = ContextCompat.getColor(context, R.color.W4)
                ),
                borderWidth = 1f
            )

            Utils.applySolidBackground(
                view = linkText,
                cornerRadius = CornerRadius(8f),
                colorScheme = ColorScheme(
                    backgroundColor = ContextCompat.getColor(
                        context,
                        R.color.x8
                    ),
                    borderColor = ContextCompat.getColor(context, R.color.W4)
                ),
                borderWidth = 1f
            )
        }
    }

    private fun setupSkipButton() {
        val cardData = (viewModel as OnboardingCardViewModel).getOnboardingCardData("LOGIN_V2")
        val showSkip = cardData?.skipEnabled == true

        // The title text serves as the skip control. Its listener is cleared when skipping is off,
        // so a handler from an earlier bind can't survive.
        binding.titleText.visibility = if (showSkip) View.VISIBLE else View.GONE
        if (showSkip) {
            (viewModel as OnboardingCardViewModel).trackLanguage("LOGIN_V2")
            binding.titleText.setOnClickListener { hideLoading() }
            AccessibilityUtils.markAsButton(binding.titleText, null)
        } else {
            binding.titleText.setOnClickListener(null)
        }
    }

    private fun setupLoginButtons() {
        val loginOptions = ((viewModel as OnboardingCardViewModel).getLoginProviderList("LOGIN_V2") as List<String>)
        // Kotlin evaluates && before ||, so this is true when the only provider is phone, or when
        // no providers are configured at all.
        val phoneOnly = loginOptions.size == 1 && isLoginMethod(loginOptions[0], LoginMethod.PHONE_LOGIN) || loginOptions.isEmpty()
        // Exactly one of the two layouts is shown: the phone layout with text links, or the row of
        // provider buttons.
        binding.contentLayout.visibility =  if (phoneOnly) View.VISIBLE else View.GONE
        binding.buttonRow.visibility =  if (phoneOnly) View.GONE else View.VISIBLE

        if (phoneOnly) {
            setupPhoneLogin()
        } else {
            showProviderButtons(loginOptions)
        }
    }

    private fun setupPhoneLogin() {
        val cardData = (viewModel as OnboardingCardViewModel).getCardData("LOGIN_V2")
        // Missing title or subtitle data shows empty text rather than leaving earlier content in
        // place.
        binding.bodyText.text = cardData?.title ?: ""
        binding.captionText.text = cardData?.subtitle ?: ""

        binding.linkText.setTextResId(R.string.l5)

        // Both the link text and the subtitle start the same phone login flow.
        val startPhoneLogin = View.OnClickListener { startPhoneLogin() }
        binding.linkText.setOnClickListener(startPhoneLogin)
        binding.subtitleText.setOnClickListener(startPhoneLogin)
    }

    private fun showProviderButtons(loginOptions: List<String>) {
        // Unrecognised provider strings are dropped, and if none are recognised the row falls back
        // to Google and Facebook. For example, ["google", "bogus"] shows only the Google button.
        val resolvedOptions = loginOptions.mapNotNull { parseLoginMethod(it) }.toSet()
            .ifEmpty { setOf(LoginMethod.GOOGLE_LOGIN, LoginMethod.FACEBOOK_LOGIN) }

        // The secondary button is Google, the primary is Facebook and the tertiary is phone.
        binding.secondaryButton.visibility =
            if (resolvedOptions.contains(LoginMethod.GOOGLE_LOGIN)) View.VISIBLE else View.GONE
        binding.primaryButton.visibility =
            if (resolvedOptions.contains(LoginMethod.FACEBOOK_LOGIN)) View.VISIBLE else View.GONE
        binding.tertiaryButton.visibility =
            if (resolvedOptions.contains(LoginMethod.PHONE_LOGIN)) View.VISIBLE else View.GONE

        binding.secondaryButton.setOnClickListener { startLogin(listOf(AuthHelper.googleOption)) }
        binding.primaryButton.setOnClickListener { startLogin(listOf(AuthHelper.facebookOption)) }
        binding.tertiaryButton.setOnClickListener { startPhoneLogin() }
    }

    private fun setupSwipeGesture() {
        // Down coordinates are held in local variables captured by the touch listener, so each
        // call to this method starts with its own pair.
        var touchDownX = 0f
        var touchDownY = 0f
        val detector =
            GestureDetector(
                (viewModel as OnboardingCardViewModel).context,
                object : GestureDetector.SimpleOnGestureListener() {
                    // Returning true from onDown is what lets the detector go on to see the rest
                    // of the gesture and report a fling.
                    override fun onDown(e: MotionEvent): Boolean = true

                    override fun onFling(
                        e1: MotionEvent?,
                        e2: MotionEvent,
                        velocityX: Float,
                        velocityY: Float,
                    ): Boolean {
                        e1 ?: return false
                        // A fling is ignored during an animation, and also when there is nothing
                        // to rotate to.
                        if (isCarouselBusy || uspItems.size < 2) return false

                        val diffX = e2.x - e1.x
                        val diffY = e2.y - e1.y
                        // A swipe counts only if it covers at least 80px horizontally and is more
                        // horizontal than vertical. A 100px right, 120px down drag is therefore
                        // rejected.
                        if (abs(diffX) < 80f || abs(diffX) < abs(diffY)) {
                            return false
                        }

                        // A leftward swipe (negative diffX) moves to the next item, and a
                        // rightward swipe moves to the previous one.
                        moveCarousel(if (diffX < 0f) 1 else -1)
                        return true
                    }
                },
            )

        // Keep the parent from stealing horizontal swipes while the carousel is being dragged
        binding.headerLayout.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownX = event.x
                    touchDownY = event.y
                }

                MotionEvent.ACTION_MOVE -> {
                    val diffX = abs(event.x - touchDownX)
                    val diffY = abs(event.y - touchDownY)
                    if (diffX > diffY) {
                        // Once movement is mostly horizontal, the parent is asked not to
                        // intercept, so the swipe reaches the detector instead of paging the card.
                        v.parent?.requestDisallowInterceptTouchEvent(true)
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // The interception lock is released at the end of each gesture, so later
                    // vertical scrolls or page swipes reach the parent again.
                    v.parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
            // The detector's result is the listener's return value, so the touch counts as
            // consumed whenever onDown or onFling returns true.
            detector.onTouchEvent(event)
        }
    }

    /**
     * The direction is +1 for next and -1 for previous. The centre view slides to the opposite
     * side and shrinks, the side view in the direction of travel moves to the centre, and the
     * other side view crosses over to fill the vacated side.
     */
    private fun moveCarousel(direction: Int) {
        if (isCarouselBusy || uspItems.size < 2) return
        // The flag is cleared only in onAnimationEnd. Until then, both this method and onFling
        // return early.
        isCarouselBusy = true

        val leftView = binding.iconImage4
        val centerView = binding.iconImage3
        val rightView = binding.iconImage5
        val spacing = if (carouselSpacing > 0f) carouselSpacing else Utilities.dpIntToPx(48).toFloat()

        val nextView = if (direction > 0) rightView else leftView
        val outgoingView = if (direction > 0) leftView else rightView
        // The shrinking centre view takes the resting elevation of the side it moves into: 1 on
        // the left, 2 on the right.
        val centerElevation = if (direction > 0) 1f else 2f

        AnimatorSet().apply {
            playTogether(
                buildCarouselAnimator(
                    view = centerView,
                    targetTranslationX = -direction * spacing,
                    targetScaleX = 0.830303f,
                    targetScaleY = 0.82828283f,
                    targetAlpha = 0.5f,
                    targetElevation = centerElevation,
                ),
                buildCarouselAnimator(
                    view = nextView,
                    targetTranslationX = 0f,
                    targetScaleX = 1f,
                    targetScaleY = 1f,
                    targetAlpha = 1f,
                    targetElevation = 4f,
                ),
                buildCarouselAnimator(
                    view = outgoingView,
                    targetTranslationX = direction * spacing,
                    targetScaleX = 0.830303f,
                    targetScaleY = 0.82828283f,
                    targetAlpha = 0.5f,
                    targetElevation = 0f,
                ),
            )
            duration = 320
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Adding size before the modulo keeps the result non-negative. For example,
                    // with 3 items, index 0 and direction -1 gives (0 - 1 + 3) % 3 = 2.
                    currentIndex = (currentIndex + direction + uspItems.size) % uspItems.size
                    // The slots are snapped back to their resting poses and reloaded with images
                    // for the new index, so the same three views are reused for every move.
                    refreshCarousel()
                    (viewModel as OnboardingCardViewModel).trackUspClick(uspItems[currentIndex])
                    isCarouselBusy = false
                }
            })
        }.let {
            // The caption fade starts before currentIndex changes, so it passes the target index
            // explicitly and lets getUspItemAt wrap it.
            animateCarouselText(getUspItemAt(currentIndex + direction))
            it.start()
        }
    }

    private fun buildCarouselAnimator(
        view: View,
        targetTranslationX: Float,
        targetScaleX: Float,
        targetScaleY: Float,
        targetAlpha: Float,
        targetElevation: Float
    ): AnimatorSet {
        // Elevation changes immediately, not as part of the animation. The view moving to the
        // centre (4f) is also raised in the draw order.
        view.apply {
            elevation = targetElevation
            if(targetElevation >= 4f) bringToFront()
        }

        return AnimatorSet().apply {
            // Each property animates from the view's current value, so a pose left partway by an
            // earlier animation still ends exactly on the target.
            playTogether(
                ObjectAnimator.ofFloat(
                    view,
                    View.TRANSLATION_X,
                    view.translationX,
                    targetTranslationX
                ),
                ObjectAnimator.ofFloat(
                    view,
                    View.SCALE_X,
                    view.scaleX,
                    targetScaleX
                ),
                ObjectAnimator.ofFloat(
                    view,
                    View.SCALE_Y,
                    view.scaleY,
                    targetScaleY
                ),
                ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, targetAlpha),
            )
        }
    }

    private fun positionCarouselViews() {
        val leftView = binding.iconImage4
        val centerView = binding.iconImage3
        val rightView = binding.iconImage5
        val spacing = if (carouselSpacing > 0f) carouselSpacing else Utilities.dpIntToPx(48).toFloat()

        // With fewer than two items, the side slots are hidden and only the centre slot is posed.
        if (uspItems.size >= 2) {
            leftView.visibility = View.VISIBLE
            rightView.visibility = View.VISIBLE
            applyCarouselPose(leftView, -spacing, 0.830303f, 0.82828283f, 0.5f, 1f)
            applyCarouselPose(rightView, spacing, 0.830303f, 0.82828283f, 0.5f, 2f)
        } else {
            leftView.visibility = View.GONE
            rightView.visibility = View.GONE
        }

        applyCarouselPose(centerView, 0f, 1f, 1f, 1f, 4f)

        // Calls run back to front, so the centre view, brought forward last, is drawn above both
        // sides.
        leftView.bringToFront()
        rightView.bringToFront()
        centerView.bringToFront()
    }

    private fun applyCarouselPose(
        view: View,
        translationX: Float,
        scaleX: Float,
        scaleY: Float,
        alpha: Float,
        elevation: Float
    ) {
        view.translationX = translationX
        view.scaleX = scaleX
        view.scaleY = scaleY
        view.alpha = alpha
        view.elevation = elevation
    }

    private fun createCarouselViews(): List<ImageView> =
        listOf(binding.indicatorDot1, binding.indicatorDot2, binding.indicatorDot3)

    private fun bindCarouselContent() {
        // With no items, the slots and captions keep whatever they showed before.
        if (uspItems.isEmpty()) return

        val currentUsp = getUspItemAt(currentIndex)

        // The side slots show the items before and after the current one. getAdjacentIndex returns
        // null for a single item, and that hides the slot.
        setCarouselSlot(
            imageView = binding.iconImage4,
            index = getAdjacentIndex(-1),
        )
        loadImage(binding.iconImage3, currentUsp.imageRes)
        setCarouselSlot(
            imageView = binding.iconImage5,
            index = getAdjacentIndex(1),
        )

        binding.hintText.text = currentUsp.title ?: ""
        binding.labelText.text = currentUsp.description ?: ""

        // The poses are reapplied after binding, so the side slots' visibility matches the item
        // count even when setCarouselSlot has changed it.
        positionCarouselViews()
    }

    /**
     * There are only three dots, so with more than three items the dots past the third don't
     * exist. With fewer, the extra dots are hidden.
     */
    private fun updateIndicators() {
        carouselViews.forEachIndexed { index, view ->
            view.scaleType = ImageView.ScaleType.FIT_XY
            view.setImageDrawable(createIndicatorDrawable(index == currentIndex))
            view.visibility = if (index < uspItems.size) View.VISIBLE else View.GONE
        }
    }

    private fun refreshCarousel() {
        positionCarouselViews()
        bindCarouselContent()
        updateIndicators()
    }

    /**
     * A null index hides the slot and clears its image, so no earlier item's image stays visible
     * in it.
     */
    private fun setCarouselSlot(imageView: ImageView, index: Int?) {
        if (index == null) {
            imageView.setImageDrawable(null)
            imageView.visibility = View.GONE
            return
        }

        imageView.visibility = View.VISIBLE
        loadImage(imageView, uspItems[index].imageRes)
    }

    private fun getAdjacentIndex(offset: Int): Int? {
        val size = uspItems.size
        if (size <= 1) return null
        // This wraps in both directions. For example, with 3 items and currentIndex 0, an offset
        // of -1 gives ((0 - 1) % 3 + 3) % 3 = 2.
        return ((currentIndex + offset) % size + size) % size
    }

    // Wraps any index (also negative ones) into the item range
    private fun getUspItemAt(index: Int): OnboardingUspData {
        // With no items, this returns a blank placeholder instead of indexing an empty list.
        // Otherwise, for example, index -1 with 3 items maps to 2.
        if (uspItems.isEmpty()) return OnboardingUspData("", "", "", "")
        val safeIndex = ((index % uspItems.size) + uspItems.size) % uspItems.size
        return uspItems[safeIndex]
    }

    /**
     * Returns an 8dp filled circle in the active or inactive colour. The explicit intrinsic size
     * and bounds give the FIT_XY ImageView a fixed size to draw.
     */
    private fun createIndicatorDrawable(isActive: Boolean): Drawable {
        val size = Utilities.dpIntToPx(8)
        val color = (viewModel as OnboardingCardViewModel).context.getColor(
            if (isActive) {
                R.color.X4
            } else {
                R.color.U4
            },
        )
        return ShapeDrawable(OvalShape()).apply {
            intrinsicWidth = size
            intrinsicHeight = size
            setBounds(0, 0, size, size)
            paint.color = color
            paint.style = Paint.Style.FILL
        }
    }

    private fun loadImage(imageView: ImageView, imageUrl: String?) {
        // A null or blank URL clears the slot instead of starting a load, so an earlier image is
        // not left in place.
        if (imageUrl.isNullOrBlank()) {
            imageView.setImageDrawable(null)
            return
        }

        Glide.with(imageView)
            .load(imageUrl)
            .into(imageView)
    }

    private fun animateCarouselText(newUsp: OnboardingUspData) {
        val hintText = binding.hintText
        val labelText = binding.labelText

        // Each caption fades out over 200ms, swaps its text, and fades back in over 200ms. The
        // 400ms total runs longer than the 320ms slot animation, and refreshCarousel sets the same
        // text again when that ends.
        hintText.animate().alpha(0f).setDuration(200).withEndAction {
            hintText.text = newUsp.title ?: ""
            hintText.animate().alpha(1f).setDuration(200).start()
        }.start()

        labelText.animate().alpha(0f).setDuration(200).withEndAction {
            labelText.text = newUsp.description ?: ""
            labelText.animate().alpha(1f).setDuration(200).start()
        }.start()
    }

    private fun buildLoginOptions(): List<LoginOption> {
        val loginProviders = ((viewModel as OnboardingCardViewModel).getLoginProviderList("LOGIN_V2") as List<String>)
        // The result can differ from the buttons shown: unrecognised providers are dropped here
        // without the Google and Facebook fallback that showProviderButtons uses.
        return if (loginProviders.isEmpty()) {
            // With no configured providers, phone login is reported, matching the phone layout
            // that setupLoginButtons shows in that case.
            listOf(AuthHelper.phoneOption)
        } else {
            loginProviders.mapNotNull { it ->
                parseLoginMethod(it)?.let { toLoginOption(it) }
            }
        }
    }

    private fun parseLoginMethod(loginMethod: String?): LoginMethod? {
        if (loginMethod.isNullOrBlank()) {
            return null
        }

        val normalized = loginMethod.trim()
        // The first entry whose apiName, paramName or enum name matches the trimmed input,
        // ignoring case, wins. Blank input never matches.
        return LoginMethod.entries.firstOrNull {
            it.apiName.equals(normalized, ignoreCase = true) ||
                    it.paramName.equals(normalized, ignoreCase = true) ||
                    it.name.equals(normalized, ignoreCase = true)
        }
    }

    private fun isLoginMethod(
        loginMethod: String?,
        expectedMethod: LoginMethod
    ): Boolean {
        return parseLoginMethod(loginMethod) == expectedMethod
    }

    private fun startPhoneLogin() {
        // The custom strings are applied only on the phone path, and before login starts. The
        // Google and Facebook buttons go straight to startLogin.
        applyLoginStrings()
        startLogin(listOf(AuthHelper.phoneOption))
    }

    /**
     * Only Google, Facebook and phone have options here. Any other LoginMethod maps to null and is
     * dropped by buildLoginOptions.
     */
    private fun toLoginOption(method: LoginMethod): LoginOption? =
        when (method) {
            LoginMethod.GOOGLE_LOGIN -> AuthHelper.googleOption
            LoginMethod.FACEBOOK_LOGIN -> AuthHelper.facebookOption
            LoginMethod.PHONE_LOGIN -> AuthHelper.phoneOption
            else -> null
        }

    private fun applyLoginStrings() {
        AuthSdkStrings.setCustomStrings((viewModel as OnboardingCardViewModel).getButtonTitle("LOGIN_V2"))
    }

    private fun startLogin(options: List<LoginOption>) {
        (viewModel as OnboardingCardViewModel).login(ArrayList(options), true, "USP Login Card")
    }

    companion object
}
