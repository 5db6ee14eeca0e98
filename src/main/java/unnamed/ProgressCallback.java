/*
 * Callback for reporting progress as a float and then signalling completion.
 */
package unnamed;

public interface ProgressCallback {
    public void onProgress(float progress);
    public void onFinish();
}
