/*
 * Renders a native article inside a frame layout. bindModel resets the per-story text state, picks
 * a typeface by tenant, fills the banner, logo or vendor text, title and byline, and then walks
 * the content array in order. Each content item is either a text block or an image. Consecutive
 * text blocks merge into one TextView separated by blank lines, while an image closes that
 * TextView so the next text starts a new one below it. Image loading goes through the view model,
 * and retry taps from the state view reach the listener given to setRetryListener.
 */
package com.lorvetro.app.ui.customView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lorvetro.app.R;
import com.lorvetro.app.databinding.ViewNativeBinding;
import com.lorvetro.app.network.models.native_object.NativeContent;
import com.lorvetro.app.network.models.native_object.NativeModel;
import com.lorvetro.app.ui.base.BaseFrameLayout;
import com.lorvetro.app.utils.DateUtils;
import com.lorvetro.app.utils.FontStyle;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.app.utils.Utils;
import com.lorvetro.core.Tenant;
import com.lorvetro.core.utility.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomNativeView extends BaseFrameLayout<ViewNativeBinding, CustomNativeViewModel> implements
        CustomNativeViewNavigator {

    /**
     * One LayoutParams instance is shared by every content TextView: full width, with the height
     * wrapping the text.
     */
    private FrameLayout.LayoutParams textLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    /**
     * Content images are full width and 240dp tall. This is assigned only in onFinishInflate, and
     * addContent applies it to every image it adds.
     */
    private FrameLayout.LayoutParams imageLayoutParams;

    /**
     * Holds the text views of the current story, and only the last one receives merged text.
     * bindModel replaces it with a fresh list.
     */
    private List<TextView> textViews = new ArrayList<>();
    // True when the next text block needs a new TextView (at start or after an image)
    private boolean newTextPending = true;
    /**
     * The tenant font is loaded in bindModel. It is applied to content text only when non-null,
     * and to the byline whenever a byline is shown.
     */
    private Typeface typeface;

    public CustomNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Appends the text as a new paragraph to the last added TextView
    private void setText(final String text) {
        // Reads the current text and writes back old + blank line + new, so "A" followed by "B"
        // shows "A\n\nB". There is always a TextView to read here, because newTextPending stays
        // true until the first text block has created one.
        textViews.get(textViews.size() - 1).setText(String.format("%s\n\n%s", textViews.get(textViews.size() - 1).getText().toString(), text));
    }

    /**
     * Items that are null, have no property map, or are neither text nor image add nothing.
     */
    private void addContent(final NativeContent nativeContent) {
        if (nativeContent == null || nativeContent.propertyMap == null) {
            return;
        }
        if (nativeContent.isTextView()) {
            // Converting the parsed HTML to a plain String keeps only the text and drops span
            // styling such as bold or links.
            String styledText = Html.fromHtml(nativeContent.propertyMap.textValue).toString();
            if (newTextPending) {
                TextView tvContent = new TextView(getContext());
                // Padding is 16dp on the left and right, 0 on top and 12dp at the bottom, each
                // converted with the current display metrics.
                tvContent.setPadding(Utilities.dpToPxWithMetrics(16f, getContext().getResources().getDisplayMetrics()), 0, Utilities.dpToPxWithMetrics(16f, getContext().getResources().getDisplayMetrics()), Utilities.dpToPxWithMetrics(12f, getContext().getResources().getDisplayMetrics()));
                tvContent.setTextSize(16);
                tvContent.setLayoutParams(textLayoutParams);
                tvContent.setText(styledText);
                tvContent.setTextColor(UIUtils.getColorOrZero(getContext(), R.color.f8));
                // Adds 4dp of extra line spacing and keeps the line height multiplier at 1.
                tvContent.setLineSpacing(Utilities.dpToPxWithMetrics(4f, getContext().getResources().getDisplayMetrics()), 1f);
                if (typeface != null) tvContent.setTypeface(typeface);
                textViews.add(tvContent);
                binding.contentContainer.addView(tvContent);
                // Later text blocks append to this view until an image arrives.
                newTextPending = false;
            } else {
                setText(styledText);
            }

        } else if (nativeContent.isImageView()) {
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(imageLayoutParams);
            imageView.setAdjustViewBounds(false);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The view model loads the image, while the view is added at once with its fixed
            // height, so the layout does not shift when the bitmap arrives.
            viewModel.loadImage(nativeContent.propertyMap.imageSource, imageView);
            binding.contentContainer.addView(imageView);
            // Makes the text after an image start a new TextView below the image, which keeps the
            // on-screen order the same as the content order.
            newTextPending = true;
        }
    }

    /**
     * With author "A", the result is "By - A / " followed by the date formatted by
     * DateUtils.formatTime from publishedAt.
     */
    private static String buildByline(final String author, final long publishedAt, final Tenant tenant) {
        String publishedDate = DateUtils.formatTime(publishedAt);
        // If author is empty then just show formatted publish date
        if (TextUtils.isEmpty(author)) {
            return publishedDate;
        } else {
            return String.format("By - %s / %s", author, publishedDate);
        }

    }

    /**
     * Forwards the state view's retry callback to the listener set from outside. Nothing happens
     * when no listener is set.
     */
    private void notifyRetry() {
        if (viewModel.retryListener != null) {
            viewModel.retryListener.onRetry();
        }
    }

    /**
     * The fresh list and the pending flag make the first text block create a new TextView instead
     * of appending to one from an earlier bind. The Hindi tenant gets font d, and any other
     * tenant, including null, gets font g.
     */
    public void bindModel(final NativeModel nativeModel, final Tenant tenant) {
        textViews = new ArrayList<>();
        newTextPending = true;
        typeface = ResourcesCompat.getFont(getContext(), tenant == Tenant.HINDI ? R.font.d : R.font.g);
        binding.contentRoot.setVisibility(VISIBLE);
        binding.stateView.setVisibility(GONE);

        // The banner loads center-cropped from its original size. When there is no URL, the whole
        // backdrop is hidden.
        if (!TextUtils.isEmpty(nativeModel.bannerImageUrl)) {
            viewModel.loadBannerImage(nativeModel.bannerImageUrl, binding.imageBackdrop.backdropImage);
        } else {
            binding.imageBackdrop.getRoot().setVisibility(GONE);
        }

        // Only one of the logo image or the vendor text is made visible, and the logo wins when
        // both are present.
        if (!TextUtils.isEmpty(nativeModel.logoImageUrl)) {
            viewModel.loadLogoImage(nativeModel.logoImageUrl, binding.logoImage);
            binding.logoImage.setVisibility(VISIBLE);
        } else if (!TextUtils.isEmpty(nativeModel.vendor)) {
            // If logo image is not available show vendor text
            binding.vendorText.setText(nativeModel.vendor);
            binding.vendorText.setVisibility(VISIBLE);
        } else {
            // If logo image and vendor name both is not available make logo container gone
            binding.logoContainer.setVisibility(GONE);
        }

        // The background colour is parsed with white passed in as the default.
        if (!TextUtils.isEmpty(nativeModel.logoImageBackground)) {
            binding.logoContainer.setBackgroundColor(UIUtils.parseColorOrDefault(nativeModel.logoImageBackground, Color.WHITE));
        }

        // The title is set from the Spanned HTML, so its styling is kept, unlike content blocks,
        // which are flattened to plain text.
        if (nativeModel.title != null) {
            Typeface fontType = Utils.getTypefaceForStyle(getContext(), FontStyle.REGULAR);
            binding.titleText.setTypeface(fontType);
            binding.titleText.setTextColor(UIUtils.getColorOrZero(getContext(), R.color.g8));
            binding.titleText.setText(Html.fromHtml(nativeModel.title));
        }

        // The byline is only shown and filled when a publish time exists. Otherwise its visibility
        // is left as it was.
        if (nativeModel.publishedAt != null) {
            binding.bylineText.setVisibility(VISIBLE);
            binding.bylineText.setTypeface(typeface);
            binding.bylineText.setText(buildByline(nativeModel.author, nativeModel.publishedAt, tenant));
        }

        // A null array adds no content.
        NativeContent[] nativeContents = nativeModel.nativeContents;
        if (nativeContents != null) {
            for (NativeContent nativeContent : nativeContents) {
                addContent(nativeContent);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.X5;
    }

    @Override
    protected void onFinishInflate() {
        // Setup errors are caught and logged instead of thrown, so a failure skips the remaining
        // statements in the try block. For example, if the state view setup fails, the logo
        // display settings are not applied.
        super.onFinishInflate();
        try {
            imageLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utilities.dpToPx(240f));
            binding.stateView.getViewModel().setRetryListener(this::notifyRetry);
            binding.logoImage.setDisplayPosition(0f);
            binding.logoImage.setDisplayType(4);
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("CustomNativeView", "Problem in initializing custom view: Custom Native View", e);
        }
    }

    /**
     * Stored on the view model, replacing any earlier listener. dispatchBackPress calls it only
     * when it is non-null.
     */
    public void setBackPressListener(final CustomNativeViewModel.BackPressListener backPressListener) {
        viewModel.backPressListener = backPressListener;
    }

    @Override
    public CustomNativeViewModel createViewModel() {
        return new CustomNativeViewModel(this, getContext());
    }

    /**
     * Replaces any earlier retry listener. notifyRetry is what invokes it, after the state view
     * reports a retry.
     */
    public void setRetryListener(final CustomNativeViewModel.RetryListener retryListener) {
        viewModel.retryListener = retryListener;
    }

    public void resetState() {
        viewModel.loadingFlag.set(true);
        viewModel.errorFlag.set(true);
        binding.stateView.resetErrorFlags();
    }

    /**
     * Sets both flags, then shows the error drawable together with three string resources.
     */
    public void showErrorState() {
        viewModel.loadingFlag.set(true);
        viewModel.errorFlag.set(true);
        binding.stateView.showError(R.drawable.x1, R.string.V3, R.string.Y3, R.string.W3);
    }
}
