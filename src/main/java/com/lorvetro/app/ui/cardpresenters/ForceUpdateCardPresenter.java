/*
 * Presents a card that asks the user to update the app. createView inflates the layout, themes it
 * for night mode, wires the update button to analytics and the update page, and localizes its
 * texts for non-English tenants. Clicks on the card body go to onClick, which reports the card to
 * the hosting activity. applyTheme and bindTenant read views that createView stores, so they must
 * run after it.
 */
package com.lorvetro.app.ui.cardpresenters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvetro.app.R;
import com.lorvetro.app.models.Region;
import com.lorvetro.core.Tenant;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.utils.IntentHelper;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;

import io.hansel.pebbletracesdk.annotations.HanselInclude;

/**
 * Card that asks user to update to a newer app version
 */
@HanselInclude
public class ForceUpdateCardPresenter extends CardPresenter implements View.OnClickListener {
    /**
     * Both are set in createView; cardView is the R.id.card view inside rootView.
     */
    private View cardView, rootView;
    private Card card;

    public ForceUpdateCardPresenter(Card card) {
        this.card = card;
    }

    @Override
    public void applyTheme() {
        boolean darkMode = preferenceManager.isNightModeEnabled();
        cardView.setBackgroundResource(darkMode ? R.drawable.rounded_corners_shadow_black : R.drawable.rounded_corners_shadow_white);
        // Title and subtitle share one color: lighter gray on the dark background, dark gray on
        // the light one.
        int titleColor = UIUtils.getColor(cardActivity, darkMode ? R.color.lighterGray : R.color.darkGray);
        ((TextView) rootView.findViewById(R.id.title)).setTextColor(titleColor);
        ((TextView) rootView.findViewById(R.id.subtitle)).setTextColor(titleColor);
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup parent) {
        rootView = layoutInflater.inflate(R.layout.card_force_update, parent, false);
        cardView = rootView.findViewById(R.id.card);
        applyTheme();

        rootView.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is tracked before the update page is opened.
                analyticsManager.trackForceUpdateClicked();
                IntentHelper.openUpdatePage(cardActivity);
            }
        });

        // rootView and cardView share this listener, but onClick acts only on R.id.card, so taps
        // on the root outside the card do nothing.
        rootView.setOnClickListener(this);
        cardView.setOnClickListener(this);

        Tenant tenant = preferenceManager.getTenant();
        // The English tenant keeps the layout's default strings, so only other tenants are
        // rebound.
        if (Tenant.ENGLISH != tenant) {
            bindTenant(tenant);
        }

        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.card:
                cardActivity.onCardClicked(this);
                break;
        }
    }

    @Override
    public void onSettingsChanged(boolean result) {
    }

    @Override
    public void onStart() {
    }

    public void bindTenant(Tenant tenant) {
        TextView titleView = (TextView) rootView.findViewById(R.id.title);
        TextView subtitleView = (TextView) rootView.findViewById(R.id.subtitle);
        TextView buttonView = (TextView) rootView.findViewById(R.id.button);

        Utilities.setLocalizedText(cardActivity, tenant, titleView, R.string.card_force_update_title);
        Utilities.setLocalizedText(cardActivity, tenant, buttonView, R.string.card_force_update_button);

        Region region = preferenceManager.getRegion();
        String subtitle = preferenceManager.getForceUpdateMessage(tenant, region);
        // With no stored message for this tenant and region, the localized default subtitle is
        // used; otherwise the stored text is shown as it is.
        if (subtitle == null) {
            Utilities.setLocalizedText(cardActivity, tenant, subtitleView, R.string.card_force_update_subtitle);
        } else {
            subtitleView.setText(subtitle);
        }
    }
}
