package com.h20.customer.api;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.h20.customer.custom.DepositDataDeserializer;
import com.h20.customer.model.depositData.DepositAmount;
import com.h20.customer.utils.AppUtils;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds one lazily built client and one service for the whole app. Every ApiService call passes
 * through the interceptor set up here.
 */
public class ApiClient {

    private static ApiService apiService;

    private static Retrofit retrofit;

    public static ApiService getApiService() {
        if (apiService == null) {
            // Created on first use from getRetrofit and reused afterwards.
            apiService = getRetrofit().create(ApiService.class);
        }
        return apiService;
    }

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient.Builder okClinet = new OkHttpClient.Builder();
            // Read and connect timeouts are 60000 ms each, which is 60 seconds.
            okClinet.readTimeout(60000, TimeUnit.MILLISECONDS);
            okClinet.connectTimeout(60000, TimeUnit.MILLISECONDS);

            // Signs every request with timestamp, nonce and token headers
            okClinet.addInterceptor(chain -> {

                String timestamp = AppUtils.getCurrentTimestamp();
                String nonce = AppUtils.generateRandomCode();
                // The server must rebuild this exact string, so keep nonce first and the "|"
                // suffix before hashing. Example: nonce N and timestamp T give
                // "nonce=N&timestamp=T|" followed by the secret.
                String contenthash = "nonce=" + nonce + "&timestamp=" + timestamp;

                String token = AppUtils.hmacSha256(contenthash + "|YOUR_API_SECRET");

                Log.e("timestamp", ":" + timestamp);
                Log.e("nonce", ":" + nonce);

                Request request = chain.request();
                // addHeader appends, so a header of the same name already on the request stays
                // alongside this one.
                request = request.newBuilder().addHeader("token", token)
                        .addHeader("nonce", nonce)
                        .addHeader("timestamp", timestamp)
                        .build();

                Response response = chain.proceed(request);
                Response.Builder newResponse;

                //While Session expires
                if (response.code() == StatusCodes.HTTP_SESSION_EXPIRED) {
                    // Any 204 becomes a 200 whose JSON still carries response_status 204, so
                    // callers must check the body and not the HTTP code.
                    String msg = "{\"msg\":\"You need to login again\",\"response_status\":204}";
                    newResponse = response.newBuilder().code(200).body(ResponseBody.create(response.body().contentType(), msg));
                } else {
                    // string() reads and closes the original body, so a new body built from the
                    // text is needed for anything read later.
                    String bodyString = response.body().string();
                    newResponse = response.newBuilder().body(ResponseBody.create(response.body().contentType(), bodyString));
                }
                return newResponse.build();
            });

            GsonBuilder gsonBuilder = new GsonBuilder();
            // DepositAmount is always read through this deserializer.
            gsonBuilder.registerTypeAdapter(DepositAmount.class, new DepositDataDeserializer());

            Retrofit.Builder builder = new Retrofit.Builder();
            // ApiService paths have no leading slash. Under standard URL resolution they land
            // below /api/v1/ only while this URL keeps its trailing slash. The setting h2go.api.url
            // points the app at another server.
            builder.baseUrl(System.getProperty("h2go.api.url", "https://backend.example/api/v1/"));
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            builder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()));
            builder.client(okClinet.build());
            retrofit = builder.build();
        }
        return retrofit;
    }
}
