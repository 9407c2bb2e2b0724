/*
 * Screen that hosts a custom web view for a URL chosen by its view model, which calls loadUrl once
 * it has read the launch intent. When the view model's source is "poll", touch events go through a
 * fling-up gesture detector first. Back presses are offered to the web view before the activity
 * finishes, and the closing animation depends on whether the page came from an ad.
 */
package com.lorvetro.app.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.activity.OnBackPressedCallback;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.ActivityWebViewBinding;
import com.lorvetro.app.ui.base.BaseAppCompatActivity;
import com.lorvetro.app.ui.listeners.FlingUpGestureListener;

public class WebViewActivity extends BaseAppCompatActivity<ActivityWebViewBinding, WebViewActivityVM>
        implements WebViewActivityNavigator {
    private GestureDetector gestureDetector;

    @Override
    public int getLayoutId() {
        return R.layout.w;
    }

    @Override
    public WebViewActivityVM createViewModel() {
        return new WebViewActivityVM(this, this);
    }

    @Override
    public void loadUrl(String url) {
        binding.webView.setLinkHandler(viewModel.linkHandler);
        binding.webView.setHashId(viewModel.hashId);
        binding.webView.setActivity(this);
        // Closing from the page goes through onBackPressed and so through the back callback
        // registered in onCreate.
        binding.webView.setCloseListener(this::onBackPressed);
        binding.webView.loadPage(url);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    private boolean isPollQuery() {
        return "poll".equals(viewModel.source);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean consumed = false;
        if (isPollQuery()) {
            consumed = gestureDetector.onTouchEvent(event);
        }
        // When the detector consumes the event, the default dispatch is skipped, so views under
        // the touch do not receive it.
        return consumed || super.dispatchTouchEvent(event);
    }

    @Override
    public void finish() {
        super.finish();
        // Ad pages close with their own animation pair; other pages close with only an exit
        // animation.
        if (viewModel.fromAd) {
            overridePendingTransition(R.anim.k, R.anim.c);
        } else {
            overridePendingTransition(0, R.anim.p);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before any touch can arrive, so both touch methods use it without a null
        // check.
        gestureDetector = new GestureDetector(this, new FlingUpGestureListener(this));
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // The web view gets the first chance at a back press; the activity finishes only
                // when the web view is absent or reports the press as unhandled.
                if(binding.webView == null || !binding.webView.handleBackPressed()){
                    finish();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.webView.pauseAndRefresh(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.webView.resumeWebView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isPollQuery()) {
            // In poll mode, the detector's result replaces the default handling entirely.
            return gestureDetector.onTouchEvent(event);
        } else {
            return super.onTouchEvent(event);
        }
    }
}
