/*
 * Builds MainActivity under Robolectric with native graphics and prints each adapter position with
 * its row text. It may tap the row chosen by the tap system property. It then draws the window's
 * decor view into an ARGB bitmap and writes it as a PNG.
 */
package rp.sayem.rapidpr;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (see README): runs MainActivity under Robolectric, prints the list's rows and draws
 * the screen into target/screen.png; -Dtap=N taps row N first. The plain test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Integer.getInteger gives -1 when the property is absent or not a number, which means no
        // tap.
        int tap = Integer.getInteger("tap", -1);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            System.out.println(i + ": " + ((TextView) show(list, i)).getText());
        }
        // Math.max turns -1 into 0: with no property the list is scrolled to row 0 without a
        // click, while tap=3 scrolls to row 3 and clicks it.
        View row = show(list, Math.max(tap, 0));
        if (tap >= 0) {
            row.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The whole decor view is drawn, so the capture shows whichever screen the optional tap
        // left showing.
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static View show(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Idling the main looper runs the layout that binds the row before its holder is read.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
