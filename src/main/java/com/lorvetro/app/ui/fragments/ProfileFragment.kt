/*
 * Shows a user's profile screen: it asks ProfileViewModel for the profile, streak and feed tabs,
 * and rebinds the views each time the view model's flows emit. onViewCreated gives the view model
 * the requested user id before setupViews starts loading and collectFlows starts observing.
 * Results from login, edit-profile and custom-card activities come back through launchers
 * registered as fields. Each result either records a pending follow action, reloads the profile or
 * refreshes config. Child views that receive this fragment call back into handleAction, which
 * sends each Action to the view model, the login flow, sharing or a bottom sheet.
 */
package com.lorvetro.app.ui.fragments

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.launch
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuItemCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.onNavDestinationSelected
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solnotra.sdk.auth.AuthActivityContract
import com.solnotra.sdk.auth.domain.model.AuthResult
import com.lorvetro.app.R
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.databinding.FragmentProfileBinding
import com.lorvetro.app.di.AuthLoginResultCallbackFactory
import com.lorvetro.app.events.DeleteShort
import com.lorvetro.app.models.ProfileFeedTab
import com.lorvetro.app.models.VendorInfo
import com.lorvetro.app.network.models.profile.UserProfile
import com.lorvetro.app.network.models.profile.UserStreak
import com.lorvetro.app.network.models.video_opinion.UserFollowData
import com.lorvetro.app.ui.activities.CreateShortActivity
import com.lorvetro.app.ui.activities.EditProfileActivity
import com.lorvetro.app.ui.activities.FeedbackInfoActivity
import com.lorvetro.app.ui.activities.customcard.CustomCardActivity
import com.lorvetro.app.ui.base.Action
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.base.BaseJetpackFragment
import com.lorvetro.app.ui.customView.profile.ProfileFeedPagerAdapter
import com.lorvetro.app.ui.fragments.bottomsheet.BaseBottomSheetFragment
import com.lorvetro.app.utils.FirebaseUserUtils
import com.lorvetro.app.utils.Sharer
import com.lorvetro.app.utils.UserLoginHelper
import com.lorvetro.app.utils.Utilities
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.applyThemeBackground
import com.lorvetro.app.utils.extension.catchFailures
import com.lorvetro.app.utils.extension.findNavControllerLazy
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.resolveThemeColor
import com.lorvetro.app.utils.extension.resolveThemeColorStateList
import com.lorvetro.app.utils.extension.setBackgroundResourceForTheme
import com.lorvetro.app.utils.extension.setBackgroundTintFromTheme
import com.lorvetro.app.utils.extension.setDrawableTintFromTheme
import com.lorvetro.app.utils.extension.setImageTintFromTheme
import com.lorvetro.app.utils.extension.setTabIndicatorColorFromTheme
import com.lorvetro.app.utils.extension.setTextColorAttr
import com.lorvetro.app.utils.extension.setTextResId
import com.lorvetro.app.utils.extension.show
import com.lorvetro.app.utils.extension.showToast
import com.lorvetro.app.utils.extension.toPixels
import com.lorvetro.app.utils.extension.toPixelsFloat
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Implements ActionPerformer so that the info and streak views, which are handed this fragment,
 * can route user taps back through handleAction.
 */
class ProfileFragment : BaseJetpackFragment(R.layout.x2), ActionPerformer {

    private val binding by viewBinding(FragmentProfileBinding::bind)

    /**
     * Set by the injection in onAttach; authLoginCallback must not be read before that.
     */
    @Inject
    lateinit var authLoginResultCallbackFactory: AuthLoginResultCallbackFactory

    private val viewModel by viewModels<ProfileViewModel> { viewModelFactory }

    private val navController by findNavControllerLazy()

    private val navArgs by navArgs<ProfileFragmentArgs>()

