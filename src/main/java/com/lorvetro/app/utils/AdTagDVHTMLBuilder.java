/*
 * Produces a complete standalone HTML ad page as one string: meta tags, an optional title, a fixed
 * style sheet, up to three 2px tracking-pixel divs, a full-screen clickable background image,
 * optional caller markup, and a click-reporting script. Callers fill the nested Builder through
 * chained setters and call build, which copies the values into a new instance and hands it to
 * renderHtml. renderHtml runs buildDocument, which appends each section to one StringBuilder in
 * page order. Every optional part is keyed on TextUtils.isEmpty, so null and empty strings are
 * treated alike and the section is left out; the other strings are inserted into the markup as
 * given.
 */
package com.lorvetro.app.utils;

import android.text.TextUtils;

public class AdTagDVHTMLBuilder {
        /**
         * These values decide which sections buildDocument emits, and any of them may be null.
         */
        private String title;
        private String backgroundUrl;
        private String pixelUrl;
        private String pixel2Url;
        private String pixel3Url;
        private String extraValue;
        private String customHtml;

        /**
         * Arguments are positional and must follow the field order; Builder.build is the caller
         * shown here.
         */
        public AdTagDVHTMLBuilder(String title, String backgroundUrl, String pixelUrl, String pixel2Url, String pixel3Url, String extraValue, String customHtml) {
            this.title=title;
            this.backgroundUrl=backgroundUrl;
            this.pixelUrl=pixelUrl;
            this.pixel2Url=pixel2Url;
            this.pixel3Url=pixel3Url;
            this.extraValue=extraValue;
            this.customHtml=customHtml;
        }

        /**
         * Static entry point for Builder.build; the page is rebuilt on every call and nothing is
         * cached.
         */
        static String renderHtml(AdTagDVHTMLBuilder adTagDVHTMLBuilder){
            return adTagDVHTMLBuilder.buildDocument();
        }

