/*
 * Checks the shared helpers under Robolectric by feeding them fixed inputs and comparing exact
 * outputs. The helpers covered are colour compositing and XYZ conversion, inset values,
 * resource-name formatting, storing page HTML through a callback, and building a multipart form
 * body.
 */
package com.lanbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.res.Resources;
import android.graphics.Color;

import app.network.MultipartBuilder;
import app.resources.HtmlCallback;
import app.resources.ResourceNames;
import app.resources.WebContentStore;

import graphics.ColorUtils;
import graphics.InsetsCompat;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The public helper calls: colours, insets, resource names, the page HTML store and multipart bodies. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void colors() {
        // The expected colour follows source-over compositing with integer maths. Alpha is 255 -
        // 127*127/255 = 192. Red is 255*128/192 = 170. Blue is 255*128*127/(255*192) ≈ 84,
        // truncated.
        assertEquals(Color.argb(192, 170, 0, 84), ColorUtils.compositeColors(0x80FF0000, 0x800000FF));
        // These are the D65 white point and, on the next line, the XYZ of the sRGB red primary.
        assertEquals(Color.WHITE, ColorUtils.xyzToRgb(95.047, 100, 108.883));
        assertEquals(Color.RED, ColorUtils.xyzToRgb(41.24, 21.26, 1.93));
    }

    @Test
    public void insets() {
        // All-zero insets must return the shared EMPTY instance, so the check is by identity.
        assertSame(InsetsCompat.EMPTY, InsetsCompat.of(0, 0, 0, 0));
        InsetsCompat insets = InsetsCompat.of(1, 2, 3, 4);
        assertEquals(new InsetsCompat(1, 2, 3, 4), insets);
        // The hash is ((1*31+2)*31+3)*31+4 = 31810.
        assertEquals(31810, insets.hashCode());
        assertFalse(insets.equals(InsetsCompat.of(4, 3, 2, 1)));
    }

    @Test
    public void resourceNames() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // With null Resources the name is '#' followed by the id in hex.
        assertEquals("#7f010001", ResourceNames.getResourceName(null, 0x7f010001));
        assertEquals("@layout/activity_main", ResourceNames.getResourceName(res, R.layout.activity_main));
        // Framework ids carry the android: prefix, while the app's own ids have none.
        assertEquals("@android:string/ok", ResourceNames.getResourceName(res, android.R.string.ok));
    }

    @Test
    public void htmlCallbackStoresHtmlAndRejectsNull() {
        WebContentStore store = new WebContentStore();
        HtmlCallback<String> callback = new HtmlCallback<>(store, new WebContentStore.ContentKey("p1"));
        callback.onReceiveValue("<p>a</p>");
        assertEquals("<p>a</p>", store.htmlById.get("p1"));
        HtmlCallback<String> other = new HtmlCallback<>(store, new WebContentStore.ContentKey("p2"));
        // A null value throws, and the next line checks that nothing was stored under that key.
        assertThrows(NullPointerException.class, () -> other.onReceiveValue(null));
        assertFalse(store.htmlById.containsKey("p2"));
    }

    @Test
    public void multipartWritesNonNullPartsAndClosingBoundary() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("DeviceId", "d1");
        // A null value drops the whole part.
        params.put("UserToken", null);
        // The body starts with CRLF and uses the boundary ===, and the closing --===-- ends it.
        assertEquals("\r\n--===\r\nContent-Disposition: form-data; name=\"DeviceId\"\r\n\r\nd1\r\n--===--\r\n",
                MultipartBuilder.buildFormData(params));
    }
}
