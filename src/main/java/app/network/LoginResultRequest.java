/*
 * Sends an AuthResult to the server as multipart form data: either just the error with the device
 * id, or the full set of login fields. q decodes the reply as UTF-8 and pairs it with a cache
 * entry built from the response. p logs any error body under a fixed tag and passes the error on
 * unchanged. params is read only when g builds the body.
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

import model.AuthResult;

public class LoginResultRequest extends j_2 {
    /**
     * Held for g; a null value makes requireNonNull throw when the body is built.
     */
    public final AuthResult params;

    public LoginResultRequest(int method, String url, p_2.b_2<String> listener, p_2.a_2 errorListener, AuthResult params) {
        super(method, url, listener, errorListener);
        this.params = params;
    }

    // Request body as multipart form data; only the error is sent when one is set
    @Override
    public byte[] g() {
        Objects.requireNonNull(this.params);
        Map<String, String> params = new HashMap<>();

        // A non-null error, even an empty one, drops every login field, so only "error" and
        // "deviceId" go out.
        if (this.params.error != null) {
            params.put("error", this.params.error);
        } else {
            params.put("authCode", this.params.authCode);
            params.put("accessToken", this.params.accessToken);
            params.put("id", this.params.id);
            params.put("email", this.params.email);
            params.put("name", this.params.name);
            params.put("firstName", this.params.firstName);
            params.put("lastName", this.params.lastName);
            params.put("loginType", this.params.loginType);
            // The field progress goes out under the key "prog".
            params.put("prog", this.params.progress);
        }

        // Added in both branches; if null, buildFormData leaves it out.
        params.put("deviceId", this.params.deviceId);

        String formData = MultipartBuilder.buildFormData(params);
        return formData.getBytes();
    }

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

    // Logs the server's error body
    @Override
    public s_2 p(s_2 error) {
        // Logs only when the error carries a body; otherwise it is returned without logging.
        if (error.m != null && error.m.a != null) {
            s_2 webserviceException = new s_2(new String(error.m.a));
            i_2.g(3, "LOG_API_RESPONSE", "https://www.service.example/resultLoginFromApp", webserviceException.toString(), webserviceException);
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
}
