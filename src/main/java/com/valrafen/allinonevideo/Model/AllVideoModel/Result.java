package com.valrafen.allinonevideo.Model.AllVideoModel;

/**
 * One video as the video API sends it. Every value is a String because the screens pass them on
 * as intent extras that are read back with getString.
 */
public class Result {

    private String id;
    private String video_title;
    private String video_url;
    private String thumbnail_img;
    private String video_descripation;
    private String view;
    private String video_type;
    private String category_name;

    public String getId() {
        return id;
    }

    public String getVideoTitle() {
        return video_title;
    }

    public String getVideoUrl() {
        return video_url;
    }

    public String getThumbnailImg() {
        return thumbnail_img;
    }

    public String getVideoDescripation() {
        return video_descripation;
    }

    public String getView() {
        return view;
    }

    public String getVideoType() {
        return video_type;
    }

    public String getCategory_name() {
        return category_name;
    }
}
