package app.di

import javax.inject.Qualifier
import okhttp3.Interceptor

/** Retrofit with the lenient Moshi converter. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainRetrofit

/** Retrofit with the strict Moshi converter. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class RetrofitAlt

/** The OkHttpClient behind both Retrofit instances. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class OkHttp

/** The OkHttpClient with the shorter timeouts. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CustomOkhttp

/** True where building an HTTP client is refused. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IsReleaseQualifier

/** An interceptor that the clients add as a network interceptor. */
interface NetworkInterceptor : Interceptor