        /**
         * Sections are appended in a fixed order: head and meta tags, title, styles, pixel divs,
         * ad anchor, custom markup, click script, closing tags. Each CSS rule for a pixel or the
         * background is emitted under the same emptiness check as the body element that uses it,
         * so the two blocks must change together.
         */
        private String buildDocument() {
            StringBuilder sb=new StringBuilder();
            sb.append("<!DOCTYPE html>\n" +
                    "\n" +
                    "                <html lang=\"en\">\n                " +
                    "<head>\n                " +
                    "<meta charset=\"UTF-8\">\n                " +
                    "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n                " +
                    "<meta http-equiv=\"X-UA-Compatible\" content=\"ie=edge\">\n" );

            // A null or empty title leaves out the title element rather than emitting an empty
            // one.
            if(!TextUtils.isEmpty(title)){
                sb.append("<title>"+title+"</title>\n");
            }

            // A rule for every element that turns off text selection, the long-press callout and
            // the tap highlight color, and sets one font stack.
            sb.append("<style>\n" +
                    "        * {\n" +
                    "            -webkit-touch-callout: none;\n" +
                    "            -webkit-user-select: none;\n" +
                    "            -khtml-user-select: none;\n" +
                    "            -moz-user-select: none;\n" +
                    "            -ms-user-select: none;\n" +
                    "            user-select: none;\n" +
                    "            -webkit-tap-highlight-color: rgba(0, 0, 0, 0);\n" +
                    "            -khtml-tap-highlight-color: rgba(0, 0, 0, 0);\n" +
                    "            -moz-tap-highlight-color: rgba(0, 0, 0, 0);\n" +
                    "            -ms-tap-highlight-color: rgba(0, 0, 0, 0);\n" +
                    "            tap-highlight-color: rgba(0, 0, 0, 0);\n" +
                    "            outline: 0;\n" +
                    "            font-family: 'Helvetica', 'Roboto', sans-serif;\n" +
                    "        }\n" );
            // The background img fills the viewport with object-fit cover at z-index 0, and the
            // imgContainer span is positioned over it at z-index 1 inside the clickable anchor.
            sb.append("img.background {\n" +
                    "    position: absolute;\n" +
                    "    top: 0;\n" +
                    "    left: 0;\n" +
                    "    width: 100%;\n" +
                    "    height: 100%;\n" +
                    "    object-fit: cover;\n" +
                    "    z-index: 0;\n" +
                    "}\n" +
                    "#imgContainer {\n" +
                    "    position: absolute;\n" +
                    "    top: 0;\n" +
                    "    left: 0;\n" +
                    "    width: 100%;\n" +
                    "    height: 100%;\n" +
                    "    z-index: 1;\n" +
                    "}\n" );

            // The outer check only saves the three inner tests when all URLs are empty; each pixel
            // still needs its own test because any subset may be set. For example, setting only
            // pixel2Url yields just the .pixel_2 rule here and just its div in the body.
            if(hasPixels()){
                if(!TextUtils.isEmpty(pixelUrl)){
                    // Each pixel is a fixed 2px box whose background-image is the given URL, so
                    // rendering the matching div makes the page request that URL.
                    sb.append(".pixel {\n" +
                        "            position: fixed;\n" +
                        "            background-size: contain;\n" +
                        "            height: 2px;\n" +
                        "            width: 2px;\n" +
                        "            background-repeat: no-repeat;\n" +
                        "            background-image: url(\"" + pixelUrl + "\");\n" +
                        "        }\n" );
                }

                if(!TextUtils.isEmpty(pixel2Url)){
                    sb.append(".pixel_2 {\n" +
                        "            position: fixed;\n" +
                        "            background-size: contain;\n" +
                        "            height: 2px;\n" +
                        "            width: 2px;\n" +
                        "            background-repeat: no-repeat;\n" +
                        "            background-image: url(\"" + pixel2Url + "\");\n" +
                        "        }\n" );
                }

                if(!TextUtils.isEmpty(pixel3Url)){
                    sb.append(".pixel_3 {\n" +
                        "            position: fixed;\n" +
                        "            background-size: contain;\n" +
                        "            height: 2px;\n" +
                        "            width: 2px;\n" +
                        "            background-repeat: no-repeat;\n" +
                        "            background-image: url(\"" + pixel3Url + "\");\n" +
                        "        }\n        \n" );
                }
            }

            // This gives the span the same image as its CSS background; combined with the cover
            // class it is scaled to fill the viewport and cropped.
            if(!TextUtils.isEmpty(backgroundUrl)){
                sb.append(".img {\n" +
                        "            background-image: url(\"" + backgroundUrl + "\");\n" +
                        "        }\n" );
            }

            // Four fixed, full-screen layout classes that differ only in background sizing: fit
            // width, fit height, cover and stretch. The markup built here uses only cover. The
            // html and body rule removes margins and sets a grey backdrop, and every anchor and
            // span becomes a fixed full-screen block.
            sb.append(".fixed_width{\n" +
                    "            position: fixed;\n" +
                    "            margin: 0 auto;\n" +
                    "            background-size: 100% auto;\n" +
                    "            background-position-y: 50%;\n" +
                    "            background-position-x: 0%;\n" +
                    "            width: 100%;\n" +
                    "            height: 100%;\n" +
                    "            background-repeat: no-repeat;\n" +
                    "            text-align: center;\n" +
                    "        }\n" +
                    "        .fixed_height{\n" +
                    "            position: fixed;\n" +
                    "            margin: 0 auto;\n" +
                    "            background-size: auto 100%;\n" +
                    "            background-position-x: 50%;\n" +
                    "            background-position-y: 0%;\n" +
                    "            width: 100%;\n" +
                    "            height: 100%;\n" +
                    "            background-repeat: no-repeat;\n" +
                    "            text-align: center;\n" +
                    "        }\n" +
                    "        .cover{\n" +
                    "            position: fixed;\n" +
                    "            margin: 0 auto;\n" +
                    "            background-size: cover;\n" +
                    "            background-position: center;\n" +
                    "            width: 100%;\n" +
                    "            height: 100%;\n" +
                    "            background-repeat: no-repeat;\n" +
                    "            text-align: center;\n" +
                    "        }\n" +
                    "        .stretch{\n" +
                    "            position: fixed;\n" +
                    "            margin: 0 auto;\n" +
                    "            background-size: 100% 100%;\n" +
                    "            background-position: center;\n" +
                    "            width: 100%;\n" +
                    "            height: 100%;\n" +
                    "            background-repeat: no-repeat;\n" +
                    "            text-align: center;\n" +
                    "        }\n" +
                    "        \n" +
                    "        html, body { margin: 0; padding: 0; width: 100%; height: 100%; background: #f1f2f3;}\n" +
                    "        a ,span{ position:fixed; display: block; width: 100%; height: 100%; }\n" +
                    "    \n" +
                    "</style>\n</head>\n" +
                    "<body>\n" );

            // One empty div per non-empty pixel URL, each using the class whose rule was written
            // above.
            if(hasPixels()){
                if(!TextUtils.isEmpty(pixelUrl)){
                    sb.append("    <div class=\"pixel\" >&nbsp;</div>\n" );
                }
                if(!TextUtils.isEmpty(pixel2Url)){
                    sb.append("    <div class=\"pixel_2\" >&nbsp;</div>\n" );
                }
                if(!TextUtils.isEmpty(pixel3Url)){
                    sb.append("    <div class=\"pixel_3\" >&nbsp;</div>\n" );
                }
            }

            // The anchor has no href, so a tap does not navigate; it only runs trackClick.
            if(!TextUtils.isEmpty(backgroundUrl)){
                sb.append("    <a id=\"ad\" target=\"_blank\" onclick=\"trackClick()\">\n" +
                        "      <img class=\"background\" src=\"" + backgroundUrl + "\" alt=\"Ad Background\" />\n" +
                        "      <span id=\"imgContainer\" class=\"img cover\" alt=\"Ad\">&nbsp;</span>\n" +
                        "    </a>\n\n" );
            }

            // Custom markup is appended after the ad anchor and before the script.
            if(!TextUtils.isEmpty(customHtml)){
                sb.append(customHtml);
            }

            // The script is added only when the anchor that calls it is present, because the
            // anchor is the only generated caller of trackClick.
            if(!TextUtils.isEmpty(backgroundUrl)){
                // trackClick drops any tap within 2000 ms of the last one it accepted. If a tap is
                // accepted at t=5000, a tap at 6500 gives 1500 < 2000 and is dropped, while one at
                // 7100 is accepted. The first tap always passes because last_track_click starts at
                // 0. An accepted tap posts a JSON message to window.android only if that object
                // exists, and any error it throws is swallowed.
                sb.append("<script type=\"text/javascript\">\n" +
                        "\n" +
                        "  var last_track_click = 0;\n" +
                        "  function trackClick() {\n" +
                        "    if ( Date.now() - last_track_click < 2000 ) return true;\n" +
                        "    last_track_click = Date.now();\n" +
                        "    try{\n" +
                        "      if( typeof(window.android)!=\"undefined\" ) {\n" +
                        "        window.android.postMessage(JSON.stringify({action_type: \"" + "dfp_ad_clicked" + "\"}));\n" +
                        "      }\n" +
                        "    } catch (e) {}\n" +
                        "    return true;\n" +
                        "  }\n" +
                        "</script>\n");
            }

            // The closing tags are always appended, so even with every field empty the result is a
            // well-formed page with a head, styles and an empty body.
            sb.append("</body>\n" +
                    "</html>");

            return sb.toString();
        }

