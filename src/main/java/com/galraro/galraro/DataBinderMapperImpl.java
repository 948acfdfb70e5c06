/*
 * Maps Android layout resource ids to data-binding classes for the androidx data binding
 * framework, and maps tag strings back to layout ids. A layout id is first turned into a dense
 * index from 1 to 162 through a SparseIntArray. A switch on that index then checks the root view's
 * tag string and constructs the matching binding class. An unknown id yields null, while a known
 * id whose tag is absent or wrong throws. getLayoutId goes the other way through a lazily built
 * HashMap from tag string to layout id, so each layout needs the same index in the lookup and the
 * switch, and the same tag in the switch and the reverse map.
 */
package com.galraro.galraro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galraro.MaryBrowns.R;
import com.galraro.galraro.databinding.AccountItemCellBindingImpl;
import com.galraro.galraro.databinding.ActivityAccountsBindingImpl;
import com.galraro.galraro.databinding.ActivityAddCardBindingImpl;
import com.galraro.galraro.databinding.ActivityCartBindingImpl;
import com.galraro.galraro.databinding.ActivityChangePasswordBindingImpl;
import com.galraro.galraro.databinding.ActivityChildBusinessesBindingImpl;
import com.galraro.galraro.databinding.ActivityDropOffLocationOptionSelectionBindingImpl;
import com.galraro.galraro.databinding.ActivityGetStartedBindingImpl;
import com.galraro.galraro.databinding.ActivityGlobalCreditsBindingImpl;
import com.galraro.galraro.databinding.ActivityGlobalSearchMainBindingImpl;
import com.galraro.galraro.databinding.ActivityIntoLoaderBindingImpl;
import com.galraro.galraro.databinding.ActivityLocationBindingImpl;
import com.galraro.galraro.databinding.ActivityLoginBindingImpl;
import com.galraro.galraro.databinding.ActivityMarketPlaceMainBindingImpl;
import com.galraro.galraro.databinding.ActivityNoLoctaionBindingImpl;
import com.galraro.galraro.databinding.ActivityOnBoardBindingImpl;
import com.galraro.galraro.databinding.ActivityOnBoardStyle6BindingImpl;
import com.galraro.galraro.databinding.ActivityPaymentBindingImpl;
import com.galraro.galraro.databinding.ActivityPrototypeBindingImpl;
import com.galraro.galraro.databinding.ActivityScanBindingImpl;
import com.galraro.galraro.databinding.ActivitySplashScreenBindingImpl;
import com.galraro.galraro.databinding.ActivityTransferPointsBindingImpl;
import com.galraro.galraro.databinding.ActivityUserDetailBindingImpl;
import com.galraro.galraro.databinding.AddAddressLayoutBindingImpl;
import com.galraro.galraro.databinding.AddAutoCompleteAddressLayoutBindingImpl;
import com.galraro.galraro.databinding.AddCouponCodeFragmentBindingImpl;
import com.galraro.galraro.databinding.AddCustomTipAmountFragmentBindingImpl;
import com.galraro.galraro.databinding.AddExistingGiftCardDialogBindingImpl;
import com.galraro.galraro.databinding.AddGiftcardOptionsDialogBindingImpl;
import com.galraro.galraro.databinding.AddPaypalCardDialogBindingImpl;
import com.galraro.galraro.databinding.BottomAlertFragmentBindingImpl;
import com.galraro.galraro.databinding.BottomSheetFragmentCampusesBindingImpl;
import com.galraro.galraro.databinding.BusinessListWhoDeliversCellBindingImpl;
import com.galraro.galraro.databinding.CampusListItemBindingImpl;
import com.galraro.galraro.databinding.CartAlcoholDisclaimerViewHolderBindingImpl;
import com.galraro.galraro.databinding.CartCouponCodeViewHolderLayoutBindingImpl;
import com.galraro.galraro.databinding.CartDynamicComboViewHolderBindingImpl;
import com.galraro.galraro.databinding.CartDynamicProductViewHolderBindingImpl;
import com.galraro.galraro.databinding.CartItemChekoutHeaderBindingImpl;
import com.galraro.galraro.databinding.CartSpecialInstructionViewHolderBindingImpl;
import com.galraro.galraro.databinding.CartUnavailableItemsLayoutBindingImpl;
import com.galraro.galraro.databinding.CartUtensilOptinViewHolderBindingImpl;
import com.galraro.galraro.databinding.ChangeContactDialogBindingImpl;
import com.galraro.galraro.databinding.CheckoutCouponCodeViewHolderBindingImpl;
import com.galraro.galraro.databinding.CheckoutOrderSettingSummaryViewHolderBindingImpl;
import com.galraro.galraro.databinding.CheckoutTotalPriceViewHolderBindingImpl;
import com.galraro.galraro.databinding.ChildBusinessCellBindingImpl;
import com.galraro.galraro.databinding.ChildBusinessCellGridBindingImpl;
import com.galraro.galraro.databinding.ClosedLocationLayoutBindingImpl;
import com.galraro.galraro.databinding.ComboDetailProductItemBindingImpl;
import com.galraro.galraro.databinding.ComboInOfferItemCellBindingImpl;
import com.galraro.galraro.databinding.ComboListItemCellBindingImpl;
import com.galraro.galraro.databinding.ComboProductSelectorModelBindingImpl;
import com.galraro.galraro.databinding.ComboUpSellViewHolderLayoutBindingImpl;
import com.galraro.galraro.databinding.CombosListFragmentBindingImpl;
import com.galraro.galraro.databinding.ContentLoginBindingImpl;
import com.galraro.galraro.databinding.CountryCodePickerDialogBindingImpl;
import com.galraro.galraro.databinding.CreateDigitalGiftCardDialogBindingImpl;
import com.galraro.galraro.databinding.CustomDialogLayoutBindingImpl;
import com.galraro.galraro.databinding.CustomGiftCardAmountDialogBindingImpl;
import com.galraro.galraro.databinding.CustomTwoButtonsSideBySideDialogLayoutBindingImpl;
import com.galraro.galraro.databinding.CustomizeSpinnerCellBindingImpl;
import com.galraro.galraro.databinding.DeleteAddressLayoutDialogBindingImpl;
import com.galraro.galraro.databinding.DeliveryAddressFragmentBindingImpl;
import com.galraro.galraro.databinding.DeskDropOffFragmentBindingImpl;
import com.galraro.galraro.databinding.DiscountBreakdownBottomSheetFragmentBindingImpl;
import com.galraro.galraro.databinding.DropOffOptionItemLayoutBindingImpl;
import com.galraro.galraro.databinding.EmptyBusinessesViewBindingImpl;
import com.galraro.galraro.databinding.EmptyCartViewBindingImpl;
import com.galraro.galraro.databinding.EmptyChildStoreViewBindingImpl;
import com.galraro.galraro.databinding.EmptyFavouriteBusinessesViewBindingImpl;
import com.galraro.galraro.databinding.EmptyGlobalSearchResultViewBindingImpl;
import com.galraro.galraro.databinding.EmptySearchResultViewBindingImpl;
import com.galraro.galraro.databinding.EmptyviewholderBindingImpl;
import com.galraro.galraro.databinding.EnableLocationSwitchViewBindingImpl;
import com.galraro.galraro.databinding.ExpandableGenericErrorLayoutBindingImpl;
import com.galraro.galraro.databinding.FavouriteNameDailogBindingImpl;
import com.galraro.galraro.databinding.FragmentActivityLoaderBindingImpl;
import com.galraro.galraro.databinding.FragmentAuthenticateCampusBindingImpl;
import com.galraro.galraro.databinding.FragmentAutoCompleteDeliveryAddressInfoBindingImpl;
import com.galraro.galraro.databinding.FragmentCheckoutBottomModalBindingImpl;
import com.galraro.galraro.databinding.FragmentCreateAutocompleteAddressBindingImpl;
import com.galraro.galraro.databinding.FragmentCreateNewPasswordBindingImpl;
import com.galraro.galraro.databinding.FragmentDeleteAccountBindingImpl;
import com.galraro.galraro.databinding.FragmentDeliveryAddressInfoBindingImpl;
import com.galraro.galraro.databinding.FragmentFavouritesBindingImpl;
import com.galraro.galraro.databinding.FragmentForgotPasswordContactDetailsBindingImpl;
import com.galraro.galraro.databinding.FragmentForgotPasswordContactTypeBindingImpl;
import com.galraro.galraro.databinding.FragmentGuestCheckoutOptionsBindingImpl;
import com.galraro.galraro.databinding.FragmentModelLoaderBindingImpl;
import com.galraro.galraro.databinding.FragmentOrderLoyaltyHistoryBindingImpl;
import com.galraro.galraro.databinding.FragmentPointsTransferDetailsBindingImpl;
import com.galraro.galraro.databinding.FragmentReceiptV2BindingImpl;
import com.galraro.galraro.databinding.FragmentReferafriendBindingImpl;
import com.galraro.galraro.databinding.FragmentRegistrationBindingImpl;
import com.galraro.galraro.databinding.FragmentScanOptionSelectionBindingImpl;
import com.galraro.galraro.databinding.FragmentScanToLoyaltyBindingImpl;
import com.galraro.galraro.databinding.FragmentScanToPayBindingImpl;
import com.galraro.galraro.databinding.FragmentStoreLocationDetailsBindingImpl;
import com.galraro.galraro.databinding.FragmentStoreLocationsBindingImpl;
import com.galraro.galraro.databinding.FragmentTransactionHistoryBindingImpl;
import com.galraro.galraro.databinding.FragmentVerificationCodeBindingImpl;
import com.galraro.galraro.databinding.GenericErrorLayoutBindingImpl;
import com.galraro.galraro.databinding.GenericWarningLayoutBindingImpl;
import com.galraro.galraro.databinding.GlobalSearchItemBindingImpl;
import com.galraro.galraro.databinding.GlobalSearchProductItemBindingImpl;
import com.galraro.galraro.databinding.GuestOrderingLayoutBindingImpl;
import com.galraro.galraro.databinding.GuestUserProfileDetailsBindingImpl;
import com.galraro.galraro.databinding.HomeButtonBarBindingImpl;
import com.galraro.galraro.databinding.HorizontalOfferItemCellBindingImpl;
import com.galraro.galraro.databinding.InitialEmptyGlobalSearchResultViewBindingImpl;
import com.galraro.galraro.databinding.ItemAccptedPaymentMethodBindingImpl;
import com.galraro.galraro.databinding.ItemCreditBreakdownBindingImpl;
import com.galraro.galraro.databinding.LocationDetailsViewBindingFrImpl;
import com.galraro.galraro.databinding.LocationDetailsViewBindingImpl;
import com.galraro.galraro.databinding.LocationItemCellBindingImpl;
import com.galraro.galraro.databinding.LoyaltyArcProgressbarLoyaltyViewHolderBindingImpl;
import com.galraro.galraro.databinding.MakeDefaultOrRemoveCardFragmentBindingImpl;
import com.galraro.galraro.databinding.MarketPlaceDeliveryFailMessageLayoutBindingImpl;
import com.galraro.galraro.databinding.MyorderFragmentBindingImpl;
import com.galraro.galraro.databinding.NewPasswordComplexityLayoutBindingImpl;
import com.galraro.galraro.databinding.NoLocationToolbarBindingImpl;
import com.galraro.galraro.databinding.Oav2CheckoutTaxtotalpriceviewholderBindingImpl;
import com.galraro.galraro.databinding.Oav2FavProductSummaryLayoutBindingImpl;
import com.galraro.galraro.databinding.Oav2LayoutProductQuantityButtonsIconsBeforeTextBindingImpl;
import com.galraro.galraro.databinding.OnBoardBigImageCentralizedItemBindingImpl;
import com.galraro.galraro.databinding.OnBoardBigImageCentralizedItemWithLogoBindingImpl;
import com.galraro.galraro.databinding.OnBoardBigImageCentralizedItemWithoutLogoBindingImpl;
import com.galraro.galraro.databinding.OnBoardContainerImageBindingImpl;
import com.galraro.galraro.databinding.OnBoardFullWidthImageTextBelowItemBindingImpl;
import com.galraro.galraro.databinding.OnBoardSinglePageItemBindingImpl;
import com.galraro.galraro.databinding.OnBoardSmallImageTextAboveItemBindingImpl;
import com.galraro.galraro.databinding.OnBoardSmallImageTextBelowItemBindingImpl;
import com.galraro.galraro.databinding.OnBoardTextOnFullImageBgBindingImpl;
import com.galraro.galraro.databinding.OnBoardTextOnlyItemBindingImpl;
import com.galraro.galraro.databinding.OnBoardTwoContainersTextOnTopOfImageBindingImpl;
import com.galraro.galraro.databinding.OrderLaterLayoutBindingImpl;
import com.galraro.galraro.databinding.OrderProductCartAdapterViewholderBindingImpl;
import com.galraro.galraro.databinding.OrderSettingFailMessageLayoutBindingImpl;
import com.galraro.galraro.databinding.OrderStatusAddressViewholderBindingImpl;
import com.galraro.galraro.databinding.OrderStatusProgressViewholderBindingImpl;
import com.galraro.galraro.databinding.OrderSuccessBottomAlertFragmentBindingImpl;
import com.galraro.galraro.databinding.OrderingHoursViewBindingImpl;
import com.galraro.galraro.databinding.PaymentMethodItemBindingImpl;
import com.galraro.galraro.databinding.PaymentSelectorModalBindingImpl;
import com.galraro.galraro.databinding.PaymentTypeFragmentBindingImpl;
import com.galraro.galraro.databinding.PaymentTypeListBindingImpl;
import com.galraro.galraro.databinding.PickupLocationFragmentBindingImpl;
import com.galraro.galraro.databinding.ProductUpSellViewHolderItemLayoutBindingImpl;
import com.galraro.galraro.databinding.ProductsInOfferItemCellBindingImpl;
import com.galraro.galraro.databinding.ReceiptComboItemBindingImpl;
import com.galraro.galraro.databinding.ReceiptOptionItemBindingImpl;
import com.galraro.galraro.databinding.ReceiptProductListItemBindingImpl;
import com.galraro.galraro.databinding.ReloadGiftCardBottomFragmentBindingImpl;
import com.galraro.galraro.databinding.ScanAnotherProductBottomsheetDialogBindingImpl;
import com.galraro.galraro.databinding.SearchFragmentBindingImpl;
import com.galraro.galraro.databinding.SearchProductFragmentBindingImpl;
import com.galraro.galraro.databinding.SmoothBottomAlertDialogsLayoutBindingImpl;
import com.galraro.galraro.databinding.SmoothEditAlertDialogLayoutBindingImpl;
import com.galraro.galraro.databinding.SmsVerifiationToolbarTitleTextBindingImpl;
import com.galraro.galraro.databinding.StoreHoursViewBindingImpl;
import com.galraro.galraro.databinding.ToolbarBindingImpl;
import com.galraro.galraro.databinding.TransactionDetailCardviewV2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper by overriding its five lookup methods. It keeps no
 * instance fields and every table is static, so all instances answer identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Translates a layout resource id into this class's own index from 1 to 162. SparseIntArray.get
   * returns 0 for an id that was never put, which is why no layout is given index 0 and why
   * callers test for a value above zero. The initial capacity equals the 162 entries, so the
   * backing arrays never grow while the static block fills them. Lookups are a binary search over
   * the sorted keys.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(162);

  static {
    // Indices follow the sorted order of the layout names, from account_item_cell at 1 to
    // transaction_detail_cardview_v2 at 162. Each index here must equal the case label in
    // getDataBinder that builds that layout's binding; for example, activity_cart is 4 here and in
    // case 4. If the two disagree, the switch compares the view against another layout's tag and
    // throws for a valid view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_item_cell, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_accounts, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_card, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cart, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_child_businesses, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drop_off_location_option_selection, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_started, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_global_credits, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_global_search_main, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_into_loader, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_market_place_main, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_no_loctaion, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_on_board, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_on_board_style_6, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prototype, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_screen, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer_points, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_detail, 23);
    // Sorting is by raw characters, so add_address_layout takes 24 before
    // add_auto_complete_address_layout takes 25, because d precedes u after the shared "add_a".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_address_layout, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_auto_complete_address_layout, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_coupon_code_fragment, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_custom_tip_amount_fragment, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_existing_gift_card_dialog, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_giftcard_options_dialog, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_paypal_card_dialog, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_alert_fragment, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_fragment_campuses, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.business_list_who_delivers_cell, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.campus_list_item, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_alcohol_disclaimer_view_holder, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_coupon_code_view_holder_layout, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_dynamic_combo_view_holder, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_dynamic_product_view_holder, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_item_chekout_header, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_special_instruction_view_holder, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_unavailable_items_layout, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_utensil_optin_view_holder, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_contact_dialog, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_coupon_code_view_holder, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_order_setting_summary_view_holder, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_total_price_view_holder, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.child_business_cell, 47);
    // child_business_cell and child_business_cell_grid are separate resources with indices 47 and
    // 48. The switch tells them apart by exact tag equality, not by prefix, so the grid variant's
    // longer name never satisfies case 47.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.child_business_cell_grid, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.closed_location_layout, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.combo_detail_product_item, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.combo_in_offer_item_cell, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.combo_list_item_cell, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.combo_product_selector_model, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.combo_up_sell_view_holder_layout, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.combos_list_fragment, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_login, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.country_code_picker_dialog, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_digital_gift_card_dialog, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog_layout, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_gift_card_amount_dialog, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_two_buttons_side_by_side_dialog_layout, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customize_spinner_cell, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delete_address_layout_dialog, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_address_fragment, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_drop_off_fragment, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discount_breakdown_bottom_sheet_fragment, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drop_off_option_item_layout, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_businesses_view, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_cart_view, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_child_store_view, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_favourite_businesses_view, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_global_search_result_view, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_search_result_view, 73);
    // emptyviewholder gets 74 after empty_search_result_view at 73, because an underscore sorts
    // before every lowercase letter. The same rule places combos_list_fragment after
    // combo_up_sell_view_holder_layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emptyviewholder, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.enable_location_switch_view, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expandable_generic_error_layout, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favourite_name_dailog, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_loader, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_authenticate_campus, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auto_complete_delivery_address_info, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkout_bottom_modal, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_autocomplete_address, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_new_password, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_account, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_address_info, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favourites, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password_contact_details, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password_contact_type, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guest_checkout_options, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_model_loader, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_loyalty_history, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_points_transfer_details, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_receipt_v2, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_referafriend, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_option_selection, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_to_loyalty, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_to_pay, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_location_details, 99);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_locations, 100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction_history, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verification_code, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.generic_error_layout, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.generic_warning_layout, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.global_search_item, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.global_search_product_item, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guest_ordering_layout, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guest_user_profile_details, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_button_bar, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horizontal_offer_item_cell, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.initial_empty_global_search_result_view, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_accpted_payment_method, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_credit_breakdown, 113);
    // Only one entry exists for location_details_view, even though two tag variants can reach it.
    // Case 114 chooses between them by tag, and the reverse map holds both tags pointing at this
    // one resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_details_view, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_item_cell, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_arc_progressbar_loyalty_view_holder, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.make_default_or_remove_card_fragment, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_place_delivery_fail_message_layout, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myorder_fragment, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_password_complexity_layout, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_location_toolbar, 121);
    // The oav2 names sort after no_location_toolbar because a precedes n. They keep their prefix
    // unchanged in the tag strings and binding class names.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oav2_checkout_taxtotalpriceviewholder, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oav2_fav_product_summary_layout, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oav2_layout_product_quantity_buttons_icons_before_text, 124);
    // The three on_board_big_image_centralized_item layouts, plain, with_logo and without_logo,
    // are distinct resources at 125, 126 and 127. Each needs its own index because each has its
    // own binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.on_board_big_image_centralized_item, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.on_board_big_image_centralized_item_with_logo, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.on_board_big_image_centralized_item_without_logo, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.on_board_container_image, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.on_board_full_width_image_text_below_item, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.on_board_single_page_item, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.on_board_small_image_text_above_item, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.on_board_small_image_text_below_item, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.on_board_text_on_full_image_bg, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.on_board_text_only_item, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.on_board_two_containers_text_on_top_of_image, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_later_layout, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_product_cart_adapter_viewholder, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_setting_fail_message_layout, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_status_address_viewholder, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_status_progress_viewholder, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_success_bottom_alert_fragment, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ordering_hours_view, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_method_item, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_selector_modal, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_type_fragment, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_type_list, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pickup_location_fragment, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_up_sell_view_holder_item_layout, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.products_in_offer_item_cell, 149);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_combo_item, 150);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_option_item, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_product_list_item, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reload_gift_card_bottom_fragment, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_another_product_bottomsheet_dialog, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_product_fragment, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smooth_bottom_alert_dialogs_layout, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smooth_edit_alert_dialog_layout, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sms_verifiation_toolbar_title_text, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_hours_view, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, 161);
    // The last index, 162, equals both the SparseIntArray capacity and the highest case label.
    // Appending a new layout here would take 163, which avoids renumbering, and it would also need
    // a matching case and a reverse-map key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaction_detail_cardview_v2, 162);
  }

  /**
   * Builds the binding object for one inflated root view in two steps. First layoutId is
   * translated to a local index. Then the view's tag confirms which variant of that layout was
   * inflated, and the matching binding class is constructed with the caller's component and view.
   * Returns null when layoutId is not one of this mapper's layouts, and throws when the layout is
   * known but the tag is absent or unexpected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put in the static block reads back as 0. It then skips straight to the
    // final return null without the view's tag ever being read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero is the not-found sentinel and no negative values are stored, so only indices 1 to 162
    // continue to the tag check.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by every case. It is an Object, so a non-String tag fails
      // each equals test below and ends in that case's IllegalArgumentException.
      final Object tag = view.getTag();
      // An absent tag is reported before the switch with a plain RuntimeException, not the
      // IllegalArgumentException used for a wrong tag. Code that catches only
      // IllegalArgumentException will not catch this one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so control never falls from one case
      // into the next. The final return null after the switch is reached only for an index with no
      // case, and the static block produces no such index.
      switch(localizedLayoutId) {
        // Index 1 is account_item_cell. The literal sits on the left of equals, so String.equals
        // does the comparison, which is exact and case sensitive. A tag of
        // "layout/Account_item_cell_0", or one with a trailing space, does not match.
        case  1: {
          if ("layout/account_item_cell_0".equals(tag)) {
            return new AccountItemCellBindingImpl(component, view);
          }
          // The message names the layout and echoes the received tag. For example, a view tagged
          // "layout/activity_login_0" passed with account_item_cell's id yields "The tag for
          // account_item_cell is invalid. Received: layout/activity_login_0".
          throw new IllegalArgumentException("The tag for account_item_cell is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_accounts_0".equals(tag)) {
            return new ActivityAccountsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_accounts is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_add_card_0".equals(tag)) {
            return new ActivityAddCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_card is invalid. Received: " + tag);
        }
        // Round trip for index 4: getLayoutId("layout/activity_cart_0") returns
        // R.layout.activity_cart from the reverse map, and the lookup turns that id into 4. This
        // case then accepts the same tag and builds ActivityCartBindingImpl. Changing the tag
        // string in only one of the two places breaks the round trip.
        case  4: {
          if ("layout/activity_cart_0".equals(tag)) {
            return new ActivityCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cart is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_child_businesses_0".equals(tag)) {
            return new ActivityChildBusinessesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_child_businesses is invalid. Received: " + tag);
        }
        // activity_drop_off_location_option_selection has index 7. Its tag is the layout name with
        // the "layout/" prefix and "_0" suffix that every single-variant case uses. Renaming the
        // layout file therefore means updating its tag string, its error message and its
        // reverse-map key together.
        case  7: {
          if ("layout/activity_drop_off_location_option_selection_0".equals(tag)) {
            return new ActivityDropOffLocationOptionSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drop_off_location_option_selection is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_get_started_0".equals(tag)) {
            return new ActivityGetStartedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_get_started is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_global_credits_0".equals(tag)) {
            return new ActivityGlobalCreditsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_global_credits is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_global_search_main_0".equals(tag)) {
            return new ActivityGlobalSearchMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_global_search_main is invalid. Received: " + tag);
        }
        // Index 11. Each call constructs a fresh binding object, so two calls with the same view
        // and id return two distinct instances from this method.
        case  11: {
          if ("layout/activity_into_loader_0".equals(tag)) {
            return new ActivityIntoLoaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_into_loader is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_location_0".equals(tag)) {
            return new ActivityLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_market_place_main_0".equals(tag)) {
            return new ActivityMarketPlaceMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_market_place_main is invalid. Received: " + tag);
        }
        // Index 15 uses the resource's name letter for letter in the tag, the binding class name
        // and the message. Renaming any one of them alone would stop the tag from matching.
        case  15: {
          if ("layout/activity_no_loctaion_0".equals(tag)) {
            return new ActivityNoLoctaionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_no_loctaion is invalid. Received: " + tag);
        }
        // activity_on_board at 16 and activity_on_board_style_6 at 17 differ only by a suffix. The
        // id has already chosen the case before any tag is compared, and the whole-string match
        // means the tag for 17 never satisfies 16.
        case  16: {
          if ("layout/activity_on_board_0".equals(tag)) {
            return new ActivityOnBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_on_board is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/activity_on_board_style_6_0".equals(tag)) {
            return new ActivityOnBoardStyle6BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_on_board_style_6 is invalid. Received: " + tag);
        }
        // activity_payment at 18 is unrelated to the payment_ layouts at 143 to 146. A view tagged
        // with one of those, passed with this id, throws here.
        case  18: {
          if ("layout/activity_payment_0".equals(tag)) {
            return new ActivityPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/activity_prototype_0".equals(tag)) {
            return new ActivityPrototypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prototype is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/activity_scan_0".equals(tag)) {
            return new ActivityScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
        // Index 21. Neither component nor view is checked in the switch; both are handed unchanged
        // to the binding constructor, so a null component passes straight through.
        case  21: {
          if ("layout/activity_splash_screen_0".equals(tag)) {
            return new ActivitySplashScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/activity_transfer_points_0".equals(tag)) {
            return new ActivityTransferPointsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_points is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/activity_user_detail_0".equals(tag)) {
            return new ActivityUserDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_detail is invalid. Received: " + tag);
        }
        // add_address_layout at 24 and add_auto_complete_address_layout at 25 have distinct
        // binding classes. A view inflated from one and passed with the other's id fails the tag
        // check and throws, even though the names overlap.
        case  24: {
          if ("layout/add_address_layout_0".equals(tag)) {
            return new AddAddressLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_address_layout is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/add_auto_complete_address_layout_0".equals(tag)) {
            return new AddAutoCompleteAddressLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_auto_complete_address_layout is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/add_coupon_code_fragment_0".equals(tag)) {
            return new AddCouponCodeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_coupon_code_fragment is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/add_custom_tip_amount_fragment_0".equals(tag)) {
            return new AddCustomTipAmountFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_custom_tip_amount_fragment is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/add_existing_gift_card_dialog_0".equals(tag)) {
            return new AddExistingGiftCardDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_existing_gift_card_dialog is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/add_giftcard_options_dialog_0".equals(tag)) {
            return new AddGiftcardOptionsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_giftcard_options_dialog is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/add_paypal_card_dialog_0".equals(tag)) {
            return new AddPaypalCardDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_paypal_card_dialog is invalid. Received: " + tag);
        }
        // Index 31. The throw after each if runs only on a mismatch, because a match returns
        // immediately. A known layout with an unknown tag has no fallback binding.
        case  31: {
          if ("layout/bottom_alert_fragment_0".equals(tag)) {
            return new BottomAlertFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_alert_fragment is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/bottom_sheet_fragment_campuses_0".equals(tag)) {
            return new BottomSheetFragmentCampusesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_fragment_campuses is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/business_list_who_delivers_cell_0".equals(tag)) {
            return new BusinessListWhoDeliversCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_list_who_delivers_cell is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/campus_list_item_0".equals(tag)) {
            return new CampusListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for campus_list_item is invalid. Received: " + tag);
        }
        // The cart_ layouts occupy 35 to 42 in name order. Inserting another cart_ layout in name
        // order would force renumbering every later index in both the static block and the switch,
        // which appending at 163 avoids.
        case  35: {
          if ("layout/cart_alcohol_disclaimer_view_holder_0".equals(tag)) {
            return new CartAlcoholDisclaimerViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cart_alcohol_disclaimer_view_holder is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/cart_coupon_code_view_holder_layout_0".equals(tag)) {
            return new CartCouponCodeViewHolderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cart_coupon_code_view_holder_layout is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/cart_dynamic_combo_view_holder_0".equals(tag)) {
            return new CartDynamicComboViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cart_dynamic_combo_view_holder is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/cart_dynamic_product_view_holder_0".equals(tag)) {
            return new CartDynamicProductViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cart_dynamic_product_view_holder is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/cart_item_chekout_header_0".equals(tag)) {
            return new CartItemChekoutHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cart_item_chekout_header is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/cart_special_instruction_view_holder_0".equals(tag)) {
            return new CartSpecialInstructionViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cart_special_instruction_view_holder is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/cart_unavailable_items_layout_0".equals(tag)) {
            return new CartUnavailableItemsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cart_unavailable_items_layout is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/cart_utensil_optin_view_holder_0".equals(tag)) {
            return new CartUtensilOptinViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cart_utensil_optin_view_holder is invalid. Received: " + tag);
        }
        // change_contact_dialog sits at 43 between the cart_ group and the checkout_ group. After
        // "ch", a sorts before e, which puts it ahead of checkout_coupon_code_view_holder at 44.
        case  43: {
          if ("layout/change_contact_dialog_0".equals(tag)) {
            return new ChangeContactDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_contact_dialog is invalid. Received: " + tag);
        }
        // checkout_coupon_code_view_holder at 44 is a separate layout from
        // cart_coupon_code_view_holder_layout at 36. Each has its own tag and binding class, so
        // swapping their ids between a view and a call throws rather than building the other
        // binding.
        case  44: {
          if ("layout/checkout_coupon_code_view_holder_0".equals(tag)) {
            return new CheckoutCouponCodeViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for checkout_coupon_code_view_holder is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/checkout_order_setting_summary_view_holder_0".equals(tag)) {
            return new CheckoutOrderSettingSummaryViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for checkout_order_setting_summary_view_holder is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/checkout_total_price_view_holder_0".equals(tag)) {
            return new CheckoutTotalPriceViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for checkout_total_price_view_holder is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/child_business_cell_0".equals(tag)) {
            return new ChildBusinessCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for child_business_cell is invalid. Received: " + tag);
        }
        // Index 48's tag "layout/child_business_cell_grid_0" contains index 47's layout name as a
        // prefix. Only exact equality counts, so neither tag can satisfy the other case.
        case  48: {
          if ("layout/child_business_cell_grid_0".equals(tag)) {
            return new ChildBusinessCellGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for child_business_cell_grid is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/closed_location_layout_0".equals(tag)) {
            return new ClosedLocationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for closed_location_layout is invalid. Received: " + tag);
        }
        // The combo layouts span 50 to 55. combos_list_fragment comes last because the underscore
        // after "combo" sorts before the letter s.
        case  50: {
          if ("layout/combo_detail_product_item_0".equals(tag)) {
            return new ComboDetailProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for combo_detail_product_item is invalid. Received: " + tag);
        }
        case  51: {
          if ("layout/combo_in_offer_item_cell_0".equals(tag)) {
            return new ComboInOfferItemCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for combo_in_offer_item_cell is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/combo_list_item_cell_0".equals(tag)) {
            return new ComboListItemCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for combo_list_item_cell is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/combo_product_selector_model_0".equals(tag)) {
            return new ComboProductSelectorModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for combo_product_selector_model is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/combo_up_sell_view_holder_layout_0".equals(tag)) {
            return new ComboUpSellViewHolderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for combo_up_sell_view_holder_layout is invalid. Received: " + tag);
        }
        // combos_list_fragment at 55 has a tag that differs from "layout/combo_list_item_cell_0"
        // at 52 by one character in the stem. The exact comparison keeps the two apart.
        case  55: {
          if ("layout/combos_list_fragment_0".equals(tag)) {
            return new CombosListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for combos_list_fragment is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/content_login_0".equals(tag)) {
            return new ContentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_login is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/country_code_picker_dialog_0".equals(tag)) {
            return new CountryCodePickerDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for country_code_picker_dialog is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/create_digital_gift_card_dialog_0".equals(tag)) {
            return new CreateDigitalGiftCardDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_digital_gift_card_dialog is invalid. Received: " + tag);
        }
        // custom_dialog_layout at 59. If something replaces a view's tag after inflation, for
        // example with another object, the tag no longer equals this string and binding fails with
        // an IllegalArgumentException.
        case  59: {
          if ("layout/custom_dialog_layout_0".equals(tag)) {
            return new CustomDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_layout is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/custom_gift_card_amount_dialog_0".equals(tag)) {
            return new CustomGiftCardAmountDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_gift_card_amount_dialog is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/custom_two_buttons_side_by_side_dialog_layout_0".equals(tag)) {
            return new CustomTwoButtonsSideBySideDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_two_buttons_side_by_side_dialog_layout is invalid. Received: " + tag);
        }
        case  62: {
          if ("layout/customize_spinner_cell_0".equals(tag)) {
            return new CustomizeSpinnerCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for customize_spinner_cell is invalid. Received: " + tag);
        }
        case  63: {
          if ("layout/delete_address_layout_dialog_0".equals(tag)) {
            return new DeleteAddressLayoutDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delete_address_layout_dialog is invalid. Received: " + tag);
        }
        // delivery_address_fragment at 64 is a different layout from
        // fragment_delivery_address_info at 85 and fragment_auto_complete_delivery_address_info at
        // 80. Each tag is checked only inside its own case.
        case  64: {
          if ("layout/delivery_address_fragment_0".equals(tag)) {
            return new DeliveryAddressFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delivery_address_fragment is invalid. Received: " + tag);
        }
        case  65: {
          if ("layout/desk_drop_off_fragment_0".equals(tag)) {
            return new DeskDropOffFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for desk_drop_off_fragment is invalid. Received: " + tag);
        }
        case  66: {
          if ("layout/discount_breakdown_bottom_sheet_fragment_0".equals(tag)) {
            return new DiscountBreakdownBottomSheetFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discount_breakdown_bottom_sheet_fragment is invalid. Received: " + tag);
        }
        case  67: {
          if ("layout/drop_off_option_item_layout_0".equals(tag)) {
            return new DropOffOptionItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drop_off_option_item_layout is invalid. Received: " + tag);
        }
        // The empty_ views fill 68 to 73, with emptyviewholder following at 74. Each is matched on
        // its own full tag, so the shared "empty" prefix has no effect on which binding is built.
        case  68: {
          if ("layout/empty_businesses_view_0".equals(tag)) {
            return new EmptyBusinessesViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_businesses_view is invalid. Received: " + tag);
        }
        case  69: {
          if ("layout/empty_cart_view_0".equals(tag)) {
            return new EmptyCartViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_cart_view is invalid. Received: " + tag);
        }
        case  70: {
          if ("layout/empty_child_store_view_0".equals(tag)) {
            return new EmptyChildStoreViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_child_store_view is invalid. Received: " + tag);
        }
        case  71: {
          if ("layout/empty_favourite_businesses_view_0".equals(tag)) {
            return new EmptyFavouriteBusinessesViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_favourite_businesses_view is invalid. Received: " + tag);
        }
        case  72: {
          if ("layout/empty_global_search_result_view_0".equals(tag)) {
            return new EmptyGlobalSearchResultViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_global_search_result_view is invalid. Received: " + tag);
        }
        case  73: {
          if ("layout/empty_search_result_view_0".equals(tag)) {
            return new EmptySearchResultViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_search_result_view is invalid. Received: " + tag);
        }
        case  74: {
          if ("layout/emptyviewholder_0".equals(tag)) {
            return new EmptyviewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emptyviewholder is invalid. Received: " + tag);
        }
        case  75: {
          if ("layout/enable_location_switch_view_0".equals(tag)) {
            return new EnableLocationSwitchViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for enable_location_switch_view is invalid. Received: " + tag);
        }
        case  76: {
          if ("layout/expandable_generic_error_layout_0".equals(tag)) {
            return new ExpandableGenericErrorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for expandable_generic_error_layout is invalid. Received: " + tag);
        }
        case  77: {
          if ("layout/favourite_name_dailog_0".equals(tag)) {
            return new FavouriteNameDailogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for favourite_name_dailog is invalid. Received: " + tag);
        }
        // The fragment_ layouts run from 78 to 102. A layout id from this group paired with an
        // activity_ tag still fails, because the id alone picks the case and the tag is compared
        // only against that case's string.
        case  78: {
          if ("layout/fragment_activity_loader_0".equals(tag)) {
            return new FragmentActivityLoaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity_loader is invalid. Received: " + tag);
        }
        case  79: {
          if ("layout/fragment_authenticate_campus_0".equals(tag)) {
            return new FragmentAuthenticateCampusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authenticate_campus is invalid. Received: " + tag);
        }
        case  80: {
          if ("layout/fragment_auto_complete_delivery_address_info_0".equals(tag)) {
            return new FragmentAutoCompleteDeliveryAddressInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auto_complete_delivery_address_info is invalid. Received: " + tag);
        }
        case  81: {
          if ("layout/fragment_checkout_bottom_modal_0".equals(tag)) {
            return new FragmentCheckoutBottomModalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checkout_bottom_modal is invalid. Received: " + tag);
        }
        case  82: {
          if ("layout/fragment_create_autocomplete_address_0".equals(tag)) {
            return new FragmentCreateAutocompleteAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_autocomplete_address is invalid. Received: " + tag);
        }
        case  83: {
          if ("layout/fragment_create_new_password_0".equals(tag)) {
            return new FragmentCreateNewPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_new_password is invalid. Received: " + tag);
        }
        case  84: {
          if ("layout/fragment_delete_account_0".equals(tag)) {
            return new FragmentDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
        }
        case  85: {
          if ("layout/fragment_delivery_address_info_0".equals(tag)) {
            return new FragmentDeliveryAddressInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_address_info is invalid. Received: " + tag);
        }
        // fragment_favourites at 86 is separate from favourite_name_dailog at 77 and
        // empty_favourite_businesses_view at 71. Only the id decides which of these cases runs.
        case  86: {
          if ("layout/fragment_favourites_0".equals(tag)) {
            return new FragmentFavouritesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favourites is invalid. Received: " + tag);
        }
        case  87: {
          if ("layout/fragment_forgot_password_contact_details_0".equals(tag)) {
            return new FragmentForgotPasswordContactDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password_contact_details is invalid. Received: " + tag);
        }
        // The two forgot-password layouts sort by the word after "contact_": contact_details takes
        // 87 and contact_type takes 88, since d precedes t.
        case  88: {
          if ("layout/fragment_forgot_password_contact_type_0".equals(tag)) {
            return new FragmentForgotPasswordContactTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password_contact_type is invalid. Received: " + tag);
        }
        case  89: {
          if ("layout/fragment_guest_checkout_options_0".equals(tag)) {
            return new FragmentGuestCheckoutOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guest_checkout_options is invalid. Received: " + tag);
        }
        // Three loader layouts have separate ids: activity_into_loader at 11,
        // fragment_activity_loader at 78 and fragment_model_loader at 90. A view from one passed
        // with another's id throws instead of building the wrong binding.
        case  90: {
          if ("layout/fragment_model_loader_0".equals(tag)) {
            return new FragmentModelLoaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_model_loader is invalid. Received: " + tag);
        }
        case  91: {
          if ("layout/fragment_order_loyalty_history_0".equals(tag)) {
            return new FragmentOrderLoyaltyHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_loyalty_history is invalid. Received: " + tag);
        }
        case  92: {
          if ("layout/fragment_points_transfer_details_0".equals(tag)) {
            return new FragmentPointsTransferDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_points_transfer_details is invalid. Received: " + tag);
        }
        // fragment_receipt_v2 at 93 keeps the v2 in its name, so its tag ends in "_v2_0": the v2
        // text followed by the same "_0" suffix as every other tag.
        case  93: {
          if ("layout/fragment_receipt_v2_0".equals(tag)) {
            return new FragmentReceiptV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_receipt_v2 is invalid. Received: " + tag);
        }
        case  94: {
          if ("layout/fragment_referafriend_0".equals(tag)) {
            return new FragmentReferafriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_referafriend is invalid. Received: " + tag);
        }
        case  95: {
          if ("layout/fragment_registration_0".equals(tag)) {
            return new FragmentRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
        }
        case  96: {
          if ("layout/fragment_scan_option_selection_0".equals(tag)) {
            return new FragmentScanOptionSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_option_selection is invalid. Received: " + tag);
        }
        case  97: {
          if ("layout/fragment_scan_to_loyalty_0".equals(tag)) {
            return new FragmentScanToLoyaltyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_to_loyalty is invalid. Received: " + tag);
        }
        // fragment_scan_to_loyalty at 97 precedes fragment_scan_to_pay at 98 because l sorts
        // before p. fragment_scan_option_selection at 96 comes first because o sorts before t.
        case  98: {
          if ("layout/fragment_scan_to_pay_0".equals(tag)) {
            return new FragmentScanToPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_to_pay is invalid. Received: " + tag);
        }
        case  99: {
          if ("layout/fragment_store_location_details_0".equals(tag)) {
            return new FragmentStoreLocationDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_location_details is invalid. Received: " + tag);
        }
        // Index 100 follows 99 because "store_location_" sorts before "store_locations", the
        // underscore preceding s.
        case  100: {
          if ("layout/fragment_store_locations_0".equals(tag)) {
            return new FragmentStoreLocationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_locations is invalid. Received: " + tag);
        }
        case  101: {
          if ("layout/fragment_transaction_history_0".equals(tag)) {
            return new FragmentTransactionHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaction_history is invalid. Received: " + tag);
        }
        case  102: {
          if ("layout/fragment_verification_code_0".equals(tag)) {
            return new FragmentVerificationCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verification_code is invalid. Received: " + tag);
        }
        // generic_error_layout at 103 and generic_warning_layout at 104 are separate from
        // expandable_generic_error_layout at 76, which sorts under e.
        case  103: {
          if ("layout/generic_error_layout_0".equals(tag)) {
            return new GenericErrorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for generic_error_layout is invalid. Received: " + tag);
        }
        case  104: {
          if ("layout/generic_warning_layout_0".equals(tag)) {
            return new GenericWarningLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for generic_warning_layout is invalid. Received: " + tag);
        }
        case  105: {
          if ("layout/global_search_item_0".equals(tag)) {
            return new GlobalSearchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for global_search_item is invalid. Received: " + tag);
        }
        case  106: {
          if ("layout/global_search_product_item_0".equals(tag)) {
            return new GlobalSearchProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for global_search_product_item is invalid. Received: " + tag);
        }
        case  107: {
          if ("layout/guest_ordering_layout_0".equals(tag)) {
            return new GuestOrderingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guest_ordering_layout is invalid. Received: " + tag);
        }
        case  108: {
          if ("layout/guest_user_profile_details_0".equals(tag)) {
            return new GuestUserProfileDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guest_user_profile_details is invalid. Received: " + tag);
        }
        // home_button_bar at 109. As in every case, the view's tag is compared exactly, so a tag
        // carrying another layout's name throws here even if that layout has a similar structure.
        case  109: {
          if ("layout/home_button_bar_0".equals(tag)) {
            return new HomeButtonBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_button_bar is invalid. Received: " + tag);
        }
        case  110: {
          if ("layout/horizontal_offer_item_cell_0".equals(tag)) {
            return new HorizontalOfferItemCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for horizontal_offer_item_cell is invalid. Received: " + tag);
        }
        // initial_empty_global_search_result_view at 111 and empty_global_search_result_view at 72
        // share most of their text but are different layouts. The id picks the case and the exact
        // tag decides success.
        case  111: {
          if ("layout/initial_empty_global_search_result_view_0".equals(tag)) {
            return new InitialEmptyGlobalSearchResultViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for initial_empty_global_search_result_view is invalid. Received: " + tag);
        }
        case  112: {
          if ("layout/item_accpted_payment_method_0".equals(tag)) {
            return new ItemAccptedPaymentMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_accpted_payment_method is invalid. Received: " + tag);
        }
        case  113: {
          if ("layout/item_credit_breakdown_0".equals(tag)) {
            return new ItemCreditBreakdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_credit_breakdown is invalid. Received: " + tag);
        }
        // location_details_view is the one layout here with two accepted tags, so this case tests
        // two strings in turn. The tag from the plain layout directory is tried first and builds
        // LocationDetailsViewBindingImpl. The tag from the layout-fr resource directory builds
        // LocationDetailsViewBindingFrImpl. Both variants share one resource id, so only the tag
        // can tell them apart.
        case  114: {
          if ("layout/location_details_view_0".equals(tag)) {
            return new LocationDetailsViewBindingImpl(component, view);
          }
          // Reached only when the first test fails. A tag of "layout-fr/location_details_view_0"
          // lands here. InnerLayoutIdLookup also lists this string, mapping it to the same
          // resource id as the plain tag.
          if ("layout-fr/location_details_view_0".equals(tag)) {
            return new LocationDetailsViewBindingFrImpl(component, view);
          }
          // Only tags that match neither variant get here. The message names the layout once, even
          // though two tags were tried.
          throw new IllegalArgumentException("The tag for location_details_view is invalid. Received: " + tag);
        }
        // Index 115 returns to the single-tag pattern. location_item_cell sorts after
        // location_details_view because d precedes i.
        case  115: {
          if ("layout/location_item_cell_0".equals(tag)) {
            return new LocationItemCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for location_item_cell is invalid. Received: " + tag);
        }
        case  116: {
          if ("layout/loyalty_arc_progressbar_loyalty_view_holder_0".equals(tag)) {
            return new LoyaltyArcProgressbarLoyaltyViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_arc_progressbar_loyalty_view_holder is invalid. Received: " + tag);
        }
        case  117: {
          if ("layout/make_default_or_remove_card_fragment_0".equals(tag)) {
            return new MakeDefaultOrRemoveCardFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for make_default_or_remove_card_fragment is invalid. Received: " + tag);
        }
        case  118: {
          if ("layout/market_place_delivery_fail_message_layout_0".equals(tag)) {
            return new MarketPlaceDeliveryFailMessageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for market_place_delivery_fail_message_layout is invalid. Received: " + tag);
        }
        case  119: {
          if ("layout/myorder_fragment_0".equals(tag)) {
            return new MyorderFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for myorder_fragment is invalid. Received: " + tag);
        }
        case  120: {
          if ("layout/new_password_complexity_layout_0".equals(tag)) {
            return new NewPasswordComplexityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_password_complexity_layout is invalid. Received: " + tag);
        }
        case  121: {
          if ("layout/no_location_toolbar_0".equals(tag)) {
            return new NoLocationToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for no_location_toolbar is invalid. Received: " + tag);
        }
        // Indices 122 to 124 all carry the oav2 prefix in their names, tags and class names.
        // Adding another oav2 layout in name order would shift every index from 125 on.
        case  122: {
          if ("layout/oav2_checkout_taxtotalpriceviewholder_0".equals(tag)) {
            return new Oav2CheckoutTaxtotalpriceviewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oav2_checkout_taxtotalpriceviewholder is invalid. Received: " + tag);
        }
        case  123: {
          if ("layout/oav2_fav_product_summary_layout_0".equals(tag)) {
            return new Oav2FavProductSummaryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oav2_fav_product_summary_layout is invalid. Received: " + tag);
        }
        case  124: {
          if ("layout/oav2_layout_product_quantity_buttons_icons_before_text_0".equals(tag)) {
            return new Oav2LayoutProductQuantityButtonsIconsBeforeTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oav2_layout_product_quantity_buttons_icons_before_text is invalid. Received: " + tag);
        }
        // on_board_big_image_centralized_item at 125 and its with_logo and without_logo siblings
        // at 126 and 127 are separate layouts. A view from 126 passed with 125's id throws,
        // because the longer tag does not equal the shorter one.
        case  125: {
          if ("layout/on_board_big_image_centralized_item_0".equals(tag)) {
            return new OnBoardBigImageCentralizedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for on_board_big_image_centralized_item is invalid. Received: " + tag);
        }
        case  126: {
          if ("layout/on_board_big_image_centralized_item_with_logo_0".equals(tag)) {
            return new OnBoardBigImageCentralizedItemWithLogoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for on_board_big_image_centralized_item_with_logo is invalid. Received: " + tag);
        }
        case  127: {
          if ("layout/on_board_big_image_centralized_item_without_logo_0".equals(tag)) {
            return new OnBoardBigImageCentralizedItemWithoutLogoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for on_board_big_image_centralized_item_without_logo is invalid. Received: " + tag);
        }
        case  128: {
          if ("layout/on_board_container_image_0".equals(tag)) {
            return new OnBoardContainerImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for on_board_container_image is invalid. Received: " + tag);
        }
        case  129: {
          if ("layout/on_board_full_width_image_text_below_item_0".equals(tag)) {
            return new OnBoardFullWidthImageTextBelowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for on_board_full_width_image_text_below_item is invalid. Received: " + tag);
        }
        case  130: {
          if ("layout/on_board_single_page_item_0".equals(tag)) {
            return new OnBoardSinglePageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for on_board_single_page_item is invalid. Received: " + tag);
        }
        case  131: {
          if ("layout/on_board_small_image_text_above_item_0".equals(tag)) {
            return new OnBoardSmallImageTextAboveItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for on_board_small_image_text_above_item is invalid. Received: " + tag);
        }
        case  132: {
          if ("layout/on_board_small_image_text_below_item_0".equals(tag)) {
            return new OnBoardSmallImageTextBelowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for on_board_small_image_text_below_item is invalid. Received: " + tag);
        }
        case  133: {
          if ("layout/on_board_text_on_full_image_bg_0".equals(tag)) {
            return new OnBoardTextOnFullImageBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for on_board_text_on_full_image_bg is invalid. Received: " + tag);
        }
        case  134: {
          if ("layout/on_board_text_only_item_0".equals(tag)) {
            return new OnBoardTextOnlyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for on_board_text_only_item is invalid. Received: " + tag);
        }
        // Index 135 closes the on_board run that began at 125. Each of those eleven layouts has
        // its own binding class and its own tag.
        case  135: {
          if ("layout/on_board_two_containers_text_on_top_of_image_0".equals(tag)) {
            return new OnBoardTwoContainersTextOnTopOfImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for on_board_two_containers_text_on_top_of_image is invalid. Received: " + tag);
        }
        // The order_ layouts run from 136 to 141, and ordering_hours_view follows at 142 because
        // "order_", with its underscore, sorts before "ordering".
        case  136: {
          if ("layout/order_later_layout_0".equals(tag)) {
            return new OrderLaterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_later_layout is invalid. Received: " + tag);
        }
        case  137: {
          if ("layout/order_product_cart_adapter_viewholder_0".equals(tag)) {
            return new OrderProductCartAdapterViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_product_cart_adapter_viewholder is invalid. Received: " + tag);
        }
        case  138: {
          if ("layout/order_setting_fail_message_layout_0".equals(tag)) {
            return new OrderSettingFailMessageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_setting_fail_message_layout is invalid. Received: " + tag);
        }
        case  139: {
          if ("layout/order_status_address_viewholder_0".equals(tag)) {
            return new OrderStatusAddressViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_status_address_viewholder is invalid. Received: " + tag);
        }
        case  140: {
          if ("layout/order_status_progress_viewholder_0".equals(tag)) {
            return new OrderStatusProgressViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_status_progress_viewholder is invalid. Received: " + tag);
        }
        case  141: {
          if ("layout/order_success_bottom_alert_fragment_0".equals(tag)) {
            return new OrderSuccessBottomAlertFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_success_bottom_alert_fragment is invalid. Received: " + tag);
        }
        case  142: {
          if ("layout/ordering_hours_view_0".equals(tag)) {
            return new OrderingHoursViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ordering_hours_view is invalid. Received: " + tag);
        }
        // The payment_ layouts take 143 to 146. payment_type_fragment precedes payment_type_list
        // because f comes before l.
        case  143: {
          if ("layout/payment_method_item_0".equals(tag)) {
            return new PaymentMethodItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_method_item is invalid. Received: " + tag);
        }
        case  144: {
          if ("layout/payment_selector_modal_0".equals(tag)) {
            return new PaymentSelectorModalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_selector_modal is invalid. Received: " + tag);
        }
        case  145: {
          if ("layout/payment_type_fragment_0".equals(tag)) {
            return new PaymentTypeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_type_fragment is invalid. Received: " + tag);
        }
        case  146: {
          if ("layout/payment_type_list_0".equals(tag)) {
            return new PaymentTypeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_type_list is invalid. Received: " + tag);
        }
        case  147: {
          if ("layout/pickup_location_fragment_0".equals(tag)) {
            return new PickupLocationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pickup_location_fragment is invalid. Received: " + tag);
        }
        // product_up_sell_view_holder_item_layout at 148 precedes products_in_offer_item_cell at
        // 149 because the underscore after "product" sorts before s.
        case  148: {
          if ("layout/product_up_sell_view_holder_item_layout_0".equals(tag)) {
            return new ProductUpSellViewHolderItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_up_sell_view_holder_item_layout is invalid. Received: " + tag);
        }
        case  149: {
          if ("layout/products_in_offer_item_cell_0".equals(tag)) {
            return new ProductsInOfferItemCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for products_in_offer_item_cell is invalid. Received: " + tag);
        }
        // The receipt_ layouts at 150 to 152 are distinct from fragment_receipt_v2 at 93. Each of
        // the four has its own tag and binding class.
        case  150: {
          if ("layout/receipt_combo_item_0".equals(tag)) {
            return new ReceiptComboItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_combo_item is invalid. Received: " + tag);
        }
        case  151: {
          if ("layout/receipt_option_item_0".equals(tag)) {
            return new ReceiptOptionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_option_item is invalid. Received: " + tag);
        }
        case  152: {
          if ("layout/receipt_product_list_item_0".equals(tag)) {
            return new ReceiptProductListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_product_list_item is invalid. Received: " + tag);
        }
        // reload_gift_card_bottom_fragment at 153 is one of several gift-card layouts, with others
        // at 28, 29, 58 and 60. Each id reaches only its own case, so their tags never compete.
        case  153: {
          if ("layout/reload_gift_card_bottom_fragment_0".equals(tag)) {
            return new ReloadGiftCardBottomFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reload_gift_card_bottom_fragment is invalid. Received: " + tag);
        }
        case  154: {
          if ("layout/scan_another_product_bottomsheet_dialog_0".equals(tag)) {
            return new ScanAnotherProductBottomsheetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scan_another_product_bottomsheet_dialog is invalid. Received: " + tag);
        }
        // search_fragment at 155 and search_product_fragment at 156 are different from
        // global_search_item at 105 and global_search_product_item at 106. Each id maps to exactly
        // one case.
        case  155: {
          if ("layout/search_fragment_0".equals(tag)) {
            return new SearchFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
        }
        case  156: {
          if ("layout/search_product_fragment_0".equals(tag)) {
            return new SearchProductFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_product_fragment is invalid. Received: " + tag);
        }
        // smooth_bottom_alert_dialogs_layout at 157 and smooth_edit_alert_dialog_layout at 158 are
        // separate. sms_verifiation_toolbar_title_text follows at 159 because "smo" sorts before
        // "sms".
        case  157: {
          if ("layout/smooth_bottom_alert_dialogs_layout_0".equals(tag)) {
            return new SmoothBottomAlertDialogsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smooth_bottom_alert_dialogs_layout is invalid. Received: " + tag);
        }
        case  158: {
          if ("layout/smooth_edit_alert_dialog_layout_0".equals(tag)) {
            return new SmoothEditAlertDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smooth_edit_alert_dialog_layout is invalid. Received: " + tag);
        }
        case  159: {
          if ("layout/sms_verifiation_toolbar_title_text_0".equals(tag)) {
            return new SmsVerifiationToolbarTitleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sms_verifiation_toolbar_title_text is invalid. Received: " + tag);
        }
        // store_hours_view at 160 is a different layout from ordering_hours_view at 142 and
        // fragment_store_locations at 100. The name overlap plays no part in the match.
        case  160: {
          if ("layout/store_hours_view_0".equals(tag)) {
            return new StoreHoursViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_hours_view is invalid. Received: " + tag);
        }
        // toolbar at 161 has the shortest tag, "layout/toolbar_0". no_location_toolbar at 121 ends
        // in the same word but has a different id and a different tag.
        case  161: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        // 162 is the last case and matches the last lookup entry. A layout added after it needs
        // case 163 here, index 163 in the static block and a key in the reverse map.
        case  162: {
          if ("layout/transaction_detail_cardview_v2_0".equals(tag)) {
            return new TransactionDetailCardviewV2BindingImpl(component, view);
          }
          // As in every other case, a wrong tag for 162 throws instead of leaving the switch, so
          // the return null below is reached only for unknown layout ids.
          throw new IllegalArgumentException("The tag for transaction_detail_cardview_v2 is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the id. It is the result for any id never put in
    // INTERNAL_LAYOUT_ID_LOOKUP, whatever the view's tag.
    return null;
  }

  /**
   * Multi-view form of getDataBinder, taking an array of root views for one layout. No layout in
   * the table gets a binding here: every path that does not throw returns null, for any id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view form; an unknown id gives 0 and skips the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and the remaining elements are never touched. For a
      // known layout whose first view has no tag, this throws the same RuntimeException as the
      // single-view form; with a tag present it falls through to null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string such as "layout/toolbar_0" to the layout resource id. Returns
   * 0 for a null or unknown tag, matching the not-found sentinel of INTERNAL_LAYOUT_ID_LOOKUP, so
   * callers can treat 0 as absent in both directions.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is screened before the map is touched. The first call that gets past this check
    // triggers InnerLayoutIdLookup's static initializer, which builds the whole 163-entry map at
    // once.
    if (tag == null) {
      return 0;
    }
    // The map stores boxed Integers, and an absent key gives null. The conditional below turns
    // that into 0 rather than letting auto-unboxing throw a NullPointerException. For example,
    // "layout/toolbar_0" returns R.layout.toolbar, while "layout/toolbar_1" returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps an int id to a name through InnerBrLookup. Only id 0 is present, so this returns "_all"
   * for 0 and null for every other value, since SparseArray.get yields null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on: a single mapper from the androidx base-adapters
   * package. A new list is built on each call, so changing the returned list does not affect later
   * calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written with its full package name because its simple name is the same as this class's own.
    // An import of it would clash with this class, and the bare name would resolve to this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the id-to-name table in a nested class, so it is built only when convertBrIdToString
   * first reads it. The runtime runs a class's static initializer once, on first use, and guards
   * it against concurrent initialization.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 for its single entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only key, so every other id converts to null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of the layout lookup, keyed by tag string and valued by resource id. It is nested so
   * the map is filled only on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 163 keys are put, one more than the 162 layouts, because location_details_view has two tags.
     * With HashMap's default load factor of 0.75, a requested capacity of 162 becomes a 256-slot
     * table that resizes only past 192 entries, so filling it never rehashes.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(162);

    static {
      // Each key is the same string its layout's case compares against. Each value is the R.layout
      // id that INTERNAL_LAYOUT_ID_LOOKUP turns into that case's index. Keys must be unique,
      // because a repeated put would silently replace the earlier value.
      sKeys.put("layout/account_item_cell_0", com.galraro.MaryBrowns.R.layout.account_item_cell);
      sKeys.put("layout/activity_accounts_0", com.galraro.MaryBrowns.R.layout.activity_accounts);
      sKeys.put("layout/activity_add_card_0", com.galraro.MaryBrowns.R.layout.activity_add_card);
      sKeys.put("layout/activity_cart_0", com.galraro.MaryBrowns.R.layout.activity_cart);
      sKeys.put("layout/activity_change_password_0", com.galraro.MaryBrowns.R.layout.activity_change_password);
      sKeys.put("layout/activity_child_businesses_0", com.galraro.MaryBrowns.R.layout.activity_child_businesses);
      sKeys.put("layout/activity_drop_off_location_option_selection_0", com.galraro.MaryBrowns.R.layout.activity_drop_off_location_option_selection);
      sKeys.put("layout/activity_get_started_0", com.galraro.MaryBrowns.R.layout.activity_get_started);
      sKeys.put("layout/activity_global_credits_0", com.galraro.MaryBrowns.R.layout.activity_global_credits);
      sKeys.put("layout/activity_global_search_main_0", com.galraro.MaryBrowns.R.layout.activity_global_search_main);
      sKeys.put("layout/activity_into_loader_0", com.galraro.MaryBrowns.R.layout.activity_into_loader);
      sKeys.put("layout/activity_location_0", com.galraro.MaryBrowns.R.layout.activity_location);
      sKeys.put("layout/activity_login_0", com.galraro.MaryBrowns.R.layout.activity_login);
      sKeys.put("layout/activity_market_place_main_0", com.galraro.MaryBrowns.R.layout.activity_market_place_main);
      sKeys.put("layout/activity_no_loctaion_0", com.galraro.MaryBrowns.R.layout.activity_no_loctaion);
      sKeys.put("layout/activity_on_board_0", com.galraro.MaryBrowns.R.layout.activity_on_board);
      sKeys.put("layout/activity_on_board_style_6_0", com.galraro.MaryBrowns.R.layout.activity_on_board_style_6);
      sKeys.put("layout/activity_payment_0", com.galraro.MaryBrowns.R.layout.activity_payment);
      sKeys.put("layout/activity_prototype_0", com.galraro.MaryBrowns.R.layout.activity_prototype);
      sKeys.put("layout/activity_scan_0", com.galraro.MaryBrowns.R.layout.activity_scan);
      sKeys.put("layout/activity_splash_screen_0", com.galraro.MaryBrowns.R.layout.activity_splash_screen);
      sKeys.put("layout/activity_transfer_points_0", com.galraro.MaryBrowns.R.layout.activity_transfer_points);
      sKeys.put("layout/activity_user_detail_0", com.galraro.MaryBrowns.R.layout.activity_user_detail);
      sKeys.put("layout/add_address_layout_0", com.galraro.MaryBrowns.R.layout.add_address_layout);
      sKeys.put("layout/add_auto_complete_address_layout_0", com.galraro.MaryBrowns.R.layout.add_auto_complete_address_layout);
      sKeys.put("layout/add_coupon_code_fragment_0", com.galraro.MaryBrowns.R.layout.add_coupon_code_fragment);
      sKeys.put("layout/add_custom_tip_amount_fragment_0", com.galraro.MaryBrowns.R.layout.add_custom_tip_amount_fragment);
      sKeys.put("layout/add_existing_gift_card_dialog_0", com.galraro.MaryBrowns.R.layout.add_existing_gift_card_dialog);
      sKeys.put("layout/add_giftcard_options_dialog_0", com.galraro.MaryBrowns.R.layout.add_giftcard_options_dialog);
      sKeys.put("layout/add_paypal_card_dialog_0", com.galraro.MaryBrowns.R.layout.add_paypal_card_dialog);
      sKeys.put("layout/bottom_alert_fragment_0", com.galraro.MaryBrowns.R.layout.bottom_alert_fragment);
      sKeys.put("layout/bottom_sheet_fragment_campuses_0", com.galraro.MaryBrowns.R.layout.bottom_sheet_fragment_campuses);
      sKeys.put("layout/business_list_who_delivers_cell_0", com.galraro.MaryBrowns.R.layout.business_list_who_delivers_cell);
      sKeys.put("layout/campus_list_item_0", com.galraro.MaryBrowns.R.layout.campus_list_item);
      sKeys.put("layout/cart_alcohol_disclaimer_view_holder_0", com.galraro.MaryBrowns.R.layout.cart_alcohol_disclaimer_view_holder);
      sKeys.put("layout/cart_coupon_code_view_holder_layout_0", com.galraro.MaryBrowns.R.layout.cart_coupon_code_view_holder_layout);
      sKeys.put("layout/cart_dynamic_combo_view_holder_0", com.galraro.MaryBrowns.R.layout.cart_dynamic_combo_view_holder);
      sKeys.put("layout/cart_dynamic_product_view_holder_0", com.galraro.MaryBrowns.R.layout.cart_dynamic_product_view_holder);
      sKeys.put("layout/cart_item_chekout_header_0", com.galraro.MaryBrowns.R.layout.cart_item_chekout_header);
      sKeys.put("layout/cart_special_instruction_view_holder_0", com.galraro.MaryBrowns.R.layout.cart_special_instruction_view_holder);
      sKeys.put("layout/cart_unavailable_items_layout_0", com.galraro.MaryBrowns.R.layout.cart_unavailable_items_layout);
      sKeys.put("layout/cart_utensil_optin_view_holder_0", com.galraro.MaryBrowns.R.layout.cart_utensil_optin_view_holder);
      sKeys.put("layout/change_contact_dialog_0", com.galraro.MaryBrowns.R.layout.change_contact_dialog);
      sKeys.put("layout/checkout_coupon_code_view_holder_0", com.galraro.MaryBrowns.R.layout.checkout_coupon_code_view_holder);
      sKeys.put("layout/checkout_order_setting_summary_view_holder_0", com.galraro.MaryBrowns.R.layout.checkout_order_setting_summary_view_holder);
      sKeys.put("layout/checkout_total_price_view_holder_0", com.galraro.MaryBrowns.R.layout.checkout_total_price_view_holder);
      sKeys.put("layout/child_business_cell_0", com.galraro.MaryBrowns.R.layout.child_business_cell);
      sKeys.put("layout/child_business_cell_grid_0", com.galraro.MaryBrowns.R.layout.child_business_cell_grid);
      sKeys.put("layout/closed_location_layout_0", com.galraro.MaryBrowns.R.layout.closed_location_layout);
      sKeys.put("layout/combo_detail_product_item_0", com.galraro.MaryBrowns.R.layout.combo_detail_product_item);
      sKeys.put("layout/combo_in_offer_item_cell_0", com.galraro.MaryBrowns.R.layout.combo_in_offer_item_cell);
      sKeys.put("layout/combo_list_item_cell_0", com.galraro.MaryBrowns.R.layout.combo_list_item_cell);
      sKeys.put("layout/combo_product_selector_model_0", com.galraro.MaryBrowns.R.layout.combo_product_selector_model);
      sKeys.put("layout/combo_up_sell_view_holder_layout_0", com.galraro.MaryBrowns.R.layout.combo_up_sell_view_holder_layout);
      sKeys.put("layout/combos_list_fragment_0", com.galraro.MaryBrowns.R.layout.combos_list_fragment);
      sKeys.put("layout/content_login_0", com.galraro.MaryBrowns.R.layout.content_login);
      sKeys.put("layout/country_code_picker_dialog_0", com.galraro.MaryBrowns.R.layout.country_code_picker_dialog);
      sKeys.put("layout/create_digital_gift_card_dialog_0", com.galraro.MaryBrowns.R.layout.create_digital_gift_card_dialog);
      sKeys.put("layout/custom_dialog_layout_0", com.galraro.MaryBrowns.R.layout.custom_dialog_layout);
      sKeys.put("layout/custom_gift_card_amount_dialog_0", com.galraro.MaryBrowns.R.layout.custom_gift_card_amount_dialog);
      sKeys.put("layout/custom_two_buttons_side_by_side_dialog_layout_0", com.galraro.MaryBrowns.R.layout.custom_two_buttons_side_by_side_dialog_layout);
      sKeys.put("layout/customize_spinner_cell_0", com.galraro.MaryBrowns.R.layout.customize_spinner_cell);
      sKeys.put("layout/delete_address_layout_dialog_0", com.galraro.MaryBrowns.R.layout.delete_address_layout_dialog);
      sKeys.put("layout/delivery_address_fragment_0", com.galraro.MaryBrowns.R.layout.delivery_address_fragment);
      sKeys.put("layout/desk_drop_off_fragment_0", com.galraro.MaryBrowns.R.layout.desk_drop_off_fragment);
      sKeys.put("layout/discount_breakdown_bottom_sheet_fragment_0", com.galraro.MaryBrowns.R.layout.discount_breakdown_bottom_sheet_fragment);
      sKeys.put("layout/drop_off_option_item_layout_0", com.galraro.MaryBrowns.R.layout.drop_off_option_item_layout);
      sKeys.put("layout/empty_businesses_view_0", com.galraro.MaryBrowns.R.layout.empty_businesses_view);
      sKeys.put("layout/empty_cart_view_0", com.galraro.MaryBrowns.R.layout.empty_cart_view);
      sKeys.put("layout/empty_child_store_view_0", com.galraro.MaryBrowns.R.layout.empty_child_store_view);
      sKeys.put("layout/empty_favourite_businesses_view_0", com.galraro.MaryBrowns.R.layout.empty_favourite_businesses_view);
      sKeys.put("layout/empty_global_search_result_view_0", com.galraro.MaryBrowns.R.layout.empty_global_search_result_view);
      sKeys.put("layout/empty_search_result_view_0", com.galraro.MaryBrowns.R.layout.empty_search_result_view);
      // emptyviewholder keeps the same position relative to empty_search_result_view as in the
      // static block. A HashMap does not depend on insertion order, though, so placement here
      // affects only readability.
      sKeys.put("layout/emptyviewholder_0", com.galraro.MaryBrowns.R.layout.emptyviewholder);
      sKeys.put("layout/enable_location_switch_view_0", com.galraro.MaryBrowns.R.layout.enable_location_switch_view);
      sKeys.put("layout/expandable_generic_error_layout_0", com.galraro.MaryBrowns.R.layout.expandable_generic_error_layout);
      sKeys.put("layout/favourite_name_dailog_0", com.galraro.MaryBrowns.R.layout.favourite_name_dailog);
      sKeys.put("layout/fragment_activity_loader_0", com.galraro.MaryBrowns.R.layout.fragment_activity_loader);
      sKeys.put("layout/fragment_authenticate_campus_0", com.galraro.MaryBrowns.R.layout.fragment_authenticate_campus);
      sKeys.put("layout/fragment_auto_complete_delivery_address_info_0", com.galraro.MaryBrowns.R.layout.fragment_auto_complete_delivery_address_info);
      sKeys.put("layout/fragment_checkout_bottom_modal_0", com.galraro.MaryBrowns.R.layout.fragment_checkout_bottom_modal);
      sKeys.put("layout/fragment_create_autocomplete_address_0", com.galraro.MaryBrowns.R.layout.fragment_create_autocomplete_address);
      sKeys.put("layout/fragment_create_new_password_0", com.galraro.MaryBrowns.R.layout.fragment_create_new_password);
      sKeys.put("layout/fragment_delete_account_0", com.galraro.MaryBrowns.R.layout.fragment_delete_account);
      sKeys.put("layout/fragment_delivery_address_info_0", com.galraro.MaryBrowns.R.layout.fragment_delivery_address_info);
      sKeys.put("layout/fragment_favourites_0", com.galraro.MaryBrowns.R.layout.fragment_favourites);
      sKeys.put("layout/fragment_forgot_password_contact_details_0", com.galraro.MaryBrowns.R.layout.fragment_forgot_password_contact_details);
      sKeys.put("layout/fragment_forgot_password_contact_type_0", com.galraro.MaryBrowns.R.layout.fragment_forgot_password_contact_type);
      sKeys.put("layout/fragment_guest_checkout_options_0", com.galraro.MaryBrowns.R.layout.fragment_guest_checkout_options);
      sKeys.put("layout/fragment_model_loader_0", com.galraro.MaryBrowns.R.layout.fragment_model_loader);
      sKeys.put("layout/fragment_order_loyalty_history_0", com.galraro.MaryBrowns.R.layout.fragment_order_loyalty_history);
      sKeys.put("layout/fragment_points_transfer_details_0", com.galraro.MaryBrowns.R.layout.fragment_points_transfer_details);
      sKeys.put("layout/fragment_receipt_v2_0", com.galraro.MaryBrowns.R.layout.fragment_receipt_v2);
      sKeys.put("layout/fragment_referafriend_0", com.galraro.MaryBrowns.R.layout.fragment_referafriend);
      sKeys.put("layout/fragment_registration_0", com.galraro.MaryBrowns.R.layout.fragment_registration);
      sKeys.put("layout/fragment_scan_option_selection_0", com.galraro.MaryBrowns.R.layout.fragment_scan_option_selection);
      sKeys.put("layout/fragment_scan_to_loyalty_0", com.galraro.MaryBrowns.R.layout.fragment_scan_to_loyalty);
      sKeys.put("layout/fragment_scan_to_pay_0", com.galraro.MaryBrowns.R.layout.fragment_scan_to_pay);
      sKeys.put("layout/fragment_store_location_details_0", com.galraro.MaryBrowns.R.layout.fragment_store_location_details);
      sKeys.put("layout/fragment_store_locations_0", com.galraro.MaryBrowns.R.layout.fragment_store_locations);
      sKeys.put("layout/fragment_transaction_history_0", com.galraro.MaryBrowns.R.layout.fragment_transaction_history);
      sKeys.put("layout/fragment_verification_code_0", com.galraro.MaryBrowns.R.layout.fragment_verification_code);
      sKeys.put("layout/generic_error_layout_0", com.galraro.MaryBrowns.R.layout.generic_error_layout);
      sKeys.put("layout/generic_warning_layout_0", com.galraro.MaryBrowns.R.layout.generic_warning_layout);
      sKeys.put("layout/global_search_item_0", com.galraro.MaryBrowns.R.layout.global_search_item);
      sKeys.put("layout/global_search_product_item_0", com.galraro.MaryBrowns.R.layout.global_search_product_item);
      sKeys.put("layout/guest_ordering_layout_0", com.galraro.MaryBrowns.R.layout.guest_ordering_layout);
      sKeys.put("layout/guest_user_profile_details_0", com.galraro.MaryBrowns.R.layout.guest_user_profile_details);
      sKeys.put("layout/home_button_bar_0", com.galraro.MaryBrowns.R.layout.home_button_bar);
      sKeys.put("layout/horizontal_offer_item_cell_0", com.galraro.MaryBrowns.R.layout.horizontal_offer_item_cell);
      sKeys.put("layout/initial_empty_global_search_result_view_0", com.galraro.MaryBrowns.R.layout.initial_empty_global_search_result_view);
      sKeys.put("layout/item_accpted_payment_method_0", com.galraro.MaryBrowns.R.layout.item_accpted_payment_method);
      sKeys.put("layout/item_credit_breakdown_0", com.galraro.MaryBrowns.R.layout.item_credit_breakdown);
      // Both location_details_view tags map to the same resource id, so getLayoutId cannot tell
      // the variants apart. The variant is told apart later, by the tag test in case 114.
      sKeys.put("layout/location_details_view_0", com.galraro.MaryBrowns.R.layout.location_details_view);
      sKeys.put("layout-fr/location_details_view_0", com.galraro.MaryBrowns.R.layout.location_details_view);
      sKeys.put("layout/location_item_cell_0", com.galraro.MaryBrowns.R.layout.location_item_cell);
      sKeys.put("layout/loyalty_arc_progressbar_loyalty_view_holder_0", com.galraro.MaryBrowns.R.layout.loyalty_arc_progressbar_loyalty_view_holder);
      sKeys.put("layout/make_default_or_remove_card_fragment_0", com.galraro.MaryBrowns.R.layout.make_default_or_remove_card_fragment);
      sKeys.put("layout/market_place_delivery_fail_message_layout_0", com.galraro.MaryBrowns.R.layout.market_place_delivery_fail_message_layout);
      sKeys.put("layout/myorder_fragment_0", com.galraro.MaryBrowns.R.layout.myorder_fragment);
      sKeys.put("layout/new_password_complexity_layout_0", com.galraro.MaryBrowns.R.layout.new_password_complexity_layout);
      sKeys.put("layout/no_location_toolbar_0", com.galraro.MaryBrowns.R.layout.no_location_toolbar);
      sKeys.put("layout/oav2_checkout_taxtotalpriceviewholder_0", com.galraro.MaryBrowns.R.layout.oav2_checkout_taxtotalpriceviewholder);
      sKeys.put("layout/oav2_fav_product_summary_layout_0", com.galraro.MaryBrowns.R.layout.oav2_fav_product_summary_layout);
      sKeys.put("layout/oav2_layout_product_quantity_buttons_icons_before_text_0", com.galraro.MaryBrowns.R.layout.oav2_layout_product_quantity_buttons_icons_before_text);
      sKeys.put("layout/on_board_big_image_centralized_item_0", com.galraro.MaryBrowns.R.layout.on_board_big_image_centralized_item);
      sKeys.put("layout/on_board_big_image_centralized_item_with_logo_0", com.galraro.MaryBrowns.R.layout.on_board_big_image_centralized_item_with_logo);
      sKeys.put("layout/on_board_big_image_centralized_item_without_logo_0", com.galraro.MaryBrowns.R.layout.on_board_big_image_centralized_item_without_logo);
      sKeys.put("layout/on_board_container_image_0", com.galraro.MaryBrowns.R.layout.on_board_container_image);
      sKeys.put("layout/on_board_full_width_image_text_below_item_0", com.galraro.MaryBrowns.R.layout.on_board_full_width_image_text_below_item);
      sKeys.put("layout/on_board_single_page_item_0", com.galraro.MaryBrowns.R.layout.on_board_single_page_item);
      sKeys.put("layout/on_board_small_image_text_above_item_0", com.galraro.MaryBrowns.R.layout.on_board_small_image_text_above_item);
      sKeys.put("layout/on_board_small_image_text_below_item_0", com.galraro.MaryBrowns.R.layout.on_board_small_image_text_below_item);
      sKeys.put("layout/on_board_text_on_full_image_bg_0", com.galraro.MaryBrowns.R.layout.on_board_text_on_full_image_bg);
      sKeys.put("layout/on_board_text_only_item_0", com.galraro.MaryBrowns.R.layout.on_board_text_only_item);
      sKeys.put("layout/on_board_two_containers_text_on_top_of_image_0", com.galraro.MaryBrowns.R.layout.on_board_two_containers_text_on_top_of_image);
      sKeys.put("layout/order_later_layout_0", com.galraro.MaryBrowns.R.layout.order_later_layout);
      sKeys.put("layout/order_product_cart_adapter_viewholder_0", com.galraro.MaryBrowns.R.layout.order_product_cart_adapter_viewholder);
      sKeys.put("layout/order_setting_fail_message_layout_0", com.galraro.MaryBrowns.R.layout.order_setting_fail_message_layout);
      sKeys.put("layout/order_status_address_viewholder_0", com.galraro.MaryBrowns.R.layout.order_status_address_viewholder);
      sKeys.put("layout/order_status_progress_viewholder_0", com.galraro.MaryBrowns.R.layout.order_status_progress_viewholder);
      sKeys.put("layout/order_success_bottom_alert_fragment_0", com.galraro.MaryBrowns.R.layout.order_success_bottom_alert_fragment);
      sKeys.put("layout/ordering_hours_view_0", com.galraro.MaryBrowns.R.layout.ordering_hours_view);
      sKeys.put("layout/payment_method_item_0", com.galraro.MaryBrowns.R.layout.payment_method_item);
      sKeys.put("layout/payment_selector_modal_0", com.galraro.MaryBrowns.R.layout.payment_selector_modal);
      sKeys.put("layout/payment_type_fragment_0", com.galraro.MaryBrowns.R.layout.payment_type_fragment);
      sKeys.put("layout/payment_type_list_0", com.galraro.MaryBrowns.R.layout.payment_type_list);
      sKeys.put("layout/pickup_location_fragment_0", com.galraro.MaryBrowns.R.layout.pickup_location_fragment);
      sKeys.put("layout/product_up_sell_view_holder_item_layout_0", com.galraro.MaryBrowns.R.layout.product_up_sell_view_holder_item_layout);
      sKeys.put("layout/products_in_offer_item_cell_0", com.galraro.MaryBrowns.R.layout.products_in_offer_item_cell);
      sKeys.put("layout/receipt_combo_item_0", com.galraro.MaryBrowns.R.layout.receipt_combo_item);
      sKeys.put("layout/receipt_option_item_0", com.galraro.MaryBrowns.R.layout.receipt_option_item);
      sKeys.put("layout/receipt_product_list_item_0", com.galraro.MaryBrowns.R.layout.receipt_product_list_item);
      sKeys.put("layout/reload_gift_card_bottom_fragment_0", com.galraro.MaryBrowns.R.layout.reload_gift_card_bottom_fragment);
      sKeys.put("layout/scan_another_product_bottomsheet_dialog_0", com.galraro.MaryBrowns.R.layout.scan_another_product_bottomsheet_dialog);
      sKeys.put("layout/search_fragment_0", com.galraro.MaryBrowns.R.layout.search_fragment);
      sKeys.put("layout/search_product_fragment_0", com.galraro.MaryBrowns.R.layout.search_product_fragment);
      sKeys.put("layout/smooth_bottom_alert_dialogs_layout_0", com.galraro.MaryBrowns.R.layout.smooth_bottom_alert_dialogs_layout);
      sKeys.put("layout/smooth_edit_alert_dialog_layout_0", com.galraro.MaryBrowns.R.layout.smooth_edit_alert_dialog_layout);
      sKeys.put("layout/sms_verifiation_toolbar_title_text_0", com.galraro.MaryBrowns.R.layout.sms_verifiation_toolbar_title_text);
      sKeys.put("layout/store_hours_view_0", com.galraro.MaryBrowns.R.layout.store_hours_view);
      sKeys.put("layout/toolbar_0", com.galraro.MaryBrowns.R.layout.toolbar);
      // The last key mirrors case 162. A layout added to the switch and the static block but not
      // here would still bind by id, yet getLayoutId would return 0 for its tag.
      sKeys.put("layout/transaction_detail_cardview_v2_0", com.galraro.MaryBrowns.R.layout.transaction_detail_cardview_v2);
    }
  }
}
