package com.lorvetro.app.utils;

import android.content.Intent;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.View;

/**
 * A link span that opens its URL in the app's own web view screen, not in an outside browser.
 * An empty URL does nothing.
 */
public class InAppUrlSpan extends URLSpan {

    public InAppUrlSpan(String url) {
        super(url);
    }

    @Override
    public void onClick(View widget) {
        if (TextUtils.isEmpty(getURL())) {
            return;
        }
        Intent intent = new Intent().setClassName(widget.getContext(),
                "com.lorvetro.app.ui.activities.WebViewActivity");
        intent.putExtra("PARAM_URL", getURL());
        if (!(widget.getContext() instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        widget.getContext().startActivity(intent);
    }
}
