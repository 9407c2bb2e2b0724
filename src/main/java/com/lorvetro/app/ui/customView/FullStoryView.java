/*
 * Shows a story either as a native view or as a web view. loadStory shows a shimmer placeholder at
 * once, and after 400 ms on the view model's handler it loads the native story when the news extra
 * is non-empty, or the web story otherwise. setContentView swaps in the new child, hides the
 * shimmer and placeholder, and records currentView. Pausing, resuming, back handling, the close
 * listener and clearing all branch on the type of currentView. clearStory cancels pending delayed
 * loads, so a cleared view is not refilled later.
 */
package com.lorvetro.app.ui.customView;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.ViewFullStoryBinding;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.models.WebviewLinkHandler;
import com.lorvetro.app.ui.base.BaseFrameLayout;
import com.lorvetro.app.ui.customView.webview.CustomWebView;
import com.lorvetro.core.Tenant;

public class FullStoryView extends BaseFrameLayout<ViewFullStoryBinding, FullStoryViewModel> implements
        FullStoryViewNavigator {

    /**
     * Null before the first load and after clearStory. Its runtime type decides which operations
     * have any effect.
     */
    private View currentView;

    public FullStoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A linear shimmer at angle 0 that restarts endlessly with a 1 second cycle and no delay,
     * until hideShimmer stops it.
     */
    private void showShimmer() {
        binding.shimmerLayout.setVisibility(VISIBLE);
        binding.shimmerLayout.setAngle(ShimmerFrameLayout.MaskAngle.CW_0);
        binding.shimmerLayout.setMaskShape(ShimmerFrameLayout.MaskShape.LINEAR);
        binding.shimmerLayout.setRepeatCount(ValueAnimator.INFINITE);
        binding.shimmerLayout.setRepeatDelay(0);
        binding.shimmerLayout.setDuration(1000);
        binding.shimmerLayout.setRepeatMode(ValueAnimator.RESTART);
        binding.shimmerLayout.startShimmerAnimation();
    }

    private void hideShimmer() {
        binding.shimmerLayout.stopShimmerAnimation();
        binding.shimmerLayout.setVisibility(GONE);
    }

    private void setContentView(final View view) {
        // Removing old children first keeps at most one story in the container.
        binding.contentContainer.removeAllViews();
        binding.contentContainer.setVisibility(VISIBLE);
        binding.placeholderView.setVisibility(GONE);
        binding.contentContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding.contentContainer.addView(view);
        hideShimmer();
        refreshWebView();
        currentView = view;
    }

    public void refreshWebView() {
        if (currentView instanceof CustomWebView) {
            ((CustomWebView) currentView).refresh();
        }
    }

    public void loadStory(final Activity activity, final NewsCardData newsCardData) {
        if (newsCardData != null) {
            // Native content is preferred over the web page when present
            viewModel.handler.postDelayed(() -> {
                if (!TextUtils.isEmpty(newsCardData.news.getExtra())) {
                    // The tenant, which sets the native story's fonts, is derived from the news
                    // source used as a language code.
                    Tenant tenant = Tenant.fromLanguageCode(newsCardData.news.getSource());
                    loadNativeStory(newsCardData.news.getExtra(), tenant);
                } else {
                    loadWebStory(activity, newsCardData.news.getRegion(), newsCardData.getWebviewLinkHandler(), newsCardData.news.getNewsId());
                }
            }, 400);
        }
        showShimmer();
    }

    void loadNativeStory(final String nativeContent, final Tenant tenant) {
        NativeView nativeView = new NativeView(getContext());
        // The close listener is attached before the view is added, so it is in place when the
        // story loads.
        if (viewModel.closeListener != null) {
            nativeView.setCloseListener(viewModel.closeListener);
        }
        setContentView(nativeView);
        nativeView.loadStory(nativeContent, tenant);
    }

    void loadWebStory(final Activity activity, final String url, final WebviewLinkHandler urlLinkHandler, String hashId) {
        CustomWebView webView = new CustomWebView(getContext());
        webView.setActivity(activity);
        webView.setLinkHandler(urlLinkHandler);
        webView.setHashId(hashId);
        if (viewModel.closeListener != null) {
            webView.setCloseListener(viewModel.closeListener);
        }
        setContentView(webView);
        webView.loadPage(url);
    }

    @Override
    public int getLayoutId() {
        return R.layout.S5;
    }

    public void setCloseListener(final FullStoryViewModel.CloseListener closeListener) {
        // Kept for views created later and also pushed to the view already showing.
        viewModel.closeListener = closeListener;
        if (currentView instanceof CustomWebView) {
            ((CustomWebView) currentView).setCloseListener(closeListener);
        } else if (currentView instanceof NativeView) {
            ((NativeView) currentView).setCloseListener(closeListener);
        }
    }

    public void clearStory() {
        // Passing null removes every pending callback, including a story load still waiting out
        // its delay.
        viewModel.handler.removeCallbacksAndMessages(null);
        if (this.currentView != null) {
            binding.contentContainer.removeAllViews();
            binding.placeholderView.setVisibility(VISIBLE);
            binding.contentContainer.setVisibility(GONE);
            // The web view is paused before it is cleared, and currentView is nulled last so both
            // calls still reach it.
            pauseStory();
            if (currentView instanceof CustomWebView) {
                ((CustomWebView) currentView).pauseAndClear();
            }
            currentView = null;
        }
    }

    @Override
    public FullStoryViewModel createViewModel() {
        return new FullStoryViewModel(this, getContext());
    }

    public boolean canGoBack() {
        // A web view delegates to its own back handling, and a native view answers whether its
        // full story is showing. With no view it is false.
        if (currentView instanceof CustomWebView) {
            return ((CustomWebView) currentView).handleBackPressed();
        } else if (currentView instanceof NativeView) {
            return ((NativeView) currentView).isFullStoryVisible();
        }
        return false;
    }

    public void pauseStory() {
        if (currentView instanceof CustomWebView) {
            ((CustomWebView) currentView).pauseAndRefresh(false);
        }
    }

    public void resumeStory() {
        if (currentView instanceof CustomWebView) {
            ((CustomWebView) currentView).resumeWebView();
        }
    }
}
