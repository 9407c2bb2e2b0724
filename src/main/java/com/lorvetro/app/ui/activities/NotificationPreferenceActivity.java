package com.lorvetro.app.ui.activities;

import android.os.Bundle;
import android.view.View;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.ActivityNotificationPreferenceBinding;
import com.lorvetro.app.ui.base.BaseAppCompatActivity;
import com.lorvetro.app.ui.fragments.NotificationPrefFragment;

/**
 * @brief Activity class for Setting the Notification Setting View
 */

public class NotificationPreferenceActivity extends
		BaseAppCompatActivity<ActivityNotificationPreferenceBinding, NotificationPreferenceActivityVM>
		implements NotificationPreferenceActivityNavigator{

	/**
	 * @brief provides layout resource id
	 */
	@Override
	public int getLayoutId() {
		return R.layout.l;
	}

	/**
	 * @brief provides view model of this activity
	 */
	@Override
	public NotificationPreferenceActivityVM createViewModel() {
		return new NotificationPreferenceActivityVM(this, getApplicationContext());
	}

	public void backPressed(View view){
		onBackPressed();
	}
	/**
	 * @Brief:
	 * For Handling different backstack counts of the fragments
	 */
	@Override
	public void onBackPressed() {
		// When the fragment manager reports exactly one entry, the activity finishes instead of
		// popping it.
		if(getSupportFragmentManager().getBackStackEntryCount() == 1) {
			finish();
		} else {
			getSupportFragmentManager().popBackStack();
		}
	}

	/**
	 * @Brief: Adds the notification preference fragment to the back stack.
	 * */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fragment goes into the R.id.jd container on a fresh start; a restored state keeps its own.
		if (getSupportFragmentManager().findFragmentById(R.id.jd) == null) {
			getSupportFragmentManager().beginTransaction()
				.addToBackStack(null)
				.add(R.id.jd, new NotificationPrefFragment())
				.commit();
		}
	}
}
