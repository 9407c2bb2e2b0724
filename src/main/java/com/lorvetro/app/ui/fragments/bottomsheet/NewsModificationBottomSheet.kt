/*
 * Shows a bottom sheet that hosts its own child navigation graph and closes itself on request.
 * onAttach injects dependencies first, then onViewCreated installs the graph with this sheet's
 * arguments and hands the same arguments to a view model shared by the child screens. After that
 * it themes the sheet, wires the close image and starts listening for view model events. The view
 * model is looked up through the child nav controller for graph i7, so the graph is set before the
 * view model is first touched.
 */
package com.lorvetro.app.ui.fragments.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.lorvetro.app.R
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.databinding.DialogNewsModificationBinding
import com.lorvetro.app.events.DismissDialog
import com.lorvetro.app.ui.base.BaseJetpackBottomSheetDialogFragment
import com.lorvetro.app.utils.extension.childNavControllerLazy
import com.lorvetro.app.utils.extension.childNavGraphViewModels
import com.lorvetro.app.utils.extension.setBackgroundResourceForTheme
import com.lorvetro.app.utils.extension.loadThemeImage
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import kotlinx.coroutines.launch

class NewsModificationBottomSheet : BaseJetpackBottomSheetDialogFragment(R.layout.H1) {

    private val binding by viewBinding(DialogNewsModificationBinding::bind)

    private val navController by childNavControllerLazy(R.id.i7)

    // View model scoped to the child nav host's graph, which its screens share
    private val viewModel by childNavGraphViewModels<NewsModificationBottomSheetViewModel>(
        R.id.i7,
        { navController },
        null,
        { viewModelFactory }
    )

    private val argsLazy by navArgs<NewsModificationBottomSheetArgs>()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so injected members, such as the factory the view
        // model delegate reads, exist before any view model lookup.
        InShortsApp.getInstance().getAppComponent().inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passing the arguments bundle gives the graph's start destination the same values this
        // sheet received.
        navController.setGraph(R.navigation.b, argsLazy.toBundle())

        viewModel.bindArgs(argsLazy)

        binding.root.setBackgroundResourceForTheme(R.drawable.e, R.drawable.f)
        binding.imageView.loadThemeImage(R.drawable.W0, R.drawable.V0)
        // Tapping the image dismisses the sheet and then records the close event.
        binding.imageView.setOnClickListener {
            dismiss()
            viewModel.trackEvent("news_modification_bottom_sheet_close")
        }

        collectFlows()
    }

    private fun collectFlows() {
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle only collects while the view is at least STARTED; every event type
            // except DismissDialog is ignored.
            viewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { event ->
                if (event is DismissDialog) {
                    dismiss()
                }
            }
        }
    }

    companion object
}
