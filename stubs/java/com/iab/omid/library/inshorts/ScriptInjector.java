// Stand-in for the IAB Open Measurement SDK (OM SDK for Android), which the registry does not serve.
// Only the members the app calls; it measures nothing.
package com.iab.omid.library.inshorts;

public final class ScriptInjector {
    /** Puts the service script at the start of the HTML's head (or of the HTML, if it has none). */
    public static String injectScriptContentIntoHtml(String script, String html) {
        if (script == null || script.isEmpty() || html == null) {
            return html;
        }
        String tag = "<script type=\"text/javascript\">" + script + "</script>";
        int head = html.indexOf("<head>");
        return head >= 0 ? html.substring(0, head + 6) + tag + html.substring(head + 6) : tag + html;
    }
}
