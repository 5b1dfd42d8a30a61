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
        String c2 = SignatureGenerator.sign(context, str);
        return c2 != null ? c2 : "";
    }

    private static List<String> buildSortedParams(Map<String, String> map) {
        ArrayList arrayList = new ArrayList(map.size());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            if (!isIgnoredKey(key)) {
                // A null value becomes "key=", so null and empty values sign the same.
                arrayList.add(key + "=" + nullToEmpty(entry.getValue()));
            }
        }
        try {
            // A failed sort is logged and the list is returned unsorted rather than aborting the
            // signature.
            Collections.sort(arrayList);
        } catch (Exception e2) {
            ErrorReporter.logError(e2);
        }
        return arrayList;
    }

    /**
     * The signed string is built from a fresh empty map, so the entries already in the passed map
     * never take part; only str and str2 are signed, as "str&&str2".
     */
    public static void addSignature(String str, Map<String, String> map, String str2) {
        // An unavailable context or a null signature stores "" under "Ks-Sig1"; the header is
        // always written.
        map.put("Ks-Sig1", getStoredValue(buildSignString(str, new HashMap<>(), str2)));
    }

    private static String buildSignString(String str, Map<String, String> map, String str2) {
        return str + "&" + TextUtils.join("&", buildSortedParams(map)) + "&" + str2;
    }

    // Empty keys and keys starting with "__" are left out of the signed string
    private static boolean isIgnoredKey(String str) {
        return TextUtils.isEmpty(str) || str.startsWith("__");
    }

    private static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }
}
