/*
 * Shows one native content item in a scrolling view. At the top is a header with a banner image, a
 * vendor logo or name, a title and a byline; below it come the item's text and image blocks. An
 * embedded CustomErrorView covers the loading and error states. The constructor inflates the
 * layout, and onFinishInflate binds the fields and registers this view as the error view's retry
 * receiver. a(NativeModel, Tenant) hides the error view and fills in the content, while a() and
 * a(Tenant) hide the content and put the error view into its loading or error state. Retry clicks
 * from the error view and the backPressed click handler are passed to the ViewListener, which is
 * dropped when the view leaves the window.
 */
package com.lorvetro.app.ui.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvetro.app.R;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.core.Tenant;
import com.lorvetro.app.network.models.native_object.NativeContent;
import com.lorvetro.app.network.models.native_object.NativeModel;
import com.lorvetro.app.utils.LogUtils;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

@HanselInclude
public class CustomNativeView extends FrameLayout implements CustomErrorView.ErrorMessageInterface {
    /**
     * Receiver of back and retry events. It is null until setViewListener runs and again after
     * onDetachedFromWindow; while it is null, both events are dropped.
     */
    private ViewListener viewListener;
    @BindView
    ImageView mainBackdrop;
    @BindView
    TextView txtProviderTitle;
    @BindView
    TextView nativeTitle;
    @BindView
    TextView nativeSubtitle;
    @BindView
    ScrollView contentView;
    /**
     * Its retry clicks come back to d() once onFinishInflate has registered this view with it.
     */
    @BindView
    CustomErrorView errorView;
    @BindView
    View logoDiv;
    @BindView
    ImageView imgLogoTitle;
    @BindView
    LinearLayout linearLayout;
    @BindView
    View backDropDiv;

