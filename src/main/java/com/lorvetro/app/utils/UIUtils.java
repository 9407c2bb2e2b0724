/*
 * Static helpers for Android views: they show and remove a tagged progress dialog fragment, build
 * rounded GradientDrawable backgrounds, create ObjectAnimator and ViewPropertyAnimator effects,
 * show toasts with a custom layout, draw views into bitmaps and resolve color, color state list
 * and drawable resources. Most color lookups go through getColorSafe or getColorOrZero, which turn
 * a failed resource lookup into a fallback value instead of an exception. The fixed-purpose
 * setters at the end pass Constants resource ids through those lookups. The progress dialog
 * methods share one fragment tag, so showing a dialog replaces any dialog already under that tag.
 */
package com.lorvetro.app.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.lorvetro.app.R;
import com.lorvetro.app.application.Constants;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.network.models.deck.StaticCardData;
import com.lorvetro.app.ui.animation.interfaces.OnAnimationCompleteInterface;
import com.lorvetro.core.Tenant;
import com.lorvetro.core.utility.LogUtils;

import java.util.List;

public class UIUtils {

  /**
   * Opaque black and white as hex strings in the form Color.parseColor accepts.
   */
  public static String BLACK_HEX = "#000000";
  public static String WHITE_HEX = "#FFFFFF";

  /**
   * Uses the same tag that showProgressDialog registers and returns null when no such fragment is
   * attached.
   */
  private static Fragment findProgressDialog(AppCompatActivity activity) {
    return activity.getSupportFragmentManager().findFragmentByTag("tagDialogFragment");
  }

  /**
   * The old dialog is removed and the new one shown in the same transaction; DialogFragment.show
   * adds the fragment and commits ft itself, so no separate commit is needed.
   */
  public static void showProgressDialog(AppCompatActivity activity, String message) {
    FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
    Fragment prev = findProgressDialog(activity);
    if (prev != null) {
      ft.remove(prev);
    }
    // Create and show the dialog.
    ProgressDialogFragment newFragment = ProgressDialogFragment.newInstance(message);
    newFragment.show(ft, "tagDialogFragment");
  }

  /**
   * When no dialog is found the transaction is never committed, so calling this with nothing shown
   * has no effect.
   */
  public static void dismissProgressDialog(AppCompatActivity activity) {
    FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
    Fragment prev = findProgressDialog(activity);
    if (prev != null) {
      ft.remove(prev).commit();
    }
  }

  /**
   * If resId is not a color resource, the int itself is returned and used as the color, so a
   * parameter can hold either a resource id or a literal ARGB value.
   */
  private static int getColorSafe(Context context, int resId) {
    try {
      return ContextCompat.getColor(context, resId);
    } catch (Resources.NotFoundException e) {
      return resId;
    }
  }

  /**
   * Corner radii go through Utilities.dpToPx, while strokeWidth, dashWidth and gapWidth reach
   * setStroke unconverted. Fill and stroke come from the dark or light pair, and isDark is
   * unboxed, so a null Boolean throws.
   */
  public static void setRoundedBackgroundWithStroke(
      Context context, Boolean isDark, View view,
      float topLeft, float topRight, float bottomLeft, float bottomRight,
      int lightColor, int darkColor, int lightStrokeColor, int darkStrokeColor,
      int strokeWidth, int dashWidth, int gapWidth) {
    // setCornerRadii takes x,y pairs clockwise from top-left: top-left, top-right, bottom-right,
    // bottom-left. That is why bottomRight comes before bottomLeft here, although the parameters
    // list them the other way.
    float[] radius =
        new float[] {
            Utilities.dpToPx(topLeft), Utilities.dpToPx(topLeft),
            Utilities.dpToPx(topRight), Utilities.dpToPx(topRight),
            Utilities.dpToPx(bottomRight), Utilities.dpToPx(bottomRight),
            Utilities.dpToPx(bottomLeft), Utilities.dpToPx(bottomLeft)
        };
    GradientDrawable gradientDrawable = new GradientDrawable();
    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
    gradientDrawable.setCornerRadii(radius);

    int color = getColorSafe(context, isDark ? darkColor : lightColor);
    int strokeColor = getColorSafe(context, isDark ? darkStrokeColor : lightStrokeColor);
    gradientDrawable.setColor(color);
    gradientDrawable.setStroke(strokeWidth, strokeColor, dashWidth, gapWidth);

    view.setBackground(gradientDrawable);
  }

