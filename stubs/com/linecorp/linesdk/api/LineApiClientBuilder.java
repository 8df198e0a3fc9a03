// Stand-in for the LINE SDK, which is not to be had here: builds the API client of a channel.
package com.linecorp.linesdk.api;

import android.content.Context;

public class LineApiClientBuilder
{
    /** There is no server to sign in with, so the client needs neither the context nor the channel. */
    public LineApiClientBuilder(Context context, String channelId)
    {
    }

    public LineApiClient build()
    {
        return new LineApiClient();
    }
}
