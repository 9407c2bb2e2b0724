/*
 * Hosts an option view and receives its navigation callbacks; the preference-changing ones are
 * forwarded to OptionViewFragmentVM, which calls back to show rate-us, hide or set up the view.
 * onCreateView does four things in order: it wires the view callbacks, resets the view, registers
 * the background callback and starts collecting bus events. Background refreshes go through the
 * HomeActivity host, and a login-state event hides the view when it is showing.
 */
package com.lorvetro.app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.lorvetro.app.R
import com.lorvetro.app.databinding.FragmentOptionViewBinding
import com.lorvetro.app.events.LoginStateUpdatedEvent
import com.lorvetro.app.interfaces.BackPressCallback
import com.lorvetro.app.ui.activities.HomeActivity
import com.lorvetro.app.ui.base.BaseFragment
import com.lorvetro.app.utils.extension.showFragmentSnackbar
import com.lorvetro.app.utils.extension.toFlow
import com.lorvetro.core.Region
import com.lorvetro.core.Tenant
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class OptionViewFragment :
    BaseFragment<FragmentOptionViewBinding, OptionViewFragmentVM>(), OptionViewFragmentNavigator,
    BackPressCallback, BaseInterface {

    private fun collectFlows() {
        // Scoped to the view lifecycle, so the collector is cancelled on onDestroyView and a fresh
        // one starts with each new view; flowWithLifecycle also pauses collection while the view
        // is below STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.rxBus.toFlow()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .catch {
                    // After an upstream error is caught the flow completes, so no further bus
                    // events reach this collector until the view is recreated.
                    showFragmentSnackbar(R.string.generic_error)
                }
                .collect {
                    // Only LoginStateUpdatedEvent is handled; every other event is ignored.
                    when (it) {
                        is LoginStateUpdatedEvent -> {
                            if (isOptionViewVisible()) hideOptionView()
                        }
                    }
                }
        }
    }

    private fun setupBackgroundCallback() {
        viewModel.setBackgroundCallback(
            object : CategoriesWithSearchFragmentVM.UpdateBackgroundCallBack {
                override fun onUpdateBackground() {
                    (activity as HomeActivity).apply {
                        applyThemeColors()
                        refreshAllContentFragments()
                        onBottomNavHook()
                    }
                }
            }
        )
    }

    override fun onBack() {
        viewModel.toggleSetting()
    }

    override fun onBackPressed() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun onBackCancelled() {

    }


    override fun onTenantChanged(tenant: Tenant?) {
        viewModel.switchTenant(tenant)
    }

    override fun onRegionSelected(region: Region) {
        viewModel.changeRegion(region)
    }

    override fun onRetry() {
        viewModel.toggleOptionView()
    }

    override fun showError(index: Int) {
        viewModel.saveSettingIndex(index)
    }

    override fun showRateUs() {
        (activity as? HomeActivity)?.showRateUs()
    }

    override fun showMessage(position: Int, categoryName: String) {
        viewModel.saveCategorySelection(position, categoryName)
    }

    override fun hideOptionView() {
        binding.optionView.reset()
    }

    override fun setupOptionView() {
        binding.optionView.setNavigationCallbacks(this, this)
        (activity as? HomeActivity)?.clearCategorySearch()
    }

    override fun getLayoutId(): Int = R.layout.fragment_option_view


    override fun createViewModel(): OptionViewFragmentVM {
        return OptionViewFragmentVM(this, requireContext(), requireActivity())
    }

    /**
     * INVISIBLE and GONE both count as not visible.
     */
    fun isOptionViewVisible(): Boolean {
        return binding.optionView.visibility == View.VISIBLE
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs first because every following step reads binding.
        super.onCreateView(inflater, container, savedInstanceState)
        setupOptionView()
        binding.optionView.reset()
        setupBackgroundCallback()
        collectFlows()
        return binding.root
    }

    override fun onDestroyView() {
        (activity as? HomeActivity)?.setToolbarAccessibility(true)
        super.onDestroyView()
    }

}
