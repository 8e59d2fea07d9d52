/*
 * Starts a file download once a callback reports the result 1. It builds a DownloadManager request
 * for the stored URL with that URL's cookies, the MIME type, a completion notification and a
 * guessed file name in the public Downloads folder, then enqueues it and shows a toast. If
 * anything in that path throws, it shows an error toast instead. For blob URLs it then runs
 * JavaScript in the activity's WebView that fetches the blob and passes it as a base64 data URL to
 * Android.getBase64FromBlobData.
 */
package com.lanbevo.ui;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.Toast;

import graphics.TemplateFormatter;

import common.ResultCallback;

import java.util.Locale;
import java.util.Objects;

public class DownloadTask implements ResultCallback {

    public final MainActivity activity;
    public final String url;
    public final String mimeType;
    public final String contentDisposition;

    public DownloadTask(MainActivity activity, String url, String mimeType, String contentDisposition) {
        this.activity = activity;
        this.url = url;
        this.mimeType = mimeType;
        this.contentDisposition = contentDisposition;
    }

    @Override
    public void onResult(Object result) {
        // Any Integer other than 1 does nothing; a null or non-Integer result throws from this
        // cast before the try block.
        if (((Integer) result).intValue() == 1) {
            String url = this.url;
            try {

                DownloadManager downloadManager;
                DownloadManager.Request request;

                // DownloadManager.Request accepts only http and https URIs, so a blob URL throws
                // here and is handled by the catch block below.
                request = new DownloadManager.Request(Uri.parse(url));
                // The cookies are read for url itself, so a file on another host gets none of the
                // site's cookies.
                String cookies = CookieManager.getInstance().getCookie(url);

                request.addRequestHeader("Cookie", cookies);
                request.setMimeType(mimeType);
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

                // The name comes from the Content-Disposition header if it gives one, otherwise
                // from the URL, with the extension chosen from the MIME type when needed.
                String fileName = URLUtil.guessFileName(this.url, contentDisposition, mimeType);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                downloadManager.enqueue(request);

                Toast.makeText(activity.getApplicationContext(), "Downloading File", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(activity.getApplicationContext(), "An error occurred during download", Toast.LENGTH_LONG).show();
                WebView webView = activity.webView;
                // This throws NullPointerException when the activity has no JavaScript interface,
                // and that exception leaves onResult because it is raised inside the catch block.
                Objects.requireNonNull(activity.webAppInterface);
                // Blob URLs are read inside the page and handed to the JavaScript interface as base64 data.
                String javaScriptFragment = url.startsWith("blob") ? TemplateFormatter.format(
                    "javascript: "
                        + "var xhr = new XMLHttpRequest();"
                        + "xhr.open('GET', '",
                    escapeJavaScriptString(url),
                    "', true);"
                        + "xhr.setRequestHeader('Content-type','application/pdf');"
                        + "xhr.responseType = 'blob';"
                        + "xhr.onload = function(e) {"
                        + "    if (this.status == 200) {"
                        + "        var blobPdf = this.response;"
                        + "        var reader = new FileReader();"
                        + "        reader.readAsDataURL(blobPdf);"
                        + "        reader.onloadend = function() {"
                        + "            base64data = reader.result;"
                        + "            Android.getBase64FromBlobData(base64data);"
                        + "        }"
                        + "    }"
                        + "};"
                        + "xhr.send();"
                )
                    : "javascript: console.log('It is not a Blob URL');";
                // Loading a "javascript:" URL runs the script in the page currently shown, so the
                // blob is read in the page's own context.
                webView.loadUrl(javaScriptFragment);
            }
        }
    }

    private static String escapeJavaScriptString(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == ':' || c == '/' || c == '.' || c == '-' || c == '_') {
                sb.append(c);
            } else {
                // Locale.ROOT keeps the hex digits in ASCII. Four digits always suffice because a
                // Java char is 16 bits.
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }
}
