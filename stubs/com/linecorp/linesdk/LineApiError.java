// Stand-in for the LINE SDK, which is not to be had here: the error of a failed call.
package com.linecorp.linesdk;

public class LineApiError
{
    private final String message;

    public LineApiError(String message)
    {
        this.message = message;
    }

    @Override
    public String toString()
    {
        return message;
    }
}