    /**
     * Body font for the current item, chosen by tenant in a(NativeModel, Tenant) and used for the
     * byline and every text block.
     */
    private Typeface typeface;
    /**
     * One instance shared by every text-block TextView: full width, with height wrapping the text.
     */
    private FrameLayout.LayoutParams textLayoutParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT);
    /**
     * Created in onFinishInflate as full width by 240 dp and shared by every content ImageView; it
     * stays null if that setup throws first.
     */
    private FrameLayout.LayoutParams imageLayoutParams;
    /**
     * True when the next text item must start a new TextView, which is the case at the start of
     * each model and after each image. It is set false only right after a TextView is added, so
     * setText always has a last TextView to append to.
     */
    private boolean newTextBlock = true;
    /**
     * The TextViews created for the current model, in order; only the last one is ever appended
     * to.
     */
    private List<TextView> textViews = new ArrayList();

    /**
     * The only constructor needs an AttributeSet. It inflates view_native into this view, but the
     * bound fields stay null until onFinishInflate runs, which Android does only for views
     * inflated from XML.
     */
    public CustomNativeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.view_native, this, true);
    }

    @Override
    public void d() {
        final Patch patch = HanselCrashReporter.getPatch(CustomNativeView.class, "d", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            return;
        }
        ViewListener listener = this.viewListener;
        if (listener != null) {
            listener.onRetry();
        }
    }

    @Override
    protected void onFinishInflate() {
        final Patch patch = HanselCrashReporter.getPatch(CustomNativeView.class, "onFinishInflate", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            return;
        }
        // Binding happens here rather than in the constructor, after the children inflated there
        // exist. If any step in the try block throws, the steps after it are skipped: a failed
        // binding, for example, leaves imageLayoutParams null and the error view without a
        // receiver.
        super.onFinishInflate();

        try {
            ButterKnife.a(this);
            // -1 is MATCH_PARENT; the height is 240 dp converted to pixels for this screen.
            this.imageLayoutParams = new FrameLayout.LayoutParams(-1, Utilities.dpToPx(240.0F, this.getContext()));
            this.errorView.setErrorMessageInterface(this);
        } catch (Exception e) {
            LogUtils.logError("CustomNativeView", "Problem in initializing custom view: Custom Native View", e);
        }

    }

    /**
     * Replaces any earlier listener. It must be called again after the view is detached and
     * reattached, since onDetachedFromWindow clears it.
     */
    public void setViewListener(ViewListener viewListener) {
        final Patch patch = HanselCrashReporter.getPatch(CustomNativeView.class, "setViewListener", ViewListener.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{viewListener}).toPatchJoinPoint());
            return;
        }
        this.viewListener = viewListener;
    }

    /**
     * Builds the byline from the formatted publish time, with the author in front when one is
     * given. A null or empty author yields only the time, while the author "Desk" yields "By -
     * Desk / " followed by the time.
     */
    private static String a(String author, long publishedAt, Tenant tenant) {
        final Patch patch = HanselCrashReporter.getPatch(CustomNativeView.class, "a", String.class, Long.TYPE, Tenant.class);
        if (patch != null) {
            // The method is static, so the class object stands in as the patch target, and the
            // patch's return value becomes the byline.
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(CustomNativeView.class)
                    .setArguments(new Object[]{author, new Long(publishedAt), tenant}).toPatchJoinPoint());
        }
        String byline = Utilities.formatTime(publishedAt);
        if (!TextUtils.isEmpty(author)) {
            byline = String.format("By - %s / %s", author, byline);
        }

        return byline;
    }


    /**
     * Fills the view for one model: shows the content, hides the error view, sets the header and
     * then appends the model's content blocks. model must not be null. The text-block state is
     * reset first, so the model's first text item starts a new TextView.
     */
    public void a(NativeModel model, Tenant tenant) {
        final Patch patch = HanselCrashReporter.getPatch(CustomNativeView.class, "a", NativeModel.class, Tenant.class);

        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{model, tenant}).toPatchJoinPoint());

            return;
        }

        Tenant tenant1 = tenant;
        textViews = new ArrayList();
        newTextBlock = true;
        // Hindi uses Roboto-Regular for body text, and other tenants use the light HelveticaNeue
        // face; the title below uses the regular HelveticaNeue face instead.
        typeface = TypefaceUtils.load(
                this.getResources().getAssets(),
                tenant == Tenant.HINDI ? "fonts/Roboto-Regular.ttf" : "fonts/HelveticaNeue-Light.otf");
        contentView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        // The banner is loaded through the app component's image manager, while the logo and
        // content images below use ImageLoader's shared instance.
        if (model.bannerImageUrl != null) {
            backDropDiv.setVisibility(View.VISIBLE);
            InShortsApp.getInstance().getAppComponent().getImageManager().getImageLoader().displayImage(model.bannerImageUrl, mainBackdrop);
        } else {
            backDropDiv.setVisibility(View.GONE);
        }
        // A vendor is shown as its logo when a logo URL is present and as plain text otherwise;
        // with no vendor, neither is made visible here.
        if (model.vendor != null) {
            if (model.logoImageUrl != null) {
                ImageLoader.getInstance().displayImage(model.logoImageUrl, imgLogoTitle);
                imgLogoTitle.setVisibility(View.VISIBLE);
            } else {
                txtProviderTitle.setText(model.vendor);
                txtProviderTitle.setVisibility(View.VISIBLE);
            }
        }
        // If the parser rejects the color with an IllegalArgumentException, the error is logged
        // and the logo area keeps its current background.
        try {
            if (model.logoImageBackground != null) {
                logoDiv.setBackgroundColor(UIUtils.parseColor(model.logoImageBackground, -1));
            }
        } catch (IllegalArgumentException e) {
            LogUtils.logError("CustomNativeView", "Problem in parsing color sent by server", e);
        }
        if (model.title != null) {
            Typeface titleTypeface = TypefaceUtils.load(
                    this.getResources().getAssets(),
                    tenant == Tenant.HINDI ? "fonts/Roboto-Regular.ttf" : "fonts/HelveticaNeue.otf");
            nativeTitle.setTypeface(titleTypeface);
            nativeTitle.setTextColor(UIUtils.getColor(this.getContext(), R.color.text_color_subtitle));
            nativeTitle.setText(Html.fromHtml(model.title));
        }
        // publishedAt is a nullable wrapper that is unboxed when passed to the byline builder; the
        // null check ensures only non-null values reach it.
        if (model.publishedAt != null) {
            nativeSubtitle.setVisibility(View.VISIBLE);
            nativeSubtitle.setTypeface(typeface);
            nativeSubtitle.setText(a(model.author, model.publishedAt, tenant1));
        }
        // Blocks are handled in array order, which matters because adjacent text items merge. The
        // sequence text, text, image, text gives two TextViews, the first holding both opening
        // texts.
        if (model.nativeContents != null) {
            NativeContent[] contents = model.nativeContents;

            int count = contents.length;
            for (int i = 0; i < count; ++i) {
                NativeContent content = contents[i];
                this.a(content);
            }
        }

    }

    @Override
    public void onDetachedFromWindow() {
        final Patch patch = HanselCrashReporter.getPatch(CustomNativeView.class, "onDetachedFromWindow", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            return;
        }
        // The listener is dropped here, so events arriving while the view is detached do nothing.
        // It stays null after reattachment until setViewListener runs again.
        super.onDetachedFromWindow();
        this.viewListener = null;
    }

    /**
     * Turns one content item into views under linearLayout. A null item, or one without a property
     * map, is skipped and leaves newTextBlock unchanged. The same holds for an item that is
     * neither text nor image, so the texts on either side of it still merge.
     */
    private void a(NativeContent nativeContent) {
        final Patch patch = HanselCrashReporter.getPatch(CustomNativeView.class, "a", NativeContent.class);

        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{nativeContent}).toPatchJoinPoint());
            return;
        }

        NativeContent nativeContent1 = nativeContent;
        if (nativeContent1 != null && nativeContent1.propertyMap != null) {
            Object imageView;
            if (nativeContent1.isTextView()) {
                // fromHtml followed by toString keeps the text but drops the markup's styling, so
                // every block shows plain text.
                String text = Html.fromHtml(nativeContent1.propertyMap.textValue).toString();
                // Consecutive text items are appended to the last TextView instead of creating new ones
                if (newTextBlock) {
                    TextView textView = new TextView(this.getContext());
                    // Padding of 16 dp on the left and right and 12 dp below separates the blocks;
                    // the text size of 16 is in scaled pixels.
                    textView.setPadding(
                            Utilities.dpToPx(16.0F, this.getContext()),
                            0,
                            Utilities.dpToPx(16.0F, this.getContext()),
                            Utilities.dpToPx(12.0F, this.getContext()));
                    textView.setTextSize(16.0F);
                    textView.setLayoutParams(this.textLayoutParams);
                    textView.setText(text);
                    textView.setTextColor(UIUtils.getColor(this.getContext(), R.color.text_color_content));
                    // Adds 4 dp of extra spacing between lines, with a line-height multiplier of
                    // 1.
                    textView.setLineSpacing((float) Utilities.dpToPx(4.0F, this.getContext()), 1.0F);
                    if (typeface != null) {
                        textView.setTypeface(typeface);
                    }

                    textViews.add(textView);
                    linearLayout.addView(textView);
                    newTextBlock = false;
                } else {
                    setText(text);
                }

            } else if (nativeContent.isImageView()) {
                imageView = new ImageView(this.getContext());
                ((ImageView) imageView).setLayoutParams(imageLayoutParams);
                ((ImageView) imageView).setAdjustViewBounds(false);
                ((ImageView) imageView).setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.getInstance().displayImage(nativeContent1.propertyMap.imageSource, (ImageView) imageView);
                linearLayout.addView((View) imageView);
                // An image ends the current text block, so the next text item gets its own
                // TextView below the image.
                newTextBlock = true;
            }
        }
    }

    /**
     * Appends text to the last TextView with a blank line between: "first" followed by "second"
     * becomes "first", two line breaks, then "second". It relies on textViews being non-empty,
     * which the newTextBlock rule guarantees.
     */
    private void setText(String text) {
        final Patch patch = HanselCrashReporter.getPatch(CustomNativeView.class, "setText", String.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{text}).toPatchJoinPoint());
            return;
        }
        String previousText = textViews.get(textViews.size() - 1).getText().toString();
        textViews.get(textViews.size() - 1).setText(String.format("%s\n\n%s", previousText, text));
    }

    /**
     * Loading state: hides the content and shows the error view with its spinner through c().
     */
    public void a() {
        final Patch patch = HanselCrashReporter.getPatch(CustomNativeView.class, "a", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            return;
        }
        contentView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.c();
    }

    /**
     * Error state: hides the content and shows the error view with the native error strings and a
     * retry button. In night mode the error view swaps ic_error for its dark error image, and when
     * offline it swaps the texts for network-error ones.
     */
    public void a(Tenant tenant) {
        final Patch patch = HanselCrashReporter.getPatch(CustomNativeView.class, "a", Tenant.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{tenant}).toPatchJoinPoint());
            return;
        } else {
            contentView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            errorView.a(R.drawable.ic_error, R.string.native_btn_text, R.string.native_error_message_title, R.string.native_error_message);
        }
    }

    /**
     * Bound click handler; forwards to onBack when a listener is set and otherwise does nothing.
     */
    @OnClick
    void backPressed() {
        final Patch patch = HanselCrashReporter.getPatch(CustomNativeView.class, "backPressed", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            return;
        }
        ViewListener listener = this.viewListener;
        if (listener != null) {
            listener.onBack();
        }

    }

    /**
     * Implemented by the host of this view: onBack comes from backPressed, and onRetry comes from
     * the error view's retry button by way of d().
     */
    public interface ViewListener {
        void onBack();

        void onRetry();
    }
}
