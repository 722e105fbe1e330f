/*
 * Builds one shared Retrofit instance lazily and hands out the two service proxies created from
 * it, so blocking and coroutine calls use the same base URL, HTTP client and lenient Gson.
 * getApiService and getApiServiceKt each create their proxy on first use and cache it in a static
 * field, and getRetrofit caches the Retrofit itself the same way. Every request passes through the
 * logging interceptor, which writes nothing, and then gains a JSON Content-Type header.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galnofen.its.busconnect.api.ApiInterface;
import com.galnofen.its.busconnect.api.kotlin_client.ApiInterfaceKt;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static Retrofit retrofit;
    private static ApiInterface apiService;
    private static ApiInterfaceKt apiServiceKt;

    /**
     * Lenient parsing lets Gson accept slightly malformed JSON, such as unquoted names, instead of
     * throwing.
     */
    private static final Gson gson =
            new GsonBuilder().setLenient().create();

    public static ApiInterface getApiService() {
        if (apiService == null) {
            apiService = getRetrofit().create(ApiInterface.class);
        }
        return apiService;
    }

    /**
     * The coroutine (suspend) endpoints, built on the same Retrofit, so they share its host and client.
     */
    public static ApiInterfaceKt getApiServiceKt() {
        if (apiServiceKt == null) {
            apiServiceKt = getRetrofit().create(ApiInterfaceKt.class);
        }
        return apiServiceKt;
    }

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            // The base URL comes from a system property when it is set, otherwise from the
            // built-in default. It is read only once, so changing the property after the first
            // call has no effect.
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("busconnect.api.url", "https://apibusopsv1.operator.example/"))
                    .client(createHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return retrofit;
    }

    public static OkHttpClient createHttpClient() {

        HttpLoggingInterceptor logging =
                new HttpLoggingInterceptor();

        // Level NONE keeps the interceptor in the chain but writes nothing.
        logging.setLevel(
                HttpLoggingInterceptor.Level.NONE
        );

        return new OkHttpClient.Builder()

                .readTimeout(180, TimeUnit.SECONDS)
                .connectTimeout(180, TimeUnit.SECONDS)

                .addInterceptor(logging)
                .addInterceptor(chain -> addJsonHeader(chain))

                .build();
    }

    private static Response addJsonHeader(Interceptor.Chain chain)
            throws IOException {

        Request request = chain.request()
                .newBuilder()
                .addHeader("Content-Type", "application/json")
                .build();

        return chain.proceed(request);
    }

}
