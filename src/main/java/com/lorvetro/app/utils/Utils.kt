/*
 * Provides app-wide helpers that mostly read global state from the InShortsApp instance, such as
 * the preference manager's tenant, region, night-mode flag and ads-disabled categories, and its
 * shared Gson. The stored night-mode flag decides which of a light/dark color pair wins in
 * resolveColorForMode and resolveColorWithFallback, and it is passed into the decline dialog's
 * root background. Onboarding configs flow from getOnboardingConfig through
 * loadOnboardingConfigMap and parseOnboardingConfigs to readJsonAsset, so each lookup re-reads and
 * re-parses the asset. The Rx and Supplier wrappers defer their work until subscription or get().
 */
package com.lorvetro.app.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.toColorInt
import androidx.core.net.toUri
import androidx.core.util.Supplier
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorvetro.app.R
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.databinding.DialogDeclineConfirmationBinding
import com.lorvetro.app.models.Category
import com.lorvetro.app.models.MediaShareData
import com.lorvetro.app.network.models.deck.deckv3.DynamicCardData
import com.lorvetro.app.network.models.feedback.ConfirmationDialog
import com.lorvetro.app.network.models.onboarding.onboardingconfig.OnboardingDataResponse
import com.lorvetro.app.utils.extension.applyBorder
import com.lorvetro.app.utils.extension.applyBorderVariant
import com.lorvetro.app.utils.extension.parseColorOrNull
import com.lorvetro.app.utils.ui.BorderStyleBuilder
import com.lorvetro.app.utils.ui.ColorScheme
import com.lorvetro.app.utils.ui.CornerRadius
import com.lorvetro.app.utils.ui.GradientColorScheme
import com.lorvetro.core.Region
import com.lorvetro.core.Tenant
import com.lorvetro.core.utility.LogUtils

import io.reactivex.Completable
import io.reactivex.Single

import java.lang.reflect.Type
import java.net.URLEncoder

/**
 * App-wide helpers: theme and tenant state, dialogs, backgrounds, colors and onboarding config.
 */
object Utils {

    /**
     * Consulted only by shouldOpenExternally, where a host matches an entry exactly or as a
     * subdomain, so "m.briefreader.example" passes but "evilbriefreader.example" does not because
     * the dot is required.
     */
    private val trustedHosts = setOf(
        "dailybrief.example",
        "www.dailybrief.example",
        "briefreader.example",
        "www.briefreader.example"
    )

    /**
     * Returns the appropriate Typeface for the given font style, based on the current tenant.
     * @param context The context to use for font loading
     * @param fontStyle The desired font style (BOLD, MEDIUM, etc.)
     * @return The Typeface for the specified style and tenant
     */
    @JvmStatic
    fun getTypefaceForStyle(context: Context, fontStyle: FontStyle): Typeface? {
        // Only Tenant.ENGLISH gets the english_* fonts; every other tenant falls to the regional_*
        // set for the same style.
        val fontResId = when (getCurrentTenant()) {
            Tenant.ENGLISH -> when (fontStyle) {
                FontStyle.REGULAR -> R.font.english_regular
                FontStyle.BOLD -> R.font.english_bold
                FontStyle.MEDIUM -> R.font.english_medium
                FontStyle.SEMIBOLD -> R.font.english_semibold
                FontStyle.LIGHT -> R.font.english_light
            }
            else -> when (fontStyle) {
                FontStyle.REGULAR -> R.font.regional_regular
                FontStyle.BOLD -> R.font.regional_bold
                FontStyle.MEDIUM -> R.font.regional_medium
                FontStyle.SEMIBOLD -> R.font.regional_semibold
                FontStyle.LIGHT -> R.font.regional_light
            }
        }
        return ResourcesCompat.getFont(context, fontResId)
    }

    /**
     * Null or empty input yields ""; otherwise Uri.encode percent-encodes, so "a b" becomes
     * "a%20b". On any exception it returns "", and the logging call is wrapped in runCatching so a
     * logging failure cannot escape.
     */
    @JvmStatic
    fun encodeHeaderValue(value: String?): String {
        return try {
            if (value.isNullOrEmpty()) "" else Uri.encode(value)
        } catch (e: Exception) {
            runCatching {
                LogUtils.logErrorWithThrowable("Utils", "Failed to encode header value", e)
            }
            ""
        }
    }

