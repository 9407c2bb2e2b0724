/*
 * Runs the form where a short is entered or edited and keeps the host activity's action in step
 * with it. The fragment's own view model checks the inputs and holds the picked image. The
 * activity's view model holds the uploaded image URL, uploads images and sends the events this
 * page reacts to. Every input change, image pick and upload result calls updateAction, and a
 * PreviewShort event builds a CreateShortData from the fields.
 */
package com.lorvetro.app.ui.fragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.lorvetro.app.R
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.databinding.FragmentCreateShortBinding
import com.lorvetro.app.events.PreviewShort
import com.lorvetro.app.events.ShowInputErrors
import com.lorvetro.app.models.create.CreateShortData
import com.lorvetro.app.ui.activities.CreateShortActivityViewModel
import com.lorvetro.app.ui.base.BaseJetpackFragment
import com.lorvetro.app.utils.extension.findNavControllerLazy
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.navigateIfPossible
import com.lorvetro.app.utils.extension.show
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import kotlinx.coroutines.launch

/**
 * First page of R.navigation.a: the short's image, headline, link and text. The inputs are checked
 * by CreateShortFragmentViewModel; the activity's toolbar action is active only while they pass
 * and an image is uploaded. On PreviewShort the entered short goes to PreviewShortFragment, on
 * ShowInputErrors the failing inputs show their errors.
 */
class CreateShortFragment : BaseJetpackFragment(R.layout.fragment_create_short) {

    private val binding by viewBinding(FragmentCreateShortBinding::bind)
    /**
     * Scoped to this fragment, while the view model below is shared across the host activity; both
     * come from the injected viewModelFactory.
     */
    private val viewModel by viewModels<CreateShortFragmentViewModel> { viewModelFactory }
    private val activityViewModel by activityViewModels<CreateShortActivityViewModel> { viewModelFactory }
    private val args by navArgs<CreateShortFragmentArgs>()
    private val navController by findNavControllerLazy()

