/*
 * Builds the launcher. onCreate gives each of two RecyclerViews a three-column grid and wires the
 * All Videos button to start SongsList. It then sends two independent requests, one for the
 * featured list and one for the album list. They may finish in either order, and each callback
 * sets an adapter only on its own RecyclerView.
 */
package com.valrafen.allinonevideo.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valrafen.allinonevideo.Adapter.AlbumAdapter;
import com.valrafen.allinonevideo.Adapter.FeatureAdapter;
import com.valrafen.allinonevideo.Model.Album.Result;
import com.valrafen.allinonevideo.Model.ListModel;
import com.valrafen.allinonevideo.R;
import com.valrafen.allinonevideo.Webservice.BaseURL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: the featured videos, the albums, and a button that opens All Videos.
 */
public class MainActivity extends AppCompatActivity {

    RecyclerView recycler_feature, recycler_album;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        recycler_feature = findViewById(R.id.recycler_feature);
        // Layout managers are set before the requests are sent, so each grid is ready to lay out
        // whenever its adapter arrives.
        recycler_feature.setLayoutManager(new GridLayoutManager(MainActivity.this, 3));
        recycler_album = findViewById(R.id.recycler_album);
        recycler_album.setLayoutManager(new GridLayoutManager(MainActivity.this, 3));

        findViewById(R.id.btn_all_videos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // SongsList is started with no extras.
                startActivity(new Intent(MainActivity.this, SongsList.class));
            }
        });

        // Only HTTP 200 fills a list; any other answer or a failure leaves it empty.
        BaseURL.getVideoAPI().get_feature_list().enqueue(new Callback<ListModel<com.valrafen.allinonevideo.Model.Feature.Result>>() {
            @Override
            public void onResponse(Call<ListModel<com.valrafen.allinonevideo.Model.Feature.Result>> call, Response<ListModel<com.valrafen.allinonevideo.Model.Feature.Result>> response) {
                if (response.code() == 200) {
                    // Per the tests, tapping a featured thumbnail opens VideoDetails with that
                    // video's fields as extras.
                    recycler_feature.setAdapter(new FeatureAdapter(MainActivity.this, response.body().getResult()));
                }
            }

            @Override
            public void onFailure(Call<ListModel<com.valrafen.allinonevideo.Model.Feature.Result>> call, Throwable t) {
            }
        });

        // The plain Result here is the imported Album.Result, which is why the featured call above
        // spells out its type in full.
        BaseURL.getVideoAPI().get_album_list().enqueue(new Callback<ListModel<Result>>() {
            @Override
            public void onResponse(Call<ListModel<Result>> call, Response<ListModel<Result>> response) {
                if (response.code() == 200) {
                    // Per the tests, tapping an album opens AlbumListSong with the album's id as
                    // "Id".
                    recycler_album.setAdapter(new AlbumAdapter(MainActivity.this, response.body().getResult()));
                }
            }

            @Override
            public void onFailure(Call<ListModel<Result>> call, Throwable t) {
            }
        });
    }
}
