package app.api;

import android.content.Context;
import android.text.TextUtils;

import java.net.URL;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import jc.d0_2;
import jc.f0_2;
import jc.h0_2;

import nd.m0_2;

import o8.ErrorReporter;

import r8.ConnectivityUtils;

public abstract class ApiClientFactory {
    private static final m0_2.b_2 retrofit = new m0_2.b_2()
            .c("https://api.example/api/v1/")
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

        try {
            return "HMAC " + TextUtils.join(":", Arrays.asList(
                    sanitize(""),
                    HmacSigner.hmacSha256Base64(sanitize(""), signature),
                    timestamp,
                    nonce));
        } catch (Throwable e) {
            rd.a_2.d(e);
            return "";
        }
    }

    public static NoticeApi createNoticeApi(Context context, ProgressListener progressListener) {
        installSecurityProvider(context);

        ad.a_2 loggingInterceptor = new ad.a_2();
        loggingInterceptor.f(ad.a_2.b_2.NONE);

        d0_2.a_2 clientBuilder = new d0_2.a_2()
                .d(60, TimeUnit.SECONDS)
                .L(180, TimeUnit.SECONDS)
                .a(loggingInterceptor)
                .b(chain -> {
                    h0_2 originalResponse = chain.a(chain.i());
                    return originalResponse.x()
                            .b(new ProgressResponseBody(originalResponse.b(), progressListener))
                            .c();
                });

        return retrofit.g(clientBuilder.c()).e().b(NoticeApi.class);
    }

    public static RealmApi createRealmApi(Context context) {
        installSecurityProvider(context);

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

        return retrofit.g(clientBuilder.c()).e().b(RealmApi.class);
    }

    private static String buildSignature(String method, String uri, String timestamp, String nonce) {
        return TextUtils.join(":", Arrays.asList(
                sanitize(""),
                method,
                uri,
                timestamp,
                nonce));
    }

    static void installSecurityProvider(Context context) {
        rd.a_2.b("Updating security provider if necessary");
        try {
            c5.a_2.a(context);
            rd.a_2.b("Security provider ok");
        } catch (Throwable e) {
            ErrorReporter.report(e, "Updating security provider failed");
        }
    }
}
