/*
 * Collects a loyalty card number, typed or scanned, and returns it to the caller as the
 * "loyaltyCardNumber" extra with RESULT_OK. Scanning first clears the field and checks the camera
 * permission. With permission it launches ScanBarcodeActivity under request code 103. Without it,
 * it requests permission under code 201 and launches the scanner from the permission callback once
 * granted. The scanned display value is written into the field, which fires the text watcher and
 * enables the add button just as typing does.
 */
package com.galraro.galraro.Activities.GivexLoyalty;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.material.textfield.TextInputLayout;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.Activities.Base.BaseActivity;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.FontManager;

/**Activity to add loyalty number*/
public class AddLoyaltyNumberActivity extends BaseActivity implements View.OnClickListener {

    Toolbar toolbar;
    LinearLayout mainLayout;
    EditText loyaltyEditText;
    TextView txtScanBarCode;
    /**
     * Latest field text; both the watcher and the add click refresh it before use.
     */
    String loyalty_number;
    Button btnAddLoyaltyNumber;
    TextInputLayout loyaltyNumberInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_loyalty_number);

        viewInflation();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Validates after every edit, including programmatic setText calls from the scan path.
        loyaltyEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                loyalty_number = loyaltyEditText.getText().toString();
                // Only an exactly empty string counts as missing; whitespace alone enables the
                // button.
                if (loyalty_number.equals("")) {
                    btnAddLoyaltyNumber.setEnabled(false);
                    loyaltyNumberInput.setError(getString(R.string.Shared_requiredField_errorMessage));
                } else {
                    btnAddLoyaltyNumber.setEnabled(true);
                    loyaltyNumberInput.setError(null);
                }
            }
        });
    }

    private void viewInflation() {
        toolbar = findViewById(R.id.toolbar);
        mainLayout = findViewById(R.id.mainLayout);
        loyaltyEditText = findViewById(R.id.loyaltyEditText);
        txtScanBarCode = findViewById(R.id.txtScanBarCode);
        loyaltyNumberInput = findViewById(R.id.loyalty_number_input);
        btnAddLoyaltyNumber = findViewById(R.id.btnAddLoyaltyNumber);
        // Starts disabled so nothing can be submitted before the watcher has seen text.
        btnAddLoyaltyNumber.setEnabled(false);
        btnAddLoyaltyNumber.setOnClickListener(this);
        txtScanBarCode.setOnClickListener(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        if(KeysConfig.isBackIconFontAwesome) {
            toolbar.setNavigationIcon(FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAddLoyaltyNumber:
                loyalty_number = loyaltyEditText.getText().toString();
                // Rechecked on click; in the empty case the button stays enabled and only the
                // required-field error is shown.
                if (loyalty_number.equals("")) {
                    btnAddLoyaltyNumber.setEnabled(true);
                    loyaltyNumberInput.setError(getString(R.string.Shared_requiredField_errorMessage));
                } else {
                    btnAddLoyaltyNumber.setEnabled(true);
                    // setErrorEnabled(false) removes the error area itself, unlike the watcher's
                    // setError(null), which clears only the message.
                    loyaltyNumberInput.setErrorEnabled(false);
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("loyaltyCardNumber", loyalty_number);
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
                break;
            case R.id.txtScanBarCode:
                Utilities.avoidDoubleClicks(txtScanBarCode);
                // Clearing fires the watcher, so the add button is disabled and the error shown
                // until a scanned value arrives.
                loyaltyEditText.setText("");
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    Intent i = new Intent(this, ScanBarcodeActivity.class);
                    // Request code 103 is what onActivityResult matches to read the scanned
                    // barcode.
                    startActivityForResult(i, 103);
                } else {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA},
                            201);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with another request code or without RESULT_OK leave the field as the scan click
        // cleared it.
        if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                Barcode barCode = (Barcode) bundle.get("barCodeNumber");
                loyaltyEditText.setText(barCode.displayValue);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 201) {
            // The result array is empty when the permission request is cancelled
            if (grantResults.length > 0 && grantResults[0] == 0) {
                Intent i = new Intent(this, ScanBarcodeActivity.class);
                startActivityForResult(i, 103);
            } else {
                // Denial or cancellation shows an alert and leaves the field empty.
                Utilities.showAlerter(this, getString(R.string.camera_permission_denied));
            }
        }
    }
}
