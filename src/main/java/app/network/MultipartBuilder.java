/*
 * Serializes a map as a multipart/form-data body whose delimiter is "--===", in the HashMap's key
 * order.
 */
package app.network;

import java.util.Map;

public class MultipartBuilder {
    // Writes each non-null entry as a form-data part with the "===" boundary
    public static String buildFormData(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (String key : params.keySet()) {
            // Null values are skipped, so absent fields send no part at all.
            if (params.get(key) != null) {
                sb.append("\r\n");
                sb.append("--");
                sb.append("===");
                sb.append("\r\n");
                sb.append("Content-Disposition: form-data; name=\"");
                sb.append(key);
                sb.append("\"");
                sb.append("\r\n");
                sb.append("\r\n");
                sb.append(params.get(key));
            }
        }
        // The closing delimiter is always written; an empty map gives just this line.
        sb.append("\r\n--===--\r\n");
        return sb.toString();
    }
}
