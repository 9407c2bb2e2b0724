/*
 * Hosts a nested profile navigation graph in a child NavHost and starts it with this fragment's
 * own arguments. Back presses go through that graph first, then to the owning activity. Callers
 * should build it with create so the arguments hold ProfileFragmentArgs. Later intents can push
 * another profile into the same graph through navigateFromIntent.
 */
package com.lorvetro.app.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import com.lorvetro.app.NavGraphProfileDirections
import com.lorvetro.app.R
import com.lorvetro.app.ui.activities.HomeActivity
import com.lorvetro.app.ui.activities.ProfileActivity
import com.lorvetro.app.ui.base.BaseJetpackFragment
import com.lorvetro.app.ui.customView.bottomNavigation.AppBottomNavigationView.BottomNavOption
import com.lorvetro.app.utils.extension.childNavControllerLazy
import com.lorvetro.app.utils.extension.navigateIfPossible

class ProfileHostFragment : BaseJetpackFragment(R.layout.z2) {

  private val navController by childNavControllerLazy(R.id.i7)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The graph gets this fragment's arguments so its start destination receives the
    // ProfileFragmentArgs bundle built by create.
    navController.setGraph(R.navigation.c, arguments)

    activity?.let { activity ->
      // Once the nested graph cannot go back any further, hand the back press to the host activity
      activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
        // A successful pop means the nested graph handled the press, so the callback stays enabled
        // for the next one.
        if (navController.popBackStack()) {
          return@addCallback
        }
        // The callback is disabled before the press is forwarded; otherwise the re-dispatched
        // press in ProfileActivity would land back in this same callback.
        isEnabled = false
        if (activity is ProfileActivity) {
          activity.onBackPressedDispatcher.onBackPressed()
        } else if (activity is HomeActivity) {
          activity.supportFragmentManager.popBackStack()

          // When the navigation tab is selected the SEARCH option is restored. Otherwise the
          // current card view is torn down first and HOME is selected.
          val selectedOption = when (activity.isNavigationTabSelected) {
            true -> BottomNavOption.SEARCH
            false -> {
              activity.currentCardView?.onDestroyView()
              BottomNavOption.HOME
            }
          }

          activity.setCheckedBottomOption(selectedOption)
        }

      }.isEnabled = true
    }
  }

  fun navigateFromIntent(intent: Intent?) {
    intent?.extras?.let {
      // Only userType and requestedUserId from the extras are used to build the open-profile
      // action; an intent without extras does nothing.
      val args = ProfileFragmentArgs.fromBundle(it)
      val direction =
        NavGraphProfileDirections.createOpenProfile(args.userType, args.requestedUserId)
      navController.navigateIfPossible(direction)
    }
  }

  companion object {
    @JvmStatic
    fun create(args: ProfileFragmentArgs) =
      ProfileHostFragment().apply { arguments = args.toBundle() }
  }
}
