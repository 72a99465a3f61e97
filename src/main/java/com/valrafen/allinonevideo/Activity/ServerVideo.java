/*
 * Plays a video file. onCreate makes a new VideoView the entire content view, attaches a
 * MediaController for its playback controls, sets the URI parsed from the "url" extra and starts
 * playing at once.
 */
package com.valrafen.allinonevideo.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the video file at the "url" it is given from the server.
 */
public class ServerVideo extends AppCompatActivity {

    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = new VideoView(ServerVideo.this);
        setContentView(videoView);

        videoView.setMediaController(new MediaController(ServerVideo.this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        videoView.start();
    }
}
