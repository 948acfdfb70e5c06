/*
 * Shows the user's referral code from the cached loyalty data and lets them copy it, send it by
 * SMS, or share it through any app. loadData builds the outgoing message once, when the view is
 * created. The SMS and share buttons both send that stored message, while copy takes the code
 * shown on screen.
 */
package com.galraro.galraro.Fragments.Account;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Loyalty.LoyaltyModel;
import com.galraro.galraro.APILayer.Loyalty.LoyaltyServiceManager;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.utils.FontManager;

public class ChildReferFriendFragment extends Fragment implements View.OnClickListener {
    LoyaltyModel loyaltyModel;

    private ImageView btnCopy;
    private ImageButton btnSms, btnMore;
    private TextView txtrefercode;

    /**
     * Both start empty so the replace and the fallback in loadData work even when no loyalty data
     * is cached.
     */
    String Referral_Code = "",referral_message="";


    public ChildReferFriendFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_child_referafriend, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View RootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(RootView, savedInstanceState);
        viewInflation(RootView);
        loadData();
    }

    private void viewInflation(View RootView) {
        btnCopy = RootView.findViewById(R.id.btnCopy);
        btnSms = RootView.findViewById(R.id.btnSms);
        btnMore = RootView.findViewById(R.id.btnMore);
        txtrefercode = RootView.findViewById(R.id.txtrefercode);

        btnMore.setImageBitmap(FontManager.setBitmapFromFontAwesomeArray(R.string.font_awesome_share, R.color.font_awesome_share_color, FontManager.Share_FontAwesome_Dimen));
        btnSms.setImageBitmap(FontManager.setBitmapFromFontAwesomeArray(R.string.font_awesome_sms, R.color.font_awesome_sms_color, FontManager.Share_FontAwesome_Dimen));
        btnCopy.setImageBitmap(FontManager.setBitmapFromFontAwesomeArray(R.string.font_awesome_copy, R.color.font_awesome_copy_color, FontManager.Search_Copy_FontAwesome_Dimen));

        btnCopy.setOnClickListener(ChildReferFriendFragment.this);
        btnSms.setOnClickListener(ChildReferFriendFragment.this);
        btnMore.setOnClickListener(ChildReferFriendFragment.this);

    }

    private void loadData() {
        // When this is null, both strings keep their empty defaults and the fallback message below
        // is used.
        loyaltyModel = LoyaltyServiceManager.getLoyaltyServiceInstance(getActivity()).getLoyalty();

        if (loyaltyModel != null) {
            Referral_Code = loyaltyModel.getReferralCode() != null ? loyaltyModel.getReferralCode() : "";
            referral_message = loyaltyModel.getReferralMessage() != null ? loyaltyModel.getReferralMessage() : "";
        }

        // Substitutes the code into the server message's placeholder token. A null server message
        // or code is treated as empty.
        referral_message = referral_message.replace(getString(R.string.refer_code_pettren), Referral_Code);
        // Falls back to the placeholder text followed by the code: an empty server message with
        // code "AB12" becomes the placeholder plus "AB12". With no code at all, only the
        // placeholder remains.
        if (TextUtils.isEmpty(referral_message))
            referral_message = getResources().getString(R.string.Account_referFriend_sms_placeholder) + Referral_Code;
        txtrefercode.setText(Referral_Code);
    }

    public void composeSMSMessage(String referral_message) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // The smsto URI carries no recipient, so the messaging app opens with just the body filled
        // in and the user picks who to send to.
        intent.setData(Uri.parse("smsto:"));
        intent.putExtra("sms_body", referral_message);
        // Checking for a handler first avoids the exception startActivity throws when no installed
        // app accepts the intent; a warning alert is shown instead.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        } else {
            Utilities.showWarningAlerter(getActivity(), getString(R.string.sending_sms), getString(R.string.no_apps_found));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnSms) {
            composeSMSMessage(referral_message);
        } else if (id == R.id.btnCopy) {
            // Copies the on-screen text, which loadData set to the bare code rather than the full
            // message.
            Utilities.copytoClipBoard(getActivity(), txtrefercode.getText().toString());
            Utilities.showSuccessAlerter(getActivity(), getString(R.string.code_copied));
        } else if (id == R.id.btnMore) {
            /* Sharing message */
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT, referral_message);
            share.setType("text/plain");
            // Wrapping the intent in a chooser makes the system ask which app to use every time,
            // titled with the refer-a-friend string.
            startActivity(Intent.createChooser(share, getString(R.string.referafriend)));
        }

    }
}
