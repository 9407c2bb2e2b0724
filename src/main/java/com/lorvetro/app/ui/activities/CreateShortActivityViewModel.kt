/*
 * Backs the short-creation screen. It uploads a picked image, then creates or edits a post, and
 * reports each outcome through state flows that the UI observes. uploadImage copies the content
 * URI into a temporary file, sends it as a multipart part and stores the returned imageUrl.
 * createPost and editPost send a CreatePostRequest for the current tenant and log analytics
 * against vendorInfo. The result flows start at null, meaning no attempt has finished yet. Only
 * callers set the busy flag and the uploading flow.
 */
package com.lorvetro.app.ui.activities

import android.net.Uri
import android.os.Environment
import androidx.lifecycle.viewModelScope
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.PreferenceManager
import com.lorvetro.app.common.RxBus
import com.lorvetro.app.data.source.ProfileDataRepository
import com.lorvetro.app.models.VendorInfo
import com.lorvetro.app.network.models.create.CreatePostRequest
import com.lorvetro.app.network.models.create.CreatePostResponse
import com.lorvetro.app.network.models.create.ImageUploadResponse
import com.lorvetro.app.ui.base.BaseJetpackViewModel
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.extension.toFlow
import com.lorvetro.core.utility.LogUtils
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class CreateShortActivityViewModel(
    compositeDisposable: CompositeDisposable,
    val rxBus: RxBus,
    private val analyticsManager: AnalyticsManager,
    private val preferenceManager: PreferenceManager,
    private val profileDataRepository: ProfileDataRepository,
) : BaseJetpackViewModel(compositeDisposable) {

    /**
     * This is a plain field with no synchronization, read and written only through isBusy and
     * setBusy.
     */
    private var busy = false
    /**
     * Analytics for post and edit outcomes are skipped while this is null.
     */
    var vendorInfo: VendorInfo? = null
    /**
     * Set from a successful upload response and not cleared when a later upload fails.
     */
    var imageUrl: String? = null

    private val _imageUploadResult = MutableStateFlow<Result<ImageUploadResponse>?>(null)
    val imageUploadResultFlow: StateFlow<Result<ImageUploadResponse>?> = _imageUploadResult

    private val _postResult = MutableStateFlow<Result<CreatePostResponse>?>(null)
    val postResultFlow: StateFlow<Result<CreatePostResponse>?> = _postResult

    private val _uploading = MutableStateFlow<Boolean?>(null)
    val uploadingFlow: StateFlow<Boolean?> = _uploading


    private fun trackPostStatus(isSuccess: Boolean) {
        vendorInfo?.let { analyticsManager.sendCreateShortDone(it,isSuccess) }

    }

    private fun trackEditStatus(isSuccess: Boolean,contentId: String?) {
        vendorInfo?.let { analyticsManager.sendCreateShortEdited(it,isSuccess,contentId) }

    }

    fun setUploading(value: Boolean) {
        _uploading.value = value
    }

    fun uploadImage(imageUri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            val contentResolver = InShortsApp.getInstance().contentResolver
            // The current time in milliseconds goes into the name, so each pick gets its own file
            // in the app's external pictures directory.
            val file = File(InShortsApp.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "news_image_" + System.currentTimeMillis())
            try {
                val inputStream = contentResolver.openInputStream(imageUri)
                inputStream?.use { input ->
                    file.outputStream().use { output ->
                        input.copyTo(output)
                    }
                }
            } catch (e: Exception) {
                // A failed copy removes the partial file, publishes the failure and returns before
                // any network call.
                file.delete()
                _imageUploadResult.value = Result.failure(e)
                LogUtils.logDebug("CreateShort","Image upload error: $e")
                return@launch
            }
            // The file is sent under the form field image_file with its local name.
            val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
            val part = MultipartBody.Part.createFormData("image_file", file.name, requestFile)
            try {
                // The catch operator turns errors raised by the upload flow into a failure result
                // instead of letting them propagate. imageUrl is updated before the success is
                // published, so observers that read it after a success see the new value.
                profileDataRepository.uploadImage(part)
                    .catch { throwable ->
                        _imageUploadResult.value = Result.failure(throwable)
                        LogUtils.logDebug("CreateShort","Image upload error: $throwable")
                    }
                    .collect { response ->
                        imageUrl = response.imageUrl
                        _imageUploadResult.value = Result.success(response)
                    }
            } finally {
                // Deletes the temporary file whether the upload succeeded, failed or was
                // cancelled.
                file.delete()
            }
        }
    }


    /**
     * Catching Throwable means analytics and a failure result are recorded for any error,
     * including cancellation of the scope.
     */
    fun createPost(createPostRequest: CreatePostRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val currentTenant = Utils.getCurrentTenant()
                val response = profileDataRepository.createPost( currentTenant, createPostRequest)
                trackPostStatus(true)
                _postResult.value = Result.success(response)
            } catch (e: Throwable) {
                trackPostStatus(false)
                _postResult.value = Result.failure(e)
            }
        }
    }

    /**
     * Shares postResultFlow with createPost, so the flow alone does not tell an edit result from a
     * create result. Analytics carry the request's hashId.
     */
    fun editPost(createPostRequest: CreatePostRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val currentTenant = Utils.getCurrentTenant()
                val response = profileDataRepository.editPost( currentTenant, createPostRequest)
                trackEditStatus(true,createPostRequest.hashId)
                _postResult.value = Result.success(response)
            } catch (e: Throwable) {
                trackEditStatus(false,createPostRequest.hashId)
                _postResult.value = Result.failure(e)
            }
        }
    }

    /**
     * Exposes the RxBus stream as a Flow for the screen to collect.
     */
    fun getEventFlow() = rxBus.toFlow()

    fun trackEvent(source: String) {
        analyticsManager.sendButtonClickedSimple(source)
    }

    fun isBusy():Boolean{
        return busy
    }

    fun setBusy(busy:Boolean){
        this.busy=busy
    }
}
