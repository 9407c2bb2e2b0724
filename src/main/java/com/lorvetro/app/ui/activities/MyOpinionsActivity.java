/*
 * Shows the user's opinions in a paged list and switches between a normal mode and an edit mode in
 * which a tap offers deletion. onCreate wires the list's load-more callback, the adapter and the
 * layout manager, then calls u.initialize() and applies the current mode. onItemClick branches on
 * u.editMode: in edit mode it opens a confirm dialog bound to the tapped position; otherwise it
 * opens MyOpinionPreviewActivity with the opinion's fields as extras. Mode changes fade the header
 * views over 200 ms, and the single animatorSet field is ended before each new transition starts.
 * In edit mode, back presses go to u.handleBackPress instead of closing the screen.
 */
package com.lorvetro.app.ui.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetro.app.R;
import com.lorvetro.app.network.models.video_opinion.VideoOpinionNetwork;
import com.lorvetro.app.ui.base.BaseAppCompatActivity;
import com.lorvetro.app.ui.fragments.dialog.ConfirmDialogFragment;
import com.lorvetro.app.utils.MessageUtils;
import com.lorvetro.app.utils.UiUtils;

import lib.common.app.databinding.MyOpinionsBinding;
import lib.common.app.model.Tenant;
import lib.common.app.presentation.adapters.MyOpinionsAdapter;

public class MyOpinionsActivity extends BaseAppCompatActivity<MyOpinionsBinding, MyOpinionsPresenter> implements MyOpinionsView {

    private RecyclerView.LayoutManager layoutManager;

    /**
     * Holds the confirm dialog opened by onItemClick in edit mode. It is null whenever no delete
     * dialog is showing.
     */
    private ConfirmDialogFragment deleteDialog;

    /**
     * Holds the latest mode transition, so the next transition can end it before starting its own.
     */
    private AnimatorSet animatorSet;

    /**
     * The null check makes a second call do nothing, so the cancel and dismiss callbacks can both
     * arrive for one dialog.
     */
    private void dismissDeleteDialog() {
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
    }

    public void onDeleteDialogCancel() {
        dismissDeleteDialog();
    }

    public void onDeleteDialogDismiss() {
        dismissDeleteDialog();
    }

    /**
     * Sets visibility at once, with no animation. In edit mode only the done button shows;
     * otherwise next, title and profile show and done is hidden. Localized texts are applied again
     * on every call.
     */
    public void updateViewsForState() {
        Tenant tenant = u.appPreferences.getTenant();
        UiUtils.setLocalizedText(this, tenant, t.titleText, R.string.my_opinion);
        UiUtils.setLocalizedText(this, tenant, t.doneButton, R.string.done_btn_text);
        if (u.editMode.get()) {
            t.nextButton.setVisibility(View.GONE);
            t.titleText.setVisibility(View.GONE);
            t.profileButton.setVisibility(View.GONE);
            t.doneButton.setVisibility(View.VISIBLE);
        } else {
            t.nextButton.setVisibility(View.VISIBLE);
            t.titleText.setVisibility(View.VISIBLE);
            t.profileButton.setVisibility(View.VISIBLE);
            t.doneButton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_opinions;
    }

    @Override
    public MyOpinionsPresenter createPresenter() {
        return new MyOpinionsPresenter(this, this);
    }

    @Override
    public void animateToDeleteMode() {
        // end() jumps a running set to its end values, which could leave views half faded. Ending
        // it first lets the setAlpha calls below define a clean starting state.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.end();
            animatorSet = null;
        }

        // All four views are made visible, each with the alpha its animator starts from, so
        // nothing jumps when the fade begins.
        t.profileButton.setVisibility(View.VISIBLE);
        t.profileButton.setAlpha(1.0f);
        t.titleText.setVisibility(View.VISIBLE);
        t.titleText.setAlpha(1.0f);
        t.nextButton.setVisibility(View.VISIBLE);
        t.nextButton.setAlpha(1.0f);
        t.doneButton.setVisibility(View.VISIBLE);
        t.doneButton.setAlpha(0.0f);
        animatorSet = new AnimatorSet();
        // Profile, title and next fade from 1 to 0 while done fades from 0 to 1, all together over
        // 200 ms.
        ObjectAnimator showProfile = ObjectAnimator.ofFloat(t.profileButton, View.ALPHA, 1.0f, 0.0f);
        ObjectAnimator showTitle = ObjectAnimator.ofFloat(t.titleText, View.ALPHA, 1.0f, 0.0f);
        ObjectAnimator showNext = ObjectAnimator.ofFloat(t.nextButton, View.ALPHA, 1.0f, 0.0f);
        ObjectAnimator showDone = ObjectAnimator.ofFloat(t.doneButton, View.ALPHA, 0.0f, 1.0f);
        animatorSet.playTogether(showProfile, showNext, showTitle, showDone);
        animatorSet.setDuration(200);
        animatorSet.addListener(new DeleteModeAnimatorListener(this));
        animatorSet.start();
    }

    @Override
    public void goBack() {
        onBackPressed();
    }

