/*
 * Holds a separate, lazily built Retrofit for the payment host, with its own HTTP client, lenient
 * Gson and JSON Content-Type header, independent of the main API client.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PaymentClient {

    private static Retrofit retrofit;

    private static final Gson gson =
            new GsonBuilder().setLenient().create();

    public static Retrofit getRetrofit() {

        if (retrofit == null) {

            // The base URL is read from a system property on first use only, with a built-in
            // default, so later property changes are ignored.
            retrofit = new Retrofit.Builder()

                    .baseUrl(System.getProperty("busconnect.pay.url", "https://pay.operator.example/PayTMQRPay/"))

                    .client(createHttpClient())

                    .addConverterFactory(
                            GsonConverterFactory.create(gson)
                    )

                    .build();
        }

        return retrofit;
    }

    public static OkHttpClient createHttpClient() {

        HttpLoggingInterceptor logging =
                new HttpLoggingInterceptor();

        // Unlike the main API client, BODY level logs the headers and the full request and
        // response bodies of every payment call.
        logging.setLevel(
                HttpLoggingInterceptor.Level.BODY
        );

        // Read and connect timeouts of 180 seconds each give slow payment responses that long
        // before the call fails with a timeout.
        return new OkHttpClient.Builder()

                .readTimeout(180, TimeUnit.SECONDS)
                .connectTimeout(180, TimeUnit.SECONDS)

                .addInterceptor(logging)

                // Content-Type header hai
                .addInterceptor(chain -> addJsonHeader(chain))

                .build();
    }

    private static Response addJsonHeader(
            Interceptor.Chain chain
    ) throws IOException {

        Request request = chain.request()
                .newBuilder()
                .addHeader("Content-Type", "application/json")
                .build();

        return chain.proceed(request);
    }

}
