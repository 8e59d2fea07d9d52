/*
 * Builds a two-field multipart body of device token and device id from AppParams, and turns the
 * reply into a UTF-8 string with a cache entry from the response. The headers name the boundary
 * that MultipartBuilder uses. On error, p logs the body under a fixed tag and returns the error
 * unchanged.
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

public class DeleteFcmTokenRequest extends j_2 {
    public final AppParams params;

    // Logs the server's error body
    @Override
    public s_2 p(s_2 error) {
        if (error.m != null && error.m.a != null) {
            s_2 webserviceException = new s_2(new String(error.m.a));
            i_2.g(3, "LOG_API_RESPONSE", "https://www.service.example/deleteFCMToken ", webserviceException.toString(), webserviceException);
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

    public DeleteFcmTokenRequest(int method, String url, p_2.b_2<String> listener, p_2.a_2 errorListener, AppParams params) {
        super(method, url, listener, errorListener);
        this.params = params;
    }

    // Request body as multipart form data
    @Override
    public byte[] g() {
        Objects.requireNonNull(this.params);
        Map<String, String> params = new HashMap<>();
        // If deviceToken is null, the part is left out and only DeviceId is sent.
        params.put("DeviceToken", this.params.deviceToken);
        params.put("DeviceId", this.params.deviceId);
        String formData = MultipartBuilder.buildFormData(params);
        return formData.getBytes();
    }

    /**
     * The boundary must match the "===" delimiter that MultipartBuilder writes.
     */
    @Override
    public String h() {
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
