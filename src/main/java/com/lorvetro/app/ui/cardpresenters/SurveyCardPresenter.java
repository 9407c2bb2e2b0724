/*
 * Builds and drives a survey card: it inflates the card layout, shows the question's title, text
 * and image, and turns a comma-separated answer string into up to three answer buttons. The
 * inflate method a(LayoutInflater, ViewGroup) fills the view fields, and it must run before b(),
 * d(), e() or a click, since those read the views it stores. Theme colours are applied by b(),
 * which ends by calling e() to restyle the buttons from the question's selected answer. A button
 * tap goes through onClick to a(int), which records the answer on the question, saves it and logs
 * it, and then e() repaints the buttons so the chosen one is highlighted. Apart from the
 * constructor, each method first looks up a patch from the crash reporter and, when one is found,
 * hands the call to it.
 */
package com.lorvetro.app.ui.cardpresenters;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvetro.app.R;
import com.lorvetro.app.models.cards.Card;
import com.lorvetro.app.models.cards.SurveyCard;
import com.lorvetro.app.utils.LogUtils;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import nis_main_db.Question;

@HanselInclude
public class SurveyCardPresenter extends CardPresenter implements View.OnClickListener {
    /**
     * Narrowed from the Card passed to the constructor, so a Card of any other type fails there
     * with ClassCastException.
     */
    private SurveyCard card;
    /**
     * Fetched once in the constructor and shared by every method: it supplies the text, image and
     * answers, and it holds the selected answer that e() and a(int) read and write.
     */
    private Question question;
    private View rootView;
    private View cardView;
    private TextView titleView;
    private TextView textView;
    /**
     * Fixed at three slots to match the three button ids in the layout; the answer loop and e()
     * both index 0 to 2.
     */
    TextView[] buttonViews = new TextView[3];
    private ImageView imageView;
    private View buttonCenter;
    /**
     * Answer labels from splitting the question's answer string; stays null when that string is
     * empty, and a(int) then finds no label for any index.
     */
    private String answers[];