    @JvmStatic
    fun isFullPageAdsDisabledForCategory(category: Category?): Boolean {
        // Null category returns true, meaning ads count as disabled. An empty preference returns
        // false. Otherwise the preference is a JSON array of category names, e.g. ["Sports"] with
        // a category named Sports gives true.
        return try {
            category ?: return true
            val disabledAdsCategoriesString = InShortsApp.getInstance().preferenceManager.adsDisabledCategories
            if (disabledAdsCategoriesString.isNullOrEmpty()) return false
            val type = object : TypeToken<Set<String>>() {}.type
            val categoryList: Set<String>? = InShortsApp.getInstance().gson.fromJson(disabledAdsCategoriesString, type)
            // If Gson yields null for the stored text, the elvis returns false. A malformed JSON
            // string is caught below and also gives false.
            categoryList?.contains(category.name) ?: return false
        } catch (e: Exception) {
            Log.d("Utils", "Error in isFullPageAdsDisabledForCategory is:" + e.message)
            false
        }
    }

    /**
     * Whether dark mode is enabled in the stored preferences.
     */
    @JvmStatic
    fun isDarkModeEnabled(): Boolean {
        return InShortsApp.getInstance().preferenceManager.isNightMode
    }

    @JvmStatic
    fun shareToWhatsApp(context: Context, text: String?, url: String?) {
        try {
            val packageManager = context.packageManager
            // Installation is detected by getPackageInfo succeeding; NameNotFoundException means
            // not installed.
            val isWhatsAppInstalled = try {
                packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }

            // Both values empty shows the error toast and returns, even when WhatsApp is
            // installed.
            if (TextUtils.isEmpty(text) && TextUtils.isEmpty(url)) {
                Toast.makeText(
                    context,
                    "Something went wrong. Please try again later.",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }

            if (isWhatsAppInstalled) {
                val intent = Intent(Intent.ACTION_VIEW)

                // Text wins over url: when text is present the url is ignored entirely. URLEncoder
                // uses form encoding, so spaces become "+" inside the wa.me link.
                if (!TextUtils.isEmpty(text)) {
                    val encodedText = URLEncoder.encode(text, "UTF-8")
                    intent.data =
                        "https://wa.me/?text=$encodedText".toUri()
                } else if (!TextUtils.isEmpty(url)) {
                    // A url-only share opens the url itself as the intent data, restricted to
                    // WhatsApp below.
                    intent.data = url?.toUri()
                }

                intent.setPackage("com.whatsapp")
                // NEW_TASK lets startActivity work when the context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } else {
                Toast.makeText(context, "WhatsApp is not installed", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, "Unable to open WhatsApp", Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic
    fun putIfNotEmpty(map: MutableMap<String?, Any>, key: String?, value: String?) {
        if (!value.isNullOrEmpty()) {
            map[key] = value
        }
    }

    @JvmStatic
    fun <T> readJsonAsset(fileName: String, type: Type): T? {
        return InShortsApp.getInstance().assets.open(fileName).bufferedReader().use { reader ->
            val json = reader.readText()
            InShortsApp.getInstance().gson.fromJson<T>(json, type)
        }
    }

    @JvmStatic
    fun replacePlaceholders(
        template: String?,
        replacements: Map<String, Any?>
    ): String? {
        // A null template returns null. Tokens are replaced literally, in the map's iteration
        // order, with null values becoming "", e.g. "Hi {n}" with "{n}" to 3 gives "Hi 3". If a
        // replacement value contains a later token, that token is replaced too.
        return template?.let { tpl ->
            replacements.entries.fold(tpl) { acc, (token, value) ->
                acc.replace(token, value?.toString() ?: "")
            }
        }
    }

    @JvmStatic
    fun resolveColorForMode(colorValue: String?, darkColorValue: String?): Int? {
        // The dark value is used only when night mode is on and it is non-null; otherwise the
        // light value is parsed, and an unparseable value returns null.
        val colorToUse = if (isDarkModeEnabled() && darkColorValue != null) {
            darkColorValue
        } else {
            colorValue
        }
        return colorToUse?.parseColorOrNull()
    }

    @JvmStatic
    fun shouldOpenExternally(url: String): Boolean {
        val uri = url.toUri()
        val host = uri.host
        // Host comparison is case-sensitive string equality, and a URL without a host is never
        // trusted.
        val isTrusted = host != null && trustedHosts.any { trustedHost ->
            host == trustedHost || host.endsWith(".$trustedHost")
        }
        val isSwitchOpenNeeded =  uri.getBooleanQueryParameter("inshorts_open_externally", false)
        return isTrusted && isSwitchOpenNeeded
    }

    /**
     * The dialog title goes to declineText, the subtitle to confirmText, the first button to
     * titleText and the second to bodyText. Each button's click runs a callback chosen by its
     * type, "positive" or "negative". Any other type, or a null button, makes the click do
     * nothing.
     */
    @JvmStatic
    fun bindDeclineConfirmationDialog(
        dialogBinding: DialogDeclineConfirmationBinding,
        dialog: ConfirmationDialog?,
        positiveClick: () -> Unit,
        negativeClick: () -> Unit,
    ) {
        val firstButton = dialog?.firstButton
        val secondButton = dialog?.secondButton
        val isDarkMode = isDarkModeEnabled()

        dialogBinding.declineText.text = UIUtils.buildColoredText(dialog?.title, isDarkMode)
        dialogBinding.confirmText.text = UIUtils.buildColoredText(dialog?.subtitle, isDarkMode)

        dialogBinding.titleText.text = UIUtils.buildColoredText(firstButton?.title, isDarkMode)
        dialogBinding.titleText.setOnClickListener { view ->
            firstButton?.let {
                when (it.type) {
                    "positive" -> positiveClick()
                    "negative" -> negativeClick()
                }
            }
        }

        dialogBinding.bodyText.text =
            UIUtils.buildColoredText(secondButton?.title, isDarkMode)
        dialogBinding.bodyText.setOnClickListener { view ->
            secondButton?.let {
                when (it.type) {
                    "positive" -> positiveClick()
                    "negative" -> negativeClick()
                }
            }
        }

        // Server color strings go through toColorInt, which throws on malformed input and is not
        // caught here. Missing strings fall back to the R.color ids.
        applySolidBackground(
            dialogBinding.rootLayout,
            cornerRadius = CornerRadius(20f),
            colorScheme = ColorScheme(
                lightBackground = dialog?.backgroundColor?.toColorInt() ?: R.color.dialog_background,
                darkBackground = dialog?.darkModeBackgroundColor?.toColorInt()
                    ?: R.color.dialog_background_dark,
                lightBorder = dialog?.borderColor?.toColorInt() ?: R.color.dialog_border,
                darkBorder = dialog?.darkModeBorderColor?.toColorInt()
                    ?: R.color.dialog_border
            ),
            borderWidth = 1f,
            isDarkMode = isDarkMode
        )
        // Button border colors mirror their background colors. borderWidth and isDarkMode are left
        // at their defaults of 0f and false, unlike the root layout.
        applySolidBackground(
            dialogBinding.titleText,
            cornerRadius = CornerRadius(4f),
            colorScheme = ColorScheme(
                lightBackground = firstButton?.backgroundColor?.toColorInt()
                    ?: R.color.dialog_first_button_background,
                darkBackground = firstButton?.darkModeBackgroundColor?.toColorInt()
                    ?: R.color.dialog_first_button_background,
                lightBorder = firstButton?.backgroundColor?.toColorInt()
                    ?: R.color.dialog_first_button_background,
                darkBorder = firstButton?.darkModeBackgroundColor?.toColorInt()
                    ?: R.color.dialog_first_button_background
            )
        )

        applySolidBackground(
            dialogBinding.bodyText,
            cornerRadius = CornerRadius(4f),
            colorScheme = ColorScheme(
                lightBackground = secondButton?.backgroundColor?.toColorInt()
                    ?: R.color.dialog_second_button_background,
                darkBackground = secondButton?.darkModeBackgroundColor?.toColorInt()
                    ?: R.color.dialog_second_button_background,
                lightBorder = secondButton?.backgroundColor?.toColorInt()
                    ?: R.color.dialog_second_button_background,
                darkBorder = secondButton?.darkModeBackgroundColor?.toColorInt()
                    ?: R.color.dialog_second_button_background
            )
        )
    }

    /**
     * The block runs anew on each subscription, on the subscribing thread. A null result is
     * delivered as an error rather than a value.
     */
    @JvmStatic
    fun toSingle(block: () -> Any?): Single<Any?> = Single.fromCallable { block() }

    /**
     * Shows a full-screen blur over the given activity.
     */
    @JvmStatic
    fun showFullScreenBlur(
        activity: Activity,
        lifecycleOwner: LifecycleOwner? = activity as? LifecycleOwner,
        scrimColor: Int = R.color.full_screen_blur_scrim
    ): FullScreenBlurHandle = FullScreenBlur.showBlur(activity, lifecycleOwner, scrimColor)

    /**
     * Resolves a color based on dark mode state, with fallback chain.
     */
    @JvmStatic
    fun resolveColorWithFallback(
        context: Context,
        colorValue: String?,
        darkColorValue: String?,
        @ColorRes fallbackRes: Int
    ): Int {
        // Same light/dark choice as resolveColorForMode, then falls back to the resource color.
        // For example, night mode with a null dark value and "bad" as the light value resolves
        // fallbackRes.
        val colorToUse = if (isDarkModeEnabled() && darkColorValue != null) {
            darkColorValue
        } else {
            colorValue
        }
        return colorToUse?.parseColorOrNull() ?: ContextCompat.getColor(context, fallbackRes)
    }

    /**
     * Extension to apply gradient background.
     */
    @JvmStatic
    fun applyGradientBackground(
        view: View,
        cornerRadius: CornerRadius,
        gradientColorScheme: GradientColorScheme,
        borderWidth: Float = 0f,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
        isDarkMode: Boolean = false
    ) {
        // The builder takes four gradient endpoints and two border colors. isDarkMode is passed on
        // to applyBorder to choose between the pairs.
        val style = BorderStyleBuilder()
            .setCornerRadius(cornerRadius)
            .setGradientColors(
                gradientColorScheme.lightStart,
                gradientColorScheme.lightEnd,
                gradientColorScheme.darkStart,
                gradientColorScheme.darkEnd
            )
            .setBorderColors(
                gradientColorScheme.lightBorder,
                gradientColorScheme.darkBorder
            )
            .setOrientation(orientation)
            .setBorderWidth(borderWidth)
            .build()
        view.applyBorder(style, isDarkMode)
    }

    /**
     * Extension to apply solid background.
     */
    @JvmStatic
    fun applySolidBackground(
        view: View?,
        cornerRadius: CornerRadius,
        colorScheme: ColorScheme,
        borderWidth: Float = 0f,
        isDarkMode: Boolean = false
    ) {
        // A null view is a silent no-op.
        if (view == null) return
        val style = BorderStyleBuilder()
            .setCornerRadius(cornerRadius)
            .setBackgroundColors(
                colorScheme.lightBackground,
                colorScheme.darkBackground
            )
            .setBorderColors(
                colorScheme.lightBorder,
                colorScheme.darkBorder
            )
            .setBorderWidth(borderWidth)
            .build()
        view.applyBorderVariant(style, isDarkMode)
    }

    @JvmStatic
    fun buildTitleSpannable(
        context: Context,
        titles: List<DynamicCardData.TitleData>?
    ): CharSequence? {
        // Null lists, null entries and blank texts are dropped; if nothing remains the result is
        // null rather than an empty string.
        val safeTitles = titles.orEmpty().filterNotNull().filter { !it.text.isNullOrBlank() }
        if (safeTitles.isEmpty()) return null

        // Titles are concatenated with no separator, and each title's spans cover only its own
        // range. For example, "Hi" then "There" gives spans 0–2 and 2–7.
        return SpannableStringBuilder().apply {
            safeTitles.forEach { title ->
                val start = length
                append(title.text)
                val end = length

                // Apply color span
                resolveColorForMode(title.stylingData?.color, title.stylingData?.darkModeColor)?.let { color ->
                    setSpan(
                        ForegroundColorSpan(color),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // Apply font style spans
                val fontResId = when (title.stylingData?.fontType) {
                    "bold" -> R.font.english_bold
                    "semi_bold" -> R.font.english_semibold
                    "medium" -> R.font.english_medium
                    else -> R.font.english_regular
                }
                // Fonts are always the english_* set regardless of tenant. Unknown or missing
                // fontType values map to regular.
                setSpan(
                    CustomTypefaceSpan(context, fontResId),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Italic and underline are layered on top of the custom typeface span only when
                // the flag is exactly true.
                if (title.stylingData?.italic == true) {
                    setSpan(
                        StyleSpan(android.graphics.Typeface.ITALIC),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                if (title.stylingData?.underline == true) {
                    setSpan(
                        UnderlineSpan(),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }

    @JvmStatic
    fun createColorStateList(vararg states: Pair<Int?, Int>): ColorStateList {
        // A null state becomes an empty state set, which matches every state. Because
        // ColorStateList picks the first matching entry, a null-state pair must come last; for
        // example, (pressed to red, null to gray) shows red only when pressed.
        val (stateSets, colors) = states.map { (state, color) ->
            (state?.let { intArrayOf(it) } ?: intArrayOf()) to color
        }.unzip()
        return ColorStateList(stateSets.toTypedArray(), colors.toIntArray())
    }

    /**
     * The block runs on each subscription, and thrown exceptions become onError.
     */
    @JvmStatic
    fun runAsCompletable(block: () -> Unit): Completable = Completable.fromRunnable { block() }

    @JvmStatic
    fun glideBitmapSupplier(context: Context, url: String?): Supplier<Bitmap> =
        Supplier {
            // Nothing loads until get() is called. get() blocks until the full-size bitmap is
            // decoded, so callers must call it off the main thread, and load failures surface as
            // exceptions from get().
            Glide.with(context)
                .asBitmap()
                .load(url)
                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .get()
        }

    /**
     * A missing tag or a non-DialogFragment match does nothing. Dismissal is allowed even after
     * state has been saved.
     */
    @JvmStatic
    fun dismissDialogFragment(fragmentManager: FragmentManager?, tag: String?) {
        (fragmentManager?.findFragmentByTag(tag) as? DialogFragment)?.dismissAllowingStateLoss()
    }

    @JvmStatic
    fun getCurrentRegion(): Region {
        // Read from preferences on every call, so it reflects the latest stored value.
        val region = InShortsApp.getInstance().preferenceManager.region
        return region
    }

    @JvmStatic
    fun getCurrentTenant(): Tenant {
        val tenant = InShortsApp.getInstance().preferenceManager.tenant
        return tenant
    }

    @JvmStatic
    fun getGson(): Gson = InShortsApp.getInstance().gson

    private fun parseOnboardingConfigs(fileName: String): List<OnboardingDataResponse> {
        // Any failure, including a missing asset or bad JSON, is logged and yields an empty list,
        // as does a null parse result.
        return try {
            val type = object : TypeToken<List<OnboardingDataResponse>>() {}.type
            readJsonAsset<List<OnboardingDataResponse>>(
                fileName = fileName,
                type = type
            ).orEmpty()
        } catch (e: Exception) {
            LogUtils.logErrorWithThrowable("Utils", "Failed to parse onboarding config asset", e)
            emptyList()
        }
    }

    @JvmStatic
    fun mediaTypesFor(mediaList: List<String?>) = buildList(mediaList.size) {
        mediaList.forEach { url ->
            add(
                when {
                    url?.endsWith(".mp4", ignoreCase = true) == true -> MediaShareData.MediaType.VIDEO
                    url?.endsWith(".gif", ignoreCase = true) == true -> MediaShareData.MediaType.GIF
                    else -> MediaShareData.MediaType.IMAGE
                }
            )
        }
    }

    /**
     * Uses the default id "default_app_1" from "onboarding_configs.json".
     */
    @JvmStatic
    fun getDefaultOnboardingConfig(): OnboardingDataResponse? = getOnboardingConfig()

    @JvmStatic
    fun getOnboardingConfig(
        onboardingConfigId: String = "default_app_1",
        fileName: String = "onboarding_configs.json"
    ): OnboardingDataResponse? {
        // Returns null when the id is absent or the asset could not be parsed.
        val configs = loadOnboardingConfigMap(fileName)
        return configs[onboardingConfigId]
    }

    @JvmStatic
    fun loadOnboardingConfigMap(fileName: String): Map<CharSequence, OnboardingDataResponse> {
        // Configs with a null or empty id are dropped. With duplicate ids, toMap keeps the last
        // one. Keys are Strings, so String lookups match.
        val configs = parseOnboardingConfigs(fileName)
        return configs
            .mapNotNull { config ->
                val key = config.onboardingConfigId
                if (key.isNullOrEmpty()) null else key to config
            }
            .toMap()
    }

    @JvmStatic
    fun parseColorOr(colorValue: String?, @ColorInt default: Int): Int {
        return try {
            colorValue?.toColorInt() ?: default
        } catch (e: Exception) {
            default
        }
    }
}
