/*
 * Shows a vertical list backed by the view model's adapter, themes it from the stored app language
 * and night-mode preference, and offers a save button. Leaving the screen checks the adapter for
 * changed items: if there are any, a confirmation dialog offers save or discard; otherwise it just
 * finishes. The changesSaved flag records that a save happened, so the exit paths can return
 * RESULT_OK to the caller. The view model gets this activity as its PersonalizeFeedView, and its
 * onBack callback runs the same exit logic as the system back action.
 */
package com.lorvetro.app.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvetro.app.R;

import base.BaseActivity;
import databinding.ActivityPersonalizeFeedBinding;
import dialogs.BaseDialog;
import dialogs.ConfirmationDialog;
import model.Language;
import views.PersonalizeFeedView;

import utils.ViewUtils;
import utils.LocaleUtils;

/**
 * Activity that lets the user personalize their feed.
 */
public class PersonalizeFeedActivity extends BaseActivity<ActivityPersonalizeFeedBinding, PersonalizeFeedViewModel> implements PersonalizeFeedView {

    /**
     * Set only on save paths; read when leaving to decide whether the caller gets RESULT_OK.
     */
    private boolean changesSaved = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personalize_feed;
    }

    @Override
    public PersonalizeFeedViewModel createViewModel() {
        return new PersonalizeFeedViewModel(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(viewModel.adapter);

        // Runs after the adapter is attached; it reads viewModel.preferences and also wires the
        // save button's click listener.
        applyTheme();
    }

    @Override
    public void onBackPressed() {
        // Any non-empty list of changed items from the adapter counts as unsaved edits and
        // triggers the dialog. The three strings are resolved through LocaleUtils for the stored
        // app language.
        if (viewModel.adapter.getChangedItems().size()>0) {
            Language theme = viewModel.preferences.getAppLanguage();
            String unsave = LocaleUtils.getLocalizedString(this, theme, R.string.relevancy_unsaved_changes_message);
            String save = LocaleUtils.getLocalizedString(this, theme, R.string.relevancy_save_changes_message);
            String discard = LocaleUtils.getLocalizedString(this, theme, R.string.relevancy_discard_changes_message);

            new ConfirmationDialog.Builder()
                    .setMessage(unsave)
                    .setListener(new BaseDialog.Listener() {
                        @Override
                        public void onPositiveClick() {
                            // The result depends only on changesSaved; this save path sets it
                            // first.
                            changesSaved = true;
                            if (changesSaved) {
                                setResult(Activity.RESULT_OK);
                            }
                            // Persists before finish(), so the save request is issued while the
                            // activity is still alive.
                            viewModel.save();
                            finish();
                        }

                        @Override
                        public void onNegativeClick() {
                            // Discard path: nothing is saved, and RESULT_OK is set only if an
                            // earlier save already set the flag; with the flag false, no result is
                            // set here.
                            if (changesSaved) {
                                setResult(Activity.RESULT_OK);
                            }
                            finish();
                        }
                    })
                    .setPositiveText(save)
                    .setNegativeText(discard)
                    .build(this)
                    .show(getSupportFragmentManager(), ConfirmationDialog.class.getCanonicalName());
        } else {
            // With no pending changes, a prior save still yields RESULT_OK with an explicit
            // finish; otherwise the default back behaviour applies.
            if (changesSaved) {
                setResult(RESULT_OK);
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }

    private void applyTheme() {
        LocaleUtils.setLocalizedText(this,viewModel.preferences.getAppLanguage(),binding.titleText, R.string.settings_personalize_label);

        // Night mode uses one color for all four texts. Day mode gives the title its own color and
        // the other three texts a shared one.
        boolean isNightMode = viewModel.preferences.isNightMode();
        int titleColorDay = ViewUtils.getColor(this, R.color.news_title_day);
        int textColorNight = ViewUtils.getColor(this, R.color.option_text_color_night_mode);
        if (isNightMode) {
            ViewUtils.applyNightBackground(this, binding.rootLayout);
            binding.titleText.setTextColor(textColorNight);
            binding.descriptionText.setTextColor(textColorNight);
            binding.sectionTitleText.setTextColor(textColorNight);
            binding.messageText.setTextColor(textColorNight);
        } else {
            ViewUtils.applyDayBackground(this, binding.rootLayout);
            binding.titleText.setTextColor(ViewUtils.getColor(this, R.color.discover_title_color));
            binding.descriptionText.setTextColor(titleColorDay);
            binding.sectionTitleText.setTextColor(titleColorDay);
            binding.messageText.setTextColor(titleColorDay);
        }
        binding.saveButton.setOnClickListener(this::onSaveClicked);

    }

    /**
     * Sets the flag, asks the view model to persist, then closes the screen.
     */
    public void saveAndFinish() {
        changesSaved = true;
        viewModel.save();
        finish();
    }

    /**
     * Handles a click on the save button.
     */
    private void onSaveClicked(View view) {
        saveAndFinish();
    }

    @Override
    public void onBack() {
        // Callback from the view model; it goes through the same unsaved-changes check as the back
        // action.
        onBackPressed();
    }

    @Override
    public void showError(String errorMessage) {
        ViewUtils.showToast(this, errorMessage, Toast.LENGTH_SHORT);
    }

    @Override
    public void setSaveButtonVisibility(int visibility) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE.
        binding.saveButton.setVisibility(visibility);
    }
}
