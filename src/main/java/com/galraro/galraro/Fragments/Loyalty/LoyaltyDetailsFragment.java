/*
 * Displays the loyalty details tab from its layout. When the offer config flag enables font icons,
 * it draws four glyph icons into the tab's image views. The image views are looked up only after
 * inflation, in onViewCreated. Without the flag, the icons defined in the layout stay as they are.
 */
package com.galraro.galraro.Fragments.Loyalty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.Configuration.Offers.OfferConfig;
import com.galraro.galraro.utils.FontManager;

public class LoyaltyDetailsFragment extends Fragment {


    private ImageView iv_icon1,iv_icon2,iv_icon3,iv_icon4;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.loyalty_tab_details, container, false);
    }

    /**
     * Returns a new fragment without an arguments bundle; the fragment needs no input.
     */
    public static LoyaltyDetailsFragment newInstance() {
        return new LoyaltyDetailsFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        iv_icon1 = view.findViewById(R.id.iv_loyalty_detail_icon1);
        iv_icon2 = view.findViewById(R.id.iv_loyalty_detail_icon2);
        iv_icon3 = view.findViewById(R.id.iv_loyalty_detail_icon3);
        iv_icon4 = view.findViewById(R.id.iv_loyalty_detail_icon4);

        // All four icons share one colour resource and a size argument of 70. Each icon takes its
        // own glyph string resource, so one icon can be changed through its string resource alone.
        if (OfferConfig.isLoyaltyDetailsIconsFontAwesome) {
            FontManager.setFontAwesomeOnImageView(iv_icon1, R.string.font_awesome_loyalty_details_icon1, R.color.font_awesome_loyalty_details_icons_color, 70);
            FontManager.setFontAwesomeOnImageView(iv_icon2, R.string.font_awesome_loyalty_details_icon2, R.color.font_awesome_loyalty_details_icons_color, 70);
            FontManager.setFontAwesomeOnImageView(iv_icon3, R.string.font_awesome_loyalty_details_icon3, R.color.font_awesome_loyalty_details_icons_color, 70);
            FontManager.setFontAwesomeOnImageView(iv_icon4, R.string.font_awesome_loyalty_details_icon4, R.color.font_awesome_loyalty_details_icons_color, 70);
        }


    }
}
