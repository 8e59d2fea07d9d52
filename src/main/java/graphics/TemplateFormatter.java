package graphics;

public final class TemplateFormatter {

    // Joins the pieces in the order given
    public static String format(String... parts) {
        // A null part appends "null"; no parts give an empty string.
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