        /**
         * True when at least one of the three pixel URLs is non-null and non-empty.
         */
        private boolean hasPixels() {
            return (!TextUtils.isEmpty(pixelUrl)||!TextUtils.isEmpty(pixel2Url)||!TextUtils.isEmpty(pixel3Url));
        }

        /**
         * A mutable holder whose fields start as null and whose setters return this for chaining.
         * build may be called more than once, and each call renders a fresh page from the current
         * values.
         */
        public static class Builder {
            private String title;
            private String backgroundUrl;
            private String pixelUrl;
            private String pixel2Url;
            private String pixel3Url;
            private String extraValue;
            private String customHtml;

            /**
             * Every field is passed, including ones never set, and buildDocument leaves those out
             * as empty.
             */
            public String build(){
                return AdTagDVHTMLBuilder.renderHtml(new AdTagDVHTMLBuilder(title, backgroundUrl, pixelUrl, pixel2Url, pixel3Url, extraValue, customHtml));
            }

            public Builder setCustomHtml(String customHtml){
                this.customHtml=customHtml;
                return this;
            }

            public Builder setExtraValue(String extraValue) {
                this.extraValue=extraValue;
                return this;
            }

            public Builder setBackgroundUrl(String backgroundUrl) {
                this.backgroundUrl=backgroundUrl;
                return this;
            }

            public Builder setTitle(String title) {
                this.title=title;
                return this;
            }

            public Builder setPixelUrl(String pixelUrl) {
                this.pixelUrl=pixelUrl;
                return this;
            }

            public Builder setPixel2Url(String pixel2Url) {
                this.pixel2Url=pixel2Url;
                return this;
            }

            public Builder setPixel3Url(String pixel3Url) {
                this.pixel3Url=pixel3Url;
                return this;
            }
        }
    }
