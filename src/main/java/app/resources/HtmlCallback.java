/*
 * Receives HTML through Android's ValueCallback and stores it in the owner's htmlById map, under
 * the id of the ContentKey given at construction.
 */
package app.resources;

import android.webkit.ValueCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class HtmlCallback<T> implements ValueCallback {
    public final WebContentStore.ContentKey key;
    public final WebContentStore owner;

    public HtmlCallback(WebContentStore owner, WebContentStore.ContentKey key) {
        super();
        this.owner = owner;
        this.key = key;
    }

    // Stores the received HTML under the key's id
    public void onReceiveValue(Object value) {
        // A non-String value throws ClassCastException here.
        String html = (String) value;
        Map<String, String> htmlById = this.owner.htmlById;
        String id = this.key.id;
        // A null html throws NullPointerException, so the map never holds null; a repeated id
        // overwrites the earlier HTML.
        Intrinsics.checkNotNullExpressionValue(html, "html");
        htmlById.put(id, html);
    }
}
