/*
 * Shows a themed bottom sheet where the reader rates how relevant a news card's tags are, with
 * feedback and unfollow buttons. Builder creates the sheet with its RelevancyBottomSheetVM2 and
 * fills in the card, pending tags, tenant and source title. onCreateView injects dependencies, has
 * the view model load tags and builds the list; the view model calls back through refresh, reset,
 * close and openPersonalize. Adapter actions reach onRelevancyChanged, and every dismissal ends in
 * saveChanges.
 */
package com.lorvetro.app.ui.fragments.bottomsheet

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.button.MaterialButton
import com.lorvetro.app.R
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.PreferenceManager
import com.lorvetro.app.database.dao.RelevancyTag
import com.lorvetro.app.databinding.DialogRelevancy2Binding
import com.lorvetro.app.models.NewsCardData
import com.lorvetro.app.models.RelevancyTypes
import com.lorvetro.app.ui.activities.CreateFeedbackActivity
import com.lorvetro.app.ui.activities.PersonalizeFeedActivity2
import com.lorvetro.app.ui.adapters.PersonalizeFeedAdapter
import com.lorvetro.app.ui.base.BaseBottomSheetDialogFragment
import com.lorvetro.app.utils.ImageUtils
import com.lorvetro.app.utils.Utilities
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.findViewActivity
import com.lorvetro.app.utils.extension.setTextResId
import com.lorvetro.app.utils.extension.setBackgroundResourceForTheme
import com.lorvetro.app.utils.extension.setDrawableTintFromTheme
import com.lorvetro.app.utils.extension.setButtonBackgroundTintStates
import com.lorvetro.app.utils.extension.setIconTintFromTheme
import com.lorvetro.app.utils.extension.setTextColorAttr
import com.lorvetro.app.utils.extension.setBackgroundTintFromTheme
import com.lorvetro.app.utils.extension.loadThemeImage
import com.lorvetro.core.Tenant
import javax.inject.Inject

/**
 * Acts both as the navigator its view model calls back into and as the listener the list adapter
 * reports item actions to.
 */
