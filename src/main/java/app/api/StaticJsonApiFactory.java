package app.api;

import android.content.Context;
import android.text.TextUtils;

import java.net.URL;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import jc.d0_2;
import jc.f0_2;

import nd.m0_2;

import r8.ConnectivityUtils;

public abstract class StaticJsonApiFactory {
    private static final m0_2.b_2 retrofit = new m0_2.b_2()
            .c("https://publicapi.example/api/")
            .a(od.h_2.d())
            .b(pd.a_2.f());

    private static String sanitize(String uri) {
        return ConnectivityUtils.decode(uri, new char[]{});
    }

    private static String createAuthorization(String method, URL url) {
        String uri = url.toString();
        String timestamp = Long.toString(System.currentTimeMillis() / 1000);
        String nonce = UUID.randomUUID().toString();

        String signature = buildSignature(method, uri, timestamp, nonce);

        String authorizationHeader = "";
        try {
            authorizationHeader = "HMAC " + TextUtils.join(":", Arrays.asList(
                    sanitize(""),
                    HmacSigner.hmacSha256Base64(sanitize(""), signature),
                    timestamp,
                    nonce));
        } catch (Throwable e) {
            rd.a_2.d(e);
        }
        return authorizationHeader;
    }

    public static StaticJsonApi create(Context context) {
        ApiClientFactory.installSecurityProvider(context);

        ad.a_2 loggingInterceptor = new ad.a_2();
        loggingInterceptor.f(ad.a_2.b_2.NONE);

        d0_2.a_2 clientBuilder = new d0_2.a_2()
                .d(60, TimeUnit.SECONDS)
                .L(180, TimeUnit.SECONDS)
                .a(loggingInterceptor)
                .a(chain -> {
                    f0_2 request = chain.i();
                    return chain.a(chain.i()
                            .i()
                            .h("Authorization",
                                    createAuthorization(request.h(), request.l().v()))
                            .j(request.h(), request.a())
                            .a());
                });

        return retrofit.g(clientBuilder.c()).e().b(StaticJsonApi.class);
    }

    private static String buildSignature(String method, String uri, String timestamp, String nonce) {
        String signature = TextUtils.join(":", Arrays.asList(
                sanitize(""),
                method,
                uri,
                timestamp,
                nonce));
        return signature;
    }
}
