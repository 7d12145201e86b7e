/*
 * Drives the real activities under Robolectric and checks what each screen shows once its network
 * load finishes. load starts an activity with ID and Type extras and polls until the latest dialog
 * closes. row and names read rows through the activity's own adapter, so they see bound text
 * without any layout pass. The tests cover launcher routing, list order and endpoint choice, the
 * delayed start of details, details content, an id asked for under the wrong type, link taps, and
 * the banner container.
 */
package com.quick.rajasthannewsinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's screens against stubs/news_server.py, which must be listening on Const's base URL.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** Starts the screen and idles the main looper, where Volley answers, until loading ends. */
    static <T extends Activity> ActivityController<T> load(Class<T> type, String id, String listType) throws Exception {
        // setup takes the activity through create, start and resume before polling begins.
        ActivityController<T> c = Robolectric.buildActivity(type, new Intent().putExtra("ID", id).putExtra("Type", listType)).setup();
        // Up to 200 rounds of 25 ms, about five seconds, bound the wait. The sleep gives network
        // threads time to finish, and idling then runs the results they posted to the main looper.
        for (int n = 0; n < 200 && ShadowDialog.getLatestDialog().isShowing(); n++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Fails the test if the dialog is still showing when the time budget runs out.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return c;
    }

    /** Row i as the activity's own adapter binds it. */
    static View row(Activity a, int i) {
        RecyclerView list = a.findViewById(R.id.recycler_list);
        // A fresh holder is created on each call, so the result does not depend on which rows the
        // RecyclerView happened to lay out.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, i);
        return holder.itemView;
    }

    static List<String> names(Activity a) {
        List<String> names = new ArrayList<>();
        // The count comes from the adapter rather than from child views, so rows off screen are
        // included.
        for (int i = 0; i < ((RecyclerView) a.findViewById(R.id.recycler_list)).getAdapter().getItemCount(); i++) {
            names.add(text(row(a, i).findViewById(R.id.name)));
        }
        return names;
    }

    static String text(View v) {
        // trim makes the comparisons ignore leading and trailing whitespace.
        return ((TextView) v).getText().toString().trim();
    }

    @Test
    public void launcherButtonsStartTheirList() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.channels).performClick();
        // getNextStartedActivity removes the intent it returns, so the later check sees only the
        // papers start.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ChannelList.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("ID"));
        main.findViewById(R.id.papers).performClick();
        assertEquals("2", shadowOf(main).getNextStartedActivity().getStringExtra("ID"));
    }

    @Test
    public void channelListIsOrderedByRank() throws Exception {
        ChannelList a = load(ChannelList.class, "1", null).get();
        // The order is neither alphabetical nor by id, so it follows rank. The expected name keeps
        // the literal &amp; text, unlike the plain & expected on the details screen.
        assertEquals(Arrays.asList("Pink City News &amp; Views", "Aravali 24x7", "Desert Times TV"), names(a));
        assertEquals("Live TV channels of Rajasthan & India", text(a.findViewById(R.id.DiscText)));
    }

    @Test
    public void paperListUsesThePaperEndpoint() throws Exception {
        assertEquals(Arrays.asList("Jaipur Evening Post", "Marwar Daily", "Thar Herald"), names(load(ChannelList.class, "2", null).get()));
    }

    @Test
    public void tapOpensDetailsThroughInterstitialAndBackFinishes() throws Exception {
        ActivityController<ChannelList> c = load(ChannelList.class, "2", null);
        ChannelList a = c.get();
        // Tapping row 1, the second paper by rank, must not start details at once.
        row(a, 1).performClick();
        // Nothing starts during the click itself. The start arrives only after the main looper
        // runs the work that was posted.
        assertNull(shadowOf(a).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(ChanelDetails.class.getName(), details.getComponent().getClassName());
        // ID carries the tapped row's id and Type carries the list's own ID. Together they select
        // which details endpoint to ask.
        assertEquals("21", details.getStringExtra("ID"));
        assertEquals("2", details.getStringExtra("Type"));

        // Pausing and resuming runs the screen's resume path again before back is pressed.
        c.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Back must finish the list and start no other activity.
        a.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void detailsShowChannelAndPaper() throws Exception {
        // The extras are ID then Type, so this asks for id 12 as a channel.
        ChanelDetails a = load(ChanelDetails.class, "12", "1").get();
        assertEquals("Pink City News & Views", text(a.findViewById(R.id.titel)));
        assertEquals("Jaipur's own channel.", text(a.findViewById(R.id.disc)));
        assertEquals(Arrays.asList("Watch Live", "Schedule", "Website"), names(a));

        // Id 22 with Type 2 is read through the paper details endpoint.
        assertEquals("Thar Herald", text(load(ChanelDetails.class, "22", "2").get().findViewById(R.id.titel)));
    }

    @Test
    public void unknownIdAsksToTryAgain() throws Exception {
        // Id 22 is a paper id asked for with Type 1. The screen answers with the retry toast and
        // shows no links.
        ChanelDetails a = load(ChanelDetails.class, "22", "1").get();
        assertEquals("Please Try Again.", ShadowToast.getTextOfLatestToast());
        assertTrue(names(a).isEmpty());
    }

    @Test
    public void linkTapOpensBrowserUnlessPasswordIsOne() throws Exception {
        ChanelDetails a = load(ChanelDetails.class, "12", "1").get();
        // Row 1 is Schedule, and its linkurl must reach an ACTION_VIEW intent unchanged.
        row(a, 1).performClick();
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/pinkcity/schedule", view.getDataString());

        // Writes to the same preferences file PreferenceHelper reads. commit is synchronous, so
        // the value is in place before the next tap.
        a.getSharedPreferences("rajasthannewsinfo", 0).edit().putString("password", "1").commit();
        row(a, 0).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void bannerContainerFollowsTheAd() throws Exception {
        // The banner AdView is expected to be the container's first child.
        RelativeLayout container = load(ChanelDetails.class, "12", "1").get().findViewById(R.id.adMobView);
        assertEquals(View.VISIBLE, container.getVisibility());
        ((AdView) container.getChildAt(0)).getAdListener().onAdFailedToLoad(0);
        // Invoking the listener's failure callback directly must collapse the container to GONE.
        assertEquals(View.GONE, container.getVisibility());
    }
}
