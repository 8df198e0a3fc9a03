package com.dramevel.linelogin;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiResponse;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.api.LineApiClient;
import com.linecorp.linesdk.api.LineApiClientBuilder;

/**
 * Static wrapper around one shared LINE API client. Init must run before Login, GetAccessToken or
 * Logout can reach the client.
 */
public class LineLoginBinding
{
    // ==================== Variables ====================
    static LineAccessToken lineAccessToken = null;

    private static String channelId = null;
    private static LineApiClient lineApiClient = null;

    // ==================== Methods ====================
    /*
    Return the AccessToken.
    If no valid token can be obtained, an empty string will be returned instead.
     */
    public static String GetAccessToken()
    {
        // A cached token that passes IsAccessTokenValid is returned without calling the client.
        if (IsAccessTokenValid(lineAccessToken))
        {
            return lineAccessToken.getTokenString();
        }

        if (lineApiClient == null)
        {
            return "";
        }

        // A token fetched here is returned but not stored in lineAccessToken, so the next call
        // asks the client again.
        LineApiResponse<LineAccessToken> response = lineApiClient.getCurrentAccessToken();
        if (response.isSuccess())
        {
            return response.getResponseData().getTokenString();
        }

        return "";
    }

    /*
    Initializes the Line API client.
     */
    public static void Init(Context context, String newChannelId)
    {
        channelId = newChannelId;
        if (lineApiClient == null)
        {
            LineApiClientBuilder builder = new LineApiClientBuilder(context, channelId);
            lineApiClient = builder.build();
        }
    }

    /**
     * This is a local check only: non-null, a non-empty token string and an expiry above zero.
     * Nothing is verified with the server.
     */
    private static boolean IsAccessTokenValid(LineAccessToken token)
    {
        if (token == null)
        {
            return false;
        }

        String tokenStr = token.getTokenString();
        if (tokenStr == null || tokenStr.length() == 0)
        {
            return false;
        }

        long expires = token.getExpiresInMillis();
        return (expires > 0);
    }

    /*
    Returns true if an access token is held.
    This does not check to see if the token is valid with the server.
    Check the Login method to do this.
     */
    public static boolean IsLoggedIn()
    {
        return (lineAccessToken != null);
    }

    /*
    Logs the user into Line and will refresh their access token if needed.
    Returns the result back via a callback on the provided loginCallback.
    Errors can be found through the LineApiResponseCode enum.
     */
    public static void Login(Context activityContext, LineLoginCallback loginCallback)
    {
        if (lineApiClient == null)
        {
            if (loginCallback != null)
            {
                // Status codes are LineApiResponseCode ordinals. Callers compare them against enum
                // ordinals, not names.
                loginCallback.onResult(LineApiResponseCode.INTERNAL_ERROR.ordinal(), "Call Init(...) first!");
            }
            return;
        }

        if (IsAccessTokenValid(lineAccessToken))
        {
            if (loginCallback != null)
            {
                loginCallback.onResult(LineApiResponseCode.SUCCESS.ordinal(), "");
            }
            return;
        }

        // Check if we just need to refresh our token.
        LineApiResponse<LineAccessToken> response = lineApiClient.getCurrentAccessToken();
        if (response.isSuccess())
        {
            // Both getting and verifying the token must succeed before the cached token is replaced.
            // Otherwise control falls through to the interactive login.
            if (lineApiClient.verifyToken().isSuccess())
            {
                lineAccessToken = response.getResponseData();
                Log.i("LINE", "Access token validated with LINE.");

                // A successful refresh replaces the token stored just above. A failed refresh keeps
                // it, and success is still reported.
                LineApiResponse<LineAccessToken> accessTokenResponse = lineApiClient.refreshAccessToken();
                if (accessTokenResponse.isSuccess())
                {
                    lineAccessToken = accessTokenResponse.getResponseData();
                }

                if (loginCallback != null)
                {
                    loginCallback.onResult(LineApiResponseCode.SUCCESS.ordinal(), "");
                }
                return;
            }
            else
            {
                Log.i("LINE", "Failed to validate token with LINE.");
            }
        }

        // Start our activity to handle the login process.
        Intent intent = new Intent(activityContext, LineLoginBindingActivity.class);
        intent.putExtra("channelId", channelId);
        // The callback is handed over through a static field. A second Login before the activity
        // reports overwrites it, so only the latest caller is told the result.
        LineLoginBindingActivity.lineLoginCallback = loginCallback;

        // No FLAG_ACTIVITY_NEW_TASK is set, so activityContext is expected to be an Activity.
        activityContext.startActivity(intent);
    }

    /*
    Logs the user out of Line and removes their access token.
     */
    public static void Logout()
    {
        if (lineApiClient != null)
        {
            lineApiClient.logout();
        }

        // Cleared even when Init never ran.
        lineAccessToken = null;
    }

} // end of class
