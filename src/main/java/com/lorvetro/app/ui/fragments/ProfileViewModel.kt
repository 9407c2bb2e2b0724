/*
 * Backs a profile screen by loading a user profile and streak from repositories on the IO
 * dispatcher and publishing each outcome as a Result in its own StateFlow for the screen to
 * observe. A bus subscription started at construction reacts to login changes and to create-short
 * config updates. It finishes a deferred follow, reloads or clears the profile, or recomputes
 * whether shorts may be created. Whether the profile is the viewer's own depends on profileUserId,
 * where a null or empty id counts as own. The tab, guest and create-short checks all use that
 * test, and follow, delete and analytics calls read vendor info from the last loaded profile.
 */
package com.lorvetro.app.ui.fragments

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.common.PreferenceManager
import com.lorvetro.app.common.RxBus
import com.lorvetro.app.data.source.ConfigDataRepository
import com.lorvetro.app.data.source.ProfileDataRepository
import com.lorvetro.app.data.source.UserDataRepository
import com.lorvetro.app.data.source.VendorDataRepository
import com.lorvetro.app.events.DeleteShort
import com.lorvetro.app.events.LoginStateUpdatedEvent
import com.lorvetro.app.models.ProfileFeedTab
import com.lorvetro.app.models.VendorInfo
import com.lorvetro.app.models.create.CreateShortData
import com.lorvetro.app.network.models.create.CreatePostRequest
import com.lorvetro.app.network.models.profile.UserProfile
import com.lorvetro.app.network.models.profile.UserStreak
import com.lorvetro.app.ui.base.Action
import com.lorvetro.app.ui.base.BaseJetpackViewModel
import com.lorvetro.app.utils.AuthHelper
import com.lorvetro.app.utils.FirebaseUserUtils
import com.lorvetro.app.utils.UserSubscriptionsUtilities
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.toFlow
import com.lorvetro.core.Tenant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.rx2.await

