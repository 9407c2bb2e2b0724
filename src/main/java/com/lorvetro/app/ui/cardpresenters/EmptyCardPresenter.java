/*
 * Presents the empty-state cards (EMPTY, LIKED_EMPTY, TOSS_EMPTY, BOOKMARKS_EMPTY). Inflation
 * chooses a layout and stores rootView and cardContainer. It then styles them with a(), attaches
 * click listeners and fills the text with a(Tenant). The styling and text steps read rootView, so
 * they depend on inflation having run first. Bookmarks get their own layout and an image that
 * follows night mode; the other three types share card_empty and differ only in strings. A patch
 * from HanselCrashReporter, when present, replaces each method body.
 */
package com.lorvetro.app.ui.cardpresenters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
public class EmptyCardPresenter extends CardPresenter implements View.OnClickListener {

    /**
     * Set once by the constructor; its type drives the layout, the strings and the bookmark image
     * branch.
     */
    private Card card;
    private View rootView;
    private View cardContainer;

    public EmptyCardPresenter(Card card) {
        this.card = card;
    }

    @Override
    public void a() {
        Patch patch = HanselCrashReporter.getPatch(EmptyCardPresenter.class, "a", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Night mode picks the black shadow background and lighterGray text; otherwise the white
        // background and darkerGray text.
        boolean isNightModeOn = preferenceManager.isNightMode();
        cardContainer.setBackgroundResource(isNightModeOn ? R.drawable.rounded_corners_shadow_black : R.drawable.rounded_corners_shadow_white);
        int colorResourceId = isNightModeOn ? R.color.lighterGray : R.color.darkerGray;
        int textColor = UIUtils.getColor(cardActivity, colorResourceId);
        TextView title = (TextView) rootView.findViewById(R.id.title);
        TextView subtitle = (TextView) rootView.findViewById(R.id.subtitle);
        title.setTextColor(textColor);
        subtitle.setTextColor(textColor);
        // The image swap runs only for BOOKMARKS_EMPTY, the one type inflated from
        // card_empty_bookmarks; for example, night mode shows no_bookmark_dark.
        if (Card.Type.BOOKMARKS_EMPTY == card.getCardType()) {
            ImageView imageView = (ImageView) rootView.findViewById(R.id.image);
            int imageRes = isNightModeOn ? R.drawable.no_bookmark_dark : R.drawable.no_bookmark_light;
            imageView.setImageResource(imageRes);
        }
    }

    @Override
    public void a(boolean isNightModeOn) {
        Patch patch = HanselCrashReporter.getPatch(EmptyCardPresenter.class, "a", boolean.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(isNightModeOn)})
                    .toPatchJoinPoint());
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup viewGroup) {
        Patch patch = HanselCrashReporter.getPatch(EmptyCardPresenter.class, "a", LayoutInflater.class, ViewGroup.class);
        if (patch != null) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{inflater, viewGroup}).toPatchJoinPoint());
        }
        int res;
        // Only BOOKMARKS_EMPTY gets its own layout. TOSS_EMPTY, EMPTY, LIKED_EMPTY and any other
        // type all reach the last branch and use card_empty.
        switch (card.getCardType()) {
            case BOOKMARKS_EMPTY:
                res = R.layout.card_empty_bookmarks;
                break;
            case TOSS_EMPTY:
            case EMPTY:
            default:
                res = R.layout.card_empty;
        }
        // attachToRoot is false, so the view is returned for the caller to add, while viewGroup
        // only supplies layout params.
        rootView = inflater.inflate(res, viewGroup, false);
        // Assigned before a(), whose background change needs it.
        cardContainer = rootView.findViewById(R.id.card);
        a();
        rootView.setOnClickListener(this);
        cardContainer.setOnClickListener(this);
        // Strings are set after styling; both steps work on the freshly inflated rootView.
        a(preferenceManager.getTenant());
        return rootView;
    }

    @Override
    public void onClick(View v) {
        Patch patch = HanselCrashReporter.getPatch(EmptyCardPresenter.class, "onClick", View.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
                    .toPatchJoinPoint());
            return;
        }
        // Only clicks on a view whose id is card reach the activity; clicks on a view with any
        // other id are ignored.
        switch (v.getId()) {
            case R.id.card:
                cardActivity.onCardClicked(this);
                break;
        }
    }

    @Override
    public void b() {
        Patch patch = HanselCrashReporter.getPatch(EmptyCardPresenter.class, "b", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Public here, unlike its private counterpart in DoneCardPresenter, so it may be called again
     * after inflation, provided rootView exists.
     */
    public void a(Tenant tenant) {
        Patch patch = HanselCrashReporter.getPatch(EmptyCardPresenter.class, "a", Tenant.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{tenant})
                    .toPatchJoinPoint());
            return;
        }
        int subtitle;
        int title;
        // Chooses a title and subtitle pair by type. For example, LIKED_EMPTY gives
        // card_liked_empty_title and card_liked_empty_subtitle, while EMPTY and any unlisted type
        // use the generic card_empty pair.
        switch (card.getCardType()) {
            case TOSS_EMPTY:
                subtitle = R.string.card_toss_empty_subtitle;
                title = R.string.card_toss_empty_title;
                break;
            case LIKED_EMPTY:
                subtitle = R.string.card_liked_empty_subtitle;
                title = R.string.card_liked_empty_title;
                break;
            case BOOKMARKS_EMPTY:
                subtitle = R.string.card_empty_bookmarks_subtitle;
                title = R.string.card_empty_bookmarks_title;
                break;
            default:
                subtitle = R.string.card_empty_subtitle;
                title = R.string.card_empty_title;
                break;
        }
        TextView titleView = (TextView) rootView.findViewById(R.id.title);
        TextView subtitleView = (TextView) rootView.findViewById(R.id.subtitle);
        Utilities.setTenantText(cardActivity, tenant, titleView, title);
        Utilities.setTenantText(cardActivity, tenant, subtitleView, subtitle);
    }
}
