package com.valrafen.allinonevideo.Model.SongsModel;

/**
 * A video of the full list: the same fields as any other video.
 */
public class Result extends com.valrafen.allinonevideo.Model.AllVideoModel.Result {
}
