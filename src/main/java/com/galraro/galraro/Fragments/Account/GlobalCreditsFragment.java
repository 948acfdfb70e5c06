/*
 * Shows the user's available loyalty credit as a dollar amount and, when ordering ahead is
 * possible, a button that opens the ordering flow. All values are read once while the view is set
 * up, so the balance shown does not refresh while the fragment stays open. The toolbar's
 * navigation pops this screen off the back stack by its name.
 */
package com.galraro.galraro.Fragments.Account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Loyalty.LoyaltyServiceManager;
import com.galraro.galraro.APILayer.Menu.MenuServiceManager;
import com.galraro.galraro.APILayer.ProfileDetails.RequestUpdateProfile;
import com.galraro.galraro.Activities.Base.BaseActivity;
import com.galraro.galraro.Activities.OrderAhead.ChildBusinessesActivity;
import com.galraro.galraro.Activities.OrderAhead.OA_Main;
import com.galraro.galraro.Configuration.Features.FeaturesConfig;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.utils.FontManager;

import org.greenrobot.eventbus.EventBus;

public class GlobalCreditsFragment extends Fragment implements View.OnClickListener {

    private Toolbar toolbar;
    private TextView activity_title, globalCredits, tvGlobalCreditsDescription;
    LinearLayout gotoMenuSection;
    private Button btn_menu;
    public GlobalCreditsFragment() {
        EventBus.getDefault();

    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_global_credits, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewInflation(view);
    }

    private void viewInflation(View view) {
        toolbar = view.findViewById(R.id.toolbar);
        activity_title = view.findViewById(R.id.activity_title);
        globalCredits = view.findViewById(R.id.tv_global_credits);
        tvGlobalCreditsDescription = view.findViewById(R.id.tv_global_credits_description_1);
        // The description's text comes only from the layout, so it is hidden when that text is
        // empty, leaving no blank gap.
        tvGlobalCreditsDescription.setVisibility(TextUtils.isEmpty(tvGlobalCreditsDescription.getText()) ? View.GONE : View.VISIBLE);
        gotoMenuSection = view.findViewById(R.id.goto_menu_section);


        // The menu section stays visible only when the order-ahead feature is on and a menu has
        // been loaded; if either is missing, it is hidden.
        if(!FeaturesConfig.isOrderAheadAvailable || MenuServiceManager.getMenu() == null){
            gotoMenuSection.setVisibility(View.GONE);
        }
        // Assumes loyalty data has loaded: getLoyalty() is dereferenced and the Double unboxed
        // without checks.
        Double globalCredits = LoyaltyServiceManager.getLoyaltyServiceInstance((BaseActivity) getActivity()).getLoyalty().getCreditsAvailable();
        // String.valueOf gives the plain Double form, for example 12.5 becomes "12.5", before
        // convertStringToNumber is applied with the arguments 2 and 2.
        String globalCreditsString = String.valueOf(globalCredits);

        String convertedGlobalCredits = Utilities.convertStringToNumber(globalCreditsString, 2, 2);
        // The dollar sign is a fixed literal prefix, so it does not follow the device locale.
        this.globalCredits.setText("$" + convertedGlobalCredits);

        btn_menu = (Button) view.findViewById(R.id.btn_menu);
        btn_menu.setOnClickListener(this);
        activity_title.setText(R.string.Account_globalCredits_title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPress();
            }
        });

        //set Back Icon For Toolbars and Cancel
        if (KeysConfig.isBackIconFontAwesome) {
            toolbar.setNavigationIcon(FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color));
        }
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //consume touches so the views behind this screen don't receive them
                return true;
            }
        });
    }


    @Override
    public void onClick(View v) {
        new RequestUpdateProfile();

        if (v.getId() == R.id.btn_menu) {
            // Businesses with child locations go to ChildBusinessesActivity, tagged as coming from
            // home. Otherwise OA_Main opens directly, is told whether the bottom menu holds cart
            // items, and is started with FLAG_ACTIVITY_NEW_TASK.
            if (KeysConfig.hasParentChildBusiness) {
                Intent in = new Intent(getActivity(), ChildBusinessesActivity.class);
                in.putExtra("FROM", "home");
                startActivity(in);
            } else {
                Intent in = new Intent(getActivity(), OA_Main.class);
                in.putExtra("cart_item_included_on_bottom_menu", BaseActivity.checkIfThereIsCartItemOnBottomMenu());
                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(in);
            }
        }
    }

    public void onBackPress() {
        Utilities.hideKeyboard(toolbar);
        // Pops back to and including the entry named "GlobalCreditsFragment", so this closes the
        // screen only when the fragment was added to the back stack under that name.
        getActivity().getSupportFragmentManager().popBackStack("GlobalCreditsFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