class ProfileViewModel(
    val analyticsManager: AnalyticsManager,
    private val rxBus: RxBus,
    private val preferenceManager: PreferenceManager,
    private val profileRepository: ProfileDataRepository,
    private val userRepository: UserDataRepository,
    private val vendorRepository: VendorDataRepository,
    private val configRepository: ConfigDataRepository
) : BaseJetpackViewModel() {

    /**
     * Null means no load has finished yet. A failed load stores a failure, so userProfile then
     * reads null.
     */
    private val _profileState = MutableStateFlow<Result<UserProfile>?>(null)
    val profileStateFlow: StateFlow<Result<UserProfile>?> = _profileState

    private val _followState = MutableStateFlow<Result<Boolean>?>(null)
    val followStateFlow: StateFlow<Result<Boolean>?> = _followState

    private val _deletePostState = MutableStateFlow<Result<Any?>?>(null)
    private val deletePostStateFlow: StateFlow<Result<Any?>?> = _deletePostState

    /**
     * Only set from a loaded profile with a non-empty popUrl, so a later profile without one
     * leaves the earlier value in place.
     */
    private val _popUrlState = MutableStateFlow<String?>(null)
    val popUrlStateFlow: StateFlow<String?> = _popUrlState

    /**
     * Stays false until an own profile loads or a create-short config event arrives.
     */
    private val _createShortEnabledState = MutableStateFlow(false)
    val createShortEnabledStateFlow: StateFlow<Boolean> = _createShortEnabledState

    private val _streakState = MutableStateFlow<Result<UserStreak>?>(null)
    val streakStateFlow: StateFlow<Result<UserStreak>?> = _streakState

    /**
     * Null or empty makes isOwnProfile true. resetProfileState clears it back to null.
     */
    var profileUserId: String? = null
    /**
     * Holds a follow requested before login. It is cleared only after a follow succeeds.
     */
    var pendingAction: String? = null
    var profileName: String? = null

    val rxBusEvents = rxBus.toFlow()

    init {
        collectRxBusEvents()
    }

    private fun collectRxBusEvents() {
        viewModelScope.launch(Dispatchers.IO) {
            // The empty catch swallows an upstream error, which ends collection quietly instead of
            // failing the scope.
            rxBusEvents.catch { }.collect { event ->
                when (event) {
                    is LoginStateUpdatedEvent -> {
                        // A follow requested before login is completed once the user has logged in
                        if (pendingAction != null) {
                            // The follow flag is whether the pending text contains "FOLLOW", and a
                            // null pending action would give false.
                            followUser(pendingAction?.contains("FOLLOW") ?: false)
                        } else {
                            // A logged-in viewer of their own profile gets a fresh load. Any other
                            // case drops the profile, the id and the stored subscriptions.
                            if (isOwnProfile() && isLoggedIn()) {
                                getUserProfile()
                            } else {
                                resetProfileState()
                            }
                            if (shouldLoadStreak()) {
                                loadUserStreak()
                            }
                        }
                    }
                    is ConfigDataRepository.CreateShortConfigUpdateEvent -> {
                        _createShortEnabledState.value = canCreateShort()
                    }
                }
            }
        }
    }

    /**
     * Sends the short-deleted analytics event with the current vendor info, which is null when no
     * profile is loaded.
     */
    private fun reportFollowAnalytics(success: Boolean, hashId: String?) {
        analyticsManager.sendShortDeleted(getVendorInfo(), success, hashId)
    }

    private fun CreateShortData.toCreatePostRequest(): CreatePostRequest {
        return CreatePostRequest(
            hashId,
            headline,
            summary,
            imageUri,
            sourceUrl,
            videoUrl,
            tenant
        )
    }

    private fun resetProfileState() {
        _profileState.value = null
        profileUserId = null
        UserSubscriptionsUtilities.clearSubscriptions()
    }

    /**
     * Viewing another user gives [Shorts]. Viewing one's own profile gives [Shorts, Bookmark] when
     * canCreateShort holds, otherwise just [Bookmark].
     */
    fun getFeedTabs(): List<ProfileFeedTab> {
        val tabs = mutableListOf<ProfileFeedTab>()
        if (!isOwnProfile() || canCreateShort()) {
            tabs += ProfileFeedTab.Shorts
        }
        if (isOwnProfile()) {
            tabs += ProfileFeedTab.Bookmark
        }
        return tabs
    }

    fun getVendorInfo(): VendorInfo? = userProfile?.publisherInfo

    fun getTenant(): Tenant = preferenceManager.tenant

    /**
     * Unwraps the latest profile state, giving null when nothing is loaded or the last load
     * failed.
     */
    val userProfile: UserProfile?
        get() = profileStateFlow.value?.getOrNull()

    fun getUserProfile(args: ProfileFragmentArgs? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Without args the id is empty, which the repositories receive as is.
                val userId = args?.requestedUserId.orEmpty()
                // The stored hidden flag is only sent for vendors that are not marked as favorite
                val hidden = vendorRepository.getVendor(userId).await()
                    ?.let { if (it.favorite == false) it.hidden else null }
                // Hidden is null when no vendor is stored or the vendor is a favorite or has an
                // unset favorite flag.
                val profile = profileRepository.getUserProfile(userId, args?.userType, hidden)
                _profileState.value = Result.success(profile)
                if (!profile.popUrl.isNullOrEmpty()) {
                    _popUrlState.value = profile.popUrl
                }
                // For the viewer's own profile, stores the image URL and re-evaluates create-short
                // after the profile lands.
                if (isOwnProfile()) {
                    preferenceManager.setUserProfileImageUrl(profile.profileImage)
                    _createShortEnabledState.value = canCreateShort()
                }
            } catch (e: Throwable) {
                // Catches Throwable, so any failure, not just I/O errors, becomes a failure state
                // instead of escaping the coroutine.
                _profileState.value = Result.failure(e)
            }
        }
    }

    fun isLoggedIn() = FirebaseUserUtils.isLoggedIn()

    fun isLoggedInOrGuest() = isLoggedIn() || isGuestUser()

    /**
     * Guest means logged out while viewing with no profile id. A logged-out viewer of someone
     * else's profile is not a guest.
     */
    fun isGuestUser(): Boolean {
        if (!isLoggedIn() && profileUserId.isNullOrEmpty()) {
            return true
        }
        return false
    }

    fun canCreateShort(): Boolean {
        return isOwnProfile() && preferenceManager.isCreateShortEnabled() && isLoggedIn()
    }

    /**
     * Treats a null or empty id as the viewer's own, so this is true before any id is assigned.
     */
    fun isOwnProfile(): Boolean {
        return FirebaseUserUtils.isStoredUserId(profileUserId) || profileUserId.isNullOrEmpty()
    }

    fun isFeatureEnabled() : Boolean {
        return preferenceManager.isAlwaysEnabled()
    }

    fun shouldLoadStreak() = preferenceManager.isUserStreakActive()

    /**
     * Runs independently of the profile load, and each call overwrites the last streak result.
     */
    fun loadUserStreak() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val userStreak = profileRepository.getUserStreak()
                _streakState.value = Result.success(userStreak)
            } catch (e: Exception) {
                _streakState.value = Result.failure(e)
            }
        }
    }

    fun trackProfileShare(buttonName: String) {
        analyticsManager.sendButtonClickedSimple(buttonName)
    }

    fun trackFollowAction(follow: Boolean) {
        getVendorInfo()?.let { analyticsManager.sendFollowButtonClicked(it, follow, "Profile") }
    }

    fun trackLoginPrompt() {
        analyticsManager.sendLoginScreenView(AuthHelper.allOptions, "Profile - Follow")
    }

    /**
     * With no profile loaded the type is NON_LOGIN. A loaded profile with a null userType gives
     * NONE_TYPE.
     */
    fun trackPostEvent(postId: String?) {
        val profile = userProfile
        val userType = if (profile != null) {
            profile.userType ?: "NONE_TYPE"
        } else {
            "NON_LOGIN"
        }
        analyticsManager.sendProfilePageView(profileUserId, postId, userType)
    }

    fun trackProfileView(fragmentActivity: FragmentActivity) {
        analyticsManager.sendSettingsClicked(fragmentActivity, "profile")
    }

    fun refreshConfig() {
        configRepository.forceSync()
    }

    /**
     * The hash id is read before launching so the analytics call on either branch can report it.
     */
    fun deletePost(event: DeleteShort) {
        val hashId = event.createShortData.hashId
        viewModelScope.launch(Dispatchers.IO) {
            try {
                profileRepository.deletePost(
                    Utils.getCurrentTenant(),
                    event.createShortData.toCreatePostRequest()
                )
                reportFollowAnalytics(true, hashId)
                // The success value is the position from the event rather than the server
                // response, so the screen knows which item to remove.
                _deletePostState.value = Result.success(event.newsPosition)
            } catch (throwable: Throwable) {
                reportFollowAnalytics(false, hashId)
                _deletePostState.value = Result.failure(throwable)
            }
        }
    }

    fun onFollowUser(action: Action.FollowUser) {
        followUser(action.isFollowing)
    }

    /**
     * Updates the vendor's status for profileUserId and then re-syncs followed vendors. The second
     * call only runs if the first succeeds.
     */
    fun followUser(follow: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                vendorRepository.updateVendorStatus(profileUserId.orEmpty(), follow).await()
                userRepository.followVendors().await()
                // Cleared only after both calls succeed, so a failed follow keeps the pending
                // action and the next login event retries it.
                pendingAction = null
                _followState.value = Result.success(follow)
            } catch (throwable: Throwable) {
                _followState.value = Result.failure(throwable)
            }
        }
    }
}
