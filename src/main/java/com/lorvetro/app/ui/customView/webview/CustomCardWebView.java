/*
 * Extends WebView so that its reported scroll ability is driven by flags set from outside, letting
 * parent views decide whether a gesture goes to the page. Until setContentLoadStarted(true) is
 * called, it reports that neither axis can scroll; after that, an axis reports scrollable when its
 * own flag is set, or when only the general consumeTouches flag is set, and otherwise defers to
 * WebView.
 */
package com.lorvetro.app.ui.customView.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CustomCardWebView extends WebView {

    private boolean consumeHorizontalTouches;
    private boolean consumeVerticalTouches;
    private boolean consumeTouches;
    private boolean isVideo;
    /**
     * Gate for both scroll checks; while false, the page is treated as unscrollable whatever the
     * other flags say.
     */
    private boolean contentLoadStarted;


    public CustomCardWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (!contentLoadStarted) {
            return false;
        }
        // consumeTouches counts only when neither axis flag is set: with consumeTouches and
        // consumeVerticalTouches both true and consumeHorizontalTouches false, this check fails
        // and the answer comes from WebView.
        if (consumeHorizontalTouches || (consumeTouches && !consumeHorizontalTouches && !consumeVerticalTouches)) {
            return true;
        }

        return super.canScrollHorizontally(direction);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (!contentLoadStarted) {
            return false;
        }

        if (consumeVerticalTouches || (consumeTouches && !consumeHorizontalTouches && !consumeVerticalTouches)) {
            return true;
        }

        return super.canScrollVertically(direction);
    }

    public void setConsumeHorizontalTouches(boolean consumeHorizontalTouches) {
        this.consumeHorizontalTouches = consumeHorizontalTouches;
    }

    public void setConsumeTouches(boolean consumeTouches) {
        this.consumeTouches = consumeTouches;
    }

    public void setConsumeVerticalTouches(boolean consumeVerticalTouches) {
        this.consumeVerticalTouches = consumeVerticalTouches;
    }

    public void setContentLoadStarted(boolean contentLoadStarted) {
        this.contentLoadStarted = contentLoadStarted;
    }

    public void setIsVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }
}
