/*
 * Confirmation screen after a loyalty number is created. Both Continue and back open
 * HomeActivityV1 as the root of a fresh task and finish this screen.
 */
package com.galraro.galraro.Activities.GivexLoyalty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.Activities.Base.BaseActivity;
import com.galraro.galraro.Activities.Home.HomeActivityV1;

/**Activity to create a new loayalty number*/
public class CreateLoyaltyNumberActivity extends BaseActivity implements View.OnClickListener {

    Toolbar toolbar;
    Button btnContinue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_loyalty_number);

        viewInflation();
    }

    private void viewInflation() {
        toolbar = findViewById(R.id.toolbar);
        btnContinue = findViewById(R.id.btnContinue);
        btnContinue.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnContinue:
                openHomeActivity();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity first; the home launch that follows still runs.
        super.onBackPressed();

        openHomeActivity();
    }

    private void openHomeActivity() {
        Intent intent = new Intent(this, HomeActivityV1.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so back from home can't
        // return to the loyalty screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
