// Stand-in for Google Mobile Ads' MediaView: a FrameLayout for a native ad's main media; the plain ads
// carry none, so it keeps only what it is given.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class MediaView extends FrameLayout {
    private ImageView.ScaleType scaleType;
    private g5.n2_2 mediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setMediaContent(g5.n2_2 mediaContent) {
        this.mediaContent = mediaContent;
    }
}
