/*
 * Shows a vertical RecyclerView whose adapter belongs to PersonalizeFeedFragmentVM. A relevancy
 * choice made in the adapter reaches the view model, then this fragment's onRelevancyChanged,
 * which forwards it to the PersonalizeFeedActivity2 host.
 */
package com.lorvetro.app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvetro.app.R
import com.lorvetro.app.databinding.FragmentPersonalizeFeedBinding
import com.lorvetro.app.models.RelevancyTypes
import com.lorvetro.app.ui.activities.PersonalizeFeedActivity2
import com.lorvetro.app.ui.adapters.PersonalizeFeedAdapter
import com.lorvetro.app.ui.base.BaseFragment

@Deprecated("")
class PersonalizeFeedFragment :
    BaseFragment<FragmentPersonalizeFeedBinding, PersonalizeFeedFragmentVM>(),
    PersonalizeFragmentNavigator {

    companion object {
        /**
         * Stores categoryType in the arguments bundle under "categoriesType", which survives
         * fragment recreation.
         */
        fun newInstance(categoryType: String): PersonalizeFeedFragment {
            val fragment = PersonalizeFeedFragment()
            val bundle = Bundle()
            bundle.putString("categoriesType", categoryType)
            fragment.arguments = bundle
            return fragment
        }

    }


    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.feedList.layoutManager = layoutManager
        val nightMode = MutableLiveData<Boolean>()

        // The adapter is taken from the view model rather than built here, so it lives as long as
        // the view model does.
        binding.feedList.adapter = viewModel.feedAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_personalize_feed
    }

    override fun createViewModel(): PersonalizeFeedFragmentVM {
        return PersonalizeFeedFragmentVM(
            this, requireContext(), requireActivity()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Base call first, since setupRecyclerView reads binding.
        super.onCreateView(inflater, container, savedInstanceState)
        setupRecyclerView()

        return binding.root
    }


    /**
     * Throws if the fragment is detached or its host is not PersonalizeFeedActivity2, as
     * requireActivity and the cast both fail then.
     */
    override fun onRelevancyChanged(
        relevancyItem: PersonalizeFeedAdapter.RelevancyItem,
        selected: RelevancyTypes
    ) {
        (requireActivity() as PersonalizeFeedActivity2).onRelevancySelected(
            relevancyItem,
            selected
        )
    }
}
