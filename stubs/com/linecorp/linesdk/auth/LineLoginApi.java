// Stand-in for the LINE SDK, which is not to be had here: opens LINE's login screen and reads its
// answer. Nothing here answers the screen's intent (ACTION_LOGIN, the channel in EXTRA_CHANNEL_ID):
// whoever stands in for the screen answers startActivityForResult with a result intent holding
//   EXTRA_TOKEN (String) and EXTRA_EXPIRES_IN (long, milliseconds) for a successful login, or
//   EXTRA_ERROR (String) for a failed one;
// no result intent at all is a cancelled login.
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.api.LineApiClient;

public final class LineLoginApi
{
    public static final String ACTION_LOGIN = "com.linecorp.linesdk.auth.LOGIN";
    public static final String EXTRA_CHANNEL_ID = "channelId";
    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_EXPIRES_IN = "expiresIn";
    public static final String EXTRA_ERROR = "error";

    private LineLoginApi()
    {
    }

    /** The intent that opens LINE's login screen for the channel. */
    public static Intent getLoginIntent(Context context, String channelId)
    {
        return new Intent(ACTION_LOGIN).putExtra(EXTRA_CHANNEL_ID, channelId);
    }

    /** Reads the screen's answer. A successful login's token becomes the token that the SDK keeps. */
    public static LineLoginResult getLoginResultFromIntent(Intent data)
    {
        if (data == null)
        {
            return new LineLoginResult(LineApiResponseCode.CANCEL, null, null);
        }
        String error = data.getStringExtra(EXTRA_ERROR);
        if (error != null)
        {
            return new LineLoginResult(LineApiResponseCode.INTERNAL_ERROR, null, new LineApiError(error));
        }
        LineAccessToken token = new LineAccessToken(data.getStringExtra(EXTRA_TOKEN), data.getLongExtra(EXTRA_EXPIRES_IN, 0));
        LineApiClient.currentToken = token;
        return new LineLoginResult(LineApiResponseCode.SUCCESS, new LineCredential(token), null);
    }
}
