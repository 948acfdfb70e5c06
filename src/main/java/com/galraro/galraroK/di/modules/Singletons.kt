/*
 * Supplies Gson; each call returns a new default instance rather than a shared one.
 */
package com.galraro.galraroK.di.modules

import com.google.gson.Gson

object Singletons {

    fun provideGson(): Gson = Gson()

}
