package com.galraro.galraro.APILayer.Business

/**
 * State of the order-setting Done button that a tab posts: whether it is enabled and its text.
 */
data class ButtonStateAndText(
    val enable: Boolean,
    val text: String
)
