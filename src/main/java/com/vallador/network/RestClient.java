/*
 * Builds Retrofit service proxies whose OkHttp client adds headers to each request. client()
 * starts a builder with an interceptor that sets the key header. createService adds a second
 * interceptor for HTTP Basic credentials, while createServiceJson uses the builder unchanged. Both
 * pass it to build(), which finishes the client and the Retrofit instance.
 */
package com.vallador.network;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit services for the app's server: every call carries the API key, and a member's calls
 * also carry the member's credentials.
 */
public class RestClient {

    /**
     * Interceptors run in the order they are added, so the key header is set before Authorization.
     * Each call builds a new OkHttpClient, so services never share one.
     */
    public static <S> S createService(Class<S> serviceClass, String baseUrl, String apiKey, String userId, String password) {
        // Credentials.basic yields "Basic " followed by the Base64 of "userId:password"; header()
        // replaces any earlier Authorization value.
        return build(serviceClass, baseUrl, client(apiKey).addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .header("Authorization", Credentials.basic(userId, password)).build())));
    }

    public static <S> S createServiceJson(Class<S> serviceClass, String baseUrl, String apiKey) {
        return build(serviceClass, baseUrl, client(apiKey));
    }

    private static OkHttpClient.Builder client(String apiKey) {
        return new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .header("key", apiKey).build()));
    }

    private static <S> S build(Class<S> serviceClass, String baseUrl, OkHttpClient.Builder client) {
        // Scalars is registered before Gson, so String and primitive bodies are read raw and only
        // other types reach Gson.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(serviceClass);
    }
}
