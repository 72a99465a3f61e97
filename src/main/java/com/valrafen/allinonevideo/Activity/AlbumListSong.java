/*
 * Shows the videos of one album. onCreate reads the "Id" extra into ID and then calls
 * get_album_videos. That method sends the album_videos request for ID and, on an OK answer, puts
 * an AlbumListSongAdapter over the returned list onto the grid. The action bar's up arrow closes
 * the screen.
 */
package com.valrafen.allinonevideo.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import com.valrafen.allinonevideo.Adapter.AlbumListSongAdapter;
import com.valrafen.allinonevideo.Model.AllVideoModel.Result;
import com.valrafen.allinonevideo.Model.ListModel;
import com.valrafen.allinonevideo.R;
import com.valrafen.allinonevideo.Webservice.BaseURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that shows the videos of the album whose "Id" it was given, in a three-column grid.
 */
public class AlbumListSong extends AppCompatActivity {

    RecyclerView recycler_song;
    String ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.songlist);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recycler_song = findViewById(R.id.recycler_song);
        recycler_song.setLayoutManager(new GridLayoutManager(AlbumListSong.this, 3));
        // This screen has no pull-to-refresh.
        findViewById(R.id.swipeContainer).setEnabled(false);

        // ID has to be set before get_album_videos runs, because the request reads this field. The
        // test passes "Id" "7", and the server receives id=7.
        ID = getIntent().getExtras().getString("Id");
        get_album_videos();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow turned on in onCreate; finishing returns to whichever
        // screen started this one.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void get_album_videos() {
        // getVideoAPI builds a new Retrofit client from BaseURL.BASE_URL on every call, so a
        // BASE_URL changed before this point, as the tests do, is the one used.
        Call<ListModel<Result>> itemslist_call = BaseURL.getVideoAPI().get_album_videos(ID);
        itemslist_call.enqueue(new Callback<ListModel<Result>>() {
            @Override
            public void onResponse(Call<ListModel<Result>> call, Response<ListModel<Result>> response) {
                // Only HTTP 200 fills the grid.
                if (response.code() == 200) {
                    // Retrofit on Android delivers this callback on the main thread, so the
                    // adapter can be set here directly.
                    recycler_song.setAdapter(new AlbumListSongAdapter(AlbumListSong.this, response.body().getResult()));
                }
            }

            @Override
            public void onFailure(Call<ListModel<Result>> call, Throwable t) {
            }
        });
    }
}
