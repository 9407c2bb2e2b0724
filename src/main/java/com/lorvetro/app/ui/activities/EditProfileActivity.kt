/*
 * Lets the user edit a profile's name and bio, starting from a UserProfile passed in the launching
 * Intent and returning RESULT_OK after a successful save. onCreate reads the profile, styles the
 * views, starts collecting the view model result, fills both fields and attaches watchers that
 * revalidate the edited field and refresh the submit button's activated state. Submitting sends
 * the trimmed text to the view model and shows a progress indicator. The collector in collectFlows
 * then hides the indicator and either shows a toast on failure, or logs an analytics event, sets
 * the result and finishes. firstEditText holds the bio and secondEditText holds the name.
 */
package com.lorvetro.app.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputLayout
import com.lorvetro.app.R
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.databinding.ActivityEditProfileBinding
import com.lorvetro.app.network.models.profile.EditProfileData
import com.lorvetro.app.network.models.profile.UserProfile
import com.lorvetro.app.ui.base.BaseJetpackActivity
import com.lorvetro.app.utils.extension.applyThemeBackground
import com.lorvetro.app.utils.extension.resolveThemeColor
import com.lorvetro.app.utils.extension.resolveThemeColorStateList
import com.lorvetro.app.utils.extension.setBackgroundResourceForTheme
import com.lorvetro.app.utils.extension.setBoxStrokeColorFromTheme
import com.lorvetro.app.utils.extension.setButtonBackgroundTint
import com.lorvetro.app.utils.extension.setErrorResId
import com.lorvetro.app.utils.extension.setNavigationIconTintFromTheme
import com.lorvetro.app.utils.extension.setTextColorAttr
import com.lorvetro.app.utils.extension.setToolbarTitleColorAttr
import com.lorvetro.app.utils.extension.setToolbarTitleFromResource
import com.lorvetro.app.utils.extension.showToast
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import com.lorvetro.app.utils.extension.catchFailures
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf

