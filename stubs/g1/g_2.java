// Stand-in for the request-queue library's HttpURLConnection stack.
package g1;

import f1.l_2;
import f1.n_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class g_2 {
    public static final String SITE = "https://www.healthsite.example";

    // Sends the request; the site.baseUrl property sends the site's URLs to that base instead
    public l_2 a(n_2<?> request) throws IOException {
        String url = request.b;
        String base = System.getProperty("site.baseUrl");
        if (base != null && url.startsWith(SITE)) {
            url = base + url.substring(SITE.length());
        }
        // Android's URL connection sends a space in the URL as %20
        HttpURLConnection connection = (HttpURLConnection) new URL(url.replace(" ", "%20")).openConnection();
        try {
            for (Map.Entry<String, String> header : request.j().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // Only method 1 gets the POST verb and a body here; any other method goes out as GET,
            // unlike the library's stack, which sets each method it supports.
            if (request.a == 1) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", request.h());
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.g());
                }
            }
            int status = connection.getResponseCode();
            try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                return new l_2(status, in == null ? new byte[0] : in.readAllBytes());
            }
        } finally {
            connection.disconnect();
        }
    }
}
