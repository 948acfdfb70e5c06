/*
 * Builds the account menu list. Each AccountFeed entry's feed type picks its row layout, and its
 * title key picks both the label and icon (through setFontAwesomeIcon) and the action run when the
 * row is tapped. Rows that need a signed-in user check the profile snapshot taken in the
 * constructor; when it is null they ask the user to log in instead. Other rows start an activity,
 * open a web link, or swap a fragment into the host's profile detail frame. The expandable promo
 * row checks a typed code and passes it to the callback as JSON. The context is cast to Activity,
 * AppCompatActivity, BaseActivity and AccountActivity on different paths, so the host must be all
 * of these.
 */
package com.galraro.galraro.Adapters.Feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Cards.CardServiceManager;
import com.galraro.galraro.APILayer.Cards.PaymentCardObject;
import com.galraro.galraro.APILayer.LoginV2.LoginServiceManager;
import com.galraro.galraro.APILayer.Loyalty.LoyaltyModel;
import com.galraro.galraro.APILayer.Loyalty.LoyaltyServiceManager;
import com.galraro.galraro.APILayer.ProfileDetails.ProfileDetailsServiceManager;
import com.galraro.galraro.APILayer.ProfileDetails.UserProfileDetails;
import com.galraro.galraro.Activities.Address.DeliveryAddressActivity;
import com.galraro.galraro.Activities.Base.BaseActivity;
import com.galraro.galraro.Activities.Location.LocationActivity;
import com.galraro.galraro.Activities.Offers.LoyaltyHistoryActivity;
import com.galraro.galraro.Activities.PaymentScreens.PaymentActivity;
import com.galraro.galraro.Activities.PointsTransfer.TransferPointsActivity;
import com.galraro.galraro.Activities.Welcome.GetStartedActivity;
import com.galraro.galraro.Activities.Welcome.GetStartedNewActivity;
import com.galraro.galraro.Adapters.ViewHolder.EmptyViewHolder;
import com.galraro.galraro.Configuration.Features.FeaturesConfig;
import com.galraro.galraro.extras.SmoothAlertDialog;
import com.galraro.galraro.extras.Utilities;
import com.galraro.galraro.Fragments.Account.ChangePasswordFragment;
import com.galraro.galraro.Fragments.Account.GlobalCreditsFragment;
import com.galraro.galraro.Fragments.Account.ReferFriendFragment;
import com.galraro.galraro.KeysConfig;
import com.galraro.galraro.Pojo.AccountFeed;
import com.galraro.galraro.utils.FontManager;
import com.galraro.galraro.Utils.GenericAnimationCalls;
import com.galraro.galraroK.ui.accounts.AccountActivity;
import com.galraro.galraroK.ui.accounts.ProfileDetailsFragment;
import com.galraro.galraroK.ui.accounts.TransactionsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the raw RecyclerView.Adapter type, so onBindViewHolder tells holders apart with instanceof.
 * The view type numbers 0, 1 and 2 link getItemViewType to onCreateViewHolder and must stay in
 * step.
 */
public class AccountFeedAdapter extends RecyclerView.Adapter implements View.OnClickListener

{
    /**
     * Host context. It is cast to several activity types at bind and click time, so a plain
     * non-activity context would fail on those paths.
     */
    private Context context;
    /**
     * Holds the expiry badge of the list row being bound. setFontAwesomeIcon reads this field for
     * the payment_methods and global_credits rows instead of taking the badge as a parameter.
     */
    private ImageView badgeExpiry;
    /**
     * The constructor may remove an entry from the caller's own list before storing it, so the
     * caller sees that change too.
     */
    ArrayList<AccountFeed> accountFeedArrayList;
    /**
     * Last trimmed promo code read when Go was tapped.
     */
    String coupon_code;
    /**
     * Profile snapshot read once at construction; null means signed out. It is not refreshed
     * later, so a sign-in state change only shows once a new adapter is built.
     */
    UserProfileDetails userProfileDetails;
    /**
     * Receives promo code apply requests from the expandable promo row.
     */
    private AccountFeedCellClickCallbacks accountFeedCellClickCallbacks;

