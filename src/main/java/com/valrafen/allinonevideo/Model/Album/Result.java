package com.valrafen.allinonevideo.Model.Album;

/**
 * One album as the video API sends it.
 */
public class Result {

    private String id;
    private String album_name;
    private String album_image;

    public String getId() {
        return id;
    }

    public String getAlbumName() {
        return album_name;
    }

    public String getAlbumImage() {
        return album_image;
    }
}
