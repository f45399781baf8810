/*
 * Drives MainActivity under Robolectric through three helpers. row scrolls to a position and
 * returns its bound view. tap clicks a row, optionally clicks a button on the screen that opens,
 * and returns the next started intent. text reads a TextView by id. The tests cover title order,
 * details contents, the call and email intents, and the two rows that start a view intent instead
 * of showing details.
 */
package rp.sayem.rapidpr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new instance per test, so each test starts from a freshly resumed activity.
     */
    private MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    private TextView row(int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.scrollToPosition(position);
        // Running pending main-looper work lets the scroll's layout pass bind the holder, which
        // findViewHolderForAdapterPosition needs.
        shadowOf(Looper.getMainLooper()).idle();
        return (TextView) list.findViewHolderForAdapterPosition(position).itemView;
    }

    private Intent tap(int position, int button) {
        row(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A button of 0 means no button click; the id is looked up only after the row click, once
        // its screen exists.
        if (button != 0) activity.findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsSectionTitlesInOrder() {
        String[] titles = activity.getResources().getStringArray(R.array.sectionTitles);
        // Fixing the count at 8 makes positions 6 and 7 in the link test the last two rows.
        assertEquals(8, titles.length);
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], row(i).getText().toString());
        }
    }

    @Test
    public void sectionRowOpensItsDetails() {
        tap(0, 0);
        assertEquals("About us", text(R.id.detailsTitle));
        assertEquals("Who we are and how we work.", text(R.id.detailsDetails));

        // A fresh activity puts the list back on screen, since the first tap left the details
        // showing.
        activity = Robolectric.setupActivity(MainActivity.class);
        tap(3, 0);
        assertEquals("Events", text(R.id.detailsTitle));
        assertEquals("Launches and fairs we run.", text(R.id.detailsDetails));
    }

    @Test
    public void callButtonCallsThePhoneNumber() {
        Intent call = tap(1, R.id.phoneButton);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5550100", call.getDataString());
    }

    @Test
    public void emailButtonOffersEmailApps() {
        Intent chooser = tap(1, R.id.emailButton);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("message/rfc822", email.getType());
        assertArrayEquals(new String[] {"contact@example.com"},
                email.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void newsAndRadioRowsOpenTheirLinks() {
        String[] urls = {"https://news.example.com/", "https://radio.example.com/"};
        for (int position = 6; position <= 7; position++) {
            Intent view = tap(position, 0);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(urls[position - 6], view.getDataString());
            // assertEquals on the whole flag set requires NEW_TASK to be the only flag.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, view.getFlags());
            // These rows must start the intent without adding a fragment tagged detailsFragment.
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("detailsFragment"));
        }
    }
}
