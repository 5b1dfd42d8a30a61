package com.kwad.sdk.core.signature;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.KsAdSDKImpl;
import com.kwad.sdk.core.log.ErrorReporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import signing.core.sdk.impl.SignatureGenerator;

public final class SignatureHelper {
    /**
     * Returns "" instead of null when there is no context or the generator yields null.
     */
    public static String getStoredValue(String str) {
        Context context = KsAdSDKImpl.get().getContext();
        if (context == null) {
            return "";
        }
        String signature = SignatureGenerator.sign(context, str);
        return signature != null ? signature : "";
    }

    private static List<String> buildSortedParams(Map<String, String> map) {
        List<String> params = new ArrayList<>(map.size());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            if (!isIgnoredKey(key)) {
                // A null value becomes "key=", so null and empty values sign the same.
                params.add(key + "=" + nullToEmpty(entry.getValue()));
            }
        }
        try {
            // A failed sort is logged and the list is returned unsorted rather than aborting the
            // signature.
            Collections.sort(params);
        } catch (Exception e) {
            ErrorReporter.logError(e);
        }
        return params;
    }

    /**
     * The signed string is built from a fresh empty map, so the entries already in the passed map
     * never take part; only path and body are signed, as "path&&body".
     */
    public static void addSignature(String path, Map<String, String> map, String body) {
        // An unavailable context or a null signature stores "" under "Ks-Sig1"; the header is
        // always written.
        map.put("Ks-Sig1", getStoredValue(buildSignString(path, new HashMap<>(), body)));
    }

    private static String buildSignString(String path, Map<String, String> map, String body) {
        return path + "&" + TextUtils.join("&", buildSortedParams(map)) + "&" + body;
    }

    // Empty keys and keys starting with "__" are left out of the signed string
    private static boolean isIgnoredKey(String key) {
        return TextUtils.isEmpty(key) || key.startsWith("__");
    }

    private static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }
}
