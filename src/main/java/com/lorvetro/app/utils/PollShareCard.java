/*
 * Renders a poll result as a shareable 720 x 1200 bitmap. A Builder collects the activity, tenant,
 * texts, percentages, counts and the user's choice. Its build method fills unset counts and choice
 * with -1 and the title flag with true, then calls the constructor. renderToBitmap inflates the
 * card layout through the activity and fills its views in createView. It sizes the two result bars
 * from the measured label and percent text, then draws the view at that fixed size.
 */
package com.lorvetro.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvetro.app.R;
import com.lorvetro.core.Tenant;

public class PollShareCard {
    private Tenant tenant;
    private String question;
    private String yesLabel;
    private String noLabel;
    /**
     * Shown as given and also used for bar lengths; they are not normalised to sum to 100 here.
     */
    private int yesPercent;
    private int noPercent;
    private String newsTitle;
    private Drawable image;
    private boolean showNewsTitle;
    /**
     * Vote counts, -1 by default. A negative value in either one hides both count labels.
     */
    private int yesCount;
    private int noCount;
    /**
     * 0 selects the yes option and 1 the no option. Any other value, -1 by default, means no
     * choice: highlighting then follows the percentages and the counts stay hidden.
     */
    private int userChoice;
    private Activity activity;

    /**
     * Package-private; outside callers go through builder().
     */
    PollShareCard(Activity activity, Tenant tenant, Drawable image, String newsTitle, boolean showNewsTitle, String question, String yesLabel, String noLabel, int yesPercent, int noPercent, int yesCount, int noCount, int userChoice) {
        this.activity = activity;
        this.tenant = tenant;
        this.image = image;
        this.newsTitle = newsTitle;
        this.showNewsTitle = showNewsTitle;
        this.question = question;
        this.yesLabel = yesLabel;
        this.noLabel = noLabel;
        this.yesPercent = yesPercent;
        this.noPercent = noPercent;
        this.yesCount = yesCount;
        this.noCount = noCount;
        this.userChoice = userChoice;
    }

    /**
     * The unset* helpers, and the default* methods that wrap them, supply the values build uses
     * for optional fields the caller never set.
     */
    private static int unsetCountValue() {
        return -1;
    }

    private static boolean trueValue() {
        return true;
    }

    private static int unsetChoiceValue() {
        return -1;
    }

    private static int unsetYesCountValue() {
        return -1;
    }

    static int defaultNoCount() {
        return PollShareCard.unsetCountValue();
    }

    static boolean defaultShowNewsTitle() {
        return PollShareCard.trueValue();
    }

    static int defaultUserChoice() {
        return PollShareCard.unsetChoiceValue();
    }

    static int defaultYesCount() {
        return PollShareCard.unsetYesCountValue();
    }

    public static PollShareCard.Builder builder() {
        return new PollShareCard.Builder();
    }

