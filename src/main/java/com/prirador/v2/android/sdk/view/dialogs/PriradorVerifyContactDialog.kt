/*
 * Shows a bottom sheet of verified contacts taken from its arguments, where the user either picks
 * one to start a onetap auth or dismisses the sheet to cancel. newInstance packs the contacts, the
 * auth config and optional terms into the arguments. onCreateDialog loads the config and terms and
 * restores the abort flag, and onViewCreated then reads the contacts and wires the list, title and
 * terms section. Picking a contact clears userAborted, launches the auth and locks the "use
 * different" option. onDestroyView reads userAborted to decide whether to report a cancel
 * alongside the close event.
 */
package com.prirador.v2.android.sdk.view.dialogs

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prirador.v2.android.sdk.R
import com.prirador.v2.android.sdk.dto.OnetapRequestData
import com.prirador.v2.android.sdk.dto.PriradorRequest
import com.prirador.v2.android.sdk.dto.PriradorResponse
import com.prirador.v2.android.sdk.main.PriradorSDK
import com.prirador.v2.android.sdk.main.PriradorServiceImpl
import com.prirador.v2.android.sdk.network.model.TermsAndConditions
import com.prirador.v2.android.sdk.utils.PriradorUtils
import com.prirador.v2.android.sdk.view.adapters.VerifiedContactAdapter
import com.prirador.v2.android.sdk.view.models.PriradorAuthConfig
import com.prirador.v2.android.sdk.view.models.VerifiedContact
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class PriradorVerifyContactDialog : BottomSheetDialogFragment() {
    private lateinit var useDifferentTv: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: VerifiedContactAdapter
    private lateinit var titleTv: TextView
    private lateinit var authConfig: PriradorAuthConfig
    /**
     * Null means the terms section is hidden and both titles keep their layout or string-resource
     * defaults.
     */
    private var termsAndConditions: TermsAndConditions? = null

    // stays true until a contact is picked; reported when the sheet closes
    private var userAborted: Boolean = true

    companion object {
        /**
         * The keys "items", "auth_config" and "tnc" must match those read in onCreateDialog and
         * onViewCreated. The list is copied into an ArrayList so bundleOf stores it as a
         * parcelable list that getParcelableArrayList can read back.
         */
        fun newInstance(
            sims: List<VerifiedContact>,
            authConfig: PriradorAuthConfig,
            termsAndConditions: TermsAndConditions?,
        ) = PriradorVerifyContactDialog().apply {
            arguments = bundleOf(
                "items" to ArrayList(sims),
                "auth_config" to authConfig,
                "tnc" to termsAndConditions,
            )
        }
    }

    /**
     * Reads termsAndConditions, so it must run after onCreateDialog has loaded it. The title is
     * replaced only when firstTitle is non-empty; otherwise the layout's text stays.
     */
    private fun bindViews(view: View) {
        recyclerView = view.findViewById(R.id.prirador_verified_number_rv)!!
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        useDifferentTv = view.findViewById(R.id.prirador_use_different_tv)!!
        useDifferentTv.setOnClickListener(this::onUseDifferentClicked)
        titleTv = view.findViewById(R.id.prirador_title_tv)!!
        termsAndConditions?.firstTitle?.takeIf { it.isNotEmpty() }?.let {
            titleTv.text = it
        }
    }

    /**
     * This listener is removed once a contact is picked, so reaching here means no choice was made
     * and the dismissal is reported as a cancel.
     */
    private fun onUseDifferentClicked(@Suppress("unused") v: View) {
        userAborted = true
        dismiss()
    }

    /**
     * Only attached when termsAndConditions is non-null, which keeps the !! from failing. A null
     * link is passed as an empty string. The event carries "success", or "error" with the
     * failure's message.
     */
    private fun onTermsLinkClicked(@Suppress("unused") v: View) {
        val result = PriradorUtils.openLink(requireActivity(), termsAndConditions!!.link.orEmpty())
        val json = JSONObject()
        if (result.isFailure) {
            Toast.makeText(requireActivity(), "Sorry! could not open the link", Toast.LENGTH_LONG).show()
            json.put("result", "error")
            json.put("description", result.exceptionOrNull()?.message)
        } else {
            json.put("result", "success")
        }
        PriradorSDK.service?.pushEvent("native_onetap_tnc_link_clicked", json)
    }

    /**
     * The flag is cleared first so that the dismissal following a pick is not reported as a
     * cancel. The request runs on the IO dispatcher in the activity's lifecycleScope, so it is not
     * tied to this sheet's lifecycle, and the events below are sent without waiting for it.
     */
    private fun startOnetapTransaction(contact: VerifiedContact) {
        userAborted = false
        requireActivity().lifecycleScope.launch(Dispatchers.IO) {
            val request = PriradorRequest()
            request.setOnetapData(OnetapRequestData(contact, false))
            // The template id is set only when tid is non-empty; null or "" leaves the request
            // without one.
            if (!authConfig.tid.isNullOrEmpty()) {
                request.setTemplateId(authConfig.tid!!)
            }
            PriradorSDK.startOnetapAuth(request, authConfig)
        }
        PriradorSDK.service?.let {
            val json = JSONObject()
            json.put("contact", contact.contact)
            // The uuid is sent base64-encoded through the PriradorUtils extension, while the
            // contact goes as-is.
            json.put("uuid", with(PriradorUtils) { contact.uuid.encodeBase64() })
            it.pushEvent("native_onetap_dialog_item_selected", json)
        }
        (PriradorSDK.service as? PriradorServiceImpl)?.responseCallback?.invoke(PriradorResponse.identitySelected())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // API 33+ uses the typed getParcelable; older levels use the deprecated form. A missing
        // config falls back to a default PriradorAuthConfig.
        authConfig = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("auth_config", PriradorAuthConfig::class.java) ?: PriradorAuthConfig()
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable("auth_config") ?: PriradorAuthConfig()
        }

        termsAndConditions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("tnc", TermsAndConditions::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable("tnc")
        }
        // Defaults to true when there is no saved state, so a fresh sheet counts as aborted until
        // a pick. A sheet recreated after a pick keeps false.
        userAborted = savedInstanceState?.getBoolean("user_aborted", true) ?: true
        // onStart casts to BottomSheetDialog and does nothing if the dialog is any other type.
        return BottomSheetDialog(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.prirador_verify_contact_dialog, container, false)
    }

    override fun onDestroyView() {
        // Without an PriradorServiceImpl, or while the activity is being recreated, neither the
        // abort callback nor the close event is sent, but super still runs.
        val service = (PriradorSDK.service as? PriradorServiceImpl)
            ?.takeIf { activity?.isChangingConfigurations != true } ?: run {
            super.onDestroyView()
            return
        }
        // Example: the user taps a contact and the sheet then closes, so no cancel is sent and the
        // event has hasUserAborted=false. Swiping it away before any pick sends both the cancel
        // and true.
        if (userAborted) {
            service.responseCallback.invoke(PriradorResponse.userCancelled())
        }
        val payload = JSONObject()
        payload.put("hasUserAborted", userAborted)
        service.pushEvent("native_onetap_dialog_close", payload)
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets onCreateDialog restore whether a contact was already picked when the fragment is
        // recreated.
        outState.putBoolean("user_aborted", userAborted)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog as? BottomSheetDialog
        // The sheet opens fully expanded, and skipCollapsed makes hiding it skip the half-height
        // state.
        val behaviour = dialog?.behavior ?: return
        behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
        behaviour.setSkipCollapsed(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing list becomes empty, which leaves the list blank.
        val items: List<VerifiedContact> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelableArrayList("items", VerifiedContact::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelableArrayList<VerifiedContact>("items")
        } ?: emptyList()

        bindViews(view)

        // On tap, the chosen item's status becomes 1 and every other item's becomes -1, then the
        // whole list is redrawn. Example: tapping the second of three contacts gives -1, 1, -1.
        // "Use different" is then disabled and dimmed so the choice cannot be turned into an
        // abort.
        adapter = VerifiedContactAdapter(items) { item, _ ->
            startOnetapTransaction(item)
            items.forEach { it.status = -1 }
            item.status = 1
            adapter.notifyDataSetChanged()
            useDifferentTv.setOnClickListener(null)
            useDifferentTv.isEnabled = false
            useDifferentTv.alpha = 0.4f
            // Uses secondTitle when it is non-empty, else the prirador_login_you_in string.
            titleTv.text = termsAndConditions?.secondTitle.takeIf { it.isNullOrEmpty().not() }
                ?: requireContext().resources.getString(R.string.prirador_login_you_in)
        }
        recyclerView.adapter = adapter
        val tncLayout = view.findViewById<LinearLayout>(R.id.prirador_tnc_layout)!!
        val tncSeparatorLayout = view.findViewById<FrameLayout>(R.id.prirador_tnc_separator)!!

        // The terms block and its separator are shown only when terms were passed, and tapping the
        // consent text opens the link.
        termsAndConditions?.let {
            tncLayout.visibility = View.VISIBLE
            tncSeparatorLayout.visibility = View.VISIBLE
            val tncConsentTv = view.findViewById<TextView>(R.id.prirador_tnc_consent_tv)!!
            tncConsentTv.text = it.consentText
            tncConsentTv.setOnClickListener(this::onTermsLinkClicked)
        } ?: run {
            tncLayout.visibility = View.GONE
            tncSeparatorLayout.visibility = View.GONE
        }
        (PriradorSDK.service as? PriradorServiceImpl)?.responseCallback?.invoke(PriradorResponse.dialogShown())
    }
}
