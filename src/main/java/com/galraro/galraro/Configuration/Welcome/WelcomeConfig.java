/*
 * Selects the onboarding screen layout as a fixed interface constant.
 */
package com.galraro.galraro.Configuration.Welcome;

import com.galraro.galraroK.enums.TypeOfOnBoardScreen;

public interface WelcomeConfig {
    TypeOfOnBoardScreen typeOfOnBoard = TypeOfOnBoardScreen.ON_BOARD_BIG_IMAGE_CENTRALIZED_WITH_LOGO;
}
