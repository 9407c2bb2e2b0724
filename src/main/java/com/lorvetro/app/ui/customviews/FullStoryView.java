/*
 * Hosts one full-story content view at a time inside a container and swaps a placeholder view out
 * for it. show waits 400 ms on a Handler, then builds a NativeView from the story's native content
 * or a CustomWebView that loads its source URL. reset cancels any pending show and tears down the
 * current view. currentView is the state that pause, resume, isActive and the close listener all
 * act on.
 */
package com.lorvetro.app.ui.customviews;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvetro.app.R;
import com.lorvetro.core.Tenant;

import io.hansel.pebbletracesdk.annotations.HanselInclude;

import nis_main_db.News;

@HanselInclude
public class FullStoryView extends FrameLayout {
  @BindView(R.id.full_story_fake)
  View fullStoryFake;
  @BindView(R.id.full_story_container)
  ViewGroup fullStoryContainer;

  /**
   * Holds the view last added by addContent, or null when nothing is shown. Its type decides which
   * of the methods below forward to it.
   */
  private View currentView;
  /**
   * Kept so that content created by later shows gets the listener too, not only the view present
   * when it was set.
   */
  private CloseListener closeListener;
  /**
   * Created in init on the thread that runs the constructor, so delayed shows run on that thread's
   * Looper.
   */
  private Handler handler;

  public FullStoryView(Context context) {
    super(context);
    init();
  }

  public FullStoryView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public FullStoryView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public FullStoryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }

  /**
   * Every constructor ends here. Inflating into this view before ButterKnife.bind is what makes
   * fullStoryFake and fullStoryContainer non-null.
   */
  public void init() {
    LayoutInflater.from(getContext()).inflate(R.layout.view_full_story, this, true);
    ButterKnife.bind(this);
    handler = new Handler();
  }

  public void reset() {
    // Passing null drops every pending Runnable, so a show posted less than 400 ms ago never runs
    // after reset.
    handler.removeCallbacksAndMessages(null);

    // With nothing shown, cancelling the pending show is the only effect.
    if (currentView != null) {
      fullStoryContainer.removeAllViews();
      fullStoryFake.setVisibility(View.VISIBLE);
      fullStoryContainer.setVisibility(View.GONE);
      resumeContent();
      if (currentView instanceof CustomWebView) {
        ((CustomWebView) currentView).release();
      }
      // Cleared last so that resumeContent above still reaches the web view.
      currentView = null;
    }
  }

  public void show(Activity activity, News news) {
    if (news != null) {
      // Each call posts its own Runnable. If two calls land within the delay, both run, and the
      // later one replaces the first one's content in addContent.
      handler.postDelayed(new Runnable() {
        @Override
        public void run() {
          // Non-empty native content wins. A null or empty string falls back to a web view with
          // getSourceUrl.
          if (!TextUtils.isEmpty(news.getNativeContent())) {//native view
            showNativeView(news.getNativeContent(), Tenant.fromString(news.getTenant()));
          } else {
            showWebView(activity, news.getSourceUrl());
          }
        }
      }, 400);
    }
  }

  /**
   * Makes contentView the only child of the container, shows the container and hides the
   * placeholder.
   */
  private void addContent(View contentView) {
    fullStoryContainer.removeAllViews();
    fullStoryContainer.setVisibility(View.VISIBLE);
    fullStoryFake.setVisibility(View.GONE);

    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
        , ViewGroup.LayoutParams.MATCH_PARENT);
    fullStoryContainer.setLayoutParams(params);
    fullStoryContainer.addView(contentView);
    // Runs while currentView still holds the previous view, so any pause goes to that view and not
    // to the new content.
    pauseContent();
    currentView = contentView;
  }

  private void showWebView(Activity activity, String url) {
    CustomWebView webView = new CustomWebView(getContext());
    webView.setActivity(activity);
    if (closeListener != null) {
      webView.setCloseListener(closeListener);
    }
    addContent(webView);
    webView.loadStory(url);
  }

  private void showNativeView(String html, Tenant tenant) {
    NativeView nativeView = new NativeView(getContext());
    if (closeListener != null) {
      nativeView.setCloseListener(closeListener);
    }
    addContent(nativeView);
    nativeView.showStory(html, tenant);
  }

  public void pauseContent() {
    if (currentView instanceof CustomWebView) {
      ((CustomWebView) currentView).pauseContent();
    }
  }

  public void resumeContent() {
    if (currentView instanceof CustomWebView) {
      ((CustomWebView) currentView).resumeContent();
    }
  }

  /**
   * Returns false when nothing is shown or the view is neither type.
   */
  public boolean isActive() {
    if (currentView instanceof CustomWebView) {
      return ((CustomWebView) currentView).isActive();
    } else if (currentView instanceof NativeView) {
      return ((NativeView) currentView).isActive();
    }
    return false;
  }

  /**
   * Takes effect on the shown view at once, and through the field on views made by later shows. A
   * null listener is stored and forwarded as is.
   */
  public void setCloseListener(CloseListener closeListener) {
    this.closeListener = closeListener;
    if (currentView instanceof CustomWebView) {
      ((CustomWebView) currentView).setCloseListener(closeListener);
    } else if (currentView instanceof NativeView) {
      ((NativeView) currentView).setCloseListener(closeListener);
    }
  }

  public interface CloseListener {
    void onClose();
  }
}
