package com.valrafen.allinonevideo.Model.Feature;

/**
 * A featured video: the same fields as any other video.
 */
public class Result extends com.valrafen.allinonevideo.Model.AllVideoModel.Result {
}
