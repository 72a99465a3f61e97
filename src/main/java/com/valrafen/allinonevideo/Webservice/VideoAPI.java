package com.valrafen.allinonevideo.Webservice;

import com.google.gson.JsonElement;
import com.valrafen.allinonevideo.Model.ListModel;
import com.valrafen.allinonevideo.Model.SongsModel.SongsModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The calls of the video API.
 */
public interface VideoAPI {

    @GET("videos")
    Call<SongsModel> get_video_list();

    @GET("featured")
    Call<ListModel<com.valrafen.allinonevideo.Model.Feature.Result>> get_feature_list();

    @GET("albums")
    Call<ListModel<com.valrafen.allinonevideo.Model.Album.Result>> get_album_list();

    @GET("album_videos")
    Call<ListModel<com.valrafen.allinonevideo.Model.AllVideoModel.Result>> get_album_videos(@Query("id") String Id);

    /** Reports one view of the video; the answer holds its new count. */
    @GET("view")
    Call<JsonElement> view(@Query("id") String Id);
}
