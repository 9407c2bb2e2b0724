/*
 * Shows and hides the soft keyboard through the InputMethodManager system service. Showing is
 * posted on the view with a delay, and the view is focused before the request. Every operation
 * logs and swallows its exceptions.
 */
package com.lorvetro.app.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lorvetro.core.utility.LogUtils;

public class KeyboardUtils {

    /**
     * Looked up on each call; no manager is cached.
     */
    public static InputMethodManager getInputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void hideKeyboard(Activity activity) {
        // Does nothing for a null activity or when no view has focus, since the window token comes
        // from the focused view.
        if (activity != null && activity.getCurrentFocus() != null) {
            View view = activity.getCurrentFocus();
            hideKeyboardForView(activity, view);
        }
    }

    public static void hideKeyboardForView(Context context, View view) {
        try {
            InputMethodManager imm = getInputMethodManager(context);
            IBinder token = view.getWindowToken();
            // Flags 0 hide the keyboard whether it was shown implicitly or explicitly.
            imm.hideSoftInputFromWindow(token, 0);
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("KeyboardUtils", "exception in hideKeyboard", e);
        }
    }

    public static void showKeyboard(Context context, View view) {
        showKeyboardDelayed(context, view, 100);
    }

    public static void showKeyboardDelayed(Context context, View view, long afterMs) {
        try {
            // The lambda runs on the view's message queue once afterMs has passed, on the thread
            // that owns the view.
            view.postDelayed(() -> showKeyboardImmediately(context, view), afterMs);
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("KeyboardUtils", "exception in showKeyboardDelayed", e);
        }
    }

    public static void showKeyboardImmediately(Context context, View view) {
        try {
            // Focus comes first because showSoftInput targets the view that should take input.
            // SHOW_IMPLICIT marks the request as not explicitly made by the user.
            view.requestFocus();
            InputMethodManager imm = getInputMethodManager(context);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            LogUtils.logErrorWithThrowable("KeyboardUtils", "exception in showKeyboardImmediately", e);
        }
    }
}
