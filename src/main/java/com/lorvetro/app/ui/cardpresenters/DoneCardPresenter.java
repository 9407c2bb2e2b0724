/*
 * Presents the done cards (DONE_TRENDING, DONE_UNREAD, MY_FEED_DONE, DONE_BOOKMARK). Inflation
 * picks a layout by card type, stores rootView and cardContainer, applies night-mode styling
 * through a(), wires click listeners, and fills the title and subtitle through a(Tenant). Both a()
 * and a(Tenant) read rootView, so they work only after inflation has run. A tap on the card view
 * is forwarded to the activity's onCardClicked. Each method checks for a Hansel patch first and,
 * when one exists, runs it in place of the body.
 */
package com.lorvetro.app.ui.cardpresenters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvetro.app.R;
import com.lorvetro.core.Tenant;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

@HanselInclude
public class DoneCardPresenter extends CardPresenter implements View.OnClickListener {
    /**
     * Fixed at construction; its type decides the layout, the strings and which branches run.
     */
    private Card card;
    /**
     * Both this and cardContainer stay null until a(LayoutInflater, ViewGroup) runs.
     */
    private View rootView;
    private View cardContainer;

    public DoneCardPresenter(Card card) {
        this.card = card;
    }

    @Override
    public void a() {
        Patch patch = HanselCrashReporter.getPatch(DoneCardPresenter.class, "a", null);
        if (patch != null) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // One preference read chooses both background and text color. Night mode gives the
            // black shadow background with lighterGray text; otherwise the white background with
            // darkGray text.
            boolean isNightMode = this.preferenceManager.isNightMode();
            this.cardContainer.setBackgroundResource(isNightMode ? R.drawable.rounded_corners_shadow_black : R.drawable.rounded_corners_shadow_white);
            int textColor = UIUtils.getColor(this.cardActivity, isNightMode ? R.color.lighterGray : R.color.darkGray);
            ((TextView) this.rootView.findViewById(R.id.title)).setTextColor(textColor);
            ((TextView) this.rootView.findViewById(R.id.subtitle)).setTextColor(textColor);
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup viewGroup) {
        Patch patch = HanselCrashReporter.getPatch(DoneCardPresenter.class, "a", new Class[]{LayoutInflater.class, ViewGroup.class});
        if (patch != null) {
            return (View) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{inflater, viewGroup}).toPatchJoinPoint());
        } else {
            // DONE_BOOKMARK reuses the card_myfeed_done layout of MY_FEED_DONE; a(Tenant) then
            // gives the two types different strings.
            if (Card.Type.DONE_TRENDING == this.card.getCardType()) {
                // With attachToRoot false, the inflated view is returned unattached for the caller
                // to add, while viewGroup still supplies its layout params.
                this.rootView = inflater.inflate(R.layout.card_done_trending, viewGroup, false);
            } else if (Card.Type.DONE_UNREAD == this.card.getCardType()) {
                this.rootView = inflater.inflate(R.layout.card_done_unread, viewGroup, false);
            } else if (Card.Type.MY_FEED_DONE == this.card.getCardType()) {
                this.rootView = inflater.inflate(R.layout.card_myfeed_done, viewGroup, false);
            } else if (Card.Type.DONE_BOOKMARK == this.card.getCardType()) {
                this.rootView = inflater.inflate(R.layout.card_myfeed_done, viewGroup, false);
            }

            // cardContainer must be set before a(), which changes its background.
            this.cardContainer = this.rootView.findViewById(R.id.card);
            this.a();
            // Both the root and the card view get this listener, but onClick acts only on a view
            // whose id is card.
            this.rootView.setOnClickListener(this);
            this.rootView.findViewById(R.id.card).setOnClickListener(this);
            // Tenant text is set last; it needs the title and subtitle views inside the freshly
            // inflated rootView.
            this.a(this.preferenceManager.getTenant());
            return this.rootView;
        }
    }

    @Override
    public void a(boolean isNightModeTurnedOn) {
        Patch patch = HanselCrashReporter.getPatch(DoneCardPresenter.class, "a", new Class[]{Boolean.TYPE});
        if (patch != null) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(isNightModeTurnedOn)}).toPatchJoinPoint());
        }

    }

    @Override
    public void onClick(View view) {
        Patch patch = HanselCrashReporter.getPatch(DoneCardPresenter.class, "onClick", new Class[]{View.class});
        if (patch != null) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
        } else {
            // Only a click whose view id is card is forwarded to the activity; any other id leads
            // to no action.
            switch (view.getId()) {
                case R.id.card:
                    this.cardActivity.onCardClicked(this);
                default:
            }
        }
    }

    @Override
    public void b() {
        Patch patch = HanselCrashReporter.getPatch(DoneCardPresenter.class, "b", null);
        if (patch != null) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }

    }

    /**
     * Sets the title and subtitle strings through Utilities.setTenantText with the given tenant.
     * MY_FEED_DONE reuses the trending title with its own subtitle, and any other type leaves the
     * layout's text untouched.
     */
    private void a(Tenant tenant) {
        Patch patch = HanselCrashReporter.getPatch(DoneCardPresenter.class, "a", new Class[]{Tenant.class});
        if (patch != null) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{tenant}).toPatchJoinPoint());
        } else {
            TextView titleView = (TextView) this.rootView.findViewById(R.id.title);
            TextView subtitleView = (TextView) this.rootView.findViewById(R.id.subtitle);
            if (Card.Type.DONE_UNREAD == this.card.getCardType()) {
                Utilities.setTenantText(this.cardActivity, tenant, titleView, R.string.card_done_unread_title);
                Utilities.setTenantText(this.cardActivity, tenant, subtitleView, R.string.card_done_unread_subtitle);
            } else if (Card.Type.DONE_TRENDING == this.card.getCardType()) {
                Utilities.setTenantText(this.cardActivity, tenant, titleView, R.string.card_done_trending_title);
                Utilities.setTenantText(this.cardActivity, tenant, subtitleView, R.string.card_done_trending_subtitle);
            } else if (Card.Type.MY_FEED_DONE == this.card.getCardType()) {
                Utilities.setTenantText(this.cardActivity, tenant, titleView, R.string.card_done_trending_title);
                Utilities.setTenantText(this.cardActivity, tenant, subtitleView, R.string.card_my_feed_done_subtitle);
            } else if (Card.Type.DONE_BOOKMARK == this.card.getCardType()) {
                Utilities.setTenantText(this.cardActivity, tenant, titleView, R.string.card_done_bookmark_title);
                Utilities.setTenantText(this.cardActivity, tenant, subtitleView, R.string.card_done_bookmark_subtitle);
            }

        }
    }
}
