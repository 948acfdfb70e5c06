/*
 * Builds the Retrofit and OkHttp setup for the ordering API. One shared Retrofit builder carries
 * the base URL, a Gson with custom deserializers and a coroutine call adapter, and retrofit()
 * attaches a client built from one of three OkHttp builders. Each OkHttp builder starts from the
 * same defaults: 30-second timeouts, no retry on connection failure and a connection spec limited
 * to TLS 1.2. Two of them also add a header interceptor.
 */
package com.galraro.galraroK.api

import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.galraro.galraro.APILayer.Tags.TagDetails
import com.galraro.galraro.APILayer.Tags.TagsDataCustomResponse
import com.galraro.galraro.APILayer.Tags.TagsDataDeserializer
import com.galraro.galraro.APILayer.Tags.TagsDetailDeserializer
import com.galraro.galraroK.api.interceptors.HeaderInterceptor
import com.galraro.galraroK.api.interceptors.HeaderInterceptorWithoutSession
import com.galraro.galraroK.model.loyalty.LoyaltyOffer
import com.galraro.galraroK.model.loyalty.LoyaltyOfferDeserializer
import java.util.concurrent.TimeUnit
import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitFactory {
    private val logging = HttpLoggingInterceptor()

    /**
     * Registers custom deserializers for loyalty offers and the two tag types; pretty printing
     * only changes the layout of serialized request bodies.
     */
    private var gson = GsonBuilder()
        .setPrettyPrinting()
        .registerTypeAdapter(LoyaltyOffer::class.java, LoyaltyOfferDeserializer())
        .registerTypeAdapter(TagDetails::class.java, TagsDetailDeserializer())
        .registerTypeAdapter(TagsDataCustomResponse::class.java, TagsDataDeserializer())
        .create();

    private val builder = Retrofit.Builder()
        .baseUrl("https://api.ordering.example/consumer/v2/")
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(CoroutineCallAdapterFactory())

    /**
     * Mutates and reuses the shared builder, and builds a fresh OkHttpClient from the passed
     * builder on each call. Retrofit tries converter factories in the order they were added, and a
     * Gson factory accepts any type, so the custom Gson added in builder handles the bodies.
     */
    fun retrofit(httpClient: OkHttpClient.Builder): Retrofit {
        return builder
            .client(httpClient.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * These are mutable builders created once, so an interceptor added to one later also applies
     * to every client built from it afterwards.
     */
    val httpClient: OkHttpClient.Builder = getHttpClientDefaultConfig()


    val httpClientWithHeader: OkHttpClient.Builder = getHttpClientDefaultConfig().addInterceptor(HeaderInterceptor)

    val httpClientWithHeaderWithoutSession: OkHttpClient.Builder =
        getHttpClientDefaultConfig().addInterceptor(HeaderInterceptorWithoutSession)

    private fun getHttpClientDefaultConfig(): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(30, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)
        // A dropped connection surfaces as an error instead of being retried.
        builder.retryOnConnectionFailure(false)

        supportMethodForAndroid7(builder)
        return builder
    }

    fun supportMethodForAndroid7(httpClient: OkHttpClient.Builder) {
        // Restricts HTTPS connections to TLS 1.2 with a fixed set of cipher suites.
        val baseURL = "https://api.ordering.example/consumer/v2/"
        if (baseURL.startsWith("https")) {
            // Replaces any earlier specs with this single one. With no cleartext spec in the list,
            // plain http URLs are refused, and servers that offer only other TLS versions or
            // cipher suites fail the handshake.
            httpClient.connectionSpecs(
                listOf(
                    ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2)
                        .cipherSuites(
                            CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384,
                            CipherSuite.TLS_DHE_RSA_WITH_AES_256_GCM_SHA384,
                            CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA384,
                            CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                            CipherSuite.TLS_DHE_RSA_WITH_AES_256_CBC_SHA
                        )
                        .build()
                )
            )

        }
    }
}
