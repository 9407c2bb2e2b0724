@file:JvmName("ExtensionsKt")

package com.lorvetro.app.utils.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.lorvetro.app.application.InShortsApp
import com.lorvetro.app.common.RxBus
import com.lorvetro.app.network.models.deck.deckv3.DynamicCardData
import com.lorvetro.app.ui.listeners.DebouncedClickListener
import com.lorvetro.app.utils.DynamicDrawableRegistry
import com.lorvetro.app.utils.UIUtils
import com.lorvetro.app.utils.Utilities
import com.lorvetro.app.utils.Utils
import com.lorvetro.app.utils.ui.BorderStyle
import com.lorvetro.app.utils.ui.ViewStyler
import com.lorvetro.app.ui.customView.appRecyclerView.AppRecyclerViewScrollListener

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.io.File
import java.io.InputStream
import java.io.OutputStream

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.rx2.asFlow

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Returns the first [AppCompatActivity] in this [Context]'s wrapper chain, or `null`.
 */
fun Context.findActivity(): AppCompatActivity? =
    this as? AppCompatActivity ?: (this as? ContextWrapper)?.baseContext?.findActivity()

/**
 * Shortcut to [findActivity] on the view's current [Context].
 */
fun View.findViewActivity(): AppCompatActivity? = context.findActivity()

/**
 * Returns the ad's text for [key], or "" when it has none.
 */
fun NativeCustomFormatAd.getTextOrEmpty(key: String): String {
    // getText can return null; orEmpty turns that into "" so callers never handle null.
    return getText(key)?.toString().orEmpty()
}

/** Sets visibility to [View.GONE]. */
fun View.hide() {
    visibility = View.GONE
}

/** True when the underlying [RecyclerView.Adapter]'s item count is zero. */
val RecyclerView.Adapter<*>.isEmpty: Boolean
    get() = itemCount == 0

/**
 * Loads a remote URL into the receiver [ImageView] with Glide.
 * @param options applied to the request before it is loaded into the view.
 */
fun ImageView.loadImage(
    url: String?,
    options: RequestBuilder<Drawable>.() -> RequestBuilder<Drawable>,
) {
    // options gets the builder after load(url), and whatever it returns is the request loaded into
    // the view.
    Glide.with(this).load(url).let(options).into(this)
}

/**
 * Loads a dynamic card image, resolving the bundled drawable first and falling back to a remote URL.
 * @return true if an image was loaded; false when both the asset and URL were missing/blank.
 */
fun ImageView.loadDynamicImage(data: DynamicCardData.ImageData?): Boolean {
    // A resource id of 0 is treated below as "no bundled drawable".
    val resourceId = DynamicDrawableRegistry.getDrawableId(data?.assetName)
    val url = data?.url

    // The bundled drawable wins over the URL, and a blank URL counts as missing. Example: an asset
    // id of 0 with url "  " loads nothing and returns false.
    return when {
        resourceId != 0 -> {
            Glide.with(this).load(resourceId).into(this)
            true
        }
        !url.isNullOrBlank() -> {
            Glide.with(this).load(url).into(this)
            true
        }
        else -> false
    }
}

/**
 * Navigates only when the current destination has the action for [direction].
 * @param afterNavigate optional hook invoked after a successful navigate.
 */
inline fun NavController.navigateIfPossible(
    direction: NavDirections,
    afterNavigate: () -> Unit = {},
) {
    // Checking first keeps navigate from throwing when the current destination lacks this action.
    if (canNavigate(direction)) {
        navigate(direction)
        // Runs only when navigation actually happened.
        afterNavigate()
    }
}

/**
 * Passes on each [Result] that satisfies [predicate] and throws an
 * [IllegalStateException] for the first one that doesn't.
 */
fun <T> Flow<Result<T>>.catchFailures(
    predicate: (Result<T>) -> Boolean = { it.isSuccess },
): Flow<Result<T>> = object : Flow<Result<T>> {
    // Each collect starts a new upstream collection, and the first rejected result throws and ends
    // it.
    override suspend fun collect(collector: FlowCollector<Result<T>>) {
        this@catchFailures.collect(
            OnFailureCatchCollector(collector, predicate)
        )
    }
}

/**
 * Returns the composite, not other, so disposing the result disposes everything it holds.
 */
operator fun CompositeDisposable.plus(other: Disposable): Disposable {
    add(other)
    return this
}

/** Wraps [listener] so rapid repeated calls inside [debounceIntervalMillis] are ignored. */
fun View.setDebouncedClickListener(
    debounceIntervalMillis: Long = ViewConfiguration.getDoubleTapTimeout().toLong(),
    listener: View.OnClickListener,
) {
    // The wrapped listener always receives this view. The default interval is the double-tap
    // timeout.
    val intervalClickListener =
        DebouncedClickListener(debounceIntervalMillis) { listener.onClick(this) }
    setOnClickListener { v -> intervalClickListener.onClick(v) }
}

