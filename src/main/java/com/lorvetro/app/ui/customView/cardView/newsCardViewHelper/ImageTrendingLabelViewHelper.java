/*
 * Shows a trending label on a news card. It builds the label from the card model and shows it only
 * when the label is non-null and valid. It writes the label's HTML-stripped text to the third card
 * text. It then sets a 300 ms debounced overlay listener that logs the click and opens the label's
 * link.
 */
package com.lorvetro.app.ui.customView.cardView.newsCardViewHelper;

import android.text.Html;
import android.text.TextUtils;

import com.lorvetro.app.models.TrendingLabel;
import com.lorvetro.app.ui.listeners.DebouncedClickListener;
import com.lorvetro.app.utils.IntentHelper;
import com.lorvetro.app.utils.NewsUtils;

public class ImageTrendingLabelViewHelper extends BaseNewsCardViewHelper {

    public void bindTrendingLabel() {
        TrendingLabel label = NewsUtils.buildTrendingLabel(newsCardView.getViewModel().getNewsCard().getModel());
        // The same non-null and valid test both sets the visibility flag and gates the binding
        // below, so an invalid label hides the view and leaves the text and listener untouched.
        newsCardView.getViewModel().showTrendingLabel.set(label != null && label.isValid());

        if (label != null && label.isValid()) {
            String labelText = label.getText();
            try {
                // If HTML parsing throws, the raw label text is shown instead.
                labelText = Html.fromHtml(labelText).toString();
            } catch (Exception e) {
            }
            newsCardView.getBinding().cardTextThree.setText(labelText);
            // Tappable only when the link is non-empty; an empty link still gets the listener
            // below.
            newsCardView.getViewModel().trendingLabelClickable.set(!TextUtils.isEmpty(label.getLink()));
            String overlayText = label.getText();
            try {
                overlayText = Html.fromHtml(overlayText).toString();
            } catch (Exception e) {
            }
            // Copied into finals so the click lambda uses the link and text from bind time, even
            // if the model changes later.
            final String link = label.getLink();
            final String labelFinal = overlayText;

            newsCardView.getViewModel().overlayClickListener = new DebouncedClickListener(300L, () -> {
                newsCardView.getViewModel().analyticsManager.sendTrendingLabelClicked(newsCardView.getViewModel().getNewsCard().getModel().news.getNewsId(), labelFinal, link);
                IntentHelper.openUrl(newsCardView.getViewModel().getActivity(), link);
            });
        }
    }
}
