/*
 * Shows an order tracking web page in a WebView, loading the URL passed as the "url" intent extra.
 * onCreate configures the WebView through viewInflation and loadWebView before the first load, and
 * a swipe-to-refresh reconfigures it and reloads the same URL. A wait dialog follows the page's
 * load progress and is replaced each time the configuration runs. Links with non-web schemes are
 * passed to another app through ACTION_VIEW.
 */
package com.galraro.galraro.Activities.OrderAhead;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.Activities.Base.BaseActivity;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.Network.CheckNetwork;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.FontManager;
import com.galraro.galraro.utils.WaitDialog;

public class DoorDashOrderTrackingActivity extends BaseActivity {
    private WebView wvDoorDash;
    private TextView activityTitle;
    private SwipeRefreshLayout swipeToRefreshDoorDash;
    private WaitDialog waitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_door_dash_order_tracking);
        viewInflation();
        loadUrlInWebView();
    }

    private void viewInflation() {
        wvDoorDash = findViewById(R.id.wv_doordash);
        Toolbar toolbar = findViewById(R.id.toolbar);
        activityTitle = findViewById(R.id.activity_title);
        activityTitle.setText(getString(R.string.door_dash_order_tracking_activity_title));
        swipeToRefreshDoorDash = findViewById(R.id.swipe_refresh_doordash);

        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        if (KeysConfig.isBackIconFontAwesome) {
            toolbar.setNavigationIcon(FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color));
        }

        // Settings and clients are applied here, before onCreate calls loadUrlInWebView, so the
        // first load already uses them.
        loadWebView();
        swipeToRefreshDoorDash.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A new WaitDialog is created and the URL extra is reloaded. The spinner is
                // cleared at once because the wait dialog shows the loading state instead.
                loadWebView();
                loadUrlInWebView();
                swipeToRefreshDoorDash.setRefreshing(false);
            }
        });
    }

    private void loadUrlInWebView() {
        Intent intent = getIntent();
        if (intent != null) {
            wvDoorDash.loadUrl(intent.getStringExtra("url"));

        }
    }

    private void loadWebView() {
        // Replaces the dialog held in the field. The chrome client reads the field when each
        // callback runs, so it always uses the newest dialog.
        waitDialog = new WaitDialog(this);
        wvDoorDash.getSettings().setSupportZoom(true);
        wvDoorDash.getSettings().setJavaScriptEnabled(true);
        // Together with overview mode, the page is laid out at its own viewport width and then
        // scaled to fit the screen.
        wvDoorDash.getSettings().setUseWideViewPort(true);
        wvDoorDash.getSettings().setDomStorageEnabled(true);
        wvDoorDash.getSettings().setLoadWithOverviewMode(true);
        wvDoorDash.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wvDoorDash.setScrollbarFadingEnabled(false);
        wvDoorDash.setVerticalScrollBarEnabled(true);
        wvDoorDash.getSettings().setGeolocationEnabled(true);
        // Cached copies are used only when still valid, so a reload fetches the current status.
        wvDoorDash.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        wvDoorDash.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);

        wvDoorDash.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load http and https pages itself.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }

                // Non-web schemes are handed to an external app
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    Utilities.showAlerter(DoorDashOrderTrackingActivity.this,
                            getString(R.string.app_not_found));
                }
                return true;
            }
        });

        wvDoorDash.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The network is checked on every progress tick. When offline, the alert appears
                // only if the dialog was showing, so one loading pass raises it once.
                if (!new CheckNetwork().isNetworkAvailable()) {
                    if (waitDialog.isShowing()) {
                        waitDialog.dismiss();
                        Utilities.showAlerter(DoorDashOrderTrackingActivity.this,
                                getString(R.string.no_network_available));
                    }
                } else {
                    // For example, progress 40 shows the dialog and progress 100 dismisses it.
                    if (newProgress < 100) {
                        waitDialog.show();
                    }
                    if (newProgress == 100) {
                        waitDialog.dismiss();
                    }
                }
            }
        });
    }
}
