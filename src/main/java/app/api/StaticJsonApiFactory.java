/*
 * Builds the StaticJsonApi client for the public API host, adding an HMAC Authorization header to
 * each request. create updates the security provider through ApiClientFactory, builds an OkHttp
 * client with 60 s connect and 180 s read timeouts and a signing interceptor, then attaches it to
 * a static Retrofit builder. The signing fields and their order match the other factories, so a
 * format change has to be made in all of them.
 */
package app.api;

import android.content.Context;
import android.text.TextUtils;

import java.net.URL;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;

import connectivity.ConnectivityUtils;

public abstract class StaticJsonApiFactory {
    private static final String BASE_URL = "https://publicapi.example/api/";
    /**
     * Reused across create calls; the client and base URL are set on it right before each build().
     */
    private static final Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create())
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());

    private static String sanitize(String uri) {
        return ConnectivityUtils.decode(uri, new char[]{});
    }

    private static String createAuthorization(String method, URL url) {
        String uri = url.toString();
        String timestamp = Long.toString(System.currentTimeMillis() / 1000);
        // A fresh UUID per request keeps two requests made in the same second distinct.
        String nonce = UUID.randomUUID().toString();

        String signature = buildSignature(method, uri, timestamp, nonce);

        // Stays empty unless signing succeeds; any throwable is logged and the empty value is
        // still sent as the header.
        String authorizationHeader = "";
        try {
            authorizationHeader = "HMAC " + TextUtils.join(":", Arrays.asList(
                    sanitize(""),
                    HmacSigner.hmacSha256Base64(sanitize(""), signature),
                    timestamp,
                    nonce));
        } catch (Throwable e) {
            timber.log.Timber.e(e);
        }
        return authorizationHeader;
    }

    public static StaticJsonApi create(Context context) {
        // Provider update failures are reported inside that method, so client creation carries on.
        ApiClientFactory.installSecurityProvider(context);

        okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
        loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(chain -> {
                    // An application interceptor, so it runs once per call; header() replaces any
                    // earlier Authorization value, and the method and body are passed on
                    // unchanged.
                    Request request = chain.request();
                    return chain.proceed(chain.request()
                            .newBuilder()
                            .header("Authorization",
                                    createAuthorization(request.method(), request.url().url()))
                            .method(request.method(), request.body())
                            .build());
                });

        // Relative endpoint paths resolve against the URL returned by BackendUrl.of, not directly
        // against BASE_URL.
        return retrofitBuilder.client(clientBuilder.build()).baseUrl(BackendUrl.of(BASE_URL)).build().create(StaticJsonApi.class);
    }

    /**
     * Produces the sanitize result, method, full URL, seconds timestamp and nonce joined by
     * colons; createAuthorization signs exactly this string.
     */
    private static String buildSignature(String method, String uri, String timestamp, String nonce) {
        return TextUtils.join(":", Arrays.asList(
                sanitize(""),
                method,
                uri,
                timestamp,
                nonce));
    }
}
