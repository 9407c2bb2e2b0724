package com.lorvetro.app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lorvetro.app.R
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.PreferenceManager
import com.lorvetro.app.databinding.ItemOnboardingLanguageBinding
import com.lorvetro.app.ui.customView.OnboardingLanguageViewHolder
import com.lorvetro.core.Tenant
import javax.inject.Inject

class OnboardingLanguageAdapter(
    private val tenantList: Array<Tenant>,
    private val listener: LanguageSelectListener
) :
    RecyclerView.Adapter<OnboardingLanguageViewHolder>() {

    /**
     * Injection must finish before onBindViewHolder reads preferenceManager.isNightMode.
     */
    init {
        InShortsApp.getInstance().appComponent.inject(this)
    }

    @Inject
    lateinit var preferenceManager: PreferenceManager

    override fun onBindViewHolder(holder: OnboardingLanguageViewHolder, position: Int) {
        // The position is passed so the holder can report it back through onItemClick.
        holder.bind(tenantList[position], position, preferenceManager.isNightMode)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingLanguageViewHolder {
        val binding = DataBindingUtil.inflate<ItemOnboardingLanguageBinding>(
            LayoutInflater.from(parent.context),
            R.layout.x3,
            parent,
            false
        )
        return OnboardingLanguageViewHolder(binding, this)
    }

    /**
     * Forwards the visibility unchanged: View.VISIBLE once a language is selected, else View.GONE.
     */
    fun setContinueVisibility(visibility: Int) {
        listener.setContinueVisibility(visibility)
    }

    /**
     * Forwards the chosen Tenant directly, separate from the visibility callback.
     */
    fun onTenantSelected(tenant: Tenant) {
        listener.onLanguageSelected(tenant)
    }

    override fun getItemCount(): Int = tenantList.size

    /**
     * Receives the chosen Tenant and the visibility of the continue views.
     */
    interface LanguageSelectListener {
        fun onLanguageSelected(tenant: Tenant)
        fun setContinueVisibility(visibility: Int)
    }
}
