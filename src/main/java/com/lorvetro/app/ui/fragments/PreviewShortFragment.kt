/*
 * Shows a read-only preview of a short built from the navigation arguments: an image or a YouTube
 * player, the headline, the summary, an optional source link and the vendor card from the view
 * model. After the views are bound, collectors run on the view lifecycle. Create and edit events
 * turn the previewed data into a CreatePostRequest, and image upload results set the uploading
 * flag. The view model is scoped to the activity, so upload state and the uploaded image URL are
 * shared with it rather than owned here.
 */
package com.lorvetro.app.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.lorvetro.app.R
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.databinding.FragmentPreviewShortBinding
import com.lorvetro.app.events.CreateShort
import com.lorvetro.app.events.EditShort
import com.lorvetro.app.models.create.CreateShortData
import com.lorvetro.app.network.models.create.CreatePostRequest
import com.lorvetro.app.ui.activities.CreateShortActivityViewModel
import com.lorvetro.app.ui.base.BaseJetpackFragment
import com.lorvetro.app.utils.YoutubeUtils
import com.lorvetro.app.utils.extension.applyThemeBackground
import com.lorvetro.app.utils.extension.hide
import com.lorvetro.app.utils.extension.setTextColorAttr
import com.lorvetro.app.utils.extension.setTextResId
import com.lorvetro.app.utils.extension.show
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull

class PreviewShortFragment
    : BaseJetpackFragment(R.layout.w2) {

    private val bindingDelegate = viewBinding(FragmentPreviewShortBinding::bind)
    private val viewModel by activityViewModels<CreateShortActivityViewModel> { viewModelFactory }

    private val args: PreviewShortFragmentArgs by navArgs()

    private val binding by bindingDelegate

    // Injection runs before super so viewModelFactory is already set when the lazy
    // activityViewModels delegate first reads it.
    override fun onAttach(context: Context) {
        InShortsApp.getInstance().getAppComponent().inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val createShortData = args.createShortData
        val oldShortData = args.oldShortData

        with(binding) {
            root.applyThemeBackground()
            // Only when editing: uploading is set true if the new data is not equal to the old,
            // and false if nothing changed. When creating, the flag is left untouched.
            oldShortData?.let {
                val uploading = oldShortData != createShortData
                viewModel.setUploading(uploading)
            }

            // Uploaded image
            val imageUri = createShortData.imageUri
            Glide.with(thumbnailImage).load(imageUri).transition(DrawableTransitionOptions.withCrossFade())
                .into(thumbnailImage)

            dateView.setTextColorAttr(R.color.L7, R.color.M7)
            dateView.text = createShortData.headline

            // Summary
            subtitleView.setTextColorAttr(R.color.H7, R.color.I7)
            subtitleView.text = createShortData.summary

            // Source url
            if (createShortData.sourceUrl.isEmpty()) {
                contentGroup.hide()
            } else {
                contentGroup.show()

                descriptionView.setTextColorAttr(R.color.J7, R.color.K7)
                descriptionView.setTextResId(R.string.x5)

                titleView.text = createShortData.sourceUrl
            }

            // Video
            if (!createShortData.videoUrl.isNullOrEmpty()) {
                contentGroup.hide()
            }

            // Vendor info
            viewModel.vendorInfo?.let { vendorInfo ->
                vendorInfoView.setupView(vendorInfo, null, requireActivity())
                vendorInfoView.openProfileOnClick = false
            }

            val videoId = createShortData.videoUrl
            // A null or empty video URL shows the thumbnail. Otherwise the thumbnail is hidden and
            // the ID extracted from the URL is passed to the player.
            if (videoId.isNullOrEmpty()) {
                thumbnailImage.show()
                youtubeView.hide()
            } else {
                thumbnailImage.hide()
                youtubeView.show()

                val extractedVideoId = YoutubeUtils.extractVideoId(createShortData.videoUrl)
                youtubeView.loadVideo(extractedVideoId, true, 0f)
                youtubeView.setAutoplaySwitch(false)
                youtubeView.skipUiSetup()
            }
        }

        collectFlows()
    }

    private fun collectFlows() {
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle defaults to STARTED, so events are handled only while the view is
            // at least started. Create and edit both build the request from the same preview data.
            viewModel.getEventFlow().flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { event ->
                when (event) {
                    is CreateShort -> viewModel.createPost(buildCreatePostRequest(args.createShortData))
                    is EditShort -> viewModel.editPost(buildCreatePostRequest(args.createShortData))
                    else -> {}
                }
            }
        }

        // flow of imageUpload to state
        viewLifecycleOwner.lifecycleScope.launch {
            // Null upload results are skipped and any other result sets uploading true. If the
            // upstream flow throws, catch sets it false and this collection ends.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.imageUploadResultFlow
                        .filterNotNull()
                        .catch {
                            viewModel.setUploading(false)
                        }
                        .collect {
                            viewModel.setUploading(true)
                        }
                }
            }
        }
    }

    // hashId is null when there is no old short, as when creating. The image URL falls back to an
    // empty string if the view model holds none.
    private fun buildCreatePostRequest(data: CreateShortData) = CreatePostRequest(
        args.oldShortData?.hashId,
        data.headline,
        data.summary,
        viewModel.imageUrl.orEmpty(),
        data.sourceUrl,
        data.videoUrl,
        data.tenant
    )
}
