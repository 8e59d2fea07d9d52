/*
 * Builds the body of a device check request as multipart form data from AppParams, and sends it
 * with a Content-Type naming the same boundary MultipartBuilder writes. The constructor passes
 * method, url and both listeners to the superclass and keeps params, which g reads only when the
 * body is built. q decodes the reply as UTF-8 and pairs it with a cache entry taken from the
 * response. p logs the error body under a fixed tag and returns the same error unchanged.
 */
package app.network;

import androidx.activity.i_2;

import f1.l_2;
import f1.p_2;
import f1.s_2;

import g1.j_2;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import model.AppParams;

public class CheckAppRequest extends j_2 {
    /**
     * Must be non-null by the time g runs, or requireNonNull throws NullPointerException.
     */
    public final AppParams params;

    // Logs the server's error body
    @Override
    public s_2 p(s_2 error) {
        // Logging needs both m and its byte array; without them the error passes through silently.
        if (error.m != null && error.m.a != null) {
            s_2 webserviceException = new s_2(new String(error.m.a));
            i_2.g(3, "LOG_API_RESPONSE", "https://www.service.example/checkMobileApp", webserviceException.toString(), webserviceException);
        }
        return error;
    }

    // Response body as UTF-8 text
    @Override
    public p_2<String> q(l_2 response) {
        String parsed = new String(response.a, StandardCharsets.UTF_8);
        f1.b_2.a_2 cacheEntry = g1.e_2.b(response);
        return new p_2<>(parsed, cacheEntry);
    }

    public CheckAppRequest(int method, String url, p_2.b_2<String> listener, p_2.a_2 errorListener, AppParams params) {
        super(method, url, listener, errorListener);
        this.params = params;
    }

    // Request body as multipart form data
    @Override
    public byte[] g() {
        Objects.requireNonNull(this.params);
        Map<String, String> params = new HashMap<>();

        params.put("DeviceOs", this.params.deviceOs);
        params.put("DeviceOsVersion", this.params.deviceOsVersion);
        params.put("DeviceId", this.params.deviceId);

        // The tokens go only as a pair: userToken "abc" with deviceToken "" adds neither key.
        if (this.params.userToken != null && !this.params.userToken.isEmpty() && this.params.deviceToken != null && !this.params.deviceToken.isEmpty()) {
            params.put("UserToken", this.params.userToken);
            params.put("DeviceToken", this.params.deviceToken);
        }

        // A null here is dropped by buildFormData, so the part is left out rather than sent empty.
        params.put("UserVersionName", this.params.userVersionName);
        params.put("ServiceType", this.params.serviceType);

        String formData = MultipartBuilder.buildFormData(params);
        return formData.getBytes();

    }


    @Override
    public String h() {
        // The boundary "===" must match the delimiter MultipartBuilder writes, or the server
        // cannot split the parts.
        return "multipart/form-data;boundary====";
    }

    @Override
    public Map<String, String> j() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "multipart/form-data;boundary====");
        headers.put("User-Agent", "HealthDesk Android App");
        return headers;
    }
}
