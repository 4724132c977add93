package com.garrevo.selfstudy.manager;

import okhttp3.OkHttpClient;

/** The HTTP client the screens give Retrofit. It checks server certificates and host names as the platform does. */
public class RestAdapter {

    public static OkHttpClient.Builder getOkHttpClient() {
        return new OkHttpClient.Builder();
    }
}
