package com.valrafen.allinonevideo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valrafen.allinonevideo.Activity.MainActivity;
import com.valrafen.allinonevideo.Webservice.BaseURL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start, not a test: does Android's part under Robolectric. It points the app at the video API
 * given by -Dapi, opens the launcher, lets its lists and images load (the clock must move for
 * Picasso's batches), prints what they show and writes a screenshot to target/home.png.
 * Run it with the README's command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        BaseURL.BASE_URL = System.getProperty("api", BaseURL.BASE_URL);
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 120; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        for (int id : new int[] {R.id.recycler_feature, R.id.recycler_album}) {
            RecyclerView list = home.findViewById(id);
            System.out.println(home.getResources().getResourceEntryName(id) + ":");
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                System.out.println("  " + ((TextView) row.findViewById(R.id.title)).getText()
                        + " " + ((TextView) row.findViewById(R.id.txt_view)).getText());
            }
        }
        View screen = home.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
