/*
 * Presents a rate-us card. createView inflates card_rate_us and stores the root and the R.id.card
 * container, then themes them, wires click listeners and, for a tenant other than ENGLISH, swaps
 * in tenant text. applyTheme and applyTenantText read both stored views, so they rely on
 * createView having run first. Each method other than the constructor first asks
 * HanselCrashReporter.getPatch for a replacement and, when one exists, applies it with this object
 * and the call's arguments in place of its own body.
 */
package com.lorvetro.app.ui.cardpresenters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvetro.app.R;
import com.lorvetro.core.Tenant;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.utils.IntentHelper;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class RateUsCardPresenter extends CardPresenter implements View.OnClickListener {
    private Card card;
    /**
     * Set by createView and null until then, so calling applyTheme or applyTenantText earlier
     * throws NullPointerException.
     */
    private View rootView;
    /**
     * The child with id R.id.card inside rootView; it receives the background drawable and this
     * presenter as click listener.
     */
    private View cardContainer;

    public RateUsCardPresenter(Card card) {
        this.card = card;
    }

    @Override
    public void applyTheme() {
        // A patch delivered by Hansel, if present, runs instead of the body below
        Patch patch = HanselCrashReporter.getPatch(RateUsCardPresenter.class, "a", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // This one boolean selects every themed value below: true picks lighterGray text, the
        // black shadow background and ic_star_light, and false picks darkerGray, the white
        // background and ic_star_dark.
        boolean night = preferenceManager.p();
        int textColor = UIUtils.a(cardActivity, night ? R.color.lighterGray : R.color.darkerGray);
        cardContainer.setBackgroundResource(night ? R.drawable.rounded_corners_shadow_black : R.drawable.rounded_corners_shadow_white);
        ((TextView)rootView.findViewById(R.id.header)).setTextColor(textColor);
        ((TextView)rootView.findViewById(R.id.subtext)).setTextColor(textColor);
        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.stars_container);
        int starTint = night ? R.drawable.ic_star_light : R.drawable.ic_star_dark;
        // Every child of stars_container is cast to ImageView, so a child of any other type throws
        // ClassCastException; an empty container leaves the loop with nothing to do.
        for (int i=0; i < linearLayout.getChildCount(); i++) {
            ((ImageView)linearLayout.getChildAt(i)).setImageResource(starTint);
        }
        ((TextView)rootView.findViewById(R.id.bottom_text)).setTextColor(textColor);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        // Uses the same name "a" as the applyTheme and applyTenantText lookups; only the parameter
        // types passed here tell this lookup apart from theirs.
        Patch patch = HanselCrashReporter.getPatch(RateUsCardPresenter.class, "a", LayoutInflater.class,
                ViewGroup.class);
        if (patch != null) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{inflater, parent}).toPatchJoinPoint());
        }
        // attachToRoot is false, so the view comes back unattached for the caller to add to
        // parent.
        rootView = inflater.inflate(R.layout.card_rate_us, parent, false);
        cardContainer = rootView.findViewById(R.id.card);
        // Must follow both assignments above, because applyTheme dereferences rootView and
        // cardContainer.
        applyTheme();
        rootView.findViewById(R.id.button).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Inside the anonymous listener, getClass() and this refer to the listener
                        // and not the presenter, so this patch is keyed and targeted apart from
                        // the presenter's own onClick.
                        Patch patch = HanselCrashReporter.getPatch(getClass(), "onClick", View.class);
                        if (patch != null) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{v}).toPatchJoinPoint());
                            return;
                        }
                        analyticsManager.a("card");
                        IntentHelper.b(cardActivity);
                        preferenceManager.a(true);
                    }
                }
        );
        // Root and container share this presenter as listener, and onClick decides by view id
        // which taps count.
        rootView.setOnClickListener(this);
        cardContainer.setOnClickListener(this);
        Tenant tenant = preferenceManager.F();
        // For Tenant.ENGLISH the layout's own text stays; any other value, a null result included,
        // goes to applyTenantText.
        if (Tenant.ENGLISH != tenant) {
            applyTenantText(tenant);
        }
        return rootView;
    }

    @Override
    public void onClick(View v) {
        Patch patch = HanselCrashReporter.getPatch(RateUsCardPresenter.class, "onClick", View.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
                    .toPatchJoinPoint());
            return;
        }
        // Only a view with id R.id.card, such as cardContainer, is forwarded to cardActivity.a;
        // any other id falls to default and the tap is ignored.
        switch (v.getId()) {
            case R.id.card:
                cardActivity.a(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSettingsChanged(boolean selectedTheme) {
        // Without a patch the theme argument goes unused and nothing changes.
        Patch patch = HanselCrashReporter.getPatch(RateUsCardPresenter.class, "a", boolean.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(selectedTheme)})
                    .toPatchJoinPoint());
        }
    }

    @Override
    public void onStart() {
        Patch patch = HanselCrashReporter.getPatch(RateUsCardPresenter.class, "b", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Needs rootView from createView. Each of the four TextViews is passed to Utilities.a together
     * with the activity, the tenant and its own card_rate_us string resource.
     */
    public void applyTenantText(Tenant tenantCard) {
        Patch patch = HanselCrashReporter.getPatch(RateUsCardPresenter.class, "a", Tenant.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{tenantCard})
                    .toPatchJoinPoint());
            return;
        }
        TextView header = (TextView) rootView.findViewById(R.id.header);
        TextView subtext = (TextView) rootView.findViewById(R.id.subtext);
        TextView button = (TextView) rootView.findViewById(R.id.button);
        TextView bottomText = (TextView) rootView.findViewById(R.id.bottom_text);

        Utilities.a(cardActivity, tenantCard, header, R.string.card_rate_us_title);
        Utilities.a(cardActivity, tenantCard, subtext, R.string.card_rate_us_subtitle);
        Utilities.a(cardActivity, tenantCard, button, R.string.card_rate_us_button);
        Utilities.a(cardActivity, tenantCard, bottomText, R.string.card_rate_us_bottom);
    }

}