    private View createView() {
        // Inflated with no parent. Here the view is only handed to getBitmapFromView, so it needs
        // no window.
        View view = this.activity.getLayoutInflater().inflate(R.layout.L4, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.m8);
        TextView headerView = (TextView) view.findViewById(R.id.we);
        TextView subHeaderView = (TextView) view.findViewById(R.id.ve);
        TextView newsTitleView = (TextView) view.findViewById(R.id.dd);
        TextView questionView = (TextView) view.findViewById(R.id.Kf);
        TextView yesLabelView = (TextView) view.findViewById(R.id.u);
        TextView noLabelView = (TextView) view.findViewById(R.id.q);
        TextView yesPercentView = (TextView) view.findViewById(R.id.t);
        TextView noPercentView = (TextView) view.findViewById(R.id.p);
        TextView yesCountView = (TextView) view.findViewById(R.id.r);
        TextView noCountView = (TextView) view.findViewById(R.id.n);
        View yesBar = view.findViewById(R.id.s);
        View noBar = view.findViewById(R.id.o);
        TextView footerView = (TextView) view.findViewById(R.id.c0);
        TextView footerSubView = (TextView) view.findViewById(R.id.b0);
        // Header, subheader and footer texts are set from string resources through setTenantText,
        // which receives the tenant.
        Utilities.setTenantText(this.activity, this.tenant, headerView, R.string.q5);
        Utilities.setTenantText(this.activity, this.tenant, subHeaderView, R.string.r5);
        Utilities.setTenantText(this.activity, this.tenant, footerView, R.string.p5);
        Utilities.setTenantText(this.activity, this.tenant, footerSubView, R.string.o5);
        // The title shows only when it is requested and non-empty. The hidden title takes no space.
        if (!this.showNewsTitle || TextUtils.isEmpty(this.newsTitle)) {
            newsTitleView.setVisibility(View.GONE);
        } else {
            newsTitleView.setVisibility(View.VISIBLE);
            newsTitleView.setText(this.newsTitle);
        }

        questionView.setText(this.question);
        yesLabelView.setText(this.yesLabel);
        noLabelView.setText(this.noLabel);
        yesPercentView.setText(toPercentText(this.yesPercent));
        noPercentView.setText(toPercentText(this.noPercent));
        int highlightedBackground = R.drawable.q3;
        int plainBackground = R.drawable.r3;
        int choice = this.userChoice;
        // With a valid choice, only the chosen bar gets the highlighted background. Otherwise the
        // larger percentage wins and a tie highlights both. For yes 50 and no 50, yes is
        // highlighted because 50 >= 50, and no is highlighted because 50 is not > 50.
        if (choice >= 0 && choice < 2) {
            yesBar.setBackgroundResource(choice == 0 ? highlightedBackground : plainBackground);
            noBar.setBackgroundResource(this.userChoice == 1 ? highlightedBackground : plainBackground);
        } else {
            yesBar.setBackgroundResource(this.yesPercent >= this.noPercent ? highlightedBackground : plainBackground);
            noBar.setBackgroundResource(this.yesPercent > this.noPercent ? plainBackground : highlightedBackground);
        }

        // Both counts start hidden. Only the chosen side's count is shown, and only with a valid
        // choice and both counts non-negative. For example, choice 1 with yesCount 120 and noCount
        // 80 shows "80 votes" for a non-Hindi tenant, and only on the no side.
        yesCountView.setVisibility(View.GONE);
        noCountView.setVisibility(View.GONE);
        choice = this.userChoice;
        if (choice >= 0 && choice < 2 && this.yesCount >= 0 && this.noCount >= 0) {
            if (choice == 0) {
                yesCountView.setVisibility(View.VISIBLE);
                yesCountView.setText(formatVoteCount(this.yesCount, this.tenant));
            } else {
                noCountView.setVisibility(View.VISIBLE);
                noCountView.setText(formatVoteCount(this.noCount, this.tenant));
            }
        }

        // Both bars scale from one shared maximum width, so their lengths compare directly as
        // percentages.
        int barWidth = computeBarWidth(this.activity, this.yesLabel, this.noLabel);
        Utilities.setWidth(yesBar, percentWidth(barWidth, this.yesPercent));
        Utilities.setWidth(noBar, percentWidth(barWidth, this.noPercent));
        Drawable cardImage = this.image;
        // With no image, the ImageView keeps whatever the layout gave it.
        if (cardImage != null) {
            imageView.setImageDrawable(cardImage);
        }

        return view;
    }

    /**
     * Scales maxWidth by percent with a floor of 10 and rounds half up. For maxWidth 400 and
     * percent 35, 4 * 35 + 0.5 = 140.5, giving 140. A percent of 3 is raised to 10, giving 40.
     * Percents above 100 are not capped.
     */
    private static int percentWidth(int maxWidth, int percent) {
        return (int) (maxWidth / 100.0F * (float) Math.max(percent, 10) + 0.5F);
    }

    /**
     * Width left for a bar on the 720-pixel card, a width that must stay in step with
     * renderToBitmap. It subtracts two outer margins, the wider label (capped at the M0 size), the
     * label and percent margins, and the width of "100%". Labels are measured at the L0 text size
     * and "100%" at N0. For example, margins 24, 16 and 16, label 200 and percent text 80 give 720
     * - (48 + 200 + 16 + 16 + 80) = 360.
     */
    private static int computeBarWidth(Context context, String yesLabel, String noLabel) {
        Resources resources = context.getResources();
        int outerMargin = resources.getDimensionPixelOffset(R.dimen.P0);
        int labelMargin = resources.getDimensionPixelOffset(R.dimen.K0);
        int percentMargin = resources.getDimensionPixelOffset(R.dimen.O0);
        Typeface typeface = Utils.getTypefaceForStyle(context, FontStyle.MEDIUM);
        int percentWidth = StringUtils.measureTextWidth("100%", typeface, resources.getDimension(R.dimen.N0));
        int maxLabelWidth = resources.getDimensionPixelSize(R.dimen.M0);
        int labelWidth = Math.max(StringUtils.measureTextWidth(yesLabel, typeface, resources.getDimension(R.dimen.L0)), StringUtils.measureTextWidth(noLabel, typeface, resources.getDimension(R.dimen.L0)));
        return 720 - (outerMargin * 2 + Math.min(maxLabelWidth, labelWidth) + labelMargin + percentMargin + percentWidth);
    }

    private static String toPercentText(int percent) {
        StringBuilder builder = new StringBuilder();
        // For example, 42 gives "42%".
        return builder.append(String.valueOf(percent)).append("%").toString();
    }

    /**
     * Appends a space and a suffix to the count. The HINDI tenant gets its own word; every other
     * tenant, null included, gets "votes", so 80 gives "80 votes".
     */
    private static String formatVoteCount(int count, Tenant tenant) {
        StringBuilder builder = new StringBuilder();

        builder.append(String.valueOf(count));
        builder.append( " ");
        builder.append(tenant == Tenant.HINDI ? "\u0935\u094b\u091f" : "votes");

        return builder.toString();
    }

