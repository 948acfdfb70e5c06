/*
 * Hosts a WebView for the page named in the starting intent. The WebView client lets http and
 * https links load in place and hands every other scheme to ACTION_VIEW. The chrome client copies
 * each page title to the toolbar, and the back callback walks the page history before the screen
 * closes. A missing url closes the screen at once.
 */
package com.galraro.galraro.Activities.WebViews;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.FontManager;

/**
 * Shows the http(s) page given in the "url" extra, as a home feed card or a deep link asks for.
 * Links to other schemes are handed to the app that handles them.
 */
public class ShowWebView extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_web_view);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color));
        toolbar.setNavigationOnClickListener(v -> finish());

        webView = findViewById(R.id.wv_show_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Together these lay the page out at its own viewport width and zoom out so the whole page
        // fits the screen.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load http and https links itself. Links such as
                // tel: or mailto: go to another app, and true is returned whether or not one was
                // found, so the WebView never tries to load them.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    // When no app can handle the link, startActivity throws and the user sees an
                    // alert instead.
                    Utilities.showAlerter(ShowWebView.this, getString(R.string.app_not_found));
                }
                return true;
            }
        });
        // The page's own title names the screen.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                toolbar.setTitle(title);
            }
        });

        // Back walks the page history before leaving the screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });

        String url = getIntent().getStringExtra("url");
        // A missing or empty url closes the screen instead of showing a blank page.
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        } else {
            finish();
        }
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
