// Stand-in for the LINE SDK, which is not to be had here: the API client. There is no server, so
// the client answers from the token that the SDK keeps, one per process, as LINE's SDK keeps it on
// the device.
package com.linecorp.linesdk.api;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponse;
import com.linecorp.linesdk.LineApiResponseCode;

public class LineApiClient
{
    /** The token that the SDK keeps: set by a successful login, cleared by logout. */
    public static LineAccessToken currentToken = null;

    /** Logout: the SDK forgets its token. */
    public LineApiResponse<Void> logout()
    {
        currentToken = null;
        return new LineApiResponse<>(LineApiResponseCode.SUCCESS, null, null);
    }

    /** The current token, or an error when none is kept. */
    public LineApiResponse<LineAccessToken> getCurrentAccessToken()
    {
        if (currentToken == null)
        {
            return new LineApiResponse<>(LineApiResponseCode.INTERNAL_ERROR, null, new LineApiError("No access token"));
        }
        return new LineApiResponse<>(LineApiResponseCode.SUCCESS, currentToken, null);
    }

    /** Verifies the current token: with no server to ask, it succeeds while a token is kept. */
    public LineApiResponse<LineAccessToken> verifyToken()
    {
        return getCurrentAccessToken();
    }

    /** Refreshes the current token: with no server, the kept token comes back as it is. */
    public LineApiResponse<LineAccessToken> refreshAccessToken()
    {
        return getCurrentAccessToken();
    }
}