class EditProfileActivity : BaseJetpackActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy {
        ActivityEditProfileBinding.inflate(layoutInflater)
    }
    /**
     * Created lazily on first use, so viewModelFactory only has to be ready by then; the injection
     * at the start of onCreate provides it.
     */
    private val viewModel: EditProfileActivityViewModel by viewModels { viewModelFactory }

    /**
     * Callers launch this with a UserProfile and get true only when the activity finished with
     * RESULT_OK; back navigation or any other result code gives false.
     */
    class EditProfile : ActivityResultContract<UserProfile, Boolean>() {
        override fun createIntent(
            context: Context,
            input: UserProfile
        ): Intent = EditProfileActivity.createIntent(context, input)

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
            resultCode == Activity.RESULT_OK
    }

    companion object {
        /**
         * The "user_profile" key must match the key read back in onCreate, or onCreate returns
         * early.
         */
        fun createIntent(context: Context, userProfile: UserProfile): Intent =
            Intent(
                context, EditProfileActivity::class.java
            ).apply {
                putExtra("user_profile", userProfile)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that injected members such as viewModelFactory
        // are set before anything can touch them.
        InShortsApp.getInstance().appComponent.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // API 33+ uses the typed getParcelableExtra overload. If the extra is missing, onCreate
        // returns after setContentView, leaving the views unstyled, with no listeners and no flow
        // collection.
        val userProfile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("user_profile", UserProfile::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<UserProfile>("user_profile")
        } ?: return

        // Styling and collection start before the fields are filled.
        setupViews()
        collectFlows()
        binding.toolbar.setToolbarTitleFromResource(R.string.D5)
        Glide.with(binding.avatarImage).load(userProfile.profileImage).placeholder(R.drawable.f2).into(binding.avatarImage)
        binding.secondEditText.setText(userProfile.name)
        binding.secondEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateName()
                updateSubmitState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.firstEditText.setText(userProfile.bio)
        binding.firstEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateBio()
                updateSubmitState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // isActivated does not block clicks, so the form is checked again here. A valid form is
        // submitted with trimmed values; an invalid one shows errors on both fields.
        binding.button.setOnClickListener {
            if (isFormValid()) {
                viewModel.submitEditData(
                    editData = EditProfileData(
                        bio = binding.firstEditText.text.toString().trim(),
                        name = binding.secondEditText.text.toString().trim()
                    )
                )
                binding.progressIndicator.show()
            } else {
                validateAll()
            }
        }
        updateSubmitState()
    }

    private fun isFormValid(): Boolean {
        // Null text is treated as an empty string, and values are trimmed the same way as on
        // submit, e.g. "  Ann " is checked as "Ann".
        val isNameValid = viewModel.isValidName(binding.secondEditText.text?.trim() ?: "")
        val isBioValid = viewModel.isValidBio(binding.firstEditText.text?.trim() ?: "")
        return isNameValid && isBioValid
    }

    private fun collectFlows() {
        lifecycleScope.launch {
            // Collection runs while the lifecycle is at least CREATED and is cancelled when it
            // falls below that.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // Each non-null result is wrapped in a one-element flow so catchFailures can
                    // run over it. An exception it throws reaches catch, which shows a toast and
                    // re-activates the button. A value that passes through reaches the success
                    // branch.
                    viewModel.result.filterNotNull().collect { result ->
                    flowOf(result).catchFailures().catch {
                        showToast(R.string.d4)
                        binding.progressIndicator.hide()
                        binding.button.isActivated = true
                    }.collect {
                        binding.progressIndicator.hide()
                        binding.button.isActivated = true
                        // The success event is sent with an empty parameter map.
                        viewModel.analyticsManager.sendEventWithMap("submit_profile_success", HashMap<String, Any>())
                        // The result is set before finish so the EditProfile contract's
                        // parseResult sees RESULT_OK and returns true.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                    }
                }
            }
        }
    }

    private fun TextInputLayout.applyLayoutTint() {
        setBoxStrokeColorFromTheme(
            R.color.y0,
            R.color.z0
        )
    }

    /**
     * The same color state list is used for both the helper text and the character counter.
     */
    private fun TextInputLayout.applyHelperColors() {
        val color = context.resolveThemeColorStateList(
            R.color.A0,
            R.color.B0
        )

        setHelperTextColor(color)
        setCounterTextColor(color)
    }

    private fun TextView.applyHintColor() {
        setHintTextColor(
            context.resolveThemeColor(
                R.color.C0,
                R.color.D0
            )
        )
    }

    private fun TextView.applyTextColor() {
        setTextColorAttr(
            R.color.G0,
            R.color.H0
        )
    }

    /**
     * Validity maps to 0 or an error string resource, and 0 clears the layout's error. Null text
     * skips the update and leaves any previous error in place.
     */
    private fun validateName() {
        val name = binding.secondEditText.text
        name?.let {
            val isValid = viewModel.isValidName(it.trim())
            val errorText = if (isValid) {
                0
            } else {
                R.string.C5
            }
            if (errorText == 0) binding.secondInputLayout.error = null
            else binding.secondInputLayout.setErrorResId(errorText)
        }
    }

    /**
     * Mirrors validateName for the bio field, using isValidBio and its own error string.
     */
    private fun validateBio() {
        val bio = binding.firstEditText.text
        bio?.let {
            val isValid = viewModel.isValidBio(it.trim())
            val errorText = if (isValid) {
                0
            } else {
                R.string.B5
            }
            if (errorText == 0) binding.firstInputLayout.error = null
            else binding.firstInputLayout.setErrorResId(errorText)
        }
    }

    /**
     * Used only after a rejected submit, to show errors on both fields even if one was never
     * edited.
     */
    private fun validateAll() {
        validateName()
        validateBio()
    }

    /**
     * Only the activated state changes here; the button stays clickable either way.
     */
    private fun updateSubmitState() {
        binding.button.isActivated = isFormValid()
    }

    private fun setupViews() {
        //Apply background color
        binding.root.applyThemeBackground()
        binding.appBar.applyThemeBackground()
        binding.toolbar.setToolbarTitleColorAttr(
            R.color.D6,
            R.color.x8
        )
        binding.toolbar.setNavigationIconTintFromTheme(
            R.color.u5,
            R.color.v5
        )
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.secondText.applyTextColor()
        binding.secondEditText.applyTextColor()
        binding.secondEditText.applyHintColor()
        binding.secondInputLayout.applyHelperColors()
        binding.secondInputLayout.applyLayoutTint()

        binding.firstText.applyTextColor()
        binding.firstEditText.applyTextColor()
        binding.firstEditText.applyHintColor()
        binding.firstInputLayout.applyHelperColors()
        binding.firstInputLayout.applyLayoutTint()

        // Per the named arguments, B0 is the light-theme background and u0 the dark one.
        binding.frame.setBackgroundResourceForTheme(
            lightRes = R.drawable.B0,
            darkRes = R.drawable.u0
        )
        binding.button.setButtonBackgroundTint(
            R.color.b8,
            R.color.c8
        )

    }
}
