/*
 * Drives the home screen as a user would. It checks the toolbar title, the three section buttons
 * and a four-item drawer, and that the drawer opens and closes. It also checks the store, rate and
 * share intents from the drawer, the settings item and the exit dialog shown on back. Started
 * intents are read back with nextStarted right after each action, so each assertion matches the
 * action just performed.
 */
package com.torvilix.mathinhindi;

import static com.torvilix.mathinhindi.Screens.clickNavigation;
import static com.torvilix.mathinhindi.Screens.nextStarted;
import static com.torvilix.mathinhindi.Screens.settle;
import static com.torvilix.mathinhindi.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void startsWithTitledToolbarThreeButtonsAndDrawer() {
        home activity = start(home.class);

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.app_name), toolbar.getTitle().toString());
        for (int id : new int[]{R.id.one, R.id.two, R.id.three}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        NavigationView nav = activity.findViewById(R.id.nav_view);
        assertEquals(4, nav.getMenu().size());
    }

    @Test
    public void toggleOpensDrawerAndAnItemClosesIt() {
        home activity = start(home.class);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);

        // clickNavigation presses the toolbar's ImageButton, which on home is the drawer toggle.
        // settle then runs the slide, so isDrawerOpen reports its end state.
        clickNavigation(activity.findViewById(R.id.toolbar));
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        NavigationView nav = activity.findViewById(R.id.nav_view);
        // The true result shows nav_home was handled, and handling it is expected to close the
        // drawer.
        assertTrue(nav.getMenu().performIdentifierAction(R.id.nav_home, 0));
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void drawerItemsOpenStoreLinksAndShareSheet() {
        home activity = start(home.class);
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();

        menu.performIdentifierAction(R.id.nav_more_apps, 0);
        // nextStarted takes the most recent start off the queue, so each check sees only the
        // intent of the item just performed.
        Intent more = nextStarted();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(activity.getString(R.string.dev_id), more.getDataString());

        menu.performIdentifierAction(R.id.nav_rate, 0);
        assertEquals(activity.getString(R.string.weblink), nextStarted().getDataString());

        menu.performIdentifierAction(R.id.nav_share, 0);
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the ending of the share text is checked, so the wording before the store link may
        // change freely.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(activity.getString(R.string.weblink)));
    }

    @Test
    public void optionsMenuShowsAndHandlesSettings() {
        home activity = start(home.class);
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();

        // The item is looked up on the toolbar's menu, so the options menu must be put onto the
        // toolbar by the time setup ends.
        assertTrue(menu.findItem(R.id.action_settings) != null);
        assertTrue(menu.performIdentifierAction(R.id.action_settings, 0));
    }

    @Test
    public void backShowsExitDialogWhoseButtonsCloseRateAndExit() {
        home activity = start(home.class);

        // The later rounds reuse the dialog taken here, so each back is expected to show this same
        // dialog again.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.close_me).performClick();
        assertFalse(dialog.isShowing());
        // close_me only dismisses the dialog, and the screen stays open.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        Intent rate = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(activity.getString(R.string.weblink), rate.getDataString());

        activity.onBackPressed();
        dialog.findViewById(R.id.btn_okay).performClick();
        // Of the three buttons, only btn_okay is expected to finish the activity; btn_cancel opens
        // the rate link instead.
        assertTrue(activity.isFinishing());
    }
}
