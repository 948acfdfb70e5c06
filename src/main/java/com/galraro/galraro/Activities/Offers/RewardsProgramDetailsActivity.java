/*
 * Shows a static rewards program details page with a titled toolbar, whose back button closes the
 * screen.
 */
package com.galraro.galraro.Activities.Offers;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.Activities.Base.BaseActivity;
import com.galraro.galraro.utils.FontManager;

public class RewardsProgramDetailsActivity extends BaseActivity {
    TextView activity_title;
    Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards_program_details);
        viewInflation();
    }
    private void viewInflation() {
        activity_title = findViewById(R.id.activity_title);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        activity_title.setText(getResources().getString(R.string.rewards_program_details));
        // Unlike the other screens, this one sets the icon without checking
        // KeysConfig.isBackIconFontAwesome.
        toolbar.setNavigationIcon(FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color));
    }
}
