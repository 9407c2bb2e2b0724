/*
 * Defines the app's options as shared static constants, all built once in the static initializer
 * when the class is first used. Eleven are PrimaryAppOption and seven are TertiaryAppOption; no
 * SecondaryAppOption is created here. Each one pairs a name resource with a sub-name resource,
 * light and dark icons and an input type, and callers read the same instances everywhere.
 */
package com.lorvetro.app.models.options;

import com.lorvetro.app.R;

/**
 * A utility class for all cta options
 */
public class AppOptions {

    /**
     * These are declared final without initializers, so the static block below must assign each
     * one exactly once or the class will not compile.
     */
    public static final AppOption REGION;
    public static final AppOption LANGUAGE;
    public static final AppOption AUTO_START;
    public static final AppOption BATTERY_OPTIMIZATION;
    public static final AppOption AUTOPLAY;
    public static final AppOption TOPIC_SELECTION;
    public static final AppOption NOTIFICATIONS;
    public static final AppOption PERSONALIZE_FEED;
    public static final AppOption HD_IMAGE;
    public static final AppOption DARK_MODE;
    public static final AppOption TEXT_SIZE;
    public static final AppOption SHARE_APP;
    public static final AppOption RATE_APP;
    public static final AppOption FEEDBACK;
    public static final AppOption T_AND_C;
    public static final AppOption PRIVACY_POLICY;
    public static final AppOption LOGOUT;
    public static final AppOption DELETE_PROFILE;

    static {
        // Each LIST option (region, language, autoplay, text size) uses the six-argument
        // constructor with showDownArrow true. Every other primary option gets false by default.
        REGION = new PrimaryAppOption(R.string.q7,
                R.string.h2,
                R.drawable.C1,
                R.drawable.B1,
                AppOption.AppOptionInputType.LIST,
                true);

        LANGUAGE = new PrimaryAppOption(R.string.Y6,
                R.string.h2,
                R.drawable.H1,
                R.drawable.I1,
                AppOption.AppOptionInputType.LIST,
                true);

        // AUTO_START, BATTERY_OPTIMIZATION and NOTIFICATIONS reuse the same light and dark icon
        // pair, so changing one of those drawables changes all three rows.
        AUTO_START = new PrimaryAppOption(R.string.d7,
                R.string.e7,
                R.drawable.S1,
                R.drawable.T1,
                AppOption.AppOptionInputType.NONE);

        BATTERY_OPTIMIZATION = new PrimaryAppOption(R.string.i7,
                R.string.j7,
                R.drawable.S1,
                R.drawable.T1,
                AppOption.AppOptionInputType.NONE);

        AUTOPLAY = new PrimaryAppOption(R.string.R6,
                R.string.h2,
                R.drawable.N0,
                R.drawable.O0,
                AppOption.AppOptionInputType.LIST,
                true);

        TOPIC_SELECTION = new PrimaryAppOption(R.string.x7,
                R.string.h2,
                R.drawable.k3,
                R.drawable.b2,
                AppOption.AppOptionInputType.NONE);

        NOTIFICATIONS = new PrimaryAppOption(R.string.h7,
                R.string.h2,
                R.drawable.S1,
                R.drawable.T1,
                AppOption.AppOptionInputType.NONE);

        PERSONALIZE_FEED = new PrimaryAppOption(R.string.n7,
                R.string.h2,
                R.drawable.k2,
                R.drawable.l2,
                AppOption.AppOptionInputType.NONE);

        // HD_IMAGE and DARK_MODE are the only SWITCH options.
        HD_IMAGE = new PrimaryAppOption(R.string.X6,
                R.string.h2,
                R.drawable.D1,
                R.drawable.E1,
                AppOption.AppOptionInputType.SWITCH);

        // DARK_MODE, AUTO_START and BATTERY_OPTIMIZATION are the only options with their own
        // sub-name resource; all the rest share one.
        DARK_MODE = new PrimaryAppOption(R.string.f7,
                R.string.g7,
                R.drawable.l1,
                R.drawable.m1,
                AppOption.AppOptionInputType.SWITCH);

        TEXT_SIZE = new PrimaryAppOption(R.string.u7,
                R.string.h2,
                R.drawable.x2,
                R.drawable.y2,
                AppOption.AppOptionInputType.LIST,
                true);

        // Tertiary options pass 0 for both icons and use the five-argument constructor, so their
        // text colors also stay 0 and none of them shows a down arrow or a background color
        // resource of its own.
        SHARE_APP = new TertiaryAppOption(R.string.r7,
                R.string.h2,
                0,
                0,
                AppOption.AppOptionInputType.NONE);

        RATE_APP = new TertiaryAppOption(R.string.p7,
                R.string.h2,
                0,
                0,
                AppOption.AppOptionInputType.NONE);

        FEEDBACK = new TertiaryAppOption(R.string.W6,
                R.string.h2,
                0,
                0,
                AppOption.AppOptionInputType.NONE);

        T_AND_C = new TertiaryAppOption(R.string.s7,
                R.string.h2,
                0,
                0,
                AppOption.AppOptionInputType.NONE);

        PRIVACY_POLICY = new TertiaryAppOption(R.string.o7,
                R.string.h2,
                0,
                0,
                AppOption.AppOptionInputType.NONE);

        LOGOUT = new TertiaryAppOption(R.string.c7,
                R.string.h2,
                0,
                0,
                AppOption.AppOptionInputType.NONE);

        DELETE_PROFILE = new TertiaryAppOption(R.string.V6,
                R.string.h2,
                0,
                0,
                AppOption.AppOptionInputType.NONE);
    }
}
