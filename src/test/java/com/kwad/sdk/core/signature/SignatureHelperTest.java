/*
 * Checks, under Robolectric, how SignatureHelper.addSignature signs a request into a header map
 * and keeps the signature. The first test sets an Application Context through KsAdSDKImpl and the
 * second sets a null one.
 */
package com.kwad.sdk.core.signature;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.kwad.sdk.KsAdSDKImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import signing.core.sdk.impl.SignatureGenerator;

// KsAdSDKImpl's Context is shared by the tests of a run, so each test sets it
@RunWith(RobolectricTestRunner.class)
public class SignatureHelperTest {
    @Test
    public void addSignatureSignsPathAndBodyOnly() {
        Context context = RuntimeEnvironment.getApplication();
        KsAdSDKImpl.get().init(context);
        Map<String, String> map = new HashMap<>();
        map.put("Content-Type", "application/json");
        SignatureHelper.addSignature("/api/ad", map, "body");
        // The expected value signs the path, then "&&", then the body. The map's Content-Type
        // entry is not part of the signed string.
        String expected = SignatureGenerator.sign(context, "/api/ad&&body");
        assertEquals(expected, map.get("Ks-Sig1"));
        // The same signature must be readable again with the signed string as the key, and a null
        // key must give an empty string rather than null.
        assertEquals(expected, SignatureHelper.getStoredValue("/api/ad&&body"));
        assertEquals("", SignatureHelper.getStoredValue(null));
    }

    @Test
    public void withoutContextTheSignatureIsEmpty() {
        KsAdSDKImpl.get().init(null);
        Map<String, String> map = new HashMap<>();
        SignatureHelper.addSignature("/api/ad", map, "body");
        // map.get gives null for an absent key, so this expects Ks-Sig1 to be written as an empty
        // string when no Context is set.
        assertEquals("", map.get("Ks-Sig1"));
        assertEquals("", SignatureHelper.getStoredValue("/api/ad&&body"));
    }
}
