/*
 * Shows one profile tab's feed, either shorts or bookmarks, as a paged list. onCreate copies the
 * tab id, profile and user type from the arguments into the view model. onViewCreated attaches the
 * adapter and a scroll listener that asks the view model for more data, then collectFlows starts
 * collecting. The feed and delete flows are collected while the view is resumed, and bus events
 * while it is started. An empty or failed feed adds an empty-state row, and item actions open
 * search screens or navigate to the menu and edit destinations.
 */
package com.lorvetro.app.ui.fragments

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorvetro.app.R
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.databinding.FragmentProfileFeedBinding
import com.lorvetro.app.events.DeleteShort
import com.lorvetro.app.models.ProfileFeedTab
import com.lorvetro.app.network.models.profile.ProfileNewsEmpty
import com.lorvetro.app.network.models.profile.UserProfile
import com.lorvetro.app.ui.activities.SearchResultActivityStarter
import com.lorvetro.app.ui.adapters.ProfileAdapter
import com.lorvetro.app.ui.base.Action
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.base.BaseJetpackFragment
import com.lorvetro.app.ui.base.RecyclerDataWithType
import com.lorvetro.app.utils.FirebaseUserUtils
import com.lorvetro.app.utils.Utilities
import com.lorvetro.app.utils.extension.createScrollListener
import com.lorvetro.app.utils.extension.findNavControllerLazy
import com.lorvetro.app.utils.extension.navigateIfPossible
import com.lorvetro.app.utils.extension.showToast
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class ProfileFeedFragment : BaseJetpackFragment(R.layout.fragment_profile_feed), ActionPerformer {
  private val binding by viewBinding(FragmentProfileFeedBinding::bind)

  /**
   * Built from viewModelFactory, which onAttach injects, so the first access to viewModel in
   * onCreate must come after injection.
   */
  private val viewModel by viewModels<ProfileFeedFragmentViewModel>(
    factoryProducer = { viewModelFactory }
  )

  private val navController by findNavControllerLazy()

  /**
   * The adapter is held by the fragment rather than the view, so the same adapter and its items
   * are reattached to the new list each time the view is recreated.
   */
  private val adapter by lazy {
    ProfileAdapter(
      actionPerformer = this
    )
  }

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach, so injected fields such as viewModelFactory are set
    // before any lifecycle step reads them.
    InShortsApp.getInstance().appComponent.inject(this)
    super.onAttach(context)
  }

  companion object {
    /**
     * These keys must match the ones onCreate reads back; profile may be null, and the view model
     * then receives a null userProfile.
     */
    fun newInstance(
      profileFeedId: Int,
      profile: UserProfile?,
      userType: String
    ) = ProfileFeedFragment().apply {
      arguments = bundleOf(
        "profile_feed_id" to profileFeedId,
        "user_profile_data" to profile,
        "user_type" to userType
      )
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // When there are no arguments the view model keeps its own values; a missing tab id reads as 0
    // from getInt.
    arguments?.let { bundle ->
      viewModel.tabId = bundle.getInt("profile_feed_id")
      // From API 33 the typed getParcelable is used; older releases need the deprecated untyped
      // form.
      viewModel.userProfile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          bundle.getParcelable("user_profile_data", UserProfile::class.java)
        } else {
          @Suppress("DEPRECATION")
          bundle.getParcelable<UserProfile>("user_profile_data")
        }
      // A missing user type becomes an empty string, not null.
      viewModel.userType = bundle.getString("user_type") ?: ""
    }
  }

  override fun onResume() {
    super.onResume()
    // Every return to the foreground resets shorts paging and reloads from the first page.
    viewModel.resetPagingForShorts()
    adapter.notifyIfHasNews(true)
    viewModel.refresh(refresh = true)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.feedList.let {
      it.adapter = adapter
      it.itemAnimator = null
      // The listener is kept on the view model, and it requests more data with refresh set to
      // false.
      viewModel.scrollListener = it.createScrollListener {
        viewModel.refresh(refresh = false)
      }
    }
    // The indicator stays visible until the feed emits data or the empty state is shown.
    binding.loadingIndicator.show()
    collectFlows()
  }

  private fun collectFlows() {
    viewLifecycleOwner.lifecycleScope.launch {
      // Feed and delete results are collected only while resumed, so collection stops on pause and
      // restarts alongside the onResume reload.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        launch {
          viewModel.feedStateFlow
            .catch {
              adapter.setLoadingState()
              updateEmptyState()
            }
            .collect { newsList ->
              when {
                // The empty state is used only when the adapter has no news yet. An empty or
                // failed result while items are already shown goes to the else branch and submits
                // an empty list.
                newsList?.getOrNull().orEmpty().isEmpty() && !adapter.hasNews() -> {
                  adapter.setLoadingState()
                  updateEmptyState()
                }
                else -> {
                  with(binding) {
                    loadingIndicator.hide()
                    // The loading state is cleared only for the first page; later pages keep it.
                    if (viewModel.currentPage == 1) {
                      adapter.setLoadingState(false)
                    }
                    // Keep the scroll position across list updates
                    val layoutManager = feedList.layoutManager
                    // The layout manager's state is saved before submitList and restored after it,
                    // so a new page does not move the list.
                    val savedState = layoutManager?.onSaveInstanceState()
                    adapter.submitList(newsList?.getOrNull().orEmpty())
                    layoutManager?.onRestoreInstanceState(savedState)
                  }
                }
              }
            }
        }

        launch {
          viewModel.deleteStateFlow
            .filterNotNull()
            .collect { value ->
              if (value.isSuccess) activity?.showToast(R.string.short_deleted)
              // A failed result maps to -1, so nothing is removed (the first row is position 0).
              val result = value.getOrNull() ?: -1
              // For example, a success holding 3 removes row 3; a failure becomes -1 and changes
              // nothing.
              if (result >= 0) {
                adapter.removeItem(result, true)
                adapter.setDeletedCount(result)
              }
            }
        }
      }
    }

    viewLifecycleOwner.lifecycleScope.launch {
      // Bus events are collected while started, a wider window than the feed uses.
      // distinctUntilChanged drops an event that equals the one just before it.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
          viewModel.busEvents
            .distinctUntilChanged()
            .collect { event ->
              when (event) {
                is DeleteShort -> viewModel.deletePost(event)

                else -> {
                  // Nothing
                }
              }
            }
        }
      }
    }
  }

  private fun updateEmptyState(shouldShowAuth: Boolean = true) {
    val tenant = viewModel.currentTenant
    val tab = viewModel.tab

    // The subtitle is shown only when the viewed user id is the stored user's id, or when the tab
    // is Bookmark.
    val displayAuth = shouldShowAuth &&
      (FirebaseUserUtils.isStoredUserId(viewModel.userId) || tab is ProfileFeedTab.Bookmark)

    val titleId: Int = R.string.profile_news_empty_title
    // Tabs other than Shorts and Bookmark pass resource id 0 to getTenantString.
    val descId = when (tab) {
      is ProfileFeedTab.Shorts -> R.string.profile_shorts_empty_desc
      is ProfileFeedTab.Bookmark -> R.string.profile_bookmarks_empty_desc
      else -> 0
    }
    val title = Utilities.getTenantString(context, tenant, titleId)
    val desc = Utilities.getTenantString(context, tenant, descId)

    binding.loadingIndicator.hide()
    adapter.notifyIfHasNews(true)
    // Each call appends another empty-state row through addItem.
    adapter.addItem(
      RecyclerDataWithType(
        viewType = R.layout.D3,
        data = ProfileNewsEmpty(
          newsEmptyTitle = title,
          newsEmptySubtitle = if (displayAuth) desc else ""
        )
      )
    )
  }

  override fun handleAction(action: Action) {
    when (action) {
      is Action.ProfileNewsItemClick -> {
        val userId = viewModel.userId
        when (val option = action.tab) {
          is ProfileFeedTab.Shorts -> {
            // Shorts pass the user id, the user type and the current page, so search continues
            // from the same paging point.
            SearchResultActivityStarter.startPostsSearch(
              requireActivity(),
              action.cardId,
              viewModel.currentPage,
              userId,
              viewModel.userType,
              "PROFILE_PAGE"
            )
          }

          is ProfileFeedTab.Bookmark -> {
            // Bookmarks pass the loaded item list, and currentPage is passed in two argument
            // positions.
            SearchResultActivityStarter.startBookmarkSearch(
              requireActivity(),
              action.cardId,
              action.cardType,
              viewModel.newsItemsList,
              viewModel.currentPage,
              viewModel.currentPage,
              "BOOKMARKS"
            )
          }

          else -> {
            // Nothing
          }
        }
        // Tracking runs for every item click, including tabs that open nothing.
        viewModel.trackEvent("profile_news_item")
        viewModel.analyticsManager.sendProfileFeedItemClicked(
          action.cardId,
          action.cardType,
          action.tab?.label
        )
      }

      is Action.NewsMenuClick -> {
        // Vendor info falls back to the profile's publisher info, and the menu opens even if both
        // are null.
        val vendorInfo = action.vendorInfo ?: viewModel.userProfile?.publisherInfo

        val directions = ProfileFragmentDirections
          .openNewsModificationBottomSheet(
            newsPosition = action.position,
            hashId = action.hashId,
            publisherInfo = vendorInfo,
            createShortData = action.createShortData,
            isEditEnabled = action.showCreateShortHeader
          )
        // The event is tracked only in afterNavigate, so only after the menu has been opened.
        navController.navigateIfPossible(
          direction = directions,
          afterNavigate = { viewModel.trackEvent("profile_news_menu") }
        )
      }

      is Action.NewsEditClick -> {
        val vendorInfo = action.vendorInfo ?: viewModel.userProfile?.publisherInfo

        // Editing needs vendor info; without it the click is ignored.
        if (vendorInfo != null) {
          val directions = ProfileFragmentDirections.editShort(
            publisherInfo = vendorInfo,
            createShortData = action.createShortData
          )
          navController.navigateIfPossible(
            direction = directions,
            afterNavigate = { viewModel.trackEvent("profile_news_edit") }
          )
        }
      }

      else -> {
        // Do nothing
      }
    }
  }
}
