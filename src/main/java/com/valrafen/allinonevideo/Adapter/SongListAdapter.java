package com.valrafen.allinonevideo.Adapter;

import android.content.Context;

import com.valrafen.allinonevideo.Model.SongsModel.Result;

import java.util.Collections;
import java.util.List;

/**
 * Grid adapter for the full video list. Its cells and taps are those of AlbumListSongAdapter.
 */
public class SongListAdapter extends AlbumListSongAdapter {

    public SongListAdapter(Context mcontext, List<Result> VideoList) {
        // A read-only view of the caller's list, not a copy.
        super(mcontext, Collections.unmodifiableList(VideoList));
    }
}
