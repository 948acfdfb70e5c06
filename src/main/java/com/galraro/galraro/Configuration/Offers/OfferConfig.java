package com.galraro.galraro.Configuration.Offers;

import com.galraro.galraroK.enums.PositionOfActionButton;
import com.galraro.galraroK.enums.PositionOfActionButtonAtCart;
import com.galraro.galraroK.enums.TypeOfOfferCard;
import com.galraro.galraroK.enums.TypesOfCartOfferCard;

/**
 *Configuration
 * <ul>
 * <li>Constants :
 * sortOffer:whether offer cards are sorted
 ** showCartOfferTitle : To show Title in cart stacked offer card
 ** showCartOfferSubTitle To show SubTitle in cart stacked offer card
 ** showCartOfferDescription To show description in cart stacked offer card
 ** OfferListCardTitleMaxLines : Title MaxLines in Offer List
 ** OfferListCardSubTitleMaxLines:Sub Title MaxLines in Offer List
 ** OfferListCardDescriptionMaxLines :Description MaxLines in Offer List
 * </li>
 *</ul>
 */
public interface OfferConfig {
    /**
     * Interface fields are implicitly public static final, so these values are fixed constants and
     * changing one needs a rebuild.
     */
    Boolean sortOffer = true;

    Boolean homeFeedShowEligibleOfferOnly = false;
    /**
     * Several flags below copy another constant instead of holding a literal, so editing that
     * constant also changes every flag chained from it.
     */
    Boolean offerListShowEligibleOfferOnly = homeFeedShowEligibleOfferOnly;
    // Offer Card configurations
    Boolean ShowOfferCardsTitle = sortOffer;
    Boolean ShowOfferCardsSubTitle = ShowOfferCardsTitle;
    /**
     * Takes the eligible-only value, false, and showCartOfferDescription and
     * isRewardsDetailsProgramAvailable then copy that false.
     */
    Boolean ShowOfferCardsDescription = offerListShowEligibleOfferOnly;
    Boolean showCartOfferTitle = ShowOfferCardsSubTitle;
    Boolean showCartOfferSubTitle = showCartOfferTitle;
    Boolean showCartOfferDescription = ShowOfferCardsDescription;
    Integer OfferListCardTitleMaxLines = 1;
    Integer OfferListCardSubTitleMaxLines = 2;
    /**
     * Takes the subtitle limit, so descriptions are also capped at 2 lines.
     */
    Integer OfferListCardDescriptionMaxLines = OfferListCardSubTitleMaxLines;

    Boolean isRewardsDetailsProgramAvailable = showCartOfferDescription;
    /**
     * Ends the chain that starts at sortOffer, so it is true.
     */
    Boolean isLoyaltyDetailsIconsFontAwesome = showCartOfferSubTitle;
    Double LoyaltyOfferCardRatio = 0.5;
    Double CartOfferCardRatio = 0.45;

    TypeOfOfferCard typeOfOfferCard = TypeOfOfferCard.STACKED_OFFER_CARD;
    PositionOfActionButton positionOfActionButton = PositionOfActionButton.BOTTOM_RIGHT;
    PositionOfActionButtonAtCart positionOfActionButtonAtCart = PositionOfActionButtonAtCart.BOTTOM_RIGHT;
    TypesOfCartOfferCard typesOfCartOfferCard = TypesOfCartOfferCard.CART_BOTTOM_STACK_OFFER_CARD;

}
