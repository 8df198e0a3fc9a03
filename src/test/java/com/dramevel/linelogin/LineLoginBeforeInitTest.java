/*
 * Checks that Login before any Init reports INTERNAL_ERROR with "Call Init(...) first!" through
 * the callback, starts no activity, and leaves GetAccessToken at "". LineLoginBinding keeps its
 * state in statics, so an Init run earlier in the same JVM would make this test fail.
 */
package com.dramevel.linelogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.linecorp.linesdk.LineApiResponseCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** Runs in a JVM of its own (surefire's reuseForks=false), where Init has never run. */
@RunWith(RobolectricTestRunner.class)
public class LineLoginBeforeInitTest
{
    @Test
    public void loginBeforeInitReportsAnError()
    {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        StringBuilder result = new StringBuilder();

        // The callback here runs before Login returns, so result is already filled on the next
        // line.
        LineLoginBinding.Login(game, (status, message) -> result.append(status).append(':').append(message));

        // Status arrives as the enum ordinal. INTERNAL_ERROR is third in LineApiResponseCode, so
        // the expected text is "2:Call Init(...) first!".
        assertEquals(LineApiResponseCode.INTERNAL_ERROR.ordinal() + ":Call Init(...) first!", result.toString());
        assertNull(shadowOf(game).getNextStartedActivity());
        assertEquals("", LineLoginBinding.GetAccessToken());
    }
}
