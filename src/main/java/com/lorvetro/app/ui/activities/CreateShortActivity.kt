/*
 * Hosts a navigation flow for creating or editing a short, with a toolbar whose title text acts as
 * the action button for the current step. Intent extras carry the publisher info, which goes to
 * the view model, and optional short data, which marks edit mode and is also passed to the nav
 * graph. Each destination change relabels the toolbar and sets the view model's uploading flag.
 * The view model's uploadingFlow then toggles the title's activated state, which the click handler
 * reads to decide between posting a bus event and showing a snackbar. A post result finishes the
 * activity, while image-upload results only show snackbars.
 */
package com.lorvetro.app.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.lorvetro.app.R
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.databinding.ActivityCreateShortBinding
import com.lorvetro.app.events.CreateShort
import com.lorvetro.app.events.EditShort
import com.lorvetro.app.events.PreviewShort
import com.lorvetro.app.events.ShowInputErrors
import com.lorvetro.app.models.VendorInfo
import com.lorvetro.app.models.create.CreateShortData
import com.lorvetro.app.ui.base.BaseJetpackActivity
import com.lorvetro.app.utils.extension.applyThemeBackground
import com.lorvetro.app.utils.extension.navControllerLazy
import com.lorvetro.app.utils.extension.setBackgroundResourceForTheme
import com.lorvetro.app.utils.extension.setImageResourceForTheme
import com.lorvetro.app.utils.extension.setTextColorAttr
import com.lorvetro.app.utils.extension.setTextColorStateListAttr
import com.lorvetro.app.utils.extension.setTextResId
import com.lorvetro.app.utils.extension.showActivitySnackbar
import com.lorvetro.app.utils.extension.showToast
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import com.lorvetro.app.utils.extension.catchFailures
import kotlinx.coroutines.flow.filterNotNull

class CreateShortActivity : BaseJetpackActivity() {
    private val binding by lazy { ActivityCreateShortBinding.inflate(layoutInflater) }
    private val navController by navControllerLazy(R.id.i7)

    private val viewModel by viewModels<CreateShortActivityViewModel> { viewModelFactory }

    companion object {
        /**
         * The extra keys must match the ones read in onCreate and setupViews. Leaving data null
         * makes setupViews treat the flow as a new short rather than an edit.
         */
        fun createIntent(
            context: Context,
            publisherInfo: VendorInfo,
            data: CreateShortData? = null,
        ): Intent {
            return Intent(context, CreateShortActivity::class.java).apply {
                putExtra("publisherInfo", publisherInfo)
                putExtra("createShortData", data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before viewModel is first read below, so
        // viewModelFactory is populated by the time the lazy viewModels delegate needs it.
        InShortsApp.getInstance().appComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        viewModel.vendorInfo = intent?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableExtra("publisherInfo", VendorInfo::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableExtra<VendorInfo>("publisherInfo")
                }
            }
        // Passing the extras makes the publisher info and any short data the start destination's
        // arguments. The graph is set before setupViews, so the destination listener there fires
        // at once for the start destination.
        navController.setGraph(R.navigation.a, intent?.extras)
        setupViews()
    }

    private fun setupViews() {
        // Existing short data in the intent means an existing short is being edited
        val isEdit = intent?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableExtra("createShortData", CreateShortData::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableExtra<CreateShortData>("createShortData")
            }
        } != null
        binding.root.applyThemeBackground()
        binding.appBar.applyThemeBackground()

        binding.titleText.setTextColorStateListAttr(R.color.K0, R.color.L0)
        binding.titleText.setOnClickListener { onToolbarActionClick(binding, it) }

        binding.iconImage.setImageResourceForTheme(R.color.k8, R.color.l8)
        binding.iconImage.setOnClickListener { onBackClick(it) }

        binding.subtitleText.setTextColorAttr(R.color.I0, R.color.J0)

        // A newly added listener is called immediately with the current destination, so the
        // toolbar labels and uploading flag are set without waiting for a navigation.
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            onDestinationChanged(isEdit, binding, controller, destination, arguments)
        }

        binding.divider.setBackgroundResourceForTheme(R.color.E0, R.color.F0)

        collectFlows()
    }

    private fun onToolbarActionClick(binding: ActivityCreateShortBinding, view: View) {
        with(viewModel) {
            val isActivated = binding.titleText.isActivated
            // isActivated mirrors the last value from uploadingFlow, so the outcome of a tap
            // depends on what onDestinationChanged last passed to setUploading.
            when (navController.currentDestination?.id) {
                R.id.n5 -> {
                    if (isActivated) {
                        rxBus.post(PreviewShort)
                        trackEvent("preview_short")
                    } else {
                        showActivitySnackbar(R.string.x0)
                        rxBus.post(ShowInputErrors)
                        trackEvent("create_short_input_errors")
                    }
                }
                R.id.Ye -> {
                    if (isActivated) {
                        // When the title is activated, isBusy() picks EditShort over CreateShort.
                        // The progress indicator stays visible until the error branch in
                        // collectFlows hides it or the activity finishes.
                        rxBus.post(if (isBusy()) EditShort else CreateShort)
                        binding.progressIndicator.show()
                    } else if (imageUrl == null) {
                        showActivitySnackbar(R.string.D0)
                        trackEvent("create_short_image_upload_in_progress")
                    } else {
                        showActivitySnackbar(R.string.f2)
                        trackEvent("create_short_no_new_changes")
                    }
                }
            }
        }
    }

    private fun onBackClick(view: View) {
        // popBackStack returns false when there is no fragment entry left to pop, and only then is
        // system back handling used. The event is tracked in both cases.
        if (!navController.popBackStack()) onBackPressedDispatcher.onBackPressed()
        viewModel.trackEvent("create_short_back")
    }

    private fun onDestinationChanged(
        isEdit: Boolean,
        binding: ActivityCreateShortBinding,
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        when (destination.id) {
            R.id.n5 -> {
                binding.subtitleText.setTextResId(
                    if (isEdit) R.string.g2 else R.string.Q0
                )
                binding.titleText.setTextResId(R.string.G0)
                viewModel.setUploading(false)
            }
            R.id.Ye -> {
                binding.subtitleText.setTextResId(R.string.G0)
                binding.titleText.setTextResId(R.string.w5)
                // The title is activated only when an image URL is present. For example, null or
                // "" gives setUploading(false), so a tap on Ye reaches one of the snackbar
                // branches.
                viewModel.setUploading(!viewModel.imageUrl.isNullOrEmpty())
            }
        }
    }

    private fun collectFlows() {
        lifecycleScope.launch {
            // The CREATED state keeps these collectors running while the activity is stopped, and
            // they are cancelled only on destroy.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // The catch block handles only upstream exceptions: it shows the y0 message
                    // and hides the progress indicator, and the activity stays open.
                    viewModel.postResultFlow.filterNotNull().catchFailures().catch {
                        showActivitySnackbar(R.string.y0)
                        binding.progressIndicator.hide()
                    }.collect {
                        // The toast appears only for a successful result, but finish runs for
                        // every emission that reaches collect.
                        it.getOrNull()?.let { showToast(R.string.K0) }
                        finish()
                    }
                }
                launch {
                    // Upstream exceptions show the C0 message, and every non-null result shows E0.
                    // Neither case changes the title's activated state.
                    viewModel.imageUploadResultFlow.filterNotNull().catch {
                        showActivitySnackbar(R.string.C0)
                    }.collect { showActivitySnackbar(R.string.E0) }
                }
                launch {
                    viewModel.uploadingFlow.filterNotNull().collect { binding.titleText.isActivated = it }
                }
            }
        }
    }
}