class RelevancyBottomSheet2 : BaseBottomSheetDialogFragment<DialogRelevancy2Binding, RelevancyBottomSheetVM2>(),
    RelevancyBottomSheetNavigator2, PersonalizeFeedAdapter.PersonalizeFeedAdapterInterface {

    /**
     * Set only through Builder and called only from reset; a sheet made without Builder never
     * notifies anyone of an unfollow.
     */
    private var unfollowListener: OnCreatorUnfollowedListener? = null
    /**
     * Created in setupViews during onCreateView, so refresh must not run before the view exists.
     */
    lateinit var adapter: PersonalizeFeedAdapter

    fun interface OnCreatorUnfollowedListener {
        fun onUnfollowed()
    }

    override fun getLayoutId(): Int = R.layout.K1

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Make the sheet's container transparent so the themed background shows
        val parentView = view?.parent as View
        parentView.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Injection has to happen before anything reads analyticsManager, preferenceManager or
        // imageUtils.
        InShortsApp.getInstance().appComponent.inject(this)
        // A sheet from Builder already has a view model carrying the card, tags, tenant and
        // source; only when none exists is a bare one made here, without those values.
        if (viewModel == null) {
            viewModel = RelevancyBottomSheetVM2(this, activity)
        }
        viewModel.loadRelevancyTags()
        setupViews()
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after every dismissal, including those from close, reset and openPersonalize, so
        // chosen relevancy values are saved however the sheet goes away.
        viewModel.saveChanges()
    }

    override fun reset() {
        // The listener, when present, is told before the sheet is dismissed and saveChanges runs.
        if (unfollowListener != null) {
            unfollowListener!!.onUnfollowed()
        }
        close()
    }

    override fun close() {
        dismiss()
    }

    override fun onRelevancyItemAction(
        relevancyItem: PersonalizeFeedAdapter.RelevancyItem,
        selected: RelevancyTypes,
        position: Int
    ) {
        // Forwards the adapter's choice with the item's tag, so the first-row rule in
        // onRelevancyChanged applies to list taps.
        onRelevancyChanged(selected, relevancyItem.tag, position)
    }

    override fun refresh() {
        // Wraps each tag from the view model in a RelevancyItem and hands the whole list to the
        // adapter; a null tag still becomes an item.
        adapter.addItems((viewModel.tags as List<RelevancyTag?>).map { tag: RelevancyTag? -> PersonalizeFeedAdapter.RelevancyItem(tag) })
    }

    override fun openPersonalize() {
        // Dismissing first triggers onDismiss and saveChanges before the personalize screen opens;
        // the result returns to the view model's activity under request code 1002, and if that
        // activity is null nothing starts, though the analytics event is still sent.
        dismiss()
        analyticsManager.sendOpenPersonalizeFeed("News Bottom Bar")
        val intent = Intent(context, PersonalizeFeedActivity2::class.java)
        viewModel.activity?.startActivityForResult(intent, 1002)
    }

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var preferenceManager: PreferenceManager

    @Inject
    lateinit var imageUtils: ImageUtils

    /**
     * Every setter is optional and returns the builder for chaining; values not set stay null on
     * the view model.
     */
    class Builder() {
        private var newsCard: NewsCardData? = null
        private var title: String? = null
        private var tenant: Tenant? = null
        private var unfollowListener: OnCreatorUnfollowedListener? = null
        fun setNewsCard(newsCard: NewsCardData?): Builder {
            this.newsCard = newsCard
            return this
        }

        fun setRelevancyTags(relevancyTags: List<String>?): Builder {
            this.relevancyTags = relevancyTags
            return this
        }

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setTenant(tenant: Tenant?): Builder {
            this.tenant = tenant
            return this
        }

        fun setUnfollowListener(unfollowListener: OnCreatorUnfollowedListener?): Builder {
            this.unfollowListener = unfollowListener
            return this
        }

        private var relevancyTags: List<String>? = null
        fun build(activity: Activity?): RelevancyBottomSheet2 {
            val relevancyBottomSheet = RelevancyBottomSheet2()
            relevancyBottomSheet.viewModel = RelevancyBottomSheetVM2(relevancyBottomSheet, activity)
            relevancyBottomSheet.viewModel.newsCard = newsCard
            relevancyBottomSheet.viewModel.pendingTags = relevancyTags
            relevancyBottomSheet.viewModel.tenant = tenant
            relevancyBottomSheet.viewModel.source = title
            relevancyBottomSheet.unfollowListener = unfollowListener
            return relevancyBottomSheet
        }
    }

    private fun onLearnMoreClick(v: View) {
    }

    /**
     * Starts feedback from the activity found from the button, passing the card's news id, which
     * is null when no card was set; if no activity is found, the tap does nothing.
     */
    private fun onFeedbackClick(view: MaterialButton, vm: RelevancyBottomSheetVM2, v: View) {
        view.findViewActivity()?.apply {
            startActivity(
                CreateFeedbackActivity.createIntent(
                    this, CreateFeedbackActivity.IntentData(
                        vm.newsCard?.news?.newsId, isDefaultFeedbackType = true
                    )
                )
            )
        }
    }

    private fun onSkipClick(v: View) {
    }

    private fun setupViews() {
        adapter = PersonalizeFeedAdapter(this, Utils.isDarkModeEnabled())
        val tenant = viewModel.tenant

        // Title, subtitle and action button text come from tenant-specific strings, and tenant may
        // be null when Builder had none.
        Utilities.setTenantText(
            context, tenant, binding.titleText, R.string.k6
        )

        Utilities.setTenantText(
            context, tenant, binding.subtitleText, R.string.l6
        )

        val dataTenantText: String = Utilities.getTenantString(context, tenant, R.string.V3)
        binding.actionButton.text = dataTenantText
        binding.itemList.layoutManager = LinearLayoutManager(context)
        binding.itemList.adapter = adapter
        binding.itemList.setHasFixedSize(true)
        setupTheme(binding, viewModel)
    }

    /**
     * Each control gets a light and a dark resource, and the helper extensions choose between them
     * by theme; click listeners are attached here too, so setupViews must run for any button to
     * respond.
     */
    private fun setupTheme(binding: DialogRelevancy2Binding, viewModel: RelevancyBottomSheetVM2) {
        binding.root.setBackgroundResourceForTheme(
            R.drawable.v3,
            R.drawable.w3
        )

        binding.thirdButton.apply {
            setDrawableTintFromTheme(
                lightAttr = R.color.c7,
                darkAttr = R.color.d7
            )
            setButtonBackgroundTintStates(
                lightAttr = R.color.l0,
                darkAttr = R.color.o0
            )
            setIconTintFromTheme(
                lightAttr = R.color.p0,
                darkAttr = R.color.q0
            )
            setTextResId(R.string.t6)
            setTextColorAttr(R.color.r0, R.color.u0)
            setOnClickListener { v -> onUnfollowClick(binding,v) }
        }

        binding.relativeSection.setBackgroundResourceForTheme(
            R.color.l0,
            R.color.o0
        )

        binding.materialText.apply {
            setDrawableTintFromTheme(
                lightAttr = R.color.c7,
                darkAttr = R.color.d7
            )
            setBackgroundTintFromTheme(
                lightAttr = R.color.l0,
                darkAttr = R.color.o0
            )
            setTextColorAttr(R.color.r0, R.color.u0)
            setTextResId(R.string.q6)
            setOnClickListener { view -> onLearnMoreClick(view) }
        }

        binding.closeIcon.loadThemeImage(
            R.drawable.W0,
            R.drawable.V0
        )

        binding.secondButton.apply {
            setDrawableTintFromTheme(
                lightAttr = R.color.c7,
                darkAttr = R.color.d7
            )
            setButtonBackgroundTintStates(
                lightAttr = R.color.l0,
                darkAttr = R.color.o0
            )
            setTextColorAttr(R.color.r0, R.color.u0)
            setIconTintFromTheme(
                lightAttr = R.color.p0,
                darkAttr = R.color.q0
            )
            setTextResId(R.string.s6)
            setOnClickListener { view -> onFeedbackClick(binding.secondButton,viewModel, view) }
        }

        binding.footerText.setTextResId(R.string.b2)

        binding.firstButton.apply {
            setTextResId(R.string.r6)
            setOnClickListener { view -> onSkipClick(view) }
        }

        // Uses the binding's view model, so if none is bound the unfollow button keeps its layout
        // visibility; a following value of true shows it, false or null hides it.
        binding.viewModel?.loadVendorPreference { following -> updateUnfollowVisibility(following == true) }
    }

    private fun onUnfollowClick(binding: DialogRelevancy2Binding, v: View) {
        // Passes false to the subscription toggle through the binding's view model, doing nothing
        // when the binding has none.
        binding.viewModel?.toggleVendorSubscription(false)
    }

    fun onRelevancyChanged(type: RelevancyTypes, relTag: RelevancyTag, position: Int) {
        // The first item decides the primary relevancy type and source
        if (position == 0) {
            viewModel.relevancyType = type
            viewModel.sourceId = relTag.id
        }
        // Called for every row; a change on row 2 reaches only this call, while a change on row 0
        // has first overwritten relevancyType and sourceId.
        viewModel.onTypeSelected(type, relTag, position)
    }

    private fun updateUnfollowVisibility(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
        binding.thirdButton.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
