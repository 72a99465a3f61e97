package com.valrafen.allinonevideo.DailyMotion;

import com.valrafen.allinonevideo.YouTube.YoutubePlayer;

/**
 * Plays a Dailymotion video: its page at the "url", in a WebView.
 */
public class DailyMotionActivity extends YoutubePlayer {
}
