/*
 * Tests LineLoginBinding through its helper activity, with the test acting as both the OS and
 * LINE's login screen. login() and start() build the helper from the intent Login started, and
 * answer() feeds back the screen's result and ends the helper. Every callback is recorded as
 * "status:message" in arrival order, so tests can check both how many reports arrive and what they
 * say. The binding's token and the kept LineApiClient.currentToken are static, so setUp runs Init
 * and then Logout before each test.
 */
package com.dramevel.linelogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.auth.LineLoginApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The test stands in for LINE's login screen, answering as LineLoginApi's top comment says, and for the OS. */
@RunWith(RobolectricTestRunner.class)
public class LineLoginBindingTest
{
    /**
     * SUCCESS's ordinal is 0, so a successful report is "0:", with an empty message.
     */
    private static final String SUCCESS = LineApiResponseCode.SUCCESS.ordinal() + ":";

    private Activity game;
    private final List<String> results = new ArrayList<>();
    private final LineLoginCallback callback = (status, message) -> results.add(status + ":" + message);

    @Before
    public void setUp()
    {
        game = Robolectric.buildActivity(Activity.class).setup().get();
        LineLoginBinding.Init(game, "1234");
        // Logout clears LineApiClient.currentToken and the binding's token left over from an
        // earlier test in the same JVM.
        LineLoginBinding.Logout();
    }

    /** Calls Login and starts the activity that it asks for, as the OS would; null when it asks for none. */
    private ActivityController<LineLoginBindingActivity> login()
    {
        LineLoginBinding.Login(game, callback);
        // When Login answers from a kept token it starts nothing, so this returns null.
        // silentLoginFromTheCachedOrTheSdkToken relies on that.
        return start(shadowOf(game).getNextStartedActivity());
    }

    private static ActivityController<LineLoginBindingActivity> start(Intent intent)
    {
        return intent == null ? null : Robolectric.buildActivity(LineLoginBindingActivity.class, intent).setup();
    }

    /** Answers LINE's login screen with data, then ends the activity as the OS would. */
    private void answer(ActivityController<LineLoginBindingActivity> controller, Intent data)
    {
        // receiveResult must get the intent the helper started, because Robolectric matches the
        // result to that request's code.
        Intent screen = shadowOf(controller.get()).getNextStartedActivity();
        shadowOf(controller.get()).receiveResult(screen, Activity.RESULT_OK, data);
        // The helper has to finish itself after reporting; the destroy that follows only mimics
        // the OS tearing it down.
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }

    private static Intent token(String token, long expiresIn)
    {
        // The expiry is in milliseconds; LineLoginApi reads it with getLongExtra, which defaults
        // to 0.
        return new Intent().putExtra(LineLoginApi.EXTRA_TOKEN, token).putExtra(LineLoginApi.EXTRA_EXPIRES_IN, expiresIn);
    }

    @Test
    public void interactiveLoginKeepsTheToken()
    {
        ActivityController<LineLoginBindingActivity> controller = login();
        // The channel from Init is passed to the helper in the "channelId" extra and then on to
        // the screen.
        assertEquals("1234", controller.getIntent().getStringExtra("channelId"));
        // peek leaves the intent in place for answer() to take.
        Intent screen = shadowOf(controller.get()).peekNextStartedActivity();
        assertEquals(LineLoginApi.ACTION_LOGIN, screen.getAction());
        assertEquals("1234", screen.getStringExtra(LineLoginApi.EXTRA_CHANNEL_ID));

        answer(controller, token("tok", 3600000));

        assertEquals(List.of(SUCCESS), results);
        assertTrue(LineLoginBinding.IsLoggedIn());
        assertEquals("tok", LineLoginBinding.GetAccessToken());
    }

    @Test
    public void activityRecreatedDuringLoginReportsOnlyTheResult()
    {
        ActivityController<LineLoginBindingActivity> controller = login();

        // recreate destroys the helper and builds a new one. Nothing may be reported by that
        // alone; the only report must come from the result.
        controller.recreate();
        assertTrue(results.isEmpty());
        // Request code 1 is the one the helper accepts; any other code is reported as an error, as
        // resultWithAnotherRequestCodeIsAnError shows.
        shadowOf(controller.get()).callOnActivityResult(1, Activity.RESULT_OK, token("tok", 3600000));
        controller.pause().stop().destroy();

        assertEquals(List.of(SUCCESS), results);
    }

    @Test
    public void cancelAndErrorAreReportedAndKeepAnEarlierToken()
    {
        // A null result intent means cancel: getLoginResultFromIntent returns CANCEL, whose
        // ordinal makes the report "1:".
        answer(login(), null);
        assertEquals(List.of(LineApiResponseCode.CANCEL.ordinal() + ":"), results);
        assertFalse(LineLoginBinding.IsLoggedIn());

        // Two logins started before either reports: the first succeeds, the second fails.
        LineLoginBinding.Login(game, callback);
        // Two Logins start two helpers. Their intents are taken one after the other, and the
        // helper answered first succeeds while the other fails.
        LineLoginBinding.Login(game, callback);
        Intent second = shadowOf(game).getNextStartedActivity();
        answer(start(shadowOf(game).getNextStartedActivity()), token("tok", 3600000));
        answer(start(second), new Intent().putExtra(LineLoginApi.EXTRA_ERROR, "network down"));

        // Index 0 is the cancel and index 1 the success. The failure at index 2 must not clear the
        // token the success stored.
        assertEquals(LineApiResponseCode.INTERNAL_ERROR.ordinal() + ":network down", results.get(2));
        assertEquals("tok", LineLoginBinding.GetAccessToken());
    }

    @Test
    public void resultWithAnotherRequestCodeIsAnError()
    {
        ActivityController<LineLoginBindingActivity> controller = login();

        // Request code 5 is not the helper's. The error message repeats the code, and the helper
        // still finishes.
        shadowOf(controller.get()).callOnActivityResult(5, Activity.RESULT_OK, null);

        assertEquals(LineApiResponseCode.INTERNAL_ERROR.ordinal() + ":Invalid request code: 5", results.get(0));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void silentLoginFromTheCachedOrTheSdkToken()
    {
        answer(login(), token("tok", 3600000));
        // The token from the first login passes the local check, so Login reports success without
        // starting the helper.
        assertNull(login());
        assertEquals(List.of(SUCCESS, SUCCESS), results);

        // An expiry that fails the local check: the SDK's token is verified and taken instead.
        LineLoginBinding.Logout();
        // An expiry of 0 fails the local check. The binding then asks the SDK, whose verifyToken
        // succeeds because getLoginResultFromIntent kept "expired" in currentToken. So the second
        // login is silent and GetAccessToken returns that token.
        answer(login(), token("expired", 0));
        assertNull(login());
        assertEquals(List.of(SUCCESS, SUCCESS, SUCCESS, SUCCESS), results);
        assertEquals("expired", LineLoginBinding.GetAccessToken());
    }

    @Test
    public void logoutForgetsTheToken()
    {
        answer(login(), token("tok", 3600000));

        LineLoginBinding.Logout();

        assertFalse(LineLoginBinding.IsLoggedIn());
        assertEquals("", LineLoginBinding.GetAccessToken());
        LineLoginBinding.Login(game, callback);
        // After Logout, Login must start the helper again instead of answering silently.
        assertEquals(LineLoginBindingActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }
}
