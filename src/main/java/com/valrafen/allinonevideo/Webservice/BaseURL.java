package com.valrafen.allinonevideo.Webservice;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Where the video API is. BASE_URL is the setting that points the app at a server.
 */
public class BaseURL {

    public static String BASE_URL = "http://localhost:8080/";

    public static VideoAPI getVideoAPI() {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(VideoAPI.class);
    }
}
