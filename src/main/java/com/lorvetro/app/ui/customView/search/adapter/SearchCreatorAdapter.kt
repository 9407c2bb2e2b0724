/*
 * Shows creator search results in a RecyclerView, with one placeholder row standing in for the
 * list while it holds no creators. Results arrive in batches through addCreators, which drops
 * creators whose userId was already seen and notifies only the new rows. clear empties both the
 * list and the id set. While the loading flag is set, every row is typed as the error view, whose
 * retry reruns the search with the view model's current text. Taps on a creator row come back
 * through performAction, which opens that creator's profile and logs the click with its position.
 */
package com.lorvetro.app.ui.customView.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.lorvetro.app.R
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.PreferenceManager
import com.lorvetro.app.data.source.SearchDataRepository
import com.lorvetro.app.databinding.ItemCreatorSearchBinding
import com.lorvetro.app.network.models.search.Creator
import com.lorvetro.app.ui.activities.ProfileActivity
import com.lorvetro.app.ui.base.Action
import com.lorvetro.app.ui.base.ActionPerformer
import com.lorvetro.app.ui.customView.CustomErrorView
import com.lorvetro.app.ui.customView.search.SearchView
import com.lorvetro.app.ui.customView.search.SearchViewModel
import com.lorvetro.app.ui.customView.search.viewHolder.CreatorSearchViewHolder
import com.lorvetro.app.ui.customView.search.viewHolder.EmptyViewHolder

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class SearchCreatorAdapter(
    private val searchView: SearchView,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ActionPerformer {
    private val creators = mutableListOf<Creator>()
    /**
     * Holds the ids already added and is cleared together with creators, so a repeated userId,
     * even a repeated null, is skipped.
     */
    private val creatorIds = mutableSetOf<String?>()

    @Inject
    lateinit var searchDataRepository: SearchDataRepository

    @Inject
    lateinit var preferenceManager: PreferenceManager

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private val viewModel: SearchViewModel = searchView.viewModel

    private var loading = false

    init {
        // Fills the three @Inject fields; nothing may read them before this runs.
        InShortsApp.getInstance().appComponent.inject(this)
    }

    fun addCreators(list: List<Creator>?) {
        val prevSize = creators.size
        // A null list adds nothing and is then treated like a batch of duplicates.
        list?.forEach {
            // Set.add returns false for an id already present, so only the first creator with each
            // userId enters creators, in arrival order.
            if (creatorIds.add(it.userId)) {
                creators.add(it)
            }
        }
        if (prevSize != creators.size) {
            // Example: the list is empty and a batch has 3 new creators. Rows 1 and 2 are
            // inserted, and row 0, the placeholder, is rebound by the notifyItemChanged call
            // below.
            if (prevSize == 0) {
                // The placeholder row becomes row 0 and is rebound below; the rest are inserted.
                notifyItemRangeInserted(1, creators.size - 1)
            } else {
                notifyItemRangeInserted(prevSize, creators.size - prevSize)
            }
        } else {
            // A batch that adds nothing sets creatorPage one past creatorPageCount, for example to
            // 5 when the count is 4.
            viewModel.creatorPage = viewModel.creatorPageCount + 1
        }
        // Rebinds position prevSize. After a first batch that is row 0, which changes from the
        // placeholder to the first creator.
        notifyItemChanged(prevSize)
    }

    fun clear() {
        creatorIds.clear()
        creators.clear()
        loading = false
        notifyDataSetChanged()
    }

    fun showLoading() {
        loading = true
        // The loading flag changes the view type of every row, so all rows are rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // An empty list still yields one row, the placeholder. Otherwise there is one row per
        // creator.
        if (creators.isEmpty()) {
            return 1
        } else if (viewModel.creatorPage < viewModel.creatorPageCount) {
            return creators.size
        }
        return creators.size
    }

    // 0: creator row, 1: empty result, 2: error view with retry
    override fun getItemViewType(position: Int): Int = when {
        // Loading is checked first, so while it is set every position is typed 2, creator rows
        // included.
        loading -> {
            2
        }

        creators.isEmpty() -> {
            1
        }

        else -> {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is read again from getItemViewType so the branch matches the holder class that
        // onCreateViewHolder built. The safe casts leave a row unbound if a holder of another
        // class arrives.
        when (getItemViewType(position)) {
            1 -> {
                (holder as? EmptyViewHolder)?.errorView?.let {
                    it.showError(
                        R.drawable.v1,
                        R.string.h2,
                        R.string.h2,
                        R.string.l4
                    )
                    it.setMatchParent()
                }
            }

            2 -> {
                (holder as? EmptyViewHolder)?.errorView?.let {
                    it.showError(R.drawable.x1, R.string.V3, R.string.I6, R.string.A6)
                    it.viewModel?.setRetryListener { retrySearch() }
                    it.setMatchParent()
                }
            }

            else -> {
                (holder as? CreatorSearchViewHolder)?.bind(creators[position])
            }
        }
    }

    override fun performAction(action: Action, locationInList: Int) {
        // Nothing happens when searchView has no context. Only ProfileItemClick is handled: it
        // opens ProfileActivity for the tapped vendor and then reports the click with the view
        // model's searchId and the row position.
        searchView.context?.let { context ->
            when (action) {
                is Action.ProfileItemClick -> {
                    val vendorInfo = action.vendorInfo
                    context.startActivity(
                        ProfileActivity.createIntentForUser(
                            context,
                            vendorInfo.vendorId,
                            vendorInfo.userType
                        )
                    )
                    analyticsManager.sendSearchCreatorClicked(
                        vendorInfo,
                        viewModel.searchId,
                        locationInList
                    )
                }

                else -> {
                    // nothing to do!
                }
            }
        }
    }

    private fun retrySearch() {
        with(viewModel) {
            // Reads the current query from searchText and hands it to performSearch; a null text
            // is passed on as null.
            performSearch(searchText.get() as String?)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Type 0 gets a creator row with this adapter as its ActionPerformer, so its taps reach
        // performAction. Types 1 and 2 both get a new CustomErrorView wrapped in an
        // EmptyViewHolder.
        return when (viewType) {
            0 -> {
                val binding = ItemCreatorSearchBinding.inflate(inflater, parent, false)
                CreatorSearchViewHolder(binding, this)
            }

            else -> {
                EmptyViewHolder(CustomErrorView(parent.context))
            }
        }
    }

    companion object
}