    /**
     * Registered as a property so the launcher exists before the fragment starts; a cancelled pick
     * yields a null uri and changes nothing.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri ?: return@registerForActivityResult
        viewModel.setImageUri(uri.toString())
        showImage()
        // Emptied until the new upload reports back, so updateAction passes false meanwhile and
        // buildCreateShortData falls back to the local uri.
        activityViewModel.imageUrl = null
        activityViewModel.uploadImage(uri)
        updateAction()
    }

    override fun onAttach(context: Context) {
        // Injected before super.onAttach so viewModelFactory is set before the view models resolve.
        InShortsApp.getInstance().getAppComponent().inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taken only when the view model holds no short yet and the arguments carry one, that is,
        // when an existing short is edited.
        if (viewModel.createShortData == null && args.createShortData != null) {
            viewModel.initFromArgs(args)
            // An edited short keeps its uploaded image until another one is picked.
            activityViewModel.imageUrl = args.createShortData?.imageUri
            activityViewModel.setBusy(true)
        }

        with(binding) {
            viewModel.createShortData?.let { data ->
                if (titleInput.text.isNullOrEmpty()) titleInput.setText(data.headline)
                if (descriptionInput.text.isNullOrEmpty()) descriptionInput.setText(data.summary)
                if (subtitleInput.text.isNullOrEmpty()) subtitleInput.setText(data.videoUrl ?: data.sourceUrl)
                agreeCheckBox.isChecked = true
            }
            imageView.setOnClickListener { pickImage.launch("image/*") }
            coverImage.setOnClickListener { pickImage.launch("image/*") }
            // Typing clears the error that showInputErrors put on the field and re-checks the
            // action.
            titleInput.doAfterTextChanged { titleLayout.error = null; updateAction() }
            subtitleInput.doAfterTextChanged { subtitleLayout.error = null; updateAction() }
            descriptionInput.doAfterTextChanged {
                descriptionLayout.error = null
                // A null editable counts as 0 characters.
                counterText.text = (it?.length ?: 0).toString()
                updateAction()
            }
            agreeCheckBox.setOnCheckedChangeListener { _, _ -> updateAction() }
            // Sets the counter for prefilled text, which was written before the description
            // listener above was attached.
            counterText.text = (descriptionInput.text?.length ?: 0).toString()
        }
        showImage()
        updateAction()
        collectFlows()
    }

    private fun collectFlows() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is at least started; on PreviewShort the short from the
            // arguments, null for a new one, travels along with the entered one.
            activityViewModel.getEventFlow().flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { event ->
                when (event) {
                    is PreviewShort -> navController.navigateIfPossible(
                        CreateShortFragmentDirections.actionPreviewShort(buildCreateShortData(), args.createShortData)
                    )
                    is ShowInputErrors -> showInputErrors()
                    else -> {}
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The result value is not read; any emission hides the spinner and re-checks the
            // action.
            activityViewModel.imageUploadResultFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                binding.progressIndicator.hide()
                updateAction()
            }
        }
    }

    private fun showImage() {
        val imageUri = viewModel.getImageUri()
        with(binding) {
            // A null or empty uri shows the first group; otherwise the second group shows the
            // cover, with the spinner up while the activity has no uploaded URL.
            if (imageUri.isNullOrEmpty()) {
                firstGroup.show()
                secondGroup.hide()
            } else {
                firstGroup.hide()
                secondGroup.show()
                Glide.with(coverImage).load(imageUri).into(coverImage)
                if (activityViewModel.imageUrl == null) progressIndicator.show() else progressIndicator.hide()
            }
        }
    }

    private fun isInputValid(): Boolean = with(binding) {
        // Null text is checked as an empty string, and the checks stop at the first failure.
        viewModel.isTitleValid(titleInput.text?.toString().orEmpty()) &&
            viewModel.isUrlValid(subtitleInput.text?.toString().orEmpty()) &&
            viewModel.isValid(descriptionInput.text?.toString().orEmpty()) &&
            agreeCheckBox.isChecked
    }

    /**
     * The toolbar action of the activity goes active once every input passes and the image is up.
     */
    private fun updateAction() {
        activityViewModel.setUploading(isInputValid() && !activityViewModel.imageUrl.isNullOrEmpty())
    }

    private fun showInputErrors() {
        with(binding) {
            if (!viewModel.isTitleValid(titleInput.text?.toString().orEmpty())) {
                titleLayout.error = getString(R.string.x0)
            }
            if (!viewModel.isUrlValid(subtitleInput.text?.toString().orEmpty())) {
                subtitleLayout.error = getString(R.string.x0)
            }
            // validateText returns a string resource id, with 0 meaning the text passed.
            val textError = viewModel.validateText(descriptionInput.text?.toString().orEmpty(), true)
            if (textError != 0) {
                descriptionLayout.error = getString(textError)
            }
        }
    }

    private fun buildCreateShortData(): CreateShortData = with(binding) {
        val link = subtitleInput.text?.toString().orEmpty().toString().trim()
        // Example: a link that isYoutubeUrl accepts becomes videoUrl with an empty sourceUrl; any
        // other non-empty link becomes sourceUrl with a null videoUrl; an empty link gives an
        // empty sourceUrl.
        val isVideo = link.isNotEmpty() && viewModel.isYoutubeUrl(link)
        // imageUri prefers the uploaded URL, then the picked local uri, then an empty string;
        // hashId and tenant are null for a new short.
        CreateShortData(
            hashId = args.createShortData?.hashId,
            headline = titleInput.text?.toString().orEmpty().toString().trim(),
            summary = descriptionInput.text?.toString().orEmpty().toString().trim(),
            sourceUrl = if (isVideo) "" else link,
            videoUrl = if (isVideo) link else null,
            imageUri = activityViewModel.imageUrl ?: viewModel.getImageUri().orEmpty(),
            tenant = args.createShortData?.tenant
        )
    }
}
