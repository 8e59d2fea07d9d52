package app.resources;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the HTML read from pages, by content id.
 */
public final class WebContentStore {
    /**
     * Keyed by content id; a second entry for the same id replaces the HTML.
     */
    public final Map<String, String> htmlById = new HashMap<>();

    public static final class ContentKey {
        public final String id;

        public ContentKey(String id) {
            this.id = id;
        }
    }
}
