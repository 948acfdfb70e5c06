/*
 * Scans product barcodes with the camera for scan-and-go ordering and opens the matching product's
 * customizer. onResume checks camera access: with access, it builds a BarcodeDetector and a
 * CameraSource that feed the SurfaceView, and registers this activity as the detector's Processor;
 * without access, it shows a BottomAlertFragment whose callbacks drive the permission request
 * (code 301), a trip to app settings, or a return home. receiveDetections takes the first barcode
 * found and looks for a menu product whose UPC occurs in its text. A match vibrates the phone and
 * opens the customizer; no match shows a try-again dialog. A 10-second Handler timer shows the
 * same dialog if nothing is scanned; it is restarted in onResume and cancelled in onPause. The
 * cart badge follows the cart through a LiveData observer.
 */
package com.galraro.galraro.Activities.GivexLoyalty;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager;
import com.galraro.galraro.Activities.Base.BaseActivity;
import com.galraro.galraro.Activities.Home.HomeActivityV1;
import com.galraro.galraro.Activities.OrderAhead.CustomizerV2.CV2ProductCustomizerMainScreen;
import com.galraro.galraro.Activities.OrderAhead.OAV2Cart.CartActivity;
import com.galraro.galraro.Activities.OrderAhead.SearchActivity;
import com.galraro.galraro.Activities.PointsTransfer.BottomAlertFragment;
import com.galraro.galraro.Interface.BottomAlertCallbacks;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.Managers.CustomizerManager;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.UPC;
import com.galraro.galraro.extras.CustomTwoButtonsSideBySideDialog;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.FontManager;
import com.galraro.galraroK.manager.MenuManager;

import java.io.IOException;
import java.lang.reflect.Field;

