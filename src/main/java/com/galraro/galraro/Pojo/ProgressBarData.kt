package com.galraro.galraro.Pojo

/**
 * One notch of the loyalty card's progress bar: its level number and the points value it marks.
 */
data class ProgressBarData(
    val keyData: Int,
    val valueData: Int
)