/**
 * Sets the foreground drawable from the given resource ID.
 */
fun View.setForegroundResource(@DrawableRes resId: Int) {
    setForegroundDrawable(UIUtils.getDrawableSafe(context, resId))
}

/**
 * Sets the foreground drawable on this [View].
 */
fun View.setForegroundDrawable(drawable: Drawable?) {
    foreground = drawable
}

/** Sets the amount text using the shared formatter. */
fun TextView.setAmountText(value: Double) {
    text = Utilities.formatCount(value)
}

/** Sets long amount text using shared formatter. */
fun TextView.setLongAmountText(value: Long) {
    setAmountText(value.toDouble())
}

/**
 * Colours the text with a horizontal gradient from startColor to endColor. The work is posted so
 * it runs on a later main-thread pass, and empty text is left untouched.
 */
fun TextView.setGradientText(startColor: Int, endColor: Int) {
    post {
        val text = text.toString()
        if (text.isEmpty()) return@post

        // Opaque white so the paint's alpha does not fade the shader colours.
        setTextColor(Color.WHITE)
        val paint = paint
        // The gradient spans the measured text width from x=0, and CLAMP keeps endColor past the
        // last glyph.
        val width = paint.measureText(text)

        paint.shader = LinearGradient(
            0f, 0f, width, 0f,
            intArrayOf(startColor, endColor),
            null,
            Shader.TileMode.CLAMP
        )

        // Setting the text again makes the view redraw with the new shader.
        setText(text, TextView.BufferType.SPANNABLE)
    }
}

/**
 * Sets left drawable of TextView using resource ID.
 *
 * @param drawableRes Drawable resource id.
 */
fun TextView.setLeftDrawable(@DrawableRes drawableRes: Int) {
    // The zeros leave the top, right and bottom drawables empty. Bounds come from the drawable's
    // intrinsic size.
    setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)
}

fun ProgressBar.setProgressAnimated(progress: Int, animate: Boolean) {
    progress.also { setProgress(it, animate) }
}

