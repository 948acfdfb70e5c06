/*
 * Ten onboarding screen layouts, varying image size and logo, and whether text sits above, below,
 * on the image or alone.
 */
package com.galraro.galraroK.enums

enum class TypeOfOnBoardScreen {
    ON_BOARD_SINGLE_PAGE,
    ON_BOARD_FULL_WIDTH_IMAGE_TEXT_BELOW,
    ON_BOARD_BIG_IMAGE_CENTRALIZED_WITH_LOGO,
    ON_BOARD_BIG_IMAGE_CENTRALIZED_WITHOUT_LOGO,
    ON_BOARD_TEXT_ON_FULL_IMAGE,
    ON_BOARD_TWO_CONTAINERS,
    ON_BOARD_CONTAINER_ON_IMAGE,
    ON_BOARD_SMALL_IMAGE_TEXT_ABOVE,
    ON_BOARD_SMALL_IMAGE_TEXT_BELOW,
    ON_BOARD_TEXT_ONLY
}