    /**
     * Builds a new view on every call and draws it at 720 x 1200. The activity must be non-null,
     * because createView inflates through it.
     */
    public Bitmap renderToBitmap() {
        return UIUtils.getBitmapFromView(this.createView(), 720, 1200);
    }

    /**
     * Each $set flag records whether its optional value was given, so build can tell an explicit
     * value from one never set. Texts, image, tenant and percentages have no flag; they stay null
     * or 0 unless set.
     */
    public static class Builder {
        private Activity activity;
        private Tenant tenant;
        private Drawable image;
        private String newsTitle;
        private boolean showNewsTitle$set;
        private boolean showNewsTitle$value;
        private String question;
        private String yesLabel;
        private String noLabel;
        private int yesPercent;
        private int noPercent;
        private boolean yesCount$set;
        private int yesCount$value;
        private boolean noCount$set;
        private int noCount$value;
        private boolean userChoice$set;
        private int userChoice$value;

        Builder() {
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        /**
         * Fills unset optional values from the default* methods: showNewsTitle becomes true, and
         * the counts and choice become -1. Each call reads the builder's current state, so one
         * builder can produce several cards.
         */
        public PollShareCard build() {
            boolean showNewsTitle = this.showNewsTitle$set
                    ? this.showNewsTitle$value
                    : PollShareCard.defaultShowNewsTitle();
            int yesCount = this.yesCount$set
                    ? this.yesCount$value
                    : PollShareCard.defaultYesCount();
            int noCount = this.noCount$set
                    ? this.noCount$value
                    : PollShareCard.defaultNoCount();
            int userChoice = this.userChoice$set
                    ? this.userChoice$value
                    : PollShareCard.defaultUserChoice();
            return new PollShareCard(this.activity, this.tenant, this.image, this.newsTitle, showNewsTitle, this.question, this.yesLabel, this.noLabel, this.yesPercent, this.noPercent, yesCount, noCount, userChoice);
        }

        public PollShareCard.Builder setImage(Drawable image) {
            this.image = image;
            return this;
        }

        public PollShareCard.Builder setNewsTitle(String newsTitle) {
            this.newsTitle = newsTitle;
            return this;
        }

        public PollShareCard.Builder setNoCount(int noCount) {
            this.noCount$value = noCount;
            this.noCount$set = true;
            return this;
        }

        public PollShareCard.Builder setNoLabel(String noLabel) {
            this.noLabel = noLabel;
            return this;
        }

        public PollShareCard.Builder setNoPercent(int noPercent) {
            this.noPercent = noPercent;
            return this;
        }

        public PollShareCard.Builder setQuestion(String question) {
            this.question = question;
            return this;
        }

        public PollShareCard.Builder setShowNewsTitle(boolean showNewsTitle) {
            this.showNewsTitle$value = showNewsTitle;
            this.showNewsTitle$set = true;
            return this;
        }

        public PollShareCard.Builder setTenant(Tenant tenant) {
            this.tenant = tenant;
            return this;
        }

        public PollShareCard.Builder setUserChoice(int userChoice) {
            this.userChoice$value = userChoice;
            this.userChoice$set = true;
            return this;
        }

        public PollShareCard.Builder setYesCount(int yesCount) {
            this.yesCount$value = yesCount;
            this.yesCount$set = true;
            return this;
        }

        public PollShareCard.Builder setYesLabel(String yesLabel) {
            this.yesLabel = yesLabel;
            return this;
        }

        public PollShareCard.Builder setYesPercent(int yesPercent) {
            this.yesPercent = yesPercent;
            return this;
        }

        /**
         * Prints the raw $value fields, so an unset count shows 0 here rather than the -1 that
         * build would use.
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("PollShareCard.Builder(activity=");
            builder.append(this.activity);
            builder.append(", tenant=");
            builder.append(this.tenant);
            builder.append(", image=");
            builder.append(this.image);
            builder.append(", newsTitle=");
            builder.append(this.newsTitle);
            builder.append(", showNewsTitle$value=");
            builder.append(this.showNewsTitle$value);
            builder.append(", question=");
            builder.append(this.question);
            builder.append(", yesLabel=");
            builder.append(this.yesLabel);
            builder.append(", noLabel=");
            builder.append(this.noLabel);
            builder.append(", yesPercent=");
            builder.append(this.yesPercent);
            builder.append(", noPercent=");
            builder.append(this.noPercent);
            builder.append(", yesCount$value=");
            builder.append(this.yesCount$value);
            builder.append(", noCount$value=");
            builder.append(this.noCount$value);
            builder.append(", userChoice$value=");
            builder.append(this.userChoice$value);
            builder.append(")");
            return builder.toString();
        }
    }
}
