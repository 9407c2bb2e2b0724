/*
 * Renders a poll card whose content follows a view-model state. renderState shows only the views
 * that stateMap lists for the current state and fills in texts for that state. For results it
 * posts setResultPercentages, so the card already has a measured width when the results are laid
 * out. That method draws a bar in proportion to the poll share and sizes two percentage labels
 * around it, optionally animating the bar and fading the labels in. setup resets the view before
 * binding a new card, and answer errors or question updates that match this card's prompt make the
 * view model refresh its state.
 */
package com.lorvetro.app.ui.customView;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.lorvetro.app.R;
import com.lorvetro.app.application.GlideApp;
import com.lorvetro.app.application.GlideOptions;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DisplayAgent;
import com.lorvetro.app.databinding.PollViewBinding;
import com.lorvetro.app.events.QuestionEvents;
import com.lorvetro.app.models.NewsCardData;
import com.lorvetro.app.ui.activities.CardActivity;
import com.lorvetro.app.ui.base.BaseConstraintLayout;
import com.lorvetro.app.utils.AccessibilityUtils;
import com.lorvetro.app.utils.FontStyle;
import com.lorvetro.app.utils.StringUtils;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.app.utils.Utils;
import com.lorvetro.core.Tenant;

import java.util.Map;
import java.util.TreeMap;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class PollView extends BaseConstraintLayout<PollViewBinding, PollViewViewModel> implements PollViewNavigator {
    // View id -> states in which that view is visible
    private static Map<Integer, PollViewViewModel.State[]> stateMap = new TreeMap<>();
    /**
     * Latest results animation, held so resetView can cancel it before it writes widths into a
     * cleared view.
     */
    private AnimatorSet animatorSet;
    /**
     * Views whose visibility renderState switches; built in initViews, which must run before
     * renderState. Views not listed keep their layout visibility.
     */
    private View[] views;

    public PollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    static {
        // Static, so every PollView shares it; a view id may list several states, and the view is
        // shown when any one of them is current.
        stateMap.put(R.id.Ce, new PollViewViewModel.State[] {PollViewViewModel.State.RESULT_SAME_SESSION, PollViewViewModel.State.RESULT});
        stateMap.put(R.id.ze, new PollViewViewModel.State[] {PollViewViewModel.State.QUESTION});
        stateMap.put(R.id.De, new PollViewViewModel.State[] {PollViewViewModel.State.LOADING});
        stateMap.put(R.id.Ee, new PollViewViewModel.State[] {PollViewViewModel.State.QUESTION, PollViewViewModel.State.LOADING});

        stateMap.put(R.id.Ie, new PollViewViewModel.State[] {PollViewViewModel.State.RESULT_SAME_SESSION});
        stateMap.put(R.id.Ke, new PollViewViewModel.State[] {PollViewViewModel.State.RESULT_SAME_SESSION});

        stateMap.put(R.id.Fe, new PollViewViewModel.State[] {PollViewViewModel.State.RESULT});
        stateMap.put(R.id.Le, new PollViewViewModel.State[] {PollViewViewModel.State.RESULT});

        stateMap.put(R.id.Je, new PollViewViewModel.State[] {PollViewViewModel.State.RESULT_SAME_SESSION, PollViewViewModel.State.RESULT});

        stateMap.put(R.id.Ne, new PollViewViewModel.State[] {PollViewViewModel.State.UNSTABLE});
        stateMap.put(R.id.Me, new PollViewViewModel.State[] {PollViewViewModel.State.UNSTABLE});

        stateMap.put(R.id.Ge, new PollViewViewModel.State[] {PollViewViewModel.State.RESULT_SAME_SESSION, PollViewViewModel.State.RESULT});

        stateMap.put(R.id.Qe, new PollViewViewModel.State[] {PollViewViewModel.State.RESULT_SAME_SESSION, PollViewViewModel.State.RESULT});

        // Visible in each of these four states but not in UNSTABLE.
        stateMap.put(R.id.He, new PollViewViewModel.State[] {PollViewViewModel.State.QUESTION, PollViewViewModel.State.LOADING, PollViewViewModel.State.RESULT_SAME_SESSION, PollViewViewModel.State.RESULT});
        stateMap.put(R.id.Be, new PollViewViewModel.State[] {PollViewViewModel.State.QUESTION});
        stateMap.put(R.id.Pe, new PollViewViewModel.State[] {PollViewViewModel.State.QUESTION});
        stateMap.put(R.id.Ae, new PollViewViewModel.State[] {PollViewViewModel.State.QUESTION});
        stateMap.put(R.id.Oe, new PollViewViewModel.State[] {PollViewViewModel.State.QUESTION});
    }

    /**
     * Zeroes the bar and first result label widths and empties both result texts, so a later
     * result layout or animation starts from nothing.
     */
    private void clearResults() {
        Utilities.setWidth(binding.optionThreeBar, 0);
        Utilities.setWidth(binding.optionFivePercent, 0);
        binding.optionFivePercent.setText("");
        binding.optionTwoLabel.setText("");
    }

    /**
     * Appends the share in brackets, e.g. ("Yes", 42) gives "Yes (42%)".
     */
    private static String formatPercentage(String in, int percent) {
        return in + " (" + percent + "%)";
    }

    private void animateResults(int barWidth) {
        // Runs posted from setResultPercentages; if the question is gone by then, nothing is
        // animated.
        if (viewModel.question == null) {
            return;
        }

        // The bar grows linearly from 0 to barWidth over 200 ms, and each frame's width is written
        // into the layout.
        final ValueAnimator barWidthTransition = ValueAnimator.ofInt(0, barWidth);
        barWidthTransition.setInterpolator(new LinearInterpolator());
        barWidthTransition.setDuration(200);
        barWidthTransition.addUpdateListener(animation -> {
            int animatedWidth = (Integer) animation.getAnimatedValue();
            Utilities.setWidth(binding.optionThreeBar, animatedWidth);
        });

        // Given only an end value, each label animates alpha from its current value up to 1;
        // setResultPercentages set that value to 0.
        ObjectAnimator option5PercentFadeIn = ObjectAnimator.ofFloat(binding.optionFivePercent, View.ALPHA, 1f);
        ObjectAnimator option2LabelFadeIn = ObjectAnimator.ofFloat(binding.optionTwoLabel, View.ALPHA, 1f);

        AnimatorSet fadeIn = new AnimatorSet();
        fadeIn.setDuration(100);
        fadeIn.playTogether(option5PercentFadeIn, option2LabelFadeIn);

        animatorSet = new AnimatorSet();
        // The labels fade in over 100 ms only after the bar finishes, so the whole sequence takes
        // 300 ms.
        animatorSet.play(fadeIn).after(barWidthTransition);
        animatorSet.start();
    }

    private void applyDimensions() {
        // Each size comes from the display agent's scaled dimens and goes straight into layout
        // params or text sizes; refreshDimensions calls this again to re-apply them.
        DisplayAgent displayAgent = InShortsApp.getInstance().getDisplayAgent();

        int height = displayAgent.getScaledPixelSize(getContext(), R.dimen.R0);
        Utilities.setViewHeight(this, height);

        height = displayAgent.getScaledPixelSize(getContext(), R.dimen.T0);
        Utilities.setViewHeight(binding.optionOneLabel, height);
        int leftMargin = displayAgent.getScaledPixelOffset(getContext(), R.dimen.U0);
        Utilities.setLeftMargin(binding.optionOneLabel, leftMargin);

        float fontSize = displayAgent.getScaledDimension(getContext(), R.dimen.S0);
        Utilities.setTextSizePx(binding.optionOneLabel, fontSize);

        int cardHeight = displayAgent.getScaledPixelSize(getContext(), R.dimen.W0);
        Utilities.setViewHeight(binding.pollCard, cardHeight);

        int margin = displayAgent.getScaledPixelSize(getContext(), R.dimen.X0);
        // guideBegin puts the guideline a fixed pixel distance from the start of its parent; the
        // params are set back so the change takes effect.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.pollGuideline.getLayoutParams();
        params.guideBegin = margin;
        binding.pollGuideline.setLayoutParams(params);

        // Whole pixels; this same size is used again when measuring result labels.
        int fontSizeInt = displayAgent.getScaledDimension(getContext(), R.dimen.Q0);
        Utilities.setTextSizePx(binding.optionFiveLabel, fontSizeInt);
        Utilities.setTextSizePx(binding.optionOnePercent, fontSizeInt);
        Utilities.setTextSizePx(binding.optionFivePercent, fontSizeInt);
        Utilities.setTextSizePx(binding.optionTwoLabel, fontSizeInt);
        // Auto-size lets these labels shrink in 1 px steps from the set size down to 1 px when
        // their text does not fit.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.optionFiveLabel, 1, fontSizeInt, 1, TypedValue.COMPLEX_UNIT_PX);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.optionOnePercent, 1, fontSizeInt, 1, TypedValue.COMPLEX_UNIT_PX);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.optionFivePercent, 1, fontSizeInt, 1, TypedValue.COMPLEX_UNIT_PX);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.optionTwoLabel, 1, fontSizeInt, 1, TypedValue.COMPLEX_UNIT_PX);

        // A second, separate size for the views that show the question detail.
        fontSizeInt = displayAgent.getScaledDimension(getContext(), R.dimen.V0);
        Utilities.setTextSizePx(binding.optionTwoPercent, fontSizeInt);
        Utilities.setTextSizePx(binding.optionThreeLabel, fontSizeInt);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.optionTwoPercent, 1, fontSizeInt, 1, TypedValue.COMPLEX_UNIT_PX);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.optionThreeLabel, 1, fontSizeInt, 1, TypedValue.COMPLEX_UNIT_PX);

        cardHeight = displayAgent.getScaledPixelSize(getContext(), R.dimen.Z0);
        Utilities.setViewHeight(binding.optionOneCheck, cardHeight);

        fontSize = displayAgent.getScaledDimension(getContext(), R.dimen.Y0);
        Utilities.setTextSizePx(binding.optionFourLabel, fontSize);

        height = displayAgent.getScaledPixelSize(getContext(), R.dimen.a1);
        Utilities.setSize(binding.optionTwoCheck, height, height);
        margin = displayAgent.getScaledPixelOffset(getContext(), R.dimen.b1);
        Utilities.setPaddingAll(binding.optionTwoCheck, margin);

        fontSize = displayAgent.getScaledDimension(getContext(), R.dimen.d1);
        Utilities.setTextSizePx(binding.optionFourPercent, fontSize);

        fontSize = displayAgent.getScaledDimension(getContext(), R.dimen.c1);
        Utilities.setTextSizePx(binding.optionThreePercent, fontSize);
    }

    /**
     * Precondition: the view sits in a FrameLayout, because its params are cast to
     * FrameLayout.LayoutParams; any other parent throws ClassCastException.
     */
    private static void setViewGravity(View view, int gravity) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.gravity = gravity;
        view.setLayoutParams(params);
    }

    /**
     * Lays out the result row from the poll share. It runs posted so that pollCard has been
     * measured, since a zero width would leave the bar and labels at zero.
     */
    @SuppressLint("RtlHardcoded")
    private void setResultPercentages(boolean animate) {
        // Nothing is laid out until the question carries a result.
        if (viewModel.question == null || viewModel.question.getResult() == null) {
            return;
        }

        int width = binding.pollCard.getWidth();
        int half = width / 2;
        // The bar follows the first option's share, and the second label shows the remainder, so a
        // share of 30 gives 70.
        int option3Percentage = viewModel.question.getResult().getPercentYes();
        int agree = 100 - option3Percentage;
        // e.g. a card width of 1000 px with a share of 15 gives a 150 px bar.
        int barWidth = (int) (width * option3Percentage / 100.0f);

        // Shares of 11 to 20 widen the bar to 20% and shares of 80 to 89 narrow it to 80%, so 15
        // on 1000 px becomes 200 px; 10 or less and 90 or more keep the plain proportion.
        if (option3Percentage > 10 && option3Percentage <= 20) {
            barWidth = (int) (width * 20 / 100.0f);
        } else if (option3Percentage >= 80 && option3Percentage < 90) {
            barWidth = (int) (width * 80 / 100.0f);
        }

        String option5Percentage = "";
        String option2Percentage = "";
        // A side at 10% or less gets no label text, but its label width is still set below.
        if (option3Percentage > 10) {
            option5Percentage = formatPercentage(viewModel.question.getLabel(), option3Percentage);
        }
        if (agree > 10) {
            option2Percentage = formatPercentage(viewModel.question.getHelp(), agree);
        }

        DisplayAgent displayAgent = InShortsApp.getInstance().getDisplayAgent();
        // Two dp of padding on each side of the text, converted to pixels with the device metrics.
        int internalPadding = 2 * Utilities.dpToPxWithMetrics(2, getResources().getDisplayMetrics());
        int fontSize = displayAgent.getScaledDimension(getContext(), R.dimen.Q0);
        Typeface typeface = Utils.getTypefaceForStyle(getContext(), FontStyle.MEDIUM);
        // Measured with the same typeface and size as the labels, so the needed width matches what
        // will be drawn.
        int option5NeedWidth = StringUtils.measureTextWidth(option5Percentage, typeface, fontSize) + internalPadding;
        int option2NeedWidth = StringUtils.measureTextWidth(option2Percentage, typeface, fontSize) + internalPadding;

        // Size the first percent label so that both labels fit their text
        if (option3Percentage < 50) {
            // Share below 50: the first label takes the bar's width if its text fits there,
            // otherwise its own needed width, capped at half the card. For example, needing 250 px
            // beside a 200 px bar on a 1000 px card gives 250.
            if (option5NeedWidth <= barWidth) {
                Utilities.setWidth(binding.optionFivePercent, barWidth);
            } else if (option5NeedWidth < half) {
                Utilities.setWidth(binding.optionFivePercent, option5NeedWidth);
            } else {
                Utilities.setWidth(binding.optionFivePercent, half);
            }
        } else if (option3Percentage > 50) {
            // Share above 50: the first label keeps the bar's width while the second label fits in
            // the rest. Otherwise it shrinks to leave the second label its needed width, capped at
            // half. For example, at 1000 px with share 70 and a 700 px bar, needing 250 gives 700
            // and needing 350 gives 650.
            if (option2NeedWidth <= width - barWidth) {
                Utilities.setWidth(binding.optionFivePercent, barWidth);
            } else if (option2NeedWidth < half) {
                Utilities.setWidth(binding.optionFivePercent, width - option2NeedWidth);
            } else {
                Utilities.setWidth(binding.optionFivePercent, half);
            }
        } else {
            // A share of exactly 50 splits the card evenly.
            Utilities.setWidth(binding.optionFivePercent, half);
        }

        binding.optionFivePercent.setText(option5Percentage);
        binding.optionTwoLabel.setText(option2Percentage);

        // Choice 1 styles the first label as chosen; any other value styles the second label as
        // chosen.
        int selectedAnswer = viewModel.getUserChoice();
        int selectedColor = UIUtils.getColorOrZero(getContext(), R.color.o5);
        int unselectedColor = UIUtils.getColorOrZero(getContext(), R.color.x8);

        if (selectedAnswer == 1) {
            binding.optionFivePercent.setTextColor(selectedColor);
            binding.optionTwoLabel.setTextColor(unselectedColor);
            setTextViewShadowWhite(binding.optionFivePercent);
            setTextViewShadowBlack(binding.optionTwoLabel);
            // For choice 1 the bar anchors right and covers the other share, so a 300 px bar on
            // 1000 px becomes 700 px; the label widths above keep the unflipped value.
            setViewGravity(binding.optionThreeBar, Gravity.RIGHT);
            barWidth = width - barWidth;
        } else {
            binding.optionFivePercent.setTextColor(unselectedColor);
            binding.optionTwoLabel.setTextColor(selectedColor);
            setTextViewShadowBlack(binding.optionFivePercent);
            setTextViewShadowWhite(binding.optionTwoLabel);
            setViewGravity(binding.optionThreeBar, Gravity.LEFT);
        }

        if (!animate) {
            binding.optionFivePercent.setAlpha(1);
            binding.optionTwoLabel.setAlpha(1);
            Utilities.setWidth(binding.optionThreeBar, barWidth);
        } else {
            // Hidden labels and a zero-width bar are the start values that animateResults animates
            // from.
            binding.optionFivePercent.setAlpha(0);
            binding.optionTwoLabel.setAlpha(0);
            Utilities.setWidth(binding.optionThreeBar, 0);
            // barWidth may be reassigned above, so a final copy is needed for the lambda to
            // capture.
            final int barWidthCopy = barWidth;
            post(() -> animateResults(barWidthCopy));
        }
    }

    private static void setTextViewShadowBlack(TextView textView) {
        // Tight, semi-transparent black glow with no offset, used on the label that was not
        // chosen.
        textView.setShadowLayer(3, 0, 0, 0xB3000000);
    }

    private static void setTextViewShadowWhite(TextView textView) {
        // Wider white glow, used on the chosen label.
        textView.setShadowLayer(6, 0, 0, Color.WHITE);
    }

    protected void initViews() {
        // Accessibility services announce these three option bars as buttons.
        AccessibilityUtils.markAsButton(binding.optionFiveBar, null);
        AccessibilityUtils.markAsButton(binding.optionOneBar, null);
        AccessibilityUtils.markAsButton(binding.optionFourBar, null);

        // Order does not matter here, because renderState looks up each view's states by id.
        views = new View[] {
                binding.pollCard,
                binding.optionFiveBackground,
                binding.optionFiveLabel,
                binding.optionOnePercent,
                binding.pollProgress,
                binding.optionTwoPercent,
                binding.optionOneCheck,
                binding.optionFourLabel,
                binding.optionTwoCheck,
                binding.optionThreeLabel,
                binding.optionFourPercent,
                binding.optionThreePercent,
                binding.optionThreeBar,
                binding.optionFivePercent,
                binding.optionTwoLabel,
                binding.optionFourBar,
                binding.optionFiveBar,
                binding.optionOneBar
        };
    }

    public void resetView() {
        viewModel.reset();
        // Drops the blurred background that loadBackground placed in this view.
        binding.optionOneIcon.setImageDrawable(null);
        binding.optionTwoPercent.setText("");
        binding.optionThreeLabel.setText("");

        // Cancelling before clearResults stops a running animation from writing bar widths after
        // they are zeroed.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        clearResults();
    }

    @Override
    public PollViewViewModel createViewModel() {
        // Hands this view, which implements PollViewNavigator, to its view model.
        return new PollViewViewModel(this, getContext());
    }

    @Override
    public void renderState() {
        // A listed view is shown only when the current state is among its stateMap states;
        // otherwise it becomes GONE and takes no space.
        for (View v : views) {
            if (PollViewViewModel.State.contains(stateMap.get(v.getId()), viewModel.state)) {
                v.setVisibility(View.VISIBLE);
            } else {
                v.setVisibility(View.GONE);
            }
        }

        // The question is read before the switch, so every state, UNSTABLE included, needs a
        // question set. Its placeholder is read as a language code to choose the tenant for
        // tenant-specific strings.
        Tenant tenant = Tenant.fromLanguageCode(viewModel.question.getPlaceholder());
        switch (viewModel.state) {
            case QUESTION:
                binding.optionTwoPercent.setText(viewModel.question.getDetail());
                binding.optionFiveLabel.setText(viewModel.question.getLabel());
                binding.optionOnePercent.setText(viewModel.question.getHelp());
                break;
            case LOADING:
                binding.optionTwoPercent.setText(viewModel.question.getDetail());
                break;
            case RESULT_SAME_SESSION:
                Utilities.setTenantText(getContext(), tenant, binding.optionFourLabel, R.string.s5);
                // Clears first so the posted layout starts from empty widths and texts.
                clearResults();
                // The result animates only when it arrives straight from LOADING; otherwise it
                // appears at once.
                if (viewModel.previousState == PollViewViewModel.State.LOADING) {
                    post(() -> setResultPercentages(true));
                } else {
                    post(() -> setResultPercentages(false));
                }
                break;
            case RESULT:
                binding.optionThreeLabel.setText(viewModel.question.getDetail());
                // Laid out without animation, and also posted so it waits for the card's width.
                post(() -> setResultPercentages(false));
                break;
            case UNSTABLE:
                Utilities.setTenantText(getContext(), tenant, binding.optionFourPercent, R.string.u5);
                Utilities.setTenantText(getContext(), tenant, binding.optionThreePercent, R.string.t5);
                break;
        }
    }
    public void refreshDimensions() {
        applyDimensions();
    }

    public void loadBackground(Drawable backgroundDrawable) {
        // A null drawable leaves the current background alone, and GIF drawables are skipped
        // entirely.
        if (backgroundDrawable != null) {
            if (backgroundDrawable instanceof GifDrawable) {
                return;
            }
            // Glide blurs the drawable with radius 16 and sampling 8, then shows it in
            // optionOneIcon.
            GlideApp.with(getContext()).load(backgroundDrawable).apply(GlideOptions.
                    bitmapTransform(new BlurTransformation(16, 8))).into(binding.optionOneIcon);
        }
    }

    @Override
    public void showSubmitError() {
        // Precondition: the view lives in a CardActivity, because the context cast throws
        // otherwise; the message is picked for the user's tenant.
        CardActivity context = (CardActivity) getContext();
        context.showMessage(Utilities.getTenantString(context, viewModel.preferences.getTenant(), R.string.K3));
    }
    public void onAnswerError(QuestionEvents.AnswerError event) {
        // Errors matter only while the question is open or its answer is loading; they are ignored
        // in result and unstable states.
        if (viewModel.state != PollViewViewModel.State.LOADING && viewModel.state != PollViewViewModel.State.QUESTION) {
            return;
        }

        // The event is matched to this card by comparing its message with the question prompt; the
        // error is shown before the state is refreshed.
        if (viewModel.question.getPrompt().equals(event.message)) {
            showLoadError();
            viewModel.refreshState();
        }
    }
    public void onQuestionsUpdated(QuestionEvents.QuestionsUpdated questionsUpdated) {
        // Updates that do not include this card's prompt are ignored.
        if (!questionsUpdated.questions.contains(viewModel.question.getPrompt())) {
            return;
        }
        viewModel.refreshState();
    }
    @Override
    public int getLayoutId() {
        return R.layout.M4;
    }

    /**
     * Same as showSubmitError but with the load-error string, and also reached from onAnswerError.
     */
    public void showLoadError() {
        CardActivity context = (CardActivity) getContext();
        context.showMessage(Utilities.getTenantString(context, viewModel.preferences.getTenant(), R.string.J3));
    }

    public void applyIconTheme() {
        int background;
        int colorRes;
        // Night mode picks the dark drawable and color; the same color fills both the second and
        // third backgrounds.
        if (viewModel.preferences.isNightMode()) {
            background = R.drawable.p3;
            colorRes = R.color.D4;
        } else {
            background = R.drawable.o3;
            colorRes = R.color.x8;
        }
        Context context = getContext();
        ViewCompat.setBackground(binding.optionOneBackground, UIUtils.getDrawableSafe(context, background));
        UIUtils.setBackgroundColorRes(context, binding.optionTwoBackground, colorRes);
        UIUtils.setBackgroundColorRes(context, binding.optionThreeBackground, colorRes);
    }

    public void setup(NewsCardData card) {
        // Resetting first clears any previous card's texts, results and running animation before
        // the new card is bound.
        resetView();
        viewModel.setNewsCard(card);
        // Falls back to a fixed title when the question has no category.
        binding.optionOneLabel.setText(StringUtils.
                firstNonEmpty(viewModel.question.getCategory(), "Brightpage Poll"));
    }
}
