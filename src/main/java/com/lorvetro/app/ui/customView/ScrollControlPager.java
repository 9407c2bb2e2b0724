/*
 * ViewPager that lets certain child views keep horizontal drags and can turn paging off. canScroll
 * tells the pager whether the child under the finger can scroll by dx, with special cases for two
 * web view types and the portfolio SDK view; the pager pages only when it answers false.
 * setPagingEnabled(false) stops both touch hooks from reaching the pager at all.
 */
package com.lorvetro.app.ui.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorvetro.app.ui.customView.webview.CustomCardWebView;
import com.lorvetro.app.ui.customView.webview.VideoEnabledWebView;

import in.renbetix.portfolio_tracker_sdk.RenbetixSDKView;

public class ScrollControlPager extends ViewPagerFixed {
   private boolean pagingEnabled;

   public ScrollControlPager(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
      this.pagingEnabled = true;
   }

   @Override
   protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
      boolean result = true;
      if (v.getVisibility() == View.GONE) {
         result = false;
      } else if (v instanceof VideoEnabledWebView) {
         VideoEnabledWebView videoEnabledWebView = (VideoEnabledWebView)v;
         // When the video web view is at its edge in that direction it gives up the drag, so the
         // pager pages.
         if (videoEnabledWebView.isAtEdge(-dx)) {
            result = false;
         } else {
            // the web view keeps the scroll while it is not at its edge
            videoEnabledWebView.updateEdgeFlags(-dx);
         }
      }
      else if (v instanceof CustomCardWebView) {
         CustomCardWebView webView = (CustomCardWebView) v;
         return webView.canScrollHorizontally(-dx);
      } else if (v instanceof RenbetixSDKView) {
         // The SDK view always keeps the drag, so the pager never pages while this view is under
         // the finger.
         return true;
      } else {
         result = super.canScroll(v, checkV, dx, x, y);
      }

      return result;
   }

   @Override
   public boolean onInterceptTouchEvent(MotionEvent ev) {
      // When paging is off, the check short-circuits: the pager's own handling is skipped and the
      // event is not consumed.
      return pagingEnabled && super.onInterceptTouchEvent(ev);
   }

   @Override
   public boolean onTouchEvent(MotionEvent ev) {
      return pagingEnabled && super.onTouchEvent(ev);
   }

   public void setPagingEnabled(boolean pagingEnabled) {
      this.pagingEnabled = pagingEnabled;
   }
}
