/*
 * Shows the refer-a-friend screen. It sets the toolbar title and back behaviour, writes a referral
 * description from the cached loyalty data, and embeds a ChildReferFriendFragment in a child
 * container. onViewCreated runs three steps in order: viewInflation looks up the views,
 * bindReferFriendDescription writes into one of them, and the child fragment is loaded last. Back
 * navigation pops the back-stack entry named "ReferFriendFragment" inclusively, so this fragment
 * must have been added under that name.
 */
package com.galraro.galraro.Fragments.Account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Loyalty.LoyaltyModel;
import com.galraro.galraro.APILayer.Loyalty.LoyaltyServiceManager;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.utils.FontManager;

public class ReferFriendFragment extends Fragment {

    private Toolbar toolbar;
    private TextView activity_title, tvReferFriendDesc, referFriendSubtitle;
    /**
     * Both default to empty strings, so with no cached loyalty model the description becomes an
     * empty message.
     */
    String referralMessage = "";
    String referralCode = "";
    LoyaltyModel loyaltyModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_referafriend, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewInflation(view);
        bindReferFriendDescription();
        loadChildReferFriendFragment();
    }

    private void viewInflation(View view) {
        toolbar = view.findViewById(R.id.toolbar);
        activity_title = view.findViewById(R.id.activity_title);
        referFriendSubtitle = view.findViewById(R.id.tv_refer_friend_subtitle);
        tvReferFriendDesc = view.findViewById(R.id.tv_refer_friend_desc);

        activity_title.setText(R.string.referafriend);

        // hide subtitle if empty
        referFriendSubtitle.setVisibility(TextUtils.isEmpty(referFriendSubtitle.getText()) ? View.GONE : View.VISIBLE);
        toolbar.setNavigationOnClickListener(v -> onBackPress());

        // When the config flag is set, the layout's navigation icon is replaced by a font-icon
        // arrow tinted with the configured colour.
        if (KeysConfig.isBackIconFontAwesome)
            toolbar.setNavigationIcon(FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color));
    }

    private void bindReferFriendDescription() {
        loyaltyModel = LoyaltyServiceManager.getLoyaltyServiceInstance(getActivity()).getLoyalty();

        if (loyaltyModel != null) {
            referralMessage = loyaltyModel.getReferralMessage();
            referralCode = loyaltyModel.getReferralCode();
        }
        // Every occurrence of the placeholder string resource is replaced by the referral code.
        // For example, if the placeholder were "CODE", the message "Use CODE to join" with code
        // "AB12" would become "Use AB12 to join".
        String description = referralMessage.replace(getString(R.string.refer_code_pettren), referralCode);
        tvReferFriendDesc.setText(description);
    }

    public void onBackPress() {
        // POP_BACK_STACK_INCLUSIVE removes the named entry itself along with every entry above it.
        getActivity().getSupportFragmentManager().popBackStack("ReferFriendFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    private void loadChildReferFriendFragment() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        Fragment fragment = new ChildReferFriendFragment();
        // This goes through the child fragment manager, so the child lives inside this fragment's
        // layout and follows its lifecycle. The commit runs asynchronously.
        ft.replace(R.id.child_refer_friend_framelayout, fragment);
        ft.commit();
    }
}