  /**
   * Same as setRoundedBackgroundWithStroke, except the stroke is solid and strokeWidth goes
   * through Utilities.dpIntToPx first.
   */
  public static void setRoundedBackground(
      Context context, Boolean isDark, View view,
      float topLeft, float topRight, float bottomLeft, float bottomRight,
      int lightColor, int darkColor, int lightStrokeColor, int darkStrokeColor, int strokeWidth) {
    float[] radius =
        new float[] {
            Utilities.dpToPx(topLeft), Utilities.dpToPx(topLeft),
            Utilities.dpToPx(topRight), Utilities.dpToPx(topRight),
            Utilities.dpToPx(bottomRight), Utilities.dpToPx(bottomRight),
            Utilities.dpToPx(bottomLeft), Utilities.dpToPx(bottomLeft)
        };
    GradientDrawable gradientDrawable = new GradientDrawable();
    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
    gradientDrawable.setCornerRadii(radius);

    int color = getColorSafe(context, isDark ? darkColor : lightColor);
    int strokeColor = getColorSafe(context, isDark ? darkStrokeColor : lightStrokeColor);
    strokeWidth = Utilities.dpIntToPx(strokeWidth);
    gradientDrawable.setColor(color);
    gradientDrawable.setStroke(strokeWidth, strokeColor);

    view.setBackground(gradientDrawable);
  }

  /**
   * The animator is returned unstarted, so the caller can start it or add it to an AnimatorSet;
   * startTime is the start delay in ms.
   */
  public static ObjectAnimator translateYAnimator(
      View view, float fromY, float toY, long duration, long startTime,
      Interpolator interpolator) {
    ObjectAnimator transYAnim = ObjectAnimator.ofFloat(view, ImageView.TRANSLATION_Y, fromY, toY);
    transYAnim.setDuration(duration);
    transYAnim.setStartDelay(startTime);
    transYAnim.setInterpolator(interpolator);
    return transYAnim;
  }

  /**
   * Only an end value is given, so ObjectAnimator takes the view's current translationX as the
   * start value when the animation begins.
   */
  public static ObjectAnimator translateXAnimator(
      View view, float toX, long duration, long startTime,
      Interpolator interpolator) {
    ObjectAnimator transYAnim = ObjectAnimator.ofFloat(view, ImageView.TRANSLATION_X, toX);
    transYAnim.setDuration(duration);
    transYAnim.setStartDelay(startTime);
    transYAnim.setInterpolator(interpolator);
    return transYAnim;
  }

