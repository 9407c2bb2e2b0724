/*
 * Presents a search status card that shows one of three panels, loading, done or a network error,
 * chosen by the SearchLoadingCard's search type. createView inflates card_search_loading, has
 * ButterKnife fill the @BindView fields through SearchLoaderCardPresenter_ViewBinding, and then
 * calls applyTheme, which sets visibility, text, colors and listeners for the selected panel. Taps
 * on a panel go to cardActivity.a(this), and the error panel's retry goes to cardActivity.k().
 * Each method other than the constructor first looks up a Hansel patch and applies it instead of
 * its body when one is found.
 */
package com.lorvetro.app.ui.cardpresenters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvetro.app.R;
import com.lorvetro.core.Tenant;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.SearchLoadingCard;
import com.lorvetro.app.ui.customviews.CustomErrorView;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class SearchLoaderCardPresenter extends CardPresenter implements View.OnClickListener {
    /**
     * The bound fields are filled when createView binds rootView and nulled again by unbind, so
     * applyTheme only works between those two points.
     */
    @BindView(R.id.subtitle)
    TextView tvSubtitle;
    @BindView(R.id.card)
    View cardView;
    @BindView(R.id.card_error_view)
    CustomErrorView customErrorView;
    @BindView(R.id.loading_view)
    View loadingView;
    @BindView(R.id.search_read_done)
    View viewDone;
    @BindView(R.id.img_view)
    ImageView imgDone;
    @BindView(R.id.text_search_title)
    TextView doneTitle;
    @BindView(R.id.text_search_subtitle)
    TextView doneSubtitle;
    View rootView;
    private SearchLoadingCard searchCard;

    /**
     * The cast throws ClassCastException for any Card that is not a SearchLoadingCard.
     */
    public SearchLoaderCardPresenter(Card card) {
        searchCard = (SearchLoadingCard) card;
    }

    @Override
    public void applyTheme() {
        // A patch delivered by Hansel, if present, runs instead of the body below
        Patch patch = HanselCrashReporter.getPatch(SearchLoaderCardPresenter.class, "a", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // isDay is the negation of preferenceManager.p(), so true selects the white shadow
        // background and the day colors in every branch below.
        boolean isDay = !preferenceManager.p();
        // Each branch makes exactly one of loadingView, viewDone and customErrorView visible and
        // hides the other two.
        switch (searchCard.getSearchType()) {
            case LOADING:
                loadingView.setVisibility(View.VISIBLE);
                customErrorView.setVisibility(View.GONE);
                viewDone.setVisibility(View.GONE);
                Tenant tenant = preferenceManager.F();
                // A first search uses search_loading_text_first and any later one
                // search_loading_text; Utilities.b resolves it with the current tenant.
                int subTitleText = searchCard.isFirst() ? R.string.search_loading_text_first : R.string.search_loading_text;
                tvSubtitle.setText(Utilities.b(cardActivity, tenant,subTitleText));
                int subTextColor = isDay ? UIUtils.a(cardActivity, R.color.darkerGray) : UIUtils.a(cardActivity, R.color.lighterGray);
                tvSubtitle.setTextColor(subTextColor);
                int subTitleTint = isDay ? UIUtils.a(cardActivity, R.color.search_error_text) : UIUtils.a(cardActivity, R.color.white);
                tvSubtitle.setTextColor(subTitleTint);
                loadingView.setBackgroundResource(isDay ? R.drawable.rounded_corners_shadow_white : R.drawable.rounded_corners_shadow_black);
                // The listener is attached as the panel is shown, so a tap on it reaches onClick.
                loadingView.setOnClickListener(this);
                break;
            case DONE:
                loadingView.setVisibility(View.GONE);
                customErrorView.setVisibility(View.GONE);
                viewDone.setVisibility(View.VISIBLE);
                viewDone.setOnClickListener(this);
                viewDone.setBackgroundResource(isDay ? R.drawable.rounded_corners_shadow_white : R.drawable.rounded_corners_shadow_black);
                imgDone.setImageResource(R.drawable.ic_end_of_results);
                int titleTint = isDay ? UIUtils.a(cardActivity, R.color.done_title_day) : UIUtils.a(cardActivity, R.color.done_title_night);
                doneTitle.setTextColor(titleTint);
                int subtitleTint = isDay ? UIUtils.a(cardActivity, R.color.done_title_subtitle) : UIUtils.a(cardActivity, R.color.done_title_subtitle_night);
                doneSubtitle.setTextColor(subtitleTint);
                break;
            // Any search type other than LOADING and DONE, shows the error panel.
            default:
                customErrorView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                viewDone.setVisibility(View.GONE);
                customErrorView.setOnClickListener(this);
                // Receives, in this order, the error icon and the native_btn_text, network-error
                // title and short-body resources.
                customErrorView.a(R.drawable.ic_error,R.string.native_btn_text,R.string.search_network_error_title,R.string.search_short_network_error_body);
                customErrorView.b();
                // A new retry handler is installed each time applyTheme reaches this branch; its
                // patch lookup uses the anonymous class and the name "d", apart from the
                // presenter's own patches.
                customErrorView.setErrorMessageInterface(new CustomErrorView.ErrorMessageInterface() {
                    @Override
                    public void onRetry() {
                        Patch patch = HanselCrashReporter.getPatch(getClass(), "d", null);
                        if (patch != null) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                            return;
                        }
                        cardActivity.k();
                    }
                });
                break;
        }
    }

    @Override
    public void onSettingsChanged(boolean selectedTheme) {
        // Without a patch the theme argument goes unused and nothing happens.
        Patch patch = HanselCrashReporter.getPatch(SearchLoaderCardPresenter.class, "a", boolean.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(selectedTheme)})
                    .toPatchJoinPoint());
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        Patch patch = HanselCrashReporter.getPatch(SearchLoaderCardPresenter.class, "a", LayoutInflater.class,
                ViewGroup.class);
        if (patch != null) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{inflater, parent}).toPatchJoinPoint());
        }
        // attachToRoot is false, so the view is returned for the caller to add to parent.
        rootView = inflater.inflate(R.layout.card_search_loading, parent, false);
        // Must come before applyTheme, which reads the fields that this binding fills from
        // rootView.
        ButterKnife.bind(this, rootView);
        applyTheme();
        return rootView;
    }

    @Override
    public void onClick(View v) {
        Patch patch = HanselCrashReporter.getPatch(SearchLoaderCardPresenter.class, "onClick", View.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
                    .toPatchJoinPoint());
            return;
        }
        // Every click lands here whatever its source, since loadingView, viewDone and
        // customErrorView all share this listener and nothing tells them apart.
        cardActivity.a(this);
    }

    @Override
    public void onStart() {
        Patch patch = HanselCrashReporter.getPatch(SearchLoaderCardPresenter.class, "b", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }
}
