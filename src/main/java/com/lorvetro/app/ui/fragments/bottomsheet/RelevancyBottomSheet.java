/*
 * Deprecated bottom sheet that lets the user choose a relevancy type for each of a set of tags,
 * paging through them in a ViewPager with dot indicators and previous/next arrows. onCreateView
 * injects dependencies, wires the pager adapter with this class as page listener, then asks
 * RelevancyBottomSheetVM to load tags. The view model later calls refresh, which pushes its tags
 * into the adapter and rebuilds the dots and arrows. Tag choices flow back through onTagChanged
 * into the view model, and close or openPersonalize end the sheet.
 */
package com.lorvetro.app.ui.fragments.bottomsheet;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.lorvetro.app.R;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.database.dao.RelevancyTag;
import com.lorvetro.app.databinding.DialogRelevancyBinding;
import com.lorvetro.app.models.NewsTag;
import com.lorvetro.app.models.RelevancyTypes;
import com.lorvetro.app.ui.activities.PersonalizeFeedActivity2;
import com.lorvetro.app.ui.adapters.RelevancyTagsPagerAdapter;
import com.lorvetro.app.ui.animation.transformers.RelevancyBottomSheetTransformer;
import com.lorvetro.app.ui.base.BaseBottomSheetDialogFragment;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.Region;
import com.lorvetro.core.Tenant;

@Deprecated
public class RelevancyBottomSheet extends BaseBottomSheetDialogFragment<DialogRelevancyBinding, RelevancyBottomSheetVM> implements RelevancyBottomSheetNavigator, ViewPager.OnPageChangeListener {
    private ImageView[] dotViews;
    private RelevancyTagsPagerAdapter pagerAdapter;

    AnalyticsManager analyticsManager;

    PreferenceManager preferenceManager;

    /**
     * Texts are resolved for the view model's tenant. The fourth layout, which shows the relevancy
     * alert message, appears only when the tenant's last active tag in Region.INDIA is anything
     * other than MY_FEED.
     */
    private void bindTexts() {
        Tenant tenant = viewModel.tenant;
        Utilities.setTenantText(getContext(), tenant, binding.firstText, R.string.k6);
        Utilities.setTenantText(getContext(), tenant, binding.secondText, R.string.l6);
        String actionBtnText = Utilities.getTenantString(getContext(), tenant, R.string.V3);
        binding.actionButton.setText(actionBtnText);
        NewsTag newsTag = preferenceManager.getLastActiveTag(tenant, Region.INDIA);
        String message = preferenceManager.getRelevancyAlertMessage(getContext(), tenant);
        if (!newsTag.equals(NewsTag.MY_FEED)) {
            binding.fourthLayout.setVisibility(View.VISIBLE);
            binding.thirdText.setText(message);
        } else {
            binding.fourthLayout.setVisibility(View.GONE);
        }
    }

    private void updateBackground() {
        if (preferenceManager.isNightMode()) {
            binding.thirdLayout.setBackgroundResource(R.drawable.w3);
        }
        else {
            binding.thirdLayout.setBackgroundResource(R.drawable.v3);
        }
    }

    /**
     * With more than one page only hasNext is raised; hasPrevious keeps its current value, and
     * onPageSelected keeps both arrows in step after that. With one page or none, both arrows are
     * turned off.
     */
    private void updatePagerArrows() {
        if (pagerAdapter.getCount() > 1) {
            viewModel.hasNext.set(true);
        } else {

            viewModel.hasPrevious.set(false);
            viewModel.hasNext.set(false);
        }
    }