  /**
   * Built the same way as translateYAnimator but on scaleY, where 1 is the view's normal size.
   */
  public static ObjectAnimator scaleYAnimator(
      View view, float fromScaleY, float toScaleY, long duration, long startTime,
      Interpolator interpolator) {
    ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view, ImageView.SCALE_Y, fromScaleY, toScaleY);
    scaleYAnim.setDuration(duration);
    scaleYAnim.setStartDelay(startTime);
    scaleYAnim.setInterpolator(interpolator);
    return scaleYAnim;
  }

  public static ObjectAnimator scaleXAnimator(
      View view, float fromScaleX, float toScaleX, long duration, long startTime,
      Interpolator interpolator) {
    ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view, ImageView.SCALE_X, fromScaleX, toScaleX);
    scaleXAnim.setDuration(duration);
    scaleXAnim.setStartDelay(startTime);
    scaleXAnim.setInterpolator(interpolator);
    return scaleXAnim;
  }

  /**
   * Returns an unstarted animator on alpha, where 0 is fully transparent and 1 fully opaque.
   */
  public static ObjectAnimator alphaAnimator(
      View view, float fromAlpha, float toAlpha, long duration, long startTime,
      Interpolator interpolator) {
    ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, ImageView.ALPHA, fromAlpha, toAlpha);
    alphaAnim.setDuration(duration);
    alphaAnim.setStartDelay(startTime);
    alphaAnim.setInterpolator(interpolator);
    return alphaAnim;
  }

  /**
   * Linear mapping: value 5 in range 0..10 gives fraction 0.5, which maps to 150 in range
   * 100..200. Values outside the first range extrapolate. If endCoord1 equals startCoord1, the
   * fraction becomes infinite or NaN.
   */
  public static double mapRange(
      double valueCoord1, double startCoord1, double endCoord1, double startCoord2, double endCoord2) {
    double fraction = (valueCoord1 - startCoord1) / (endCoord1 - startCoord1);
    return startCoord2 + fraction * (endCoord2 - startCoord2);
  }

  /**
   * Uses the measured size, so a view that has not been measured yet gives a rect collapsed to its
   * top-left point.
   */
  public static RectF getRectOnScreen(View view) {
    int[] locations = new int[2];
    view.getLocationOnScreen(locations);
    float left = locations[0];
    float top = locations[1];
    float right = left + view.getMeasuredWidth();
    float bottom = top + view.getMeasuredHeight();
    return new RectF(left, top, right, bottom);
  }

  /**
   * Gap from the anchor's bottom edge to the target's top edge: anchor bottom 300 and target top
   * 420 give 120, and so do the reverse positions, because of abs.
   */
  public static float distanceBetweenViews(View anchor, View target) {
    RectF anchorRect = getRectOnScreen(anchor);
    RectF targetRect = getRectOnScreen(target);
    return Math.abs(anchorRect.bottom - targetRect.top);
  }

  /**
   * Scales to 80% and back in sequence. AnimatorSet.setDuration and setInterpolator apply to each
   * child, so each half takes 200 ms and the pulse takes about 400 ms.
   */
  public static void pulseView(View view) {
    ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 0.8f);
    ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 0.8f);
    ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.8f, 1f);
    ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.8f, 1f);

    AnimatorSet animDown = new AnimatorSet();
    animDown.playTogether(scaleDownX, scaleDownY);
    AnimatorSet animUp = new AnimatorSet();
    animUp.playTogether(scaleUpX, scaleUpY);

    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playSequentially(animDown, animUp);
    animatorSet.setInterpolator(new AccelerateInterpolator());
    animatorSet.setDuration(200);
    animatorSet.start();
  }

  /**
   * attachToRoot is false, so viewGroup only supplies layout params and may be null; the returned
   * view is not added to it.
   */
  public static View inflateLayout(Context context, int layoutId, ViewGroup viewGroup) {
    LayoutInflater inflater = LayoutInflater.from(context);
    return inflater.inflate(layoutId, viewGroup, false);
  }

  /**
   * Any failure, including a null or malformed string such as "#12", returns defaultColor.
   */
  public static int parseColorOrDefault(String rgbColor, int defaultColor) {
    try {
      return Color.parseColor(rgbColor);
    } catch (Exception e) {
      return defaultColor;
    }
  }

  /**
   * Always posted to the main looper with the long duration.
   */
  public static void showToast(Context context, String message) {
    showToastPosted(context, message, Toast.LENGTH_LONG);
  }

  /**
   * Reads the tenant from the app-wide preference manager at call time, then resolves the
   * tenant-specific string.
   */
  public static void showTenantToast(Context context, int stringId, int duration) {
    InShortsApp inShortsApp = InShortsApp.getInstance();
    Tenant tenant = inShortsApp.getPreferenceManager().getTenant();
    showTenantToastWithDuration(context, stringId, tenant, duration);
  }

  public static void showTenantToastWithDuration(Context context, int stringId, Tenant tenant,
                                                 int duration) {
    showToastPosted(context, Utilities.getTenantString(context, tenant, stringId), duration);
  }

  /**
   * Unlike showTenantToastWithDuration, this builds and shows the toast on the calling thread
   * instead of posting it.
   */
  public static void showTenantToastNow(
      Context context, int stringId, Tenant tenant, int duration) {
    showToastNow(context, Utilities.getTenantString(context, tenant, stringId), duration);
  }

  /**
   * Must run on a thread that has a Looper, because Toast.makeText needs one; duration is passed
   * through unchecked. The toast uses the application context, while the custom layout is inflated
   * with the given context.
   */
  public static void showToastNow(Context context, String message, int duration) {
    Toast toast = Toast.makeText(context.getApplicationContext(), message, duration);
    View view = inflateLayout(context, R.layout.E5, null);
    TextView textView = view.findViewById(R.id.Nj);
    textView.setText(message);
    // Forces the inflated root to full opacity, regardless of any alpha set on the layout.
    view.setAlpha(1);
    toast.setView(view);
    toast.show();
  }

  public static void showToastPosted(Context context, String message, int duration) {
    // Any value other than the two Toast constants, for example 3000, is replaced by LENGTH_LONG.
    int validDuration = duration == Toast.LENGTH_SHORT || duration == Toast.LENGTH_LONG ? duration : Toast.LENGTH_LONG;
    // Posting lets callers on background threads show a toast. The toast appears on a later pass
    // of the main loop, not before this method returns.
    new Handler(Looper.getMainLooper())
        .post(
            () -> {
              Toast toast = Toast.makeText(context.getApplicationContext(), message, validDuration);
              View view = inflateLayout(context, R.layout.E5, null);
              TextView textView = view.findViewById(R.id.Nj);
              textView.setText(message);
              view.setAlpha(1);
              toast.setView(view);
              toast.show();
            });
  }

  /**
   * Measures the view at exactly width by height px, lays it out at the origin and draws it into a
   * new ARGB_8888 bitmap, which uses 4 bytes per pixel, so 100 by 100 takes 40,000 bytes. Any
   * exception is logged and null is returned; for example, a width of 0 makes Bitmap.createBitmap
   * throw.
   */
  @SuppressWarnings("SameParameterValue")
  static Bitmap getBitmapFromView(View view, int width, int height) {
    try {
      int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
      int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
      view.measure(measuredWidth, measuredHeight);
      // Layout must follow measure so the view has bounds to draw into.
      view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
      view.draw(canvas);

      return bitmap;
    } catch (Exception e) {
      LogUtils.logErrorWithThrowable("UIUtils", "caught exception in getBitmapFromView", e);
    }
    return null;
  }

  /**
   * For example, newsId 42 gives "NEWS_IMAGE_SHARED_42".
   */
  public static String getNewsImageSharedKey(int newsId) {
    return "NEWS_IMAGE_SHARED_" + newsId;
  }

  /**
   * view.animate() returns one animator per view, so the listener clears itself when the 100 ms
   * fade ends. Otherwise a later animate() call on the same view would run this callback again.
   * The fade starts on the next frame without an explicit start().
   */
  public static void fadeOutThen(View view, OnAnimationCompleteInterface onAnimationCompleteInterface) {
    ViewPropertyAnimator viewPropertyAnimator =
        view.animate().alpha(0.0f).setDuration(100L);
    viewPropertyAnimator.setListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            viewPropertyAnimator.setListener(null);
            onAnimationCompleteInterface.onAnimationComplete();
          }
        });
  }

  public static void fadeIn(View view) {
    fadeTo(view, 1.0f);
  }

  /**
   * Sets no listener; the 500 ms duration stays on the view's animator for later animate() calls
   * that do not set their own.
   */
  public static void fadeTo(View view, float alpha) {
    view.animate().alpha(alpha).setDuration(500L);
  }

  /**
   * The reverse of fadeOutThen: it fades to full opacity over 100 ms, then clears the listener
   * before running the callback.
   */
  public static void fadeInThen(View view, OnAnimationCompleteInterface onAnimationCompleteInterface) {
    ViewPropertyAnimator viewPropertyAnimator =
        view.animate().alpha(1.0f).setDuration(100L);
    viewPropertyAnimator.setListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            viewPropertyAnimator.setListener(null);
            onAnimationCompleteInterface.onAnimationComplete();
          }
        });
  }

  /**
   * The text color is set to opaque black so the shader's colors are drawn at full alpha. The
   * gradient runs diagonally from the origin to (text width, text size), with colors evenly spaced
   * because positions is null, and CLAMP extends the end colors. The width is measured once, so
   * text changed later keeps the old gradient span; LinearGradient needs at least two colors.
   */
  public static void applyGradientText(TextView tv, final int[] gradient) {
    tv.setTextColor(Color.BLACK);
    float width = tv.getPaint().measureText(tv.getText().toString());
    Shader textShader =
        new LinearGradient(0, 0, width, tv.getTextSize(), gradient, null, Shader.TileMode.CLAMP);
    tv.getPaint().setShader(textShader);
  }

  /**
   * Returns Color.TRANSPARENT, which is 0, when the lookup throws, so a missing resource makes the
   * target invisible instead of crashing.
   */
  public static int getColorOrZero(Context context, int colorRes) {
    int color = Color.TRANSPARENT;
    try {
      color = ContextCompat.getColor(context, colorRes);
    } catch (Exception ignored) {
      return color;
    }
    return color;
  }

  /**
   * Returns null on any lookup failure, so callers must check the result.
   */
  public static ColorStateList getColorStateListSafe(Context context, int colorRes) {
    try {
      return ContextCompat.getColorStateList(context, colorRes);
    } catch (Exception ignore) {
      return null;
    }
  }

  /**
   * Returns null on any lookup failure, just like getColorStateListSafe.
   */
  public static Drawable getDrawableSafe(Context context, int resId) {
    try {
      return ContextCompat.getDrawable(context, resId);
    } catch (Exception ignore) {
      // no-op
    }
    return null;
  }

  /**
   * Replaces the image with the wrapped, tinted drawable that tintDrawable returns; a color that
   * fails to resolve tints with transparent.
   */
  public static void tintImageDrawable(Context context, ImageView imageView, int colorResourceId) {
    Drawable drawable = imageView.getDrawable();
    drawable = tintDrawable(drawable, getColorOrZero(context, colorResourceId));
    imageView.setImageDrawable(drawable);
  }

  /**
   * ProgressBar.setProgress(int, boolean) exists only from API level 24.
   */
  public static void setProgressAnimated(ProgressBar progressBar, int target, boolean animate) {
    progressBar.setProgress(target, animate);
  }

  public static void tintIndeterminateProgress(Context context, ProgressBar progressBar, int colorResourceId) {
    try {
      int color = UIUtils.getColorOrZero(context, colorResourceId);
      // For indeterminate progress bar
      Drawable drawable = progressBar.getIndeterminateDrawable();
      // mutate() gives this bar its own drawable state, so the filter does not reach other
      // drawables loaded from the same resource; any exception, such as a null drawable, is
      // swallowed.
      drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
      progressBar.setIndeterminateDrawable(drawable);
    } catch (Exception ignore) {
    }
  }

  public static void setTextColorRes(Context context, TextView textView, @ColorRes int colorRes) {
    textView.setTextColor(getColorOrZero(context, colorRes));
  }

  public static void setTextColorResFromView(TextView textView, @ColorRes int colorRes) {
    setTextColorRes(textView.getContext(), textView, colorRes);
  }

  /**
   * A null text keeps the current text. The gold color wins when isGoldContent is set and
   * goldColorRes is non-null, and otherwise colorRes applies; if neither applies the color is left
   * unchanged. These lookups call ContextCompat.getColor directly, so an unknown resource throws
   * instead of falling back.
   */
  public static void setTextWithColor(
      TextView textView, String text, @Nullable Integer colorRes, @Nullable Integer goldColorRes, boolean isGoldContent) {
    if (text != null)
      textView.setText(text);
    Context context = textView.getContext();
    if (isGoldContent && goldColorRes != null) {
      textView.setTextColor(ContextCompat.getColor(context, goldColorRes));
    } else if (colorRes != null) {
      textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }
  }

  /**
   * Callers must use the returned drawable, because the tint is set on the wrapped instance.
   */
  @Nullable
  public static Drawable tintDrawable(Drawable drawable, int color) {
    drawable = DrawableCompat.wrap(drawable);
    DrawableCompat.setTint(drawable, color);
    return drawable;
  }

  /**
   * Joins the non-null texts with single spaces and colors each one for the mode, with white or
   * black as the default. For example, light-mode items "Top" with "#FF0000" and "News" with no
   * color give "Top News", with "Top" in red and "News" in black. An invalid color string makes
   * Color.parseColor throw, and that is not caught here.
   */
  public static CharSequence buildColoredText(List<StaticCardData.HeadingData> headingData, boolean isNightMode) {
    SpannableStringBuilder builder = new SpannableStringBuilder();
    if (headingData != null) {
      for (StaticCardData.HeadingData item : headingData) {
        if (item == null || item.getText() == null) continue;
        if (builder.length() != 0) {
          builder.append(" ");
        }
        int color = Color.BLACK;
        if (isNightMode) {
          if (item.getDarkModeColor() != null) {
            color = Color.parseColor(item.getDarkModeColor());
          } else {
            color = Color.WHITE;
          }
        } else {
          if (item.getColor() != null) {
            color = Color.parseColor(item.getColor());
          } else {
            color = Color.BLACK;
          }
        }
        SpannableString spannableString = new SpannableString(item.getText());
        spannableString.setSpan(new ForegroundColorSpan(color), 0, item.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(spannableString);
      }
    }
    // Empty input returns an empty String; otherwise subSequence over the full length returns the
    // text with its spans.
    return TextUtils.isEmpty(builder) ? "" : builder.subSequence(0, builder.length());
  }

  /**
   * Builds the shape from the two style resources through ShapeAppearanceModel.builder and returns
   * a new drawable on each call.
   */
  public static MaterialShapeDrawable createShapeDrawable(Context context) {
    ShapeAppearanceModel bottomShapeAppearanceModel =
        ShapeAppearanceModel.builder(context, R.style.e, R.style.d).build();
    return new MaterialShapeDrawable(bottomShapeAppearanceModel);
  }

  /**
   * Goes through getColorOrZero, so an unresolved resource gives a transparent background.
   */
  public static void setBackgroundColorRes(Context context, View view, @ColorRes int colorRes) {
    view.setBackgroundColor(getColorOrZero(context, colorRes));
  }

  /**
   * SRC_IN replaces the image's colors with the tint and keeps its alpha, so only the shape stays
   * visible.
   */
  public static void tintImageRes(Context context, ImageView imageView, int colorRes) {
    imageView.setColorFilter(getColorOrZero(context, colorRes), PorterDuff.Mode.SRC_IN);
  }

  /**
   * This setter and the default and alternate ones below each pass a fixed Constants resource id
   * to one of the resource-based setters above.
   */
  public static void setBackgroundDefault(Context context, View view) {
    setBackgroundColorRes(context, view, Constants.secondaryColorAlias);
  }

  public static void setBackgroundAlternate(Context context, View view) {
    setBackgroundColorRes(context, view, Constants.surfaceColor);
  }

  public static void setTextColorDefault(Context context, TextView textView) {
    setTextColorRes(context, textView, Constants.primaryColor);
  }

  public static void setTextColorAlternate(Context context, TextView textView) {
    setTextColorRes(context, textView, Constants.secondaryColor);
  }

  public static void tintImageDefault(Context context, ImageView imageView) {
    tintImageRes(context, imageView, Constants.dividerColor);
  }

  public static void tintImageAlternate(Context context, ImageView imageView) {
    tintImageRes(context, imageView, Constants.textColor);
  }

}
