/*
 * Hosts a ProfileHostFragment and opens it with the extras from the launch intent. When a new
 * intent arrives, it is passed to the fragment that is already shown instead of adding another
 * one. The companion builds the intent, with an optional requested user id and user type that may
 * be null.
 */
package com.lorvetro.app.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.add
import androidx.fragment.app.commit
import com.lorvetro.app.R
import com.lorvetro.app.databinding.ActivityProfileBinding
import com.lorvetro.app.ui.base.BaseJetpackActivity
import com.lorvetro.app.ui.fragments.ProfileHostFragment

class ProfileActivity : BaseJetpackActivity() {
    private val binding by lazy {
        ActivityProfileBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // On recreation the fragment manager restores the fragment already added, so adding it
        // only on first creation prevents a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                // The intent extras, such as requestedUserId and userType from
                // createIntentForUser, become the fragment's arguments.
                add<ProfileHostFragment>(R.id.i7, args = intent.extras)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Assumes the container already holds a ProfileHostFragment, which onCreate added on first
        // creation.
        val hostFragment = binding.fragmentContainer.getFragment<ProfileHostFragment>()
        hostFragment.navigateFromIntent(intent)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent = createIntentForUser(context = context)

        fun createIntentForUser(
            context: Context,
            requestedUserId: String? = null,
            userType: String? = null
        ): Intent {
            val intent = Intent(context, ProfileActivity::class.java)
            intent.putExtra("requestedUserId", requestedUserId)
            intent.putExtra("userType", userType)
            return intent
        }
    }
}
