package com.lorvetro.app.utils.extension

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

/**
 * Lazy provider for a [ViewModel] whose graph is owned by a child [androidx.navigation.fragment.NavHostFragment].
 * [navHostId] should be the child nav host's container id; [controllerProvider] resolves the child [NavController].
 */
class ChildNavGraphViewModelProvider {
    /**
     * fragment and controllerProvider must be set before invoke. navHostId defaults to 0.
     */
    lateinit var fragment: Fragment
    var navHostId: Int = 0
    lateinit var controllerProvider: () -> NavController
    var extrasProducer: (() -> CreationExtras)? = null
    var factoryProducer: (() -> ViewModelProvider.Factory)? = null

    /**
     * The ViewModel is stored in the back stack entry of the child graph's current destination. It
     * lives while that entry stays on the back stack.
     */
    operator fun invoke(): ViewModel {
        val navHostFragment =
            fragment.childFragmentManager.findFragmentById(navHostId) as NavHostFragment

        val childNavController = controllerProvider()

        // Use current destination in that child graph as VM owner
        val destinationId = childNavController.currentDestination?.id ?: 0
        // Lazy, so the entry is looked up once and shared by all three producers.
        val backStackEntry = lazy {
            navHostFragment.findNavController()
                .getBackStackEntry(destinationId)
        }


        return navHostFragment.createViewModelLazy(
            ViewModel::class, {
                backStackEntry.value.viewModelStore
            },
            {
                // Custom extras, when set, replace the entry's default creation extras.
                extrasProducer?.invoke() ?: backStackEntry.value.defaultViewModelCreationExtras
            },
            factoryProducer ?: {
                backStackEntry.value.defaultViewModelProviderFactory
            },
        ).value
    }
}

/**
 * Lazily gets a [ViewModel] stored in the back stack entry of the child nav host's graph
 * ([navHostId]), where the graph's own screens find it through navGraphViewModels(graph id);
 * [controllerProvider] resolves the child [NavController].
 */
inline fun <reified VM : ViewModel> Fragment.childNavGraphViewModels(
    navHostId: Int,
    noinline controllerProvider: () -> NavController,
    noinline extrasProducer: (() -> CreationExtras)? = null,
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    val backStackEntry = lazy {
        val navHostFragment = childFragmentManager.findFragmentById(navHostId) as NavHostFragment
        navHostFragment.findNavController().getBackStackEntry(controllerProvider().graph.id)
    }
    return createViewModelLazy(
        VM::class,
        { backStackEntry.value.viewModelStore },
        { extrasProducer?.invoke() ?: backStackEntry.value.defaultViewModelCreationExtras },
        factoryProducer ?: { backStackEntry.value.defaultViewModelProviderFactory }
    )
}
