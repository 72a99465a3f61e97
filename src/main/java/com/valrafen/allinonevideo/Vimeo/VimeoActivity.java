package com.valrafen.allinonevideo.Vimeo;

import com.valrafen.allinonevideo.YouTube.YoutubePlayer;

/**
 * Plays a Vimeo video: its page at the "url", in a WebView.
 */
public class VimeoActivity extends YoutubePlayer {
}
