/*
 * Gives the platform a FrameLayout that NativeAdAdapter.show can safely cast to ATNativeAdView.
 */
package flame.adapter;

import android.content.Context;

import com.anythink.nativead.api.ATNativeAdView;

public class NativeAdView extends ATNativeAdView {
    public NativeAdView(Context context) {
        super(context);
    }
}
