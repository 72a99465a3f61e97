package com.valrafen.allinonevideo.Model.SongsModel;

import com.valrafen.allinonevideo.Model.ListModel;

/**
 * The full video list, as the video API sends it.
 */
public class SongsModel extends ListModel<Result> {
}
