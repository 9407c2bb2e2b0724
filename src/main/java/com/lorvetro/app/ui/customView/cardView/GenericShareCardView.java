/*
 * Android card view for a shareable greeting image. The view model stores the custom card model it
 * is built with. On inflation the view themes itself, then sizes a divider from a percentage held
 * in the card's subtitle. It carries out the navigator calls its GenericShareCardViewModel makes:
 * loading the image into the share icon, and showing or hiding a blocking progress dialog. It also
 * reports a share error.
 */
package com.lorvetro.app.ui.customView.cardView;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.databinding.CardGenericShareGreetingsBinding;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.CustomTypeCard;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Tenant;

/**
 * Greetings card.
 **/

public class GenericShareCardView extends CardView<CardGenericShareGreetingsBinding,
        GenericShareCardViewModel> implements GenericShareCardViewNavigator {

    /**
     * Created on first use and reused for every later showProgress call.
     */
    private ProgressDialog progressDialog;

    public GenericShareCardView(Card card, CardActivity activity) {
        super(activity);
        // The cast requires a CustomTypeCard; any other Card type throws ClassCastException.
        // inflateInternal reads this model, so it must be set first.
        viewModel.customCard = ((CustomTypeCard) card).getModel();
    }

    @Override
    public void bindData() {
        boolean isNightMode = viewModel.preferenceManager.isNightMode();
        // The content frame gets the same two colours in both modes, so it is chosen once and
        // applied after the branch.
        int color = isNightMode ? R.color.D4 : R.color.x8;

        // Night and day each tint the loading spinner and set the share button's text colour and
        // background drawable.
        if (isNightMode) {
            UIUtils.tintIndeterminateProgress(viewModel.activity, binding.loadingIndicator,
                    R.color.w4);
            binding.shareButton.setTextColor(UIUtils.getColorOrZero(viewModel.activity,
                    R.color.x8));
            binding.shareButton.setBackgroundResource(R.drawable.a4);
        } else {
            UIUtils.tintIndeterminateProgress(viewModel.activity, binding.loadingIndicator,
                    R.color.N0);
            binding.shareButton.setTextColor(UIUtils.getColorOrZero(viewModel.activity,
                    R.color.N0));
            binding.shareButton.setBackgroundResource(R.drawable.Z3);
        }
        binding.contentFrame.setBackgroundResource(color);
    }

    @Override
    protected void onTenantChanged(Tenant tenant) {
        Utilities.setTenantText(viewModel.activity, tenant, binding.subtitleText, R.string.W3);
        Utilities.setTenantText(viewModel.activity, tenant, binding.titleText, R.string.c4);
        Utilities.setTenantText(viewModel.activity, tenant, binding.shareButton, R.string.Y);
    }

    @Override
    protected GenericShareCardViewModel createViewModel(CardActivity activity) {
        return new GenericShareCardViewModel(this, activity);
    }

    @Override
    protected CardGenericShareGreetingsBinding inflateInternal(LayoutInflater inflater,
                                                               ViewGroup parent, boolean attachToParent) {
        super.inflateInternal(inflater, parent, attachToParent);
        bindData();

        // Calculate height
        float percent = parseSharePercent(viewModel.customCard.getSubtitleText());
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 33% of a 1920
        // px long side is 633.6, plus 0.5 is 634.1, which gives 634 px.
        int height = (int) (percent * InShortsApp.getScreenLongSidePx() / 100.0f + 0.5f);
        Utilities.setViewHeight(binding.divider, height);

        return binding;
    }

    /**
     * Reads a percentage written as "N%". It returns 30 for a null or empty value, a value with no
     * trailing %, a bare "%", text that will not parse, or a number outside 0 to 100. So "45%"
     * gives 45, "45" gives 30, "abc%" gives 30 and "150%" gives 30.
     */
    private static float parseSharePercent(String subtitle) {
        if (TextUtils.isEmpty(subtitle)) {
            return 30.0f;
        }

        // Trimming first lets " 45% " parse. A blank string becomes empty and falls through to the
        // default.
        subtitle = subtitle.trim();
        if (!TextUtils.isEmpty(subtitle) && subtitle.endsWith("%")) {
            subtitle = subtitle.substring(0, subtitle.length() - 1);
            if (TextUtils.isEmpty(subtitle)) {
                return 30.0f;
            }

            // Starts at the default so that a parse exception leaves 30 in place.
            float unsafePercent = 30.0f;
            try {
                unsafePercent = Float.parseFloat(subtitle);
            } catch (Exception ignore) {
            }

            // Both ends are inclusive: 0 and 100 are accepted as given.
            if (unsafePercent < 0.0f || unsafePercent > 100.0f) {
                return 30.0f;
            } else {
                return unsafePercent;
            }
        }

        return 30.0f;
    }


    @Override
    public int getLayoutId() {
        return R.layout.g0;
    }

    @Override
    public void showProgress(CharSequence title, CharSequence message) {
        // The dialog is tied to the view model's activity. It is indeterminate and cannot be
        // cancelled, so only dismissProgress closes it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(viewModel.activity);
        }
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void loadShareImage() {
        viewModel.loadImage(binding.shareIcon);
    }

    @Override
    public void showShareError() {
        viewModel.activity.showMessage("Unable to share");
    }

    @Override
    public void dismissProgress() {
        // Safe to call when no dialog was ever shown or it is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