    @Override
    public void animateToNormalMode() {
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.end();
            animatorSet = null;
        }
        // These starting alphas are the reverse of animateToDeleteMode: the header views start
        // hidden and done starts fully shown.
        t.profileButton.setVisibility(View.VISIBLE);
        t.profileButton.setAlpha(0.0f);
        t.titleText.setVisibility(View.VISIBLE);
        t.titleText.setAlpha(0.0f);
        t.nextButton.setVisibility(View.VISIBLE);
        t.nextButton.setAlpha(0.0f);
        t.doneButton.setVisibility(View.VISIBLE);
        t.doneButton.setAlpha(1.0f);
        animatorSet = new AnimatorSet();
        ObjectAnimator showProfile = ObjectAnimator.ofFloat(t.profileButton, View.ALPHA, 0.0f, 1.0f);
        ObjectAnimator showTitle = ObjectAnimator.ofFloat(t.titleText, View.ALPHA, 0.0f, 1.0f);
        ObjectAnimator showNext = ObjectAnimator.ofFloat(t.nextButton, View.ALPHA, 0.0f, 1.0f);
        ObjectAnimator showDone = ObjectAnimator.ofFloat(t.doneButton, View.ALPHA, 1.0f, 0.0f);
        animatorSet.playTogether(showProfile, showNext, showTitle, showDone);
        animatorSet.setDuration(200);
        animatorSet.addListener(new NormalModeAnimatorListener(this));
        animatorSet.start();
    }

    @Override
    public void showDeleteFailedMessage() {
        // The cast to Context selects the showMessage overload that takes a Context.
        MessageUtils.showMessage((Context) this, UiUtils.getLocalizedString(this, u.appPreferences.getTenant(), R.string.delete_failed_opinion));
    }

    @Override
    public void onBackPressed() {
        // In edit mode back is handed to u.handleBackPress and the screen stays open. goBack also
        // comes through here.
        if (u.editMode.get()) {
            u.handleBackPress();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Load the next page while more pages remain
        u.loadMoreHandle = t.opinionsList.setOnLoadMoreListener(ignored -> {
            // For example, with currentPage 3 and totalPages 3, nothing is fetched.
            if (u.currentPage < u.totalPages) {
                u.fetchOpinions();
            }
        });
        t.opinionsList.setHasFixedSize(false);
        layoutManager = new LinearLayoutManager(this);
        t.opinionsList.setLayoutManager(layoutManager);
        // u.adapter is set before u.initialize() runs; onItemClick later reads its items by
        // position.
        u.adapter = new MyOpinionsAdapter(this, this);
        t.opinionsList.setAdapter(u.adapter);
        u.initialize();
        updateViewsForState();
    }

    @Override
    public void onItemClick(int position) {
        if (u.editMode.get()) {
            Tenant tenant = u.appPreferences.getTenant();
            String title = UiUtils.getLocalizedString(this, tenant, R.string.delete_confirm);
            String deleteButton = UiUtils.getLocalizedString(this, tenant, R.string.delete_now);
            String cancelButton = UiUtils.getLocalizedString(this, tenant, R.string.logout_cancel);
            // The cast assumes every adapter item at a tapped position is a VideoOpinionNetwork.
            VideoOpinionNetwork opinion = (VideoOpinionNetwork) u.adapter.getItems().get(position);
            u.analytics.trackDeleteOpinionClick(opinion.getVideoId(), opinion.getHashId());

            ConfirmDialogFragment.Builder builder = new ConfirmDialogFragment.Builder();
            builder.setTitle(title);
            builder.setPositiveText(deleteButton);
            builder.setNegativeText(cancelButton);
            builder.setCancelable(true);
            // The listener receives the tapped position, so the confirmation acts on that row.
            builder.setListener(new DeleteConfirmListener(this, position));
            // Kept in deleteDialog so that the cancel and dismiss callbacks can close it.
            deleteDialog = builder.build(this);
            deleteDialog.a(getSupportFragmentManager(), ConfirmDialogFragment.class.getCanonicalName());
        } else {
            Intent intent = new Intent(this, MyOpinionPreviewActivity.class);
            VideoOpinionNetwork opinion = (VideoOpinionNetwork) u.adapter.getItems().get(position);
            u.analytics.trackOpinionClick(opinion.getVideoId(), opinion.getHashId());
            intent.putExtra(MyOpinionPreviewActivity.EXTRA_AUTHOR_NAME, opinion.getAuthorName());
            intent.putExtra(MyOpinionPreviewActivity.EXTRA_AUTHOR_DESCRIPTION, opinion.getAuthorDescription());
            // True only when the hash id is neither null nor empty, since TextUtils.isEmpty covers
            // both.
            intent.putExtra(MyOpinionPreviewActivity.EXTRA_HAS_HASH_ID, !TextUtils.isEmpty(opinion.getHashId()));
            intent.putExtra(MyOpinionPreviewActivity.EXTRA_URL, opinion.getUrl());
            intent.putExtra(MyOpinionPreviewActivity.EXTRA_TITLE, opinion.getTitle());
            intent.putExtra(MyOpinionPreviewActivity.EXTRA_THUMBNAIL, opinion.getThumbnailImage());
            intent.putExtra(MyOpinionPreviewActivity.EXTRA_UPLOADED_TIME, opinion.getUploadedTime());
            intent.putExtra(MyOpinionPreviewActivity.EXTRA_TOTAL_VIEWS, opinion.getTotalViews());
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }
}
