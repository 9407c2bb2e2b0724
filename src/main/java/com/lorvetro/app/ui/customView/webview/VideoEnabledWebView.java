/*
 * A WebView that records whether the last horizontal over-scroll was clamped at the left or right
 * edge. overScrollBy stores the horizontal delta, and the onOverScrolled callback that the
 * framework runs from it reads that delta to set the edge flags. updateEdgeFlags clears a flag
 * once the page can scroll that way again, and isAtEdge reports the flags. Setting any chrome
 * client turns on JavaScript, and a VideoEnabledWebChromeClient is also kept.
 */
package com.lorvetro.app.ui.customView.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.Map;

/**
 * WebView meant to be used together with a VideoEnabledWebChromeClient.
 * Setting a chrome client enables JavaScript.
 */
public class VideoEnabledWebView extends WebView {

    private VideoEnabledWebChromeClient chromeClient;
    // Horizontal delta passed to the last overScrollBy() call
    private int scrollX = 0;
    /**
     * Both flags are set only in onOverScrolled, and both are true after a clamp with a zero
     * horizontal delta.
     */
    private boolean atRightEdge = false, atLeftEdge = false;
    private boolean isVideoFullscreen = false;

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void resetState() {
    }

    // Clears the edge flag for the given direction once the page can scroll that way again
    public void updateEdgeFlags(int direction) {

        // A negative direction clears only the right-edge flag and a positive one only the
        // left-edge flag, each once canScrollHorizontally says the page can move that way; for
        // example, at the right edge, direction -1 on a page that can scroll left clears
        // atRightEdge.
        if (direction < 0 && atRightEdge) {
            if (canScrollHorizontally(direction))
                atRightEdge = false;

        }

        if (direction > 0 && atLeftEdge) {
            if (canScrollHorizontally(direction))
                atLeftEdge = false;

        }
    }

    // Whether the last horizontal over-scroll hit the edge in the given direction
    public boolean isAtEdge(int direction) {
        if (direction < 0)
            return atLeftEdge;
        else if (direction > 0)
            return atRightEdge;

        // Direction 0 always reports no edge.
        return false;
    }


    @Override
    public void loadData(String data, String mimeType, String encoding) {
        resetState();
        super.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        resetState();
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void loadUrl(String url) {
        resetState();
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        resetState();
        super.loadUrl(url, additionalHttpHeaders);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);

        // Flags change only when the horizontal scroll was clamped; an unclamped scroll leaves
        // them as they were.
        if (clampedX) {
            // this.scrollX is the delta stored by overScrollBy, not the parameter of the same
            // name, which is the new scroll position.
            if (this.scrollX < 0) {
                atLeftEdge = true;
                atRightEdge = false;
            } else if (this.scrollX > 0) {
                atLeftEdge = false;
                atRightEdge = true;
            } else {
                // A zero delta gives no direction, so both edges are marked.
                atLeftEdge = true;
                atRightEdge = true;
            }
        }

    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Stored before calling super, because View.overScrollBy calls onOverScrolled, which reads
        // this value.
        this.scrollX = deltaX;
        boolean clampedY = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
        return clampedY;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void setWebChromeClient(WebChromeClient client) {
        // JavaScript is turned on for every client passed, whatever its type.
        getSettings().setJavaScriptEnabled(true);

        // Other client types are still installed but leave any earlier VideoEnabledWebChromeClient
        // reference in place.
        if (client instanceof VideoEnabledWebChromeClient)
            this.chromeClient = (VideoEnabledWebChromeClient) client;
        super.setWebChromeClient(client);
    }


}