    private void setupDots() {
        // Old dots are removed first so repeated refreshes do not stack indicators. With zero or
        // one page the indicator row is hidden, and dotViews keeps its earlier value.
        binding.bottomLayout.removeAllViews();
        int count = pagerAdapter.getCount();
        if (count <= 1) {
            binding.bottomLayout.setVisibility(View.GONE);
            return;
        } else {
            binding.bottomLayout.setVisibility(View.VISIBLE);
        }
        dotViews = new ImageView[count];

        for (int i=0; i < dotViews.length; i++) {
            dotViews[i] = new ImageView(requireContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 0, 10, 0);
            dotViews[i].setLayoutParams(params);
            dotViews[i].setImageResource(R.drawable.x3);
            binding.bottomLayout.addView(dotViews[i]);
            binding.bottomLayout.bringToFront();
        }

        // The first dot starts highlighted to match the pager's initial position; onPageSelected
        // moves the highlight.
        dotViews[0].setImageResource(R.drawable.y3);
    }

    @Override
    public void onTagChanged(RelevancyTypes type, RelevancyTag tag, int position) {
        // Only a change reported at position 0 is remembered as selectedType and selectedTagId,
        // which save later posts on the RxBus. Every change, at any position, is passed to
        // updateSelection.
        if (position == 0) {
            viewModel.selectedType = type;
            viewModel.selectedTagId = tag.getId();
        }
        viewModel.updateSelection(type, tag, position);
    }

    @Override
    public void onNextClicked() {
        // Pages load one at a time. With pageCount 3, a click at currentPage 2 moves to 3 and
        // reloads through retry, while a click at 3 shows the error state instead.
        if (viewModel.currentPage < viewModel.pageCount) {
            viewModel.currentPage++;
            viewModel.retry();
        } else {
            viewModel.showErrorState();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void refresh() {
        // Nothing is drawn until the view model has tags. The adapter is updated before setupDots
        // and updatePagerArrows because both read its new page count.
        if (viewModel.tags == null) {
            return;
        }

        pagerAdapter.setTags(viewModel.tags, viewModel.source);
        setupDots();
        updatePagerArrows();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // The arrows follow the position. With three pages, position 0 turns previous off and next
        // on, 1 turns both on, and 2 turns previous on and next off. The selected dot gets y3 and
        // every other dot gets x3.
        if (dotViews.length <= 1) {
            return;
        }

        if (position == 0) {
            viewModel.hasPrevious.set(false);
        } else {
            viewModel.hasPrevious.set(true);
        }

        if (position == pagerAdapter.getCount() -1) {
            viewModel.hasNext.set(false);
        } else {
            viewModel.hasNext.set(true);

        }
        for (int i = 0; i < dotViews.length; i++) {
            dotViews[i].setImageResource(R.drawable.x3);
        }
        dotViews[position].setImageResource(R.drawable.y3);
    }

    @Override
    public void close() {
        dismiss();
    }

    @Override
    public void openPersonalize() {
        // The sheet is dismissed before the personalize screen opens. The activity is started from
        // the view model's activity with request code 1002, so the result goes to that activity's
        // onActivityResult, not to this fragment.
        dismiss();
        analyticsManager.sendOpenPersonalizeFeed("News Bottom Bar");
        Intent intent = new Intent(getContext(), PersonalizeFeedActivity2.class);
        viewModel.getActivity().startActivityForResult(intent, 1002);
    }

    public static class Builder {


    }

    @Override
    public int getLayoutId() {
        return R.layout.J1;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Makes the container around the sheet's content transparent, so only the layout's own
        // backgrounds show.
        View bottomSheet = (View) getView().getParent();
        bottomSheet.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Injection must come before updateBackground and bindTexts, which read preferenceManager.
        // The pager adapter must exist before loadTags starts, because the refresh it later
        // triggers writes into that adapter. binding is used after super.onCreateView, whose
        // returned view is discarded.
        InShortsApp.getInstance().getAppComponent().inject(this);
        pagerAdapter = new RelevancyTagsPagerAdapter(getContext(), this);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setPageTransformer(false, new RelevancyBottomSheetTransformer());
        binding.viewPager.addOnPageChangeListener(this);
        updateBackground();
        viewModel.loadTags();
        bindTexts();
        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
