/*
 * Drives each screen under Robolectric against a MockWebServer. Before each test, startServer
 * points BaseURL.BASE_URL at the server, so every API call reaches its dispatcher, which answers
 * from the answers map by path. The helpers build JSON in the API's shape, pump the main looper
 * while OkHttp works on other threads, read the visible text, tap a thumbnail and capture the
 * intent it starts. Tests put their answers in the map before building the activity, because
 * onCreate sends its requests straight away.
 */
package com.valrafen.allinonevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import com.valrafen.allinonevideo.Activity.AlbumListSong;
import com.valrafen.allinonevideo.Activity.MainActivity;
import com.valrafen.allinonevideo.Activity.ServerVideo;
import com.valrafen.allinonevideo.Activity.SongsList;
import com.valrafen.allinonevideo.Activity.VideoDetails;
import com.valrafen.allinonevideo.DailyMotion.DailyMotionActivity;
import com.valrafen.allinonevideo.Vimeo.VimeoActivity;
import com.valrafen.allinonevideo.Webservice.BaseURL;
import com.valrafen.allinonevideo.YouTube.YoutubePlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Each screen as the app joins them, with the video API answered by a MockWebServer.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    MockWebServer server = new MockWebServer();
    // The body that the API answers for each path; a path without one answers 404.
    Map<String, String> answers = new ConcurrentHashMap<>();

    /**
     * The server must be started before server.url can report its port, so BASE_URL is set last.
     * BASE_URL is static, so each test overwrites the previous test's port.
     */
    @Before
    public void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // encodedPath excludes the query string, so "/album_videos?id=7" is looked up as
                // "/album_videos".
                String body = answers.get(request.getRequestUrl().encodedPath());
                // A MockResponse defaults to status 200, which is the only code the screens
                // accept.
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        BaseURL.BASE_URL = server.url("/").toString();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Every field is derived from id so tests can predict it: video("3", "youtube") has title
     * "Title3", view "30" and category "Cat3".
     */
    static String video(String id, String type) {
        return "{\"id\":\"" + id + "\",\"video_title\":\"Title" + id + "\",\"video_url\":\"url" + id
                + "\",\"thumbnail_img\":\"thumb" + id + "\",\"video_descripation\":\"Desc" + id
                + "\",\"view\":\"" + id + "0\",\"video_type\":\"" + type + "\",\"category_name\":\"Cat" + id + "\"}";
    }

    /**
     * Wraps the items as {"result":[...]}, the ListModel shape; with no items this gives an empty
     * result list.
     */
    static String list(String... items) {
        return "{\"result\":[" + String.join(",", items) + "]}";
    }

    /**
     * The sleep gives OkHttp's background thread time to finish; idle then runs whatever callbacks
     * were posted to the paused main looper.
     */
    static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits for the list to show count rows. */
    static RecyclerView shown(Activity activity, int id, int count) throws InterruptedException {
        RecyclerView list = activity.findViewById(id);
        // This loops up to 200 rounds, about 5 s of sleeping, until the adapter exists, reports
        // count items and has that many laid-out children. getChildCount only counts views already
        // laid out, so this also waits for layout.
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getItemCount() != count
                || list.getChildCount() != count); i++) {
            idle(1);
        }
        // If the wait timed out, this assertion fails the test.
        assertEquals(count, list.getChildCount());
        return list;
    }

    /**
     * Collects the TextView texts depth-first in child order, so a row's texts come out in layout
     * order, which the exact-list assertions rely on.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    static Intent tapThumb(Activity activity, RecyclerView list, int position) {
        // findViewHolderForAdapterPosition only finds rows that are laid out, so this is called
        // after shown.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_thumb).performClick();
        // Returns the next recorded started intent and removes it, or null if no activity was
        // started.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Checks only the extras VideoDetails receives; view "10" for id "1" follows from how video
     * builds its fields.
     */
    static void assertOpensVideo(Intent intent, String id, String type) {
        assertEquals(VideoDetails.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("Id"));
        assertEquals("Title" + id, intent.getStringExtra("Title"));
        assertEquals("url" + id, intent.getStringExtra("video_url"));
        assertEquals("thumb" + id, intent.getStringExtra("thumb"));
        assertEquals("Desc" + id, intent.getStringExtra("Desc"));
        assertEquals(id + "0", intent.getStringExtra("view"));
        assertEquals(type, intent.getStringExtra("video_type"));
    }

    @Test
    public void launcherShowsFeaturedVideosAndAlbumsAndOpensTheOtherScreens() throws Exception {
        answers.put("/featured", list(video("1", "Vimeo Video")));
        answers.put("/albums", "{\"result\":[{\"id\":\"7\",\"album_name\":\"Nature\",\"album_image\":\"a7\"}]}");
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Featured videos and albums load independently, so each grid is awaited on its own.
        RecyclerView featured = shown(home, R.id.recycler_feature, 1);
        assertTrue(texts(featured).containsAll(Arrays.asList("Title1", "10", "Cat1")));
        assertOpensVideo(tapThumb(home, featured, 0), "1", "Vimeo Video");

        RecyclerView albums = shown(home, R.id.recycler_album, 1);
        assertTrue(texts(albums).contains("Nature"));
        Intent album = tapThumb(home, albums, 0);
        assertEquals(AlbumListSong.class.getName(), album.getComponent().getClassName());
        assertEquals("7", album.getStringExtra("Id"));

        home.findViewById(R.id.btn_all_videos).performClick();
        assertEquals(SongsList.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void allVideosShowsTheGridAndReloadsOnlyOnAnOkAnswer() throws Exception {
        // Four types, one per player family, to show the grid shows each of them the same way.
        answers.put("/videos", list(video("1", "Server Video"), video("2", "Daily Motion"), video("3", "youtube"), video("4", "Vimeo Video")));
        Activity songs = Robolectric.buildActivity(SongsList.class).setup().get();

        RecyclerView grid = shown(songs, R.id.recycler_song, 4);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertTrue(texts(grid).containsAll(Arrays.asList("Title1", "Title4")));
        assertOpensVideo(tapThumb(songs, grid, 1), "2", "Daily Motion");

        // A pull-to-refresh calls the layout's refresh listener.
        SwipeRefreshLayout swipe = songs.findViewById(R.id.swipeContainer);
        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // called directly instead of simulating a drag.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        answers.put("/videos", list(video("5", "youtube")));
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // After the refresh, the one-item answer replaces the earlier four rows.
        assertEquals(Arrays.asList("Title5", "50", "Cat5"), texts(shown(songs, R.id.recycler_song, 1)));

        // Without an answer, /videos returns 404. The test waits for the server to record the
        // request, then runs 20 more rounds so the callback completes, and expects the old row to
        // remain and the spinner to be stopped.
        answers.remove("/videos");
        int requests = server.getRequestCount();
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        for (int i = 0; i < 200 && server.getRequestCount() == requests; i++) idle(1);
        idle(20);
        assertEquals(Arrays.asList("Title5", "50", "Cat5"), texts(grid));
        assertFalse(swipe.isRefreshing());

        // With the network down, the spinner stops too.
        server.shutdown();
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // After shutdown the request fails instead of getting an answer; the loop waits up to 200
        // rounds for the spinner to stop.
        for (int i = 0; i < 200 && swipe.isRefreshing(); i++) idle(1);
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void albumScreenAsksForItsAlbumAndOpensAVideo() throws Exception {
        answers.put("/album_videos", list(video("3", "youtube"), video("4", "Vimeo Video")));
        Activity album = Robolectric.buildActivity(AlbumListSong.class,
                new Intent().putExtra("Id", "7")).setup().get();

        RecyclerView grid = shown(album, R.id.recycler_song, 2);
        // The first request the server recorded carries the "Id" extra as its id query parameter.
        assertEquals("7", server.takeRequest().getRequestUrl().queryParameter("id"));
        assertTrue(texts(grid).containsAll(Arrays.asList("Title3", "30", "Cat3", "Title4")));
        assertOpensVideo(tapThumb(album, grid, 1), "4", "Vimeo Video");
    }

    /**
     * Gives VideoDetails fixed extras with only the video type varying; no "thumb" or "view"
     * extras are passed.
     */
    static Activity details(String type) {
        return Robolectric.buildActivity(VideoDetails.class, new Intent().putExtra("Id", "2").putExtra("Title", "Title2")
                .putExtra("video_url", "url2").putExtra("Desc", "Desc2").putExtra("video_type", type)).setup().get();
    }

    @Test
    public void playReportsTheViewAndOpensThePlayerOfTheType() throws Exception {
        answers.put("/view", "{\"id\":\"2\",\"view\":\"1\"}");
        Activity details = details("Vimeo Video");
        assertEquals("Title2", ((TextView) details.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("Desc2", ((TextView) details.findViewById(R.id.txt_Desc)).getText().toString());

        details.findViewById(R.id.iv_play).performClick();
        Intent player = shadowOf(details).getNextStartedActivity();
        assertEquals(VimeoActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("2", player.getStringExtra("Id"));
        assertEquals("url2", player.getStringExtra("url"));
        // The view report is asynchronous, so takeRequest waits up to 5 s for it.
        RecordedRequest view = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/view", view.getRequestUrl().encodedPath());
        assertEquals("2", view.getRequestUrl().queryParameter("id"));
    }

    @Test
    public void secondPlayIconRoutesEveryTypeAndIgnoresAnUnknownOne() throws Exception {
        // Each pair is a video type and the player class it should start. Mixed-case spellings map
        // to the same player, and null means no activity should start, as for "Podcast".
        String[][] routes = {{"youtube", YoutubePlayer.class.getName()}, {"YOUTUBE VIDEO", YoutubePlayer.class.getName()},
                {"server video", ServerVideo.class.getName()},
                {"daily motion", DailyMotionActivity.class.getName()}, {"Podcast", null}};
        for (String[] route : routes) {
            Activity details = details(route[0]);
            details.findViewById(R.id.iv_play2).performClick();
            Intent player = shadowOf(details).getNextStartedActivity();
            // route[0] is the failure message, so a failing row names its type.
            assertEquals(route[0], route[1], player == null ? null : player.getComponent().getClassName());
        }
    }

    @Test
    public void shareOffersTheAppNameAndTheUrl() {
        Activity details = details("youtube");
        details.findViewById(R.id.iv_share).performClick();
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("All In One Video - url2", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void playersLoadTheirUrl() {
        // The same "url" intent is given to both a WebView player and the file player.
        Intent intent = new Intent().putExtra("url", "https://example.com/v/1");
        Activity web = Robolectric.buildActivity(DailyMotionActivity.class, intent).setup().get();
        // Each player makes its view the only child of android.R.id.content, so child 0 is that
        // view.
        WebView page = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://example.com/v/1", shadowOf(page).getLastLoadedUrl());

        Activity file = Robolectric.buildActivity(ServerVideo.class, intent).setup().get();
        VideoView video = (VideoView) ((ViewGroup) file.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://example.com/v/1", shadowOf(video).getVideoURIString());
    }
}
