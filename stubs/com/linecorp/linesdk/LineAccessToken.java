// Stand-in for the LINE SDK, which is not to be had here: an access token.
package com.linecorp.linesdk;

public class LineAccessToken
{
    private final String token;
    private final long expiresInMillis;

    public LineAccessToken(String token, long expiresInMillis)
    {
        this.token = token;
        this.expiresInMillis = expiresInMillis;
    }

    /** The token text. */
    public String getTokenString()
    {
        return token;
    }

    /** Milliseconds until the token expires. */
    public long getExpiresInMillis()
    {
        return expiresInMillis;
    }
}
