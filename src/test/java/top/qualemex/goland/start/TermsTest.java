/*
 * Checks that the terms notice appears on the start screen, and that its link starts a view intent
 * for the terms page. The intent is read from Robolectric's record of the activities the app
 * started.
 */
package top.qualemex.goland.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

import top.qualemex.goland.GameTest;
import top.qualemex.goland.logic.SessionController;

/**
 * At the first start the terms notice is shown once; its link opens the terms of use
 * through the platform.
 */
public class TermsTest extends GameTest {

    /** A saved account keeps the start screen up (with none the game goes on to a new game). */
    @Override
    protected void beforeLaunch() {
        AutoLoginTest.savedEarlier(false, "hero");
    }

    @Test
    public void theTermsNoticeOpensTheTerms() {
        startAtStartScreen();
        assertTrue(until(() -> findText("Условия использования") != null, 10));
        // Once the notice is shown, the pending flag is already cleared, so it is not shown again.
        assertFalse("shown once", SessionController.isTermsPending());

        click(findText("Условия использования"));

        // The next started activity is taken from the activity's shadow; without the click there
        // would be none to read.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://app.example/terms.html", opened.getDataString());
    }
}