    /**
     * Lazy so the factory is first used after injection; the callback may be null, which is why it
     * is called with a safe call.
     */
    private val authLoginCallback by lazy {
        authLoginResultCallbackFactory.create(context, false)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so injected fields are ready before any lifecycle
        // code reads them.
        InShortsApp.getInstance().getAppComponent().inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Must come first: setupViews calls getUserProfile, which needs the view model to know
        // which user to load.
        viewModel.profileUserId = navArgs.requestedUserId
        setupViews()
        collectFlows()
    }

    /**
     * Two scopes with different lifetimes: data flows keep collecting while the view exists, even
     * when stopped, while bus events are handled only while the view is at least STARTED.
     */
    private fun collectFlows() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // Null emissions are skipped. A failed Result becomes null through getOrNull,
                    // so bindProfile hides the info view; only an exception reaching catch shows
                    // the error state and ends this collection.
                    viewModel.profileStateFlow
                        .filterNotNull()
                        .catchFailures()
                        .catch { showErrorState() }
                        .collect {
                            val profile = it.getOrNull()
                            bindProfile(profile)
                            viewModel.profileName = profile?.name
                        }
                }

                launch {
                    // Each non-null follow state re-fetches the profile so the bound data reflects
                    // the new follow status; errors are swallowed and stop this collection.
                    viewModel.followStateFlow
                        .filterNotNull()
                        .catch { }
                        .collect { viewModel.getUserProfile(navArgs) }
                }

                launch {
                    // A null value is ignored; openCustomCard reads the URL from the cached
                    // userProfile, not from the emitted value.
                    viewModel.popUrlStateFlow
                        .collect { if (it != null) openCustomCard() }
                }

                launch {
                    viewModel.createShortEnabledStateFlow
                        .collect { binding.contentContainer.isVisible = it }
                }

                launch {
                    // A failed Result becomes null, which makes bindStreak hide the streak view;
                    // thrown errors are only printed.
                    viewModel.streakStateFlow
                        .filterNotNull()
                        .catchFailures()
                        .catch { it.printStackTrace() }
                        .collect { bindStreak(it.getOrNull()) }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Only DeleteShort events are acted on; every other bus event is dropped.
                    viewModel.rxBusEvents
                        .filterNotNull()
                        .collect { if (it is DeleteShort) viewModel.deletePost(it) }
                }
            }
        }
    }


    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment reaches STARTED.
     */
    private val authLoginLauncher =
        registerForActivityResult(AuthActivityContract()) {
            onAuthLoginResult(it)
        }

    private val startActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onStartActivityResult(it)
        }

    private val editProfileLauncher =
        registerForActivityResult(EditProfileActivity.EditProfile()) {
            onEditProfileResult(it)
        }

    /**
     * A false result, such as a cancelled edit, leaves the profile as it is; true triggers a
     * reload.
     */
    private fun onEditProfileResult(result: Boolean) {
        if (result) {
            viewModel.getUserProfile(navArgs)
        }
    }

    /**
     * A null result, such as a cancelled login, is ignored entirely. If the user is already signed
     * in, the toggled follow state is stored as the pending action. If login succeeded, the same
     * happens in onFollowLoginSuccess once token sign-in completes. Otherwise the follow button is
     * re-enabled. Example: isUserFollowing false gives getFollowState(true). The non-null result
     * is forwarded to the callback in every branch.
     */
    private fun onAuthLoginResult(authResult: AuthResult?) {
        authResult?.let {

            if (FirebaseUserUtils.isLoggedIn()) {
                val isFollowing = viewModel.userProfile?.isUserFollowing ?: false
                val pendingAction = UserFollowData.getFollowState(!isFollowing)
                viewModel.pendingAction = pendingAction
            } else if (authResult.success) {
                // token is force-unwrapped, so a successful result without a token throws here.
                UserLoginHelper.signInWithToken(
                    activity as AppCompatActivity,
                    authResult.token!!,
                    ::onFollowLoginSuccess,
                    authResult.provider,
                )
            } else {
                binding.infoView.enableFollowButton()
            }

            authLoginCallback?.onActivityResult(authResult)
        }
    }

    /**
     * The sign-in result string is not used; only the toggled follow state is stored for the view
     * model to apply.
     */
    private fun onFollowLoginSuccess(result: String?) {
        val isFollowing = viewModel.userProfile?.isUserFollowing ?: false
        val pendingAction = UserFollowData.getFollowState(!isFollowing)
        viewModel.pendingAction = pendingAction
    }

    /**
     * The result code and data are ignored; any return from the launched activity refreshes
     * config.
     */
    private fun onStartActivityResult(result: ActivityResult) {
        viewModel.refreshConfig()
    }

    /**
     * The menu is inflated only for a logged-in user with the feature enabled; otherwise the
     * toolbar has no menu and no click listener.
     */
    private fun setupToolbarMenu() {
        binding.run {
            if (viewModel.isLoggedIn() && viewModel.isFeatureEnabled()) {
                toolbar.inflateMenu(R.menu.c)
                toolbar.setOnMenuItemClickListener { onToolbarMenuItemClick(it) }

                val upiItem = toolbar.menu.findItem(R.id.Hh)
                MenuItemCompat.setIconTintList(
                    upiItem,
                    requireContext().resolveThemeColorStateList(R.color.m8, R.color.n8)
                )
            }
        }
    }

    /**
     * Tracks before navigating and returns whether the item's id matched a destination in the nav
     * graph.
     */
    private fun onToolbarMenuItemClick(item: MenuItem): Boolean {
        viewModel.trackProfileView(requireActivity())
        return item.onNavDestinationSelected(navController)
    }

    private fun setupViews() {
        // Without a context nothing is set up, but collectFlows still runs afterwards.
        val context = context ?: return

        binding.run {

            // A guest gets no fetch; the screen is bound at once with a null profile, which hides
            // the info view.
            if (!viewModel.isGuestUser()) {
                loadingIndicator.show()
                viewModel.getUserProfile(navArgs)
            } else {
                bindProfile(null)
            }

            if (viewModel.shouldLoadStreak()) {
                viewModel.loadUserStreak()
            }

            root.applyThemeBackground()
            appBar.applyThemeBackground()

            setupToolbarMenu()

            toolbar.setTitleTextColor(
                context.resolveThemeColor(
                    R.color.D6,
                    R.color.x8
                )
            )

            // Opened from bottom navigation, the screen has no up icon.
            if (navArgs.fromBottomNav) {
                toolbar.navigationIcon = null
            } else {
                toolbar.setNavigationIcon(R.drawable.K0)
            }

            toolbar.setNavigationIconTint(
                context.resolveThemeColor(
                    R.color.k8,
                    R.color.l8
                )
            )
            toolbar.setNavigationOnClickListener { onNavigateUpClick(it) }

            contentContainer.setBackgroundResourceForTheme(R.drawable.v0, R.drawable.w0)
            actionButton.setTextResId(R.string.A5)


            // Both values are captured once here and reused by the scroll listener, so a login
            // change while this view exists does not update them.
            val isLoggedIn = viewModel.isLoggedIn()
            // Scroll offset after which the toolbar switches to its collapsed look
            val threshold = if (viewModel.isLoggedInOrGuest()) {
                150.toPixels()
            } else {
                5.toPixels()
            }

            // verticalOffset is 0 when the app bar is fully expanded and grows negative as it
            // collapses.
            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                updateToolbarForScroll(threshold, isLoggedIn, verticalOffset)
            })

            textFeedback.isVisible = isLoggedIn
            textFeedback.setBackgroundTintFromTheme(R.color.q5, R.color.r5)
            textFeedback.setTextColorAttr(R.color.C5, R.color.x8)
            textFeedback.setTextResId(R.string.R2)
            textFeedback.setOnClickListener { onFeedbackClick(context, it) }
        }
    }

    private fun onNavigateUpClick(v: View) {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * Switches to the collapsed look once the app bar has scrolled past threshold. Example: if
     * 150.toPixels() is 300, an offset of -301 applies the background, the elevation and, only
     * when the user is not logged in, the profile name as the title. An offset of -300 keeps the
     * toolbar transparent with no title.
     */
    private fun FragmentProfileBinding.updateToolbarForScroll(
        threshold: Int,
        isLoggedIn: Boolean,
        verticalOffset: Int
    ) {
        if (-verticalOffset > threshold) {
            toolbar.title = if (isLoggedIn) {
                null
            } else {
                viewModel.userProfile?.name
            }
            toolbar.applyThemeBackground()
            toolbar.elevation = 4f.toPixelsFloat()
        } else {
            toolbar.title = null
            toolbar.setBackgroundColor(Color.TRANSPARENT)
            toolbar.elevation = 0f
        }
    }

    private fun onFeedbackClick(context: Context, v: View) {
        startActivity(FeedbackInfoActivity.createIntent(context))
        viewModel.trackPostEvent("profile_toolbar_feedback")
    }

    /**
     * Does nothing without a host activity or a loaded profile; launching through
     * startActivityLauncher makes the return refresh config.
     */
    private fun openCustomCard() {
        val activity = activity ?: return
        val profile = viewModel.userProfile ?: return

        val intent = CustomCardActivity.createIntent(
            activity,
            "PROFILE_PAGE",
            profile.popUrl,
            profile.popupId,
            null
        )
        startActivityLauncher.launch(intent)
    }

    /**
     * With zero or one tab, the tab strip is hidden and a single list title is shown instead; with
     * two or more, TabLayoutMediator labels the pager's pages.
     */
    private fun setupTabs(tabs: List<ProfileFeedTab>) {
        if (tabs.size <= 1) {
            binding.run {
                tabLayout.hide()
                contentGroup.show()
                textNewsListTitle.setTextResId(
                    if (viewModel.isLoggedIn()) {
                        R.string.G5
                    } else {
                        R.string.L5
                    }
                )
                textNewsListTitle.setTextColorAttr(R.color.i6,R.color.x8)
            }
            return
        }

        binding.run {
            contentGroup.hide()
            tabLayout.show()

            tabLayout.setTabIndicatorColorFromTheme(R.color.y5, R.color.z5)

            // The mediator reads the pager adapter, so bindProfile must set pager.adapter before
            // it calls this.
            TabLayoutMediator(tabLayout, pager) { tab, position ->
                configureTab(tabs, tab, position)
            }.apply {
                if (!isAttached()) {
                    attach()
                }
            }
        }
    }

    /**
     * If the custom view can't be inflated, the tab is left unlabelled. Text is resolved per
     * tenant, so the same resource id can show different wording.
     */
    private fun configureTab(
        tabs: List<ProfileFeedTab>,
        tab: TabLayout.Tab,
        position: Int
    ) {
        tab.setCustomView(R.layout.E3)
        val view = tab.customView ?: return

        // Force-unwrapped: the custom tab layout must contain both of these ids or this throws.
        val title = view.findViewById<TextView>(android.R.id.text1)!!
        val image = view.findViewById<ImageView>(android.R.id.icon)!!

        title.setDrawableTintFromTheme(R.color.A5, R.color.B5)
        image.setImageTintFromTheme(R.color.w5, R.color.x5)

        val tenant =  viewModel.getTenant()

        // The when has no else branch, so Bookmark and Shorts must cover every ProfileFeedTab; a
        // new tab type needs a branch here.
        val (textId, drawableId) = when (tabs[position]) {
            ProfileFeedTab.Bookmark -> {
                val text = R.string.G5
                val drawable = R.drawable.g2
                text to drawable
            }
            ProfileFeedTab.Shorts -> {
                val text = if (viewModel.isLoggedIn()) {
                    R.string.H5
                } else {
                    R.string.L5
                }
                val drawable = R.drawable.h2
                text to drawable
            }
        }

        tab.text = Utilities.getTenantString(context, tenant, textId)
        tab.setIcon(drawableId)
    }

    /**
     * Runs on every profile emission and on guest setup, building a new pager adapter and new tabs
     * each time. The tab list comes from the view model, not from the profile.
     */
    private fun bindProfile(profile: UserProfile?) {
        binding.run {
            loadingIndicator.hide()

            if (profile == null) {
                infoView.hide()
            } else {
                infoView.setup(profile, this@ProfileFragment)
            }

            actionButton.setOnClickListener { onCreateShortClick(profile, it) }

            if (viewModel.isGuestUser()) {
                signInView.setupViews()
            } else {
                signInView.hide()
            }

            val tabs = viewModel.getFeedTabs()
            // A missing userType is passed as an empty string.
            val userType = navArgs.userType ?: ""

            val adapter = ProfileFeedPagerAdapter(this@ProfileFragment, profile, userType)
            adapter.setTabs(tabs)

            pager.adapter = adapter
            // Keeps every tab page alive offscreen, so switching tabs does not recreate pages.
            pager.offscreenPageLimit = tabs.size

            setupTabs(tabs)
        }
    }

    /**
     * With no profile, the vendor info has an empty user id and a null name and image.
     */
    private fun onCreateShortClick(profile: UserProfile?, view: View) {
        val context = context ?: return

        val vendorInfo = VendorInfo(
            profile?.userId ?: "",
            profile?.name,
            profile?.profileImage
        )

        startActivity(CreateShortActivity.createIntent(context, vendorInfo))
        viewModel.trackPostEvent("profile_create_short")
    }

    /**
     * A null streak hides the view, but for a logged-in user updateStreak is still called
     * afterwards with that null.
     */
    private fun bindStreak(streak: UserStreak?) {
        binding.run {
            if (streak == null) {
                streakView.hide()
            }

            if (viewModel.isLoggedIn()) {
                streakView.updateStreak(streak, this@ProfileFragment)
            }
        }
    }

    /**
     * Hides the whole app bar, not only the profile content, and shows only the error text.
     */
    private fun showErrorState() {
        binding.run {
            appBar.hide()
            textError.show()
            textError.setTextColorAttr(R.color.Q5, R.color.R5)
            textError.setTextResId(R.string.K5)
            loadingIndicator.hide()
        }
    }

    override fun handleAction(action: Action) {
        when (action) {

            is Action.FollowUser -> {
                // A signed-in user follows immediately. Otherwise the login screen opens, and the
                // follow is completed later through the pending action set in onAuthLoginResult.
                if (FirebaseUserUtils.isLoggedIn()) {
                    viewModel.onFollowUser(action)
                    viewModel.trackFollowAction(action.isFollowing)
                } else {
                    authLoginLauncher.launch()
                    viewModel.trackLoginPrompt()
                }
            }

            is Action.ShareStreak -> {
                // The cast throws if the host activity is not an AppCompatActivity.
                val activity = activity as AppCompatActivity
                val tenant = Utils.getCurrentTenant()
                Sharer.shareStreak(
                    activity,
                    tenant,
                    action.streakcount,
                    action.streakMsg,
                    viewModel.analyticsManager
                )
            }

            is Action.OpenStreakInfo -> {
                val sheet = BaseBottomSheetFragment.newInstance(StreakInfoFragment::class.java.simpleName)
                val streakFragment = StreakInfoFragment.create()
                sheet.setContentFragment(streakFragment)
                sheet.setCloseButtonVisible(true)
                // The sheet replaces the contents of a container in the host activity; because it
                // is added to the back stack, Back removes it.
                val fm = (context as FragmentActivity).supportFragmentManager
                val ft = fm.beginTransaction()
                ft.replace(R.id.Ii, sheet, BaseBottomSheetFragment::class.java.simpleName)
                ft.addToBackStack(null)
                ft.commit()
            }

            is Action.EditProfile -> {
                editProfileLauncher.launch(action.userProfile)
            }

            else -> {
                // Any other Action only shows a toast.
                activity?.showToast(R.string.Y3)
            }
        }
    }
}
