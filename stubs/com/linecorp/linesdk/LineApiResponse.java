// Stand-in for the LINE SDK, which is not to be had here: the answer to one API call.
package com.linecorp.linesdk;

public class LineApiResponse<R>
{
    private final LineApiResponseCode code;
    private final R data;
    private final LineApiError error;

    public LineApiResponse(LineApiResponseCode code, R data, LineApiError error)
    {
        this.code = code;
        this.data = data;
        this.error = error;
    }

    /** Whether the call succeeded. */
    public boolean isSuccess()
    {
        return code == LineApiResponseCode.SUCCESS;
    }

    /** The data of a successful call. */
    public R getResponseData()
    {
        return data;
    }
}
