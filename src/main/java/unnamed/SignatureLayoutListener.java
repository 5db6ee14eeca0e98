/*
 * Waits for the first layout pass of a SignaturePad, removes itself so it runs once, and then
 * loads the held bitmap into the pad, which by then has been measured.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.ViewTreeObserver;

import com.github.gcacace.signaturepad.view.ViewTreeObserverCompat;
import com.github.gcacace.signaturepad.views.SignaturePad;

public class SignatureLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Bitmap bitmap;
    public final SignaturePad pad;

    @Override
    public void onGlobalLayout() {
        ViewTreeObserverCompat.removeOnGlobalLayoutListener(this.pad.getViewTreeObserver(), this);
        this.pad.setSignatureBitmap(this.bitmap);
    }

    public SignatureLayoutListener(final SignaturePad pad, final Bitmap bitmap) {
        this.pad = pad;
        this.bitmap = bitmap;
    }
}
