/*
 * The four corners an action button may take.
 */
package com.galraro.galraroK.enums

enum class PositionOfActionButton {
    TOP_RIGHT,
    TOP_LEFT,
    BOTTOM_RIGHT,
    BOTTOM_LEFT
}
