/*
 * Moves a page's fullscreen view between the page layout and a separate container:
 * onShowCustomView keeps the view and its WebView callback, hides the non-video view and fills the
 * container, and onHideCustomView reverses each step and reports the dismissal. isVideoFullscreen,
 * videoView and videoViewCallback are set together and cleared together, and onBackPressed lets
 * the host leave fullscreen before handling back itself.
 */
package com.lorvetro.app.ui.customView.webview;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * WebChromeClient that shows a page's fullscreen (video) view: the view is added to the video
 * container, which is shown while the non-video view is hidden, and the callback hears each
 * switch. The loading view, if any, shows while the video view has none of its own.
 */
public class VideoEnabledWebChromeClient extends WebChromeClient {

    public interface ToggledFullscreenCallback {
        void toggledFullscreen(boolean fullscreen);
    }

    private final View activityNonVideoView;
    private final ViewGroup activityVideoView;
    private final View loadingView;
    private final VideoEnabledWebView webView;
    private boolean isVideoFullscreen;
    private View videoView;
    private CustomViewCallback videoViewCallback;
    private ToggledFullscreenCallback toggledFullscreenCallback;

    public VideoEnabledWebChromeClient(View activityNonVideoView, ViewGroup activityVideoView,
            View loadingView, VideoEnabledWebView webView) {
        this.activityNonVideoView = activityNonVideoView;
        this.activityVideoView = activityVideoView;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    public boolean isVideoFullscreen() {
        return isVideoFullscreen;
    }

    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        this.toggledFullscreenCallback = callback;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        isVideoFullscreen = true;
        videoView = view;
        videoViewCallback = callback;
        // INVISIBLE, unlike GONE, keeps the non-video view's space in the layout.
        activityNonVideoView.setVisibility(View.INVISIBLE);
        activityVideoView.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activityVideoView.setVisibility(View.VISIBLE);
        if (toggledFullscreenCallback != null) {
            toggledFullscreenCallback.toggledFullscreen(true);
        }
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        // The requested orientation is ignored; this form does exactly what the two-argument one
        // does.
        onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        // A hide with no show before it, or a second hide, does nothing, so removeView and the
        // callbacks do not run twice.
        if (!isVideoFullscreen) {
            return;
        }
        activityVideoView.setVisibility(View.INVISIBLE);
        activityVideoView.removeView(videoView);
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        activityNonVideoView.setVisibility(View.VISIBLE);
        if (videoViewCallback != null) {
            // Tells WebView the app has dismissed the custom view; it runs after the views are
            // swapped back and before the fields are cleared.
            videoViewCallback.onCustomViewHidden();
        }
        isVideoFullscreen = false;
        videoView = null;
        videoViewCallback = null;
        // Reported only after the state is cleared, so isVideoFullscreen() already returns false
        // inside the callback.
        if (toggledFullscreenCallback != null) {
            toggledFullscreenCallback.toggledFullscreen(false);
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        if (loadingView != null) {
            // Made visible on each request and hidden again only in onHideCustomView; with no
            // loading view the default from WebChromeClient is returned.
            loadingView.setVisibility(View.VISIBLE);
            return loadingView;
        }
        return super.getVideoLoadingProgressView();
    }

    /** Leaves fullscreen if it is on; returns whether the back press was used for that. */
    public boolean onBackPressed() {
        if (isVideoFullscreen) {
            onHideCustomView();
            return true;
        }
        return false;
    }
}
