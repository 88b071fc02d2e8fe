// Stand-in for the HMS Ads Kit's view of a native ad's main picture.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MediaView extends ImageView {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(NativeAd.Image mediaContent) {
        setImageDrawable(mediaContent == null ? null : mediaContent.getDrawable());
    }
}