public class ScanBarcodeActivity extends BaseActivity implements View.OnClickListener, BottomAlertCallbacks,
        Detector.Processor<Barcode>{

    SurfaceView surfaceView;
    private BarcodeDetector barcodeDetector;
    /**
     * Rebuilt on every call to initialiseDetectorsAndSources and released in onPause, so it only
     * holds a live camera between a resume and the next pause.
     */
    private CameraSource cameraSource;

    Toolbar toolbar;
    TextView activity_title;

    private FrameLayout frameLayoutScanBarcode;
    // bottom alert fragment to open camera settings
    private BottomAlertFragment bottomAlertFragment;

    Button btnSearchProduct;
    ImageView btnGoToCart;

    // if no barcode is recognised within 10 seconds, show a dialog to scan again.
    private Runnable runnable = this::showDialogToScanAgain;
    private Handler handler;
    TextView cartCounter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_barcode);

        viewInflation();

        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        // The no-argument Handler binds to the main thread's looper, so the timer runs
        // showDialogToScanAgain on the UI thread. It must exist before onResume posts to it.
        handler = new Handler();
    }

    private void viewInflation(){
        surfaceView = findViewById(R.id.surfaceView);
        toolbar = findViewById(R.id.toolbar);
        activity_title = findViewById(R.id.activity_title);
        btnSearchProduct = findViewById(R.id.btn_search_product);
        frameLayoutScanBarcode = findViewById(R.id.frame_scan_barcode);
        btnGoToCart = findViewById(R.id.barcode_cart);
        cartCounter = findViewById(R.id.tv_badge);
        ToggleButton toggleFlashLightButton = findViewById(R.id.toggle_flash_light);


        btnGoToCart.setOnClickListener(this);
        btnSearchProduct.setOnClickListener(this);
        // Uses whichever CameraSource is current when the toggle changes, so the torch follows the
        // camera rebuilt on resume or retry.
        toggleFlashLightButton.setOnCheckedChangeListener((buttonView, isChecked) -> toggleFlashLight(isChecked));

        activity_title.setText(getString(R.string.activity_title_barcode_scanner));

        // check if back icon is set to fontAwesome or not.
        if (KeysConfig.isBackIconFontAwesome) {
            toolbar.setNavigationIcon(FontManager.setDrawableFromFontAwesomeBitmap(
                    FontManager.setBitmapFromFontAwesomeArray(R.string.font_awesome_back_arrow, R.color.font_awesome_back_arrow_toolbar_color,
                            FontManager.Toolbar_Back_Fontawesome_Dimen)));
        }

        // update the cart badge whenever the cart changes
        CartManager.INSTANCE.getLiveMutableOAV2CartProducts().observe(this, productListings -> {
            setUpCartCounter();
        });

    }

    private void setUpCartCounter() {
        // The badge is hidden when the cart holds no products; otherwise it shows the item count
        // reported by CartManager.
        if (CartManager.INSTANCE.getOAV2CartProducts().size() > 0) {
            cartCounter.setText(String.valueOf(CartManager.INSTANCE.getItemCountInCart()));
            cartCounter.setVisibility(View.VISIBLE);
        } else {
            cartCounter.setVisibility(View.GONE);
            cartCounter.setVisibility(View.GONE);
        }
    }

    /**
     * Each call creates a new detector and camera source, and adds another callback to the same
     * SurfaceHolder.
     */
    private void initialiseDetectorsAndSources() {
        barcodeDetector = new BarcodeDetector.Builder(this)
                .build();

        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    // The camera starts only once the surface exists and permission is granted; an
                    // IOException is swallowed, which leaves the preview blank.
                    if (ContextCompat.checkSelfPermission(ScanBarcodeActivity.this,
                            Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

                        cameraSource.start(surfaceView.getHolder());
                    }
                } catch (IOException ie) {

                }

            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Stops the preview when the surface goes away, for example when another activity
                // covers this one.
                cameraSource.stop();
            }
        });

        //Initialize camera source with autofocus on.
        cameraSource = new CameraSource
                .Builder(this, barcodeDetector)
                .setAutoFocusEnabled(true)
                .build();

        // this activity processes the detected barcodes
        barcodeDetector.setProcessor(this);

    }

    /**
     * If camera permission is not enabled then user needs to enable it from its device settings
     * this method will open a bottom fragment alert dialogue for that
     */
    private void openCameraAccessDialog() {
        // Hides the scanner frame while the permission alert is up; it is shown again when
        // permission is granted or on the next resume with access.
        frameLayoutScanBarcode.setVisibility(View.GONE);
        bottomAlertFragment = (BottomAlertFragment) BottomAlertFragment.Companion.newInstance(
                R.string.scan_and_go_camera_permission_fontAwesome_icon,
                R.color.scan_and_go_camera_permission_fontAwesome_icon_color,
                getResources().getString(R.string.scan_and_go_camera_permission_Title),
                getResources().getString(R.string.scan_and_go_camera_permission_SubTitle),
                getResources().getString(R.string.scan_and_go_camera_permission_positive_button_text),
                getResources().getString(R.string.scan_and_go_camera_permission_negative_button_text),
                this, // call back
                false,
                false
        );
        bottomAlertFragment.show(getSupportFragmentManager(), "BottomAlertFragment");
    }

    @Override
    public void onClick(View view) {
        // Both buttons share this listener, so it branches on the view id.
        if (view.getId() == R.id.btn_search_product) {
            openSearchProductActivity();
        } else if (view.getId() == R.id.barcode_cart) {
            // go to cart if user clicked on cart icon
            Intent cartIntent = new Intent(this, CartActivity.class);
            // The "SCAN_AND_GO" extra tells the cart screen where it was opened from; the search
            // screen gets the same marker.
            cartIntent.putExtra("FROM", "SCAN_AND_GO");
            startActivity(cartIntent);
        }
    }

    private void openSearchProductActivity() {
        Intent searchIntent = new Intent(this, SearchActivity.class);
        searchIntent.putExtra("FROM","SCAN_AND_GO");
        startActivity(searchIntent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the 10-second timer so the retry dialog cannot appear while the activity is
        // paused.
        handler.removeCallbacks(runnable); // stop the handles from triggering bottom dialog.
        if (cameraSource != null) {
            // Frees the camera for other apps; onResume builds a new source when the activity
            // returns.
            cameraSource.release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // if barcode is not scanned within 10 seconds then show error and ask user to scan barcode again.
        handler.postDelayed(runnable, 10000);

        // check if user has enabled the camera permission or not
        if (!Utilities.isCameraEnabled(this)){
            openCameraAccessDialog();
        }else {
            frameLayoutScanBarcode.setVisibility(View.VISIBLE);
            initialiseDetectorsAndSources();
        }

        // Refreshes the badge in case the cart changed on another screen.
        setUpCartCounter();
    }

    /**
     * Modify the camera Parameters of the Camera held by the CameraSource.
     * Set the flash mode parameter to torch to turn on flash.
     */
    @SuppressWarnings("all")
    private void toggleFlashLight(boolean checked) {
        // The camera is reached through reflection; if it is not open yet, the toggle does
        // nothing.
        Camera camera = getCamera(cameraSource);
        if (camera != null) {
            try {
                Camera.Parameters param = camera.getParameters();
                // Torch mode keeps the flash lit continuously; unchecking turns it off.
                param.setFlashMode(checked ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(param);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // reads the private Camera field of the CameraSource via reflection
    private static Camera getCamera(CameraSource cameraSource) {
        // Takes the first field of CameraSource whose type is Camera and returns its current
        // value, or null. The loop ends at that field even if reading it fails.
        Field[] declaredFields = CameraSource.class.getDeclaredFields();

        for (Field field : declaredFields) {
            if (field.getType() == Camera.class) {
                field.setAccessible(true);
                try {
                    Camera camera = (Camera) field.get(cameraSource);
                    if (camera != null) {
                        return camera;
                    }

                    return null;
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }

        return null;
    }

    @Override
    public void bottomAlertPositiveClick() {

        // check if camera access is enabled or not
        if (!Utilities.isCameraEnabled(this)) {
            // permission not granted, ask for permission or go to settings
            SharedPreferences camera = getSharedPreferences("credentialmarybrownsProduction", Context.MODE_PRIVATE);
            // A missing key reads as true, so on first use the system permission dialog is
            // offered.
            boolean isCameraAskedBefore = camera.getBoolean("camera", true);

            boolean cameraAccessibleThroughSettings = ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA);

            // Requests the permission through the system dialog if it has not been asked before or
            // a rationale is due; otherwise it opens this app's settings page so the user can
            // enable the camera there.
            if (isCameraAskedBefore || cameraAccessibleThroughSettings) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                        301);
            } else {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // A "package:" URI with this app's package name selects its own details page in
                // Settings.
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                bottomAlertFragment.dismiss();
            }
        }

    }

    @Override
    public void bottomAlertNegativeClick() {
        onPermissionDeniedSendUserToHome();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 301) {
            // An empty result array, as when the request is interrupted, is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // got the permission
                frameLayoutScanBarcode.setVisibility(View.VISIBLE);
                initialiseDetectorsAndSources();
                bottomAlertFragment.dismiss();
            } else {
                // got the permission denied, ask to grant access through settings
                Utilities.whenCameraPermissionDenied(getSharedPreferences("credentialmarybrownsProduction", Context.MODE_PRIVATE));
                onPermissionDeniedSendUserToHome();
            }
        }
    }

    public void onPermissionDeniedSendUserToHome() {
        if (bottomAlertFragment != null) {
            bottomAlertFragment.dismiss();
        }
        Intent homeIntent = new Intent(ScanBarcodeActivity.this, HomeActivityV1.class);
        // CLEAR_TOP together with finish() returns to the existing home screen instead of stacking
        // a new copy on top of the scanner.
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(homeIntent);
        finish();
    }

    @Override
    public void release() {

    }

    @Override
    public void receiveDetections(Detector.Detections<Barcode> detections) {
        final SparseArray<Barcode> barcodes = detections.getDetectedItems();
        if (barcodes.size() != 0) {

            // close the barcode scanner
            barcodeDetector.release();
            Intent returnBarCodeData = new Intent();
            // The first barcode found is also set as the result, for a caller that started this
            // activity for a result.
            returnBarCodeData.putExtra("barCodeNumber", barcodes.valueAt(0));
            setResult(RESULT_OK, returnBarCodeData);

            // get product from upc code
            boolean isProductFound = false;
            NYProduct foundProduct = null;
            for (NYProduct product : MenuManager.INSTANCE.getProductHashMap().values()) {
                for (UPC upcCart : product.getUPCSList()) {
                    // Substring match: a scanned value "0012345678905" matches the UPC
                    // "12345678905". The first product in the map's iteration order that matches
                    // wins.
                    if (barcodes.valueAt(0).displayValue.contains(upcCart.getUpcCode())) {
                        isProductFound = true;
                        foundProduct = product;
                        break;
                    }
                }
                if (isProductFound){
                    break;
                }
            }

            if (isProductFound) {
                // A 500 ms vibration confirms the scan before the customizer opens.
                Utilities.vibratePhone(getBaseContext(), 500);
                sendToCustomizer(foundProduct);
            }else {
                // show dialog that product with same barcode was not found.
                runOnUiThread(() -> {
                    try {
                        showDialogToScanAgain();
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                });
            }
        }
    }

    /**
     * this dialog will lead user to search product and also try to scan again.
     */
    private void showDialogToScanAgain() {
        // A null detector means the camera was never set up, for example while permission is
        // missing, so the timer firing then shows nothing.
        if (barcodeDetector != null) {
            barcodeDetector.release();
            // Cancels the pending timer so a second dialog is not queued behind this one.
            handler.removeCallbacks(runnable);
            new CustomTwoButtonsSideBySideDialog(this,
                    getString(R.string.scan_and_go_failure_dialog_title),
                    getString(R.string.scan_and_go_failure_dialog_message),
                    getString(R.string.Shared_alertView_TryAgainButton),
                    getString(R.string.scan_and_go_failure_dialog_search_product),
                    (dialog, which) -> {
                        // try again
                        handler.postDelayed(runnable, 10000);
                        // Rebuilds the detector released above with a new camera source on the
                        // existing surface and attaches this processor, which is how "try again"
                        // resumes handling detections.
                        cameraSource.release();
                        initialiseDetectorsAndSources();
                        try {
                            cameraSource.start(surfaceView.getHolder());
                        } catch (IOException ie) {
                            ie.printStackTrace();
                        }
                        barcodeDetector.setProcessor(ScanBarcodeActivity.this);
                    },
                    (dialog, which) -> {
                        // go to product search
                        openSearchProductActivity();
                    },
                    true);
        }

    }

    /**
     * Start customizer screen by putting selected product in it.
     *
     * @param product nyProduct
     */
    private void sendToCustomizer(NYProduct product) {
        Intent customizerIntent = new Intent(this, CV2ProductCustomizerMainScreen.class);
        // The product is handed over through CustomizerManager rather than through the intent, so
        // it is set before the customizer activity starts.
        CustomizerManager.startNewProductCustomizer(product);
        startActivity(customizerIntent);
    }
}
