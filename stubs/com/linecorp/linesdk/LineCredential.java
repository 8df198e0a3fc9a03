// Stand-in for the LINE SDK, which is not to be had here: what a successful login grants.
package com.linecorp.linesdk;

public class LineCredential
{
    private final LineAccessToken accessToken;

    public LineCredential(LineAccessToken accessToken)
    {
        this.accessToken = accessToken;
    }

    /** The access token. */
    public LineAccessToken getAccessToken()
    {
        return accessToken;
    }
}