    public SurveyCardPresenter(Card card) {
        this.card = (SurveyCard)card;
        this.question = this.card.getQuestion();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container) {
        // Hansel hot patch replaces the method body when one is present
        Patch patch = HanselCrashReporter.getPatch(SurveyCardPresenter.class, "a", LayoutInflater.class,
                ViewGroup.class);
        if (patch != null) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{inflater, container}).toPatchJoinPoint());
        }
        // attachToRoot is false, so the view is returned for the caller to add to the container.
        rootView = inflater.inflate(R.layout.card_survey, container, false);
        cardView = rootView.findViewById(R.id.card);
        titleView = (TextView)rootView.findViewById(R.id.title);
        textView = (TextView)rootView.findViewById(R.id.text);
        buttonViews[0] = (TextView)rootView.findViewById(R.id.button1);
        buttonViews[1] = (TextView)rootView.findViewById(R.id.button2);
        buttonViews[2] = (TextView)rootView.findViewById(R.id.button3);
        imageView = (ImageView)rootView.findViewById(R.id.news_image);
        buttonCenter = rootView.findViewById(R.id.button_center);

        // The card and all three buttons share this one listener, and onClick tells them apart by
        // view id.
        rootView.setOnClickListener(this);
        cardView.setOnClickListener(this);
        buttonViews[0].setOnClickListener(this);
        buttonViews[1].setOnClickListener(this);
        buttonViews[2].setOnClickListener(this);

        // A null title leaves the layout's own title text in place.
        if (question.getTitle() != null) {
            titleView.setText(question.getTitle());
        }
        textView.setText(question.getText());

        String answersString = question.getAnswers();
        if (!TextUtils.isEmpty(answersString)) {
            // Example: "Yes,No,Maybe" gives three labels and shows all three buttons, while
            // "Yes,No" shows only the first two and leaves the third as the layout sets it; labels
            // past the third are dropped by the i < 3 bound.
            answers = answersString.split(",");
            if (answers != null) {
                for (int i = 0; i < 3 && i < answers.length; i++) {
                    buttonViews[i].setText(answers[i]);
                    buttonViews[i].setVisibility(View.VISIBLE);
                }
            }
        }
        // The image is set first and then the theme; b() finishes with e(), so the buttons reflect
        // any answer already stored on the question.
        d();
        b();
        return rootView;
    }

    private void d() {
        Patch patch = HanselCrashReporter.getPatch(SurveyCardPresenter.class, "d", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Any failure is logged rather than thrown, so a bad image URL never stops the card from
        // being built.
        try {
            boolean isDarkTheme = preferences.isDarkTheme();
            // The URL depends on the dark-theme flag, which is a separate preference from the
            // night-mode flag used by b() and e().
            String url = Utilities.resolveImageUrl(question.getImageUrl(), isDarkTheme, imageLoaderProvider.getImageLoader());
            // The placeholder background shows behind the image view while the loader fetches, and
            // resetViewBeforeLoading clears any earlier image from the view first.
            imageView.setBackgroundResource(R.drawable.placeholder_light);
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .resetViewBeforeLoading(true)
                    .build();
            imageLoaderProvider.getImageLoader().displayImage(url, imageView, options);
        } catch (Exception e) {
            LogUtils.logError("SurveyCP", "caught exception in setImage", e);
        }
    }

    @Override
    public void b() {
        Patch patch = HanselCrashReporter.getPatch(SurveyCardPresenter.class, "b", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // In night mode the card gets the night background, the night centre drawable and light
        // gray text; otherwise it gets white, the normal drawable and black text.
        boolean nightMode = preferences.isNightMode();
        int background = nightMode?R.color.night_mode_bg:R.color.white;
        int buttonCenterDrawable = nightMode?R.drawable.survey_button_center_night:R.drawable.survey_button_center;
        int textColor = nightMode?R.color.lighterGray:R.color.black;

        cardView.setBackgroundResource(background);
        buttonCenter.setBackgroundResource(buttonCenterDrawable);
        textView.setTextColor(UIUtils.getColor(host, textColor));
        // The button colours depend on the same flag, so they are refreshed here as well.
        e();
    }

    @Override
    public void a(boolean makeVisible) {
        Patch patch = HanselCrashReporter.getPatch(SurveyCardPresenter.class, "a", boolean.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(makeVisible)})
                    .toPatchJoinPoint());
        }
    }

    @Override public void c() {
        Patch patch = HanselCrashReporter.getPatch(SurveyCardPresenter.class, "c", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    @Override
    public void onClick(View v) {
        Patch patch = HanselCrashReporter.getPatch(SurveyCardPresenter.class, "onClick", View.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
                    .toPatchJoinPoint());
            return;
        }
        // Buttons 1 to 3 map to answer indexes 0 to 2. e() runs after a(int) so the highlight
        // follows the stored selection, including when a(int) returned early for a repeated tap.
        switch (v.getId()) {
            case R.id.card:
                host.onCardClicked(this);
                break;
            case R.id.button1:
                a(0);
                e();
                break;
            case R.id.button2:
                a(1);
                e();
                break;
            case R.id.button3:
                a(2);
                e();
                break;
        }
    }

    private void e() {
        Patch patch = HanselCrashReporter.getPatch(SurveyCardPresenter.class, "e", null);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // The selected button gets the pressed background in either mode; only its text colour
        // changes with night mode, light gray at night and white otherwise.
        boolean nightMode = preferences.isNightMode();
        int textStateRes = nightMode?R.color.survey_button_text_color_night:R.color.survey_button_text_color;
        int selectColor = nightMode?UIUtils.getColor(host, R.color.lighterGray):Color.WHITE;
        int background = nightMode?R.drawable.selector_survey_button_background_night:R.drawable.selector_survey_button_background;

        // Unselected buttons use a colour state list and a selector background, so they still
        // react to presses.
        ColorStateList textColor = UIUtils.getColorStateList(host, textStateRes);
        for (int i=0;i<3;i++) {
            // A null selected answer means no button is highlighted. Example: a selected answer of
            // 1 highlights button2 and styles buttons 1 and 3 as normal.
            if (question.getSelectedAnswer() != null && question.getSelectedAnswer() == i) {
                buttonViews[i].setTextColor(selectColor);
                buttonViews[i].setBackgroundResource(R.drawable.survey_button_background_pressed);
            } else {
                buttonViews[i].setTextColor(textColor);
                buttonViews[i].setBackgroundResource(background);
            }
        }
    }

    private void a(int answer) {
        Patch patch = HanselCrashReporter.getPatch(SurveyCardPresenter.class, "a", int.class);
        if (patch != null) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(answer)})
                    .toPatchJoinPoint());
            return;
        }

        // A label is found only for an index inside the split answers. With "Yes,No", index 2
        // gives null, which still saves the answer but skips the analytics log below.
        String answerText = answers == null || answers.length <= answer || answer < 0
                ?null : answers[answer];

        try {
            // No stored answer counts as -1, so the first tap on any button is always treated as a
            // new answer.
            int oldAnswer = question.getSelectedAnswer() != null
                    ? question.getSelectedAnswer() : -1;
            // Tapping the answer already chosen changes nothing: there is no swipe, save or log.
            if (oldAnswer == answer) {
                return;
            }
            // The swipe is tried before the answer is stored, and its failure is logged on its
            // own, so the answer is still saved.
            try {
                host.autoSwipe();
            } catch (Exception e) {
                LogUtils.logError("SurveyCP", "caught exception in questionAnswered autoswipe",e);
            }
            // The question is marked answered and updated with the current time, then handed to
            // the data manager together with the label.
            question.setAnswered(true);
            question.setAnsweredTime(System.currentTimeMillis());
            question.setSelectedAnswer(answer);
            question.setUpdated(true);
            dataManager.saveSurveyAnswer(question, answerText);
        } catch (Exception e) {
            LogUtils.logError("SurveyCP", "caught exception in questionAnswered", e);
        }
        if (answerText != null) {
            try {
                // The position falls back to -1 if the host cannot report it, so the answer is
                // still logged.
                int cardPos = -1;
                try {
                    cardPos = host.getCurrentPosition();
                } catch (Exception e) {
                    LogUtils.logError("SurveyCP", "caught exception in questionAnswered", e);
                }
                analyticsManager.logSurveyAnswered(question.getId(),answer,answerText,cardPos);
            } catch (Exception e) {
                LogUtils.logError("SurveyCP", "caught exception in questionAnswered", e);
            }
        }
    }
}
