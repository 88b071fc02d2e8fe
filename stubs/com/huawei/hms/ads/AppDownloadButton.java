// Stand-in for the HMS Ads Kit's button that downloads a native ad's app: a plain button in its style.
package com.huawei.hms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class AppDownloadButton extends Button {
    private AppDownloadButtonStyle style;

    public AppDownloadButton(Context context) {
        super(context);
    }

    public AppDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAppDownloadButtonStyle(AppDownloadButtonStyle style) {
        this.style = style;
    }

    public void refreshAppStatus() {
        if (style != null) {
            setTextColor(style.normalStyle.textColor);
            setBackground(style.normalStyle.background);
        }
    }
}
