/*
 * Opens a sign-in page and watches every URL it reaches for the callback path carrying a token.
 * Both the link override and the page finished hook pass URLs to handleCallback, which sets the
 * result and closes the screen on the first match. The campus id from the starting intent is kept
 * in a field only so it can be echoed back with the token.
 */
package com.galraro.galraro.Activities.WebViews;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.utils.FontManager;

/**
 * The campus single sign-on page (the "url" extra). When the page sends the browser to its
 * callback (".../sso/callback?sso_token=..."), the token is returned to the caller as the "token"
 * extra with RESULT_OK, together with the "campus_id" extra it was started with. Leaving the page
 * returns RESULT_CANCELED.
 */
public class SSO_WebView extends AppCompatActivity {

    private WebView webView;
    private String campusId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sso_web_view);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color));
        // Leaving through the toolbar reports RESULT_CANCELED with no data.
        toolbar.setNavigationOnClickListener(v -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        });

        campusId = getIntent().getStringExtra("campus_id");

        webView = findViewById(R.id.wv_sso_web_view);
        // JavaScript and DOM storage are on so the sign-in page can run its scripts and keep its
        // state.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Checking both hooks catches the callback whether the page reaches it by a followed link
        // or by a load that does not go through the override. Returning true from the override
        // stops the WebView from loading the callback itself.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleCallback(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                handleCallback(url);
            }
        });

        String url = getIntent().getStringExtra("url");
        // A missing or empty url cancels at once.
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        } else {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    /**
     * True when url is the sign-in callback; its token is then handed back and the page closes.
     */
    boolean handleCallback(String url) {
        // The isFinishing check makes a second hook call after a match return false instead of
        // setting the result twice.
        if (url == null || isFinishing()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        String token = uri.getQueryParameter("sso_token");
        // For example, a path of /x/sso/callback with sso_token=abc returns "abc". The callback
        // path with an empty or missing token is not treated as a match.
        if (path == null || !path.endsWith("/sso/callback") || token == null || token.isEmpty()) {
            return false;
        }
        Intent result = new Intent();
        result.putExtra("token", token);
        result.putExtra("campus_id", campusId);
        setResult(Activity.RESULT_OK, result);
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy so its resources are released while the
        // activity still exists.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
