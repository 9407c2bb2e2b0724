/*
 * Parses an install referrer query string into campaign, source, old hash id and an integer dd
 * value. The public constructor first turns the string into a key-value map, then the private
 * constructor pulls each field out of that map, leaving a field null when its key is absent or,
 * for dd, when the value is not a valid integer. Parsing never throws: any failure is logged and
 * the pairs read before it are kept.
 */
package com.lorvetro.app.models;

import com.lorvetro.app.utils.LogUtils;

import io.hansel.pebbletracesdk.annotations.HanselInclude;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

@HanselInclude
public class InstallReferrerData {

    private final static String KEY_DD = "dd";
    private final static String KEY_CAMPAIGN = "utm_campaign";
    private final static String KEY_SOURCE = "utm_source";
    private final static String KEY_NEWS_OLDHASHID = "hashid";
    private static final String TAG = "InstallReferrerData";
    public Integer dd;
    public String campaign;
    public String source;
    public String oldHashId;

    public InstallReferrerData(String referrer) {
        this(getReferrerParams(referrer));
    }

    private InstallReferrerData(Map<String, String> referrerParams) {
        this.oldHashId = getString(referrerParams, KEY_NEWS_OLDHASHID);
        this.campaign = getString(referrerParams, KEY_CAMPAIGN);
        this.source = getString(referrerParams, KEY_SOURCE);
        this.dd = getInteger(referrerParams, KEY_DD);
    }

    private static Map<String, String> getReferrerParams(String referrer) {
        Map<String, String> referrerQueryParamsMap = new HashMap<>();
        try {
            // The whole string is decoded before splitting, so an encoded %26 also acts as a
            // separator; each key and value is then decoded a second time.
            String[] referrerArgs = URLDecoder.decode(referrer, "UTF-8").split("&");
            for (String referrerArg : referrerArgs) {
                // Limit 2 splits at the first '=' only, so "a=b=c" gives key "a" and value "b=c";
                // pieces with no '=' are dropped, and a repeated key keeps its last value.
                String[] referrerArgKeyValue = referrerArg.split("=", 2);
                if (referrerArgKeyValue.length > 1) {
                    referrerQueryParamsMap.put(
                            URLDecoder.decode(referrerArgKeyValue[0], "UTF-8"),
                            URLDecoder.decode(referrerArgKeyValue[1], "UTF-8")
                    );
                }
            }
        } catch (Exception e) {
            LogUtils.logError(TAG, "caught exception in getReferrerParams", e);
        }
        return referrerQueryParamsMap;
    }

    private static String getString(Map<String, String> params, String key) {
        String value = null;
        try {
            if (params.containsKey(key)) {
                value = params.get(key);
            }
        } catch (Exception e) {
            //Do nothing
        }

        return value;
    }

    private static Integer getInteger(Map<String, String> params, String key) {
        Integer value = null;
        try {
            if (params.containsKey(key)) {
                // For example "dd=5" gives 5, while "dd=x" or "dd=" leaves dd null because the
                // parse failure is swallowed.
                value = Integer.parseInt(params.get(key));
            }
        } catch (Exception e) {
            //Do nothing
        }

        return value;
    }
}