fun TextView.setTextOrHide(value: CharSequence?) {
    // Null, empty or whitespace-only values hide the view and leave the old text in place.
    if (value.isNullOrBlank()) {
        hide()
    } else {
        text = value
        show()
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

/** Shows a toast with the current tenant's text for [messageRes]. */
fun Context.showToast(@StringRes messageRes: Int, duration: Int = Toast.LENGTH_SHORT) {
    // The tenant is read from preferences on each call, so the message follows the current tenant.
    val tenant = InShortsApp.getInstance().preferenceManager.getTenant()
    val message = Utilities.getTenantString(this, tenant, messageRes)
    Toast.makeText(this, message, duration).show()
}

fun Uri.uriToImagePart(): MultipartBody.Part {
    // Copies the content into a timestamp-named file in the app's external pictures directory so
    // it can be sent as a file body.
    val inputStream = InShortsApp.getInstance().contentResolver.openInputStream(this)
    val file = File(
        InShortsApp.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
        "news_image_${System.currentTimeMillis()}"
    )
    inputStream?.use { input: InputStream ->
        file.outputStream().use { output: OutputStream ->
            input.copyTo(output)
        }
    }
    val requestBody = file.readBytes().toRequestBody("multipart/form-data".toMediaTypeOrNull())
    file.delete()
    // The multipart form field name is "image_file".
    return MultipartBody.Part.createFormData("image_file", file.name, requestBody)
}

/**
 * Parses a color string with [Color.parseColor].
 * @return parsed color int, or null when the string can't be parsed.
 */
fun String.parseColorOrNull(): Int? = runCatching { Color.parseColor(this) }
    .getOrNull()

/** Shows [messageRes] for the current tenant through [UIUtils], with optional duration. */
fun Activity.showActivitySnackbar(
    @StringRes messageRes: Int,
    duration: Int = Toast.LENGTH_SHORT
) {
    UIUtils.showTenantToastWithDuration(this,
        messageRes,
        InShortsApp.getInstance().preferenceManager.getTenant(),
        duration
    )
}

/** Shows [text] through [UIUtils], with optional duration. */
fun Activity.showSnackbarText(text: String, duration: Int = Toast.LENGTH_SHORT) {
    UIUtils.showToastPosted(
        this,
        text,
        duration
    )
}

fun View.applyBorder(borderStyle: BorderStyle, isLayoutDirectionRtl: Boolean) {
    ViewStyler.applyGradientBackground(this, borderStyle, isLayoutDirectionRtl)
}

/** Shows [messageRes] for the current tenant from a [Context], with optional duration. */
fun Context.showContextSnackbar(@StringRes messageRes: Int, duration: Int = Toast.LENGTH_SHORT) {
    // The tenant here comes from Utils.getCurrentTenant, not from the preference manager.
    UIUtils.showTenantToastWithDuration(
        this,
        messageRes,
        Utils.getCurrentTenant(),
        duration
    )
}


fun View.applyBorderVariant(borderStyle: BorderStyle, isRtl: Boolean) {
    ViewStyler.applySolidBackground(this, borderStyle, isRtl)
}


/** Shows [messageRes] for the current tenant from a [Fragment], with optional duration. */
fun Fragment.showFragmentSnackbar(
    @StringRes messageRes: Int,
    duration: Int = Toast.LENGTH_SHORT
) {
    val tenant = InShortsApp.getInstance().preferenceManager.getTenant()
    UIUtils.showTenantToastWithDuration(this.context,
        messageRes,
        tenant,
        duration
    )
}
fun TextView.underline() {
    // Null text returns early, and empty text gets a zero-length span.
    val currentText = text ?: return
    setText(
        SpannableString(currentText).apply {
            // The span covers the whole text. EXCLUSIVE_EXCLUSIVE means text later inserted at
            // either edge is not underlined.
            setSpan(
                UnderlineSpan(),
                0,
                currentText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        },
        TextView.BufferType.SPANNABLE
    )
}

/**
 * The flow subscribes to the bus observable when collected and disposes it when collection is
 * cancelled.
 */
fun RxBus.toFlow(): Flow<Any> = observe().asFlow()

/**
 * Returns true when the current destination has an action for [direction].
 */
fun NavController.canNavigate(direction: NavDirections): Boolean {
    val current = currentDestination
    // With no current destination, for example before a graph is set, this returns false.
    return current?.getAction(direction.actionId) != null
}

suspend fun Flow<Result<Any?>>.collectResults(collector: FlowCollector<Any?>) {
    // Failures become null, so downstream cannot tell a failure from a successful null value.
    collect { result ->
        collector.emit(result.getOrNull())
    }
}

/**
 * Removes surrounding whitespace and moves the cursor to the end of the text.
 */
fun EditText.trimText() {
    // The selection must follow setText, because the old length can exceed the trimmed text.
    setText(text.trim())
    setSelection(text.length)
}

fun View.disable() {
    isEnabled = false
}

fun Float.toPixelsFloat(): Float {
    return Utilities.dpToPx(this).toFloat()
}

fun Int.toPixels(): Int {
    return Utilities.dpIntToPx(this)
}

fun View.enable() {
    isEnabled = true
}


/**
 * Uses the theme's selectableItemBackground as this view's foreground.
 */
fun View.applySelectableBackground() {
    val typedValue = TypedValue()
    val theme = context.theme
    // resolveRefs is true, so resourceId holds the drawable rather than an attribute reference.
    theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
    setForegroundResource(typedValue.resourceId)
}


// Paging Utils
fun StaggeredGridLayoutManager.getMaxSpanPosition(): Int {
    // A missing maximum or a negative one yields 0.
    return (findLastVisibleItemPositions(null)!!.maxOrNull() ?: 0).coerceAtLeast(0)
}


/**
 * The lookup runs on first access, so the nav host fragment must exist by then.
 */
fun AppCompatActivity.navControllerLazy(@IdRes navHostId: Int): Lazy<NavController> =
    lazy { findNavControllerById(navHostId) }

/**
 * Adds a load-more listener to this list that calls [onLoadMore] when the last rows come into
 * view (threshold 4, as AppRecyclerView's own listener); the owner clears its loading flag.
 */
fun RecyclerView.createScrollListener(onLoadMore: () -> Unit): AppRecyclerViewScrollListener =
    AppRecyclerViewScrollListener(this, 4) { onLoadMore() }.also { addOnScrollListener(it) }

fun Fragment.findNavControllerLazy(): Lazy<NavController> = lazy { resolveNavController() }

fun Fragment.childNavControllerLazy(@IdRes navHostId: Int): Lazy<NavController> =
    lazy { findChildNavControllerById(navHostId) }

/**
 * The cast throws if the id has no fragment or the fragment is not a NavHostFragment.
 */
private fun AppCompatActivity.findNavControllerById(@IdRes navHostId: Int): NavController =
    (supportFragmentManager.findFragmentById(navHostId) as NavHostFragment).navController

private fun Fragment.findChildNavControllerById(@IdRes navHostId: Int): NavController =
    (childFragmentManager.findFragmentById(navHostId) as NavHostFragment).navController

private fun Fragment.resolveNavController(): NavController = findNavController()
