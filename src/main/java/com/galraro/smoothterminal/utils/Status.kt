/*
 * Lists the three states a Resource can report.
 */
package com.galraro.smoothterminal.utils

enum class Status{
    SUCCESS,ERROR,LOADING
}
