/*
 * Callback for the running byte total, the body's declared length and whether the end was reached.
 */
package app.api;

public interface ProgressListener {
    void onProgress(long bytesRead, long contentLength, boolean done);
}
