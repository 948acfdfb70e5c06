/*
 * Dialog-style screen that asks for a name for a favourite and hands it back to the caller as the
 * activity result. The favFor extra read at launch is sent back unchanged with the typed name, so
 * the caller can tell which item the name belongs to. Closing returns code 100 with no data, and
 * OK returns 200 with both extras.
 */
package com.galraro.galraro.Activities.OrderAhead.verticalcustomizer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.Activities.Base.BaseActivity;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.utils.FontManager;

public class createFavouriteActivity extends BaseActivity implements View.OnClickListener{

    private ImageView btnClose;
    private EditText favName;
    private Button btnOk;
    private String favFor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favourite_name_dailog);
        viewInflation();
        // Read after the views are set up; it stays null if the launcher sent no favFor extra, and
        // that null is then passed back as is.
        favFor = getIntent().getStringExtra("favFor");
    }
    private void viewInflation() {
        btnClose = findViewById(R.id.btn_close);
        favName = findViewById(R.id.favName);
        btnOk = findViewById(R.id.btnOk);
        btnOk.setOnClickListener(this);
        btnClose.setOnClickListener(this);

        if(KeysConfig.isCloseIconFontAwesome){
            FontManager.setFontAwesomeOnImageView(btnClose,
                    R.string.font_awesome_close,
                    R.color.font_awesome_close_dialog_color,
                    KeysConfig.fontAwesomeFontSize);
        }else{
            btnClose.setImageResource(R.drawable.close);
            RelativeLayout body = findViewById(R.id.create_favourite_body);
            body.setBackgroundColor(getResources().getColor(R.color.fav_card_background_color));
            // Converts 8dp to pixels with rounding. At density 2.0 this gives 8 × 2.0 + 0.5 =
            // 16.5, cast to 16px on every side.
            int dps=8;

            float scale = getResources().getDisplayMetrics().density;
            int padding=(int) (dps * scale + 0.5f);

            btnClose.setPadding(padding,padding,padding,padding);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_close:
                // The result code is set before onBackPressed closes the screen, so it is
                // delivered with the close.
                setResult(100);
                onBackPressed();
                break;
            case R.id.btnOk:
                Intent intent = new Intent();
                // The text is sent exactly as typed, including an empty string; nothing here
                // checks it.
                intent.putExtra("favName",favName.getText().toString());
                intent.putExtra("favFor",favFor);
                setResult(200,intent);
                onBackPressed();
                break;
        }
    }
}
