package `in`.renbetix.portfolio_tracker_sdk

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import `in`.renbetix.portfolio_tracker_sdk.webview.container.WebViewContainer

/**
 * The view a host lays out for the SDK: [RenbetixSDK.show] puts the web app's WebView container in it.
 */
class RenbetixSDKView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    internal fun attach(container: WebViewContainer) {
        removeAllViews()
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
