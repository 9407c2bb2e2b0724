/*
 * Checks name and bio lengths for the profile edit screen and sends edited profile data to the
 * repository on the view model's coroutine scope. The outcome is published through result, which
 * stays null until a submission finishes and then holds either success or the exception that was
 * caught.
 */
package com.lorvetro.app.ui.activities

import androidx.lifecycle.viewModelScope
import com.lorvetro.app.analytics.AnalyticsManager
import com.lorvetro.app.common.PreferenceManager
import com.lorvetro.app.data.source.ProfileDataRepository
import com.lorvetro.app.network.models.profile.EditProfileData
import com.lorvetro.app.ui.base.BaseJetpackViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class EditProfileActivityViewModel(val analyticsManager: AnalyticsManager,
                                   private val preferenceManager: PreferenceManager,
                                   private val profileDataRepository: ProfileDataRepository) : BaseJetpackViewModel() {

    companion object

    /**
     * Set by submitEditData when a submission finishes; callers read it through result.
     */
    private val mutableResult: MutableStateFlow<Result<Unit>?> = MutableStateFlow(null)

    val result: StateFlow<Result<Unit>?> = mutableResult;

    /**
     * Validate the length of the bio
     */
    fun isValidBio(text:CharSequence) : Boolean{
        // Empty text passes; 119 characters pass and 120 fail.
        return text.length < 120
    }

    /**
     * Validate the length of the name
     */
    fun isValidName(text:CharSequence) : Boolean
    {
        // Whitespace-only names are rejected; a valid name has 1 to 19 characters.
        return text.isNotBlank() && text.length < 20
    }

    /**
     * Submit edited data to the profile repository
     */
    fun submitEditData(editData : EditProfileData){
        viewModelScope.launch {
            try {
                // The user id is read from preferences each time a submission runs.
                profileDataRepository.editProfile(preferenceManager.getFirebaseUserId() ?: "", editData)
                mutableResult.value = Result.success(Unit)
            } catch (e: Exception) {
                // Any Exception from the repository call is stored here, so result is non-null
                // after the first completed submission.
                mutableResult.value = Result.failure(e)
            }
        }
    }
}