    public AccountFeedAdapter(Context context, FrameLayout profileDetailFrameLayout, ArrayList<AccountFeed> accountFeedArrayList, AccountFeedCellClickCallbacks accountFeedCellClickCallbacks) {
        this.context = context;
        userProfileDetails = ProfileDetailsServiceManager.getUserProfileDetails();
        this.accountFeedCellClickCallbacks = accountFeedCellClickCallbacks;

        // With delivery turned off, only the first entry titled "delivery" is dropped. For
        // example, [my_details, delivery, logout] becomes [my_details, logout]. The break right
        // after remove stops the for-each before its iterator moves on over the changed list,
        // which would throw ConcurrentModificationException.
        if (!FeaturesConfig.isDeliveryEnabled){
            for (AccountFeed feed : accountFeedArrayList){
                if (feed.getTitle().equals("delivery")){
                    accountFeedArrayList.remove(feed);
                    break;
                }
            }
        }

        this.accountFeedArrayList = accountFeedArrayList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 is a generic menu row and type 2 is the expandable promo row. Any other type,
        // including the 0 that getItemViewType returns for an unknown feed type, gets an empty
        // placeholder holder, so unknown entries show blank instead of failing.
        RecyclerView.ViewHolder accountViewHolder = null;
        switch (viewType) {
            default:
                accountViewHolder = new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.emptyviewholder, parent, false));
                break;
            case 1:
                accountViewHolder = new AccountListViewHolder(LayoutInflater.from(context).inflate(R.layout.profile_detail_item, parent, false));
                break;
            case 2:
                accountViewHolder = new PromoCodeViewHolder(LayoutInflater.from(context).inflate(R.layout.new_promocode_layout, parent, false));
                break;
        }
        return accountViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // List rows get their label, icon, divider and click action on every bind.
        if (holder instanceof AccountListViewHolder) {
            AccountListViewHolder accountListViewHolder = (AccountListViewHolder) holder;
            AccountFeed accountFeed = accountFeedArrayList.get(position);
            // Must run before setFontAwesomeIcon, which shows or hides this badge for some titles.
            badgeExpiry = accountListViewHolder.badgeExpiry;
            final int fontAwesomeText = setFontAwesomeIcon(accountFeedArrayList.get(position).getTitle(), accountListViewHolder.tvTitle, accountListViewHolder.tvCredits);
            setFontAwesomeToMyAccountOptions(accountListViewHolder.accountTitleIcon, fontAwesomeText);
            // Only the last row hides its divider. With five items, position 4 gets GONE and
            // positions 0 to 3 get VISIBLE.
            accountListViewHolder.dividerViewLine.setVisibility(position==accountFeedArrayList.size()-1?View.GONE:View.VISIBLE);
            // A new listener replaces the old one on each bind, so a recycled holder acts on the
            // entry captured for its current position.
            accountListViewHolder.accountListTitle.setOnClickListener(view -> {
                Utilities.avoidDoubleClicks(accountListViewHolder.accountListTitle);
                // These title keys must match the ones in setFontAwesomeIcon. A title not listed
                // here does nothing when tapped.
                switch (accountFeed.getTitle()) {
                    case "my_details":
                        if (userProfileDetails != null) {
                            openFragment(new ProfileDetailsFragment(), "ProfileDetailsFragment");
                        } else {
                            Utilities.askUserToLogIn((Activity) context);
                        }
                        break;
                    case "change_password":
                        if (userProfileDetails != null) {
                            openFragment(new ChangePasswordFragment(), "ChangePasswordFragment");
                        } else {
                            Utilities.askUserToLogIn((Activity) context);
                        }
                        break;
                    case "payment_methods":
                        if (userProfileDetails != null) {
                            context.startActivity(new Intent(context, PaymentActivity.class));
                        } else {
                            Utilities.askUserToLogIn((Activity) context);
                        }
                        break;
                    // Locations opens without a sign-in check and tells the screen it was opened
                    // from the account menu.
                    case "locations":
                        Intent locationIntent = new Intent(context, LocationActivity.class);
                        locationIntent.putExtra("FROM", "account");
                        context.startActivity(locationIntent);
                        break;
                    // A generic row with this key does nothing when tapped; promo entries act only
                    // through the expandable promo holder.
                    case "promo_code":
                        break;
                    case "my_transactions":
                        if (userProfileDetails != null) {
                            openFragment(new TransactionsFragment(), "TransactionsFragment");
                        } else {
                            Utilities.askUserToLogIn((Activity) context);
                        }
                        break;
                    case "global_credits":
                        if (userProfileDetails != null) {
                            openFragment(new GlobalCreditsFragment(), "GlobalCreditsFragment");
                        } else {
                            Utilities.askUserToLogIn((Activity) context);
                        }
                        break;
                    case "loyalty_history":
                        if (userProfileDetails != null) {
                            context.startActivity(new Intent(context, LoyaltyHistoryActivity.class));
                        } else {
                            Utilities.askUserToLogIn((Activity) context);
                        }
                        break;
                    case "transfer_cents":
                        if (userProfileDetails != null) {
                            context.startActivity(new Intent(context, TransferPointsActivity.class));
                        } else {
                            Utilities.askUserToLogIn((Activity) context);
                        }
                        break;
                    // Refer-a-friend opens whether or not a profile is present.
                    case "refer_a_friend":
                        openFragment(new ReferFriendFragment(), "ReferFriendFragment");
                        break;
                    case "contact_us":
                        if (userProfileDetails != null) {
                            Utilities.ContactUs((Activity) context,userProfileDetails);
                        } else {
                            Utilities.askUserToLogIn((Activity) context);
                        }
                        break;
                    // Started for a result with request code 1, so the outcome goes to the host
                    // activity's onActivityResult, not to this adapter. No sign-in check is made.
                    case "delivery":
                        Intent intent = new Intent(context, DeliveryAddressActivity.class);
                        intent.putExtra("FROM", "account");
                        ((Activity) context).startActivityForResult(intent, 1);
                        break;
                    // Privacy and terms both open their URL string resources with an ACTION_VIEW
                    // intent, leaving it to the system to pick a viewer.
                    case "privacy_policy":
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(context.getString(R.string.privacy_url))));
                        break;
                    case "terms_conditions":
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(context.getString(R.string.terms_url))));
                        break;
                    // Signed in, the user must confirm sign-out first. Signed out (the row then
                    // reads sign in), LogOut runs at once and lands on the get-started screen.
                    case "logout":
                        if (userProfileDetails != null) {
                            showLogoutAlert();
                        } else {
                            LogOut();
                        }
                        break;
                }
            });
        }

        else if (holder instanceof PromoCodeViewHolder) {
            // Promo rows only get their label and icon here. Their clicks are wired once in the
            // holder constructor.
            PromoCodeViewHolder promoCodeViewHolder = (PromoCodeViewHolder) holder;
            final int fontAwesomeText = setFontAwesomeIcon(accountFeedArrayList.get(position).getTitle(), promoCodeViewHolder.tvTitle, promoCodeViewHolder.tvCredits);
            setFontAwesomeToMyAccountOptions(promoCodeViewHolder.accountTitleIcon, fontAwesomeText);
        }
    }

    /**
     * Replaces whatever fills profile_detail_fragment_frame_layout in the host's layout, with
     * slide animations for enter, exit and back-stack pop. The tag names the back-stack entry, so
     * Back returns to the menu. The context must be an AppCompatActivity.
     */
    private void openFragment(Fragment fragment, String tag) {
        FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setCustomAnimations(R.anim.trans_left_in, R.anim.trans_left_out, R.anim.trans_right_in, R.anim.trans_right_out);
        ft.replace(R.id.profile_detail_fragment_frame_layout, fragment);
        ft.addToBackStack(tag);
        ft.commit();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Expandable promo row: tapping the title shows or hides the input panel, and Go checks the
     * code and submits it.
     */
    class PromoCodeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        LinearLayout promocodeTitle, promoCodeView;
        private TextView tvTitle, tvCredits;
        private Button btnGo;
        private EditText promoCode;
        private ImageView promoArrow, accountTitleIcon;

        public PromoCodeViewHolder(@NonNull View itemView) {
            super(itemView);
            promocodeTitle = itemView.findViewById(R.id.promode_code_title);
            promoCodeView = itemView.findViewById(R.id.promode_code_view);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvCredits = (TextView) itemView.findViewById(R.id.tv_credits);
            btnGo = (Button) itemView.findViewById(R.id.btn_go);
            promoCode = (EditText) itemView.findViewById(R.id.promo_code);
            promoArrow = itemView.findViewById(R.id.promo_down_arrow);
            accountTitleIcon = itemView.findViewById(R.id.accountTitleIcon);
            promocodeTitle.setOnClickListener(this);
            btnGo.setOnClickListener(this);
            // Starts collapsed with the arrow pointing down, and the first title tap expands it.
            promoCodeView.setVisibility(View.GONE);
            FontManager.setFontAwesomeOnImageView(promoArrow,
                    R.string.font_awesome_down_arrow, R.color.font_awesome_down_arrow_account_color,
                    KeysConfig.fontAwesomeFontSize);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.promode_code_title:
                    // Collapsing also rotates the arrow back and hides the keyboard tied to the
                    // code field's window, so it does not stay open over a hidden input.
                    if (promoCodeView.getVisibility() == View.VISIBLE) {
                        promoCodeView.setVisibility(View.GONE);
                        GenericAnimationCalls.rotateCounterClockWiseImage(promoArrow);
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(promoCode.getWindowToken(), 0);
                    } else {
                        promoCodeView.setVisibility(View.VISIBLE);
                        GenericAnimationCalls.rotateClockWiseImage(promoArrow);
                    }
                    break;
                case R.id.btn_go:
                    // Trimming means "  ab  " is checked as "ab".
                    coupon_code = promoCode.getText().toString().trim();
                    // Empty input shows the required-field alert. Input shorter than three
                    // characters shows the invalid-code alert. For example, "ab" is rejected and
                    // "abc" is sent.
                    if (!coupon_code.isEmpty() && coupon_code != null) {
                        if (coupon_code.length() < 3){
                            Utilities.showAlerter(context, context.getString(R.string.Account_promoCode_invalidMessage));
                        } else {
                            // The code goes to the callback as {"coupon_code": code}. The field is
                            // cleared right after hand-off, without waiting for the callback's
                            // result.
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("coupon_code", coupon_code);
                            accountFeedCellClickCallbacks.onPromoCodeApplyClick(jsonObject);
                            promoCode.setText("");
                        }
                    } else {
                        Utilities.showAlerter(context, context.getString(R.string.Shared_requiredField_errorMessage));
                    }
                    break;
            }
        }
    }

    /**
     * Holder for generic menu rows. The next-arrow glyph is the same on every row, so it is drawn
     * once here instead of on each bind.
     */
    class AccountListViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout accountListTitle;
        private TextView tvTitle, tvCredits;
        private ImageView accountTitleIcon, accountTitleNext, badgeExpiry;
        private View dividerViewLine;

        public AccountListViewHolder(@NonNull View itemView) {
            super(itemView);
            accountListTitle = itemView.findViewById(R.id.acc_list_title);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvCredits = (TextView) itemView.findViewById(R.id.tv_credits);
            accountTitleIcon = itemView.findViewById(R.id.accountTitleIcon);
            // Each list holder keeps its own badgeExpiry view. onBindViewHolder points the
            // adapter-level field at it before setFontAwesomeIcon runs.
            badgeExpiry = itemView.findViewById(R.id.badgeExpiry);
            accountTitleNext = itemView.findViewById(R.id.accountTitleNext);
            dividerViewLine = itemView.findViewById(R.id.divider_view_line);
            FontManager.setFontAwesomeOnImageView(accountTitleNext,
                    R.string.font_awesome_next_arrow, R.color.font_awesome_next_arrow_account_color,
                    KeysConfig.fontAwesomeFontSize);
        }
    }

    /**
     * Sets the row label on textView and returns the string resource id of the icon glyph. An
     * unmatched title returns 0 and leaves the label as it was. The credits view is touched only
     * for global_credits.
     */
    public int setFontAwesomeIcon(String title, TextView textView, TextView credits) {
        int fontAwesomeCode = 0;
        switch (title) {
            case "my_details":
                fontAwesomeCode = R.string.font_awesome_my_details;
                textView.setText(context.getResources().getString(R.string.Account_myDetails_title));
                break;
            case "change_password":
                fontAwesomeCode = R.string.font_awesome_change_password;
                textView.setText(context.getResources().getString(R.string.Account_changePassword_title));
                break;
            case "my_transactions":
                fontAwesomeCode = R.string.font_awesome_order_history;
                textView.setText(context.getResources().getString(R.string.Account_orderDetails_title));
                break;
            case "payment_methods":
                fontAwesomeCode = R.string.font_awesome_payment_methods;
                textView.setText(context.getResources().getString(R.string.Account_paymentMethods_title));
                // The badge is hidden first, so a recycled row does not keep an old badge. The
                // helper may then show it, and only the first id in the expired-card list is
                // passed on.
                badgeExpiry.setVisibility(View.GONE);
                List<Integer> expiredCreditCardList = ((BaseActivity) context).getExpiredCreditCardList();
                if (expiredCreditCardList != null && expiredCreditCardList.size() > 0) {
                    String expiredCardId = expiredCreditCardList.get(0).toString();
                    List<PaymentCardObject> paymentCardObjectArrayList = CardServiceManager.getPaymentMethodsArrayList();
                    Utilities.showRedExpiryBadgeAndMessageIfIsExpired(context, expiredCardId, null, badgeExpiry, paymentCardObjectArrayList, "account");
                }
                break;
            case "locations":
                fontAwesomeCode = R.string.font_awesome_location;
                textView.setText(context.getResources().getString(R.string.Account_locations_title));
                break;
            case "promo_code":
                fontAwesomeCode = R.string.font_awesome_promo_code;
                textView.setText(context.getResources().getString(R.string.Account_promoCode_title));
                break;
            case "global_credits":
                fontAwesomeCode = R.string.font_awesome_global_credits;
                // When loyalty data exists, the available credits are formatted with
                // Utilities.convertStringToNumber, prefixed with a dollar sign and shown. The
                // badge then follows AccountActivity.isGlobalCreditsAvailable. Without loyalty
                // data, only the credits text is hidden.
                LoyaltyModel loyalty = LoyaltyServiceManager.getLoyaltyServiceInstance(context).getLoyalty();
                if (loyalty != null) {
                    credits.setVisibility(View.VISIBLE);
                    credits.setText("$"+Utilities.convertStringToNumber(String.valueOf(loyalty.getCreditsAvailable()), 2, 2));
                    badgeExpiry.setVisibility(((AccountActivity) context).isGlobalCreditsAvailable()?View.VISIBLE:View.GONE);
                } else {
                    credits.setVisibility(View.GONE);
                }
                textView.setText(context.getResources().getString(R.string.Account_globalCredits_title));
                break;
            case "loyalty_history":
                // Loyalty history and transfer cents both reuse the order-history glyph.
                fontAwesomeCode = R.string.font_awesome_order_history;
                textView.setText(context.getResources().getString(R.string.Account_loyaltyHistory_title));
                break;
            case "transfer_cents":
                fontAwesomeCode = R.string.font_awesome_order_history;
                textView.setText(context.getResources().getString(R.string.Account_transferCents_title));
                break;
            case "refer_a_friend":
                fontAwesomeCode = R.string.font_awesome_refer_friend;
                textView.setText(context.getResources().getString(R.string.Account_referFriend_title));
                break;
            case "contact_us":
                fontAwesomeCode = R.string.font_awesome_contact_us;
                textView.setText(context.getResources().getString(R.string.Account_contactUs_title));
                break;
            case "delivery":
                fontAwesomeCode = R.string.font_awesome_delivery;
                textView.setText(context.getResources().getString(R.string.Account_deliveryAddress_title));
                break;
            case "privacy_policy":
                fontAwesomeCode = R.string.font_awesome_privacy;
                textView.setText(context.getResources().getString(R.string.Account_privacyPolicy_title));
                break;
            case "terms_conditions":
                fontAwesomeCode = R.string.font_awesome_terms_and_conditions;
                textView.setText(context.getResources().getString(R.string.Account_termsConditions_title));
                break;
            // Same sign-out glyph in both states; only the label switches, from the profile
            // snapshot taken at construction.
            case "logout":
                fontAwesomeCode = R.string.font_awesome_sign_out;
                if (userProfileDetails != null) {
                    textView.setText(context.getString(R.string.Account_signOut_title));
                } else {
                    textView.setText(context.getString(R.string.Account_signIn_title));
                }
                break;
        }
        return fontAwesomeCode;
    }

    /**
     * Makes the icon view visible, then draws the given glyph in the shared account icon colour
     * and size. A 0 from an unmatched title is passed on unchanged.
     */
    public void setFontAwesomeToMyAccountOptions(ImageView imageView, final Integer drawableReference) {
        imageView.setVisibility(View.VISIBLE);
        FontManager.setFontAwesomeOnImageView(imageView, drawableReference,
                R.color.font_awesome_my_account_icons_color, KeysConfig.fontAwesomeFontSize);
    }

    @Override
    public int getItemCount() {
        return accountFeedArrayList.size();
    }

    /**
     * Maps "generic" to 1 and "expandable_promo" to 2. Any other feed type returns 0, which
     * onCreateViewHolder renders as an empty row.
     */
    @Override
    public int getItemViewType(int position) {
        switch (accountFeedArrayList.get(position).getFeedType()) {
            case "generic":
                return 1;
            case "expandable_promo":
                return 2;
        }
        return 0;
    }

    /**
     * Untitled confirmation dialog. Yes runs LogOut and No just closes it.
     */
    private void showLogoutAlert() {
        SmoothAlertDialog.showAlertDialog(context, "",
                context.getString(R.string.Account_alertLogout_message),
                context.getString(R.string.yes),
                context.getString(R.string.no),
                (dialog, which) -> LogOut(), (dialog, which) -> {
                }, true);
    }

    /**
     * Order matters: the session is ended and local preferences are cleared before the get-started
     * screen launches, so that screen starts from the cleared state. KeysConfig.NEW_LOGIN picks
     * which get-started activity to use. NEW_TASK with CLEAR_TASK starts it in a fresh task with
     * nothing behind it. finishAffinity then closes the account activity and the activities below
     * it in its task.
     */
    private void LogOut() {
        LoginServiceManager.INSTANCE.doLogOut(true);
        Utilities.clearLocalPreferencesExceptLastOrderAndParentBusiness(context, false);
        Intent getStartedActivity = new Intent(context, KeysConfig.NEW_LOGIN ? GetStartedNewActivity.class : GetStartedActivity.class);
        getStartedActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(getStartedActivity);
        ((AccountActivity) context).finishAffinity();
    }
}
