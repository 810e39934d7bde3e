/*
 * A FrameLayout that creates one TextView in its constructor and fills it with the ad's headline
 * when setNativeAd is given a loaded ad; setStyles accepts a style and changes nothing.
 */
package fileexplorer.filemanager.file.explorer.AdsModule;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * The view behind my_template_large and my_template_small: shows a loaded AdMob native ad.
 */
public class TemplateView extends FrameLayout {

    private final TextView headline;

    /**
     * This two-argument form is the constructor layout inflation calls, so the view works from
     * XML.
     */
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headline = new TextView(context);
        addView(headline);
    }

    /**
     * NativeTemplateStyle has no options yet, so the template keeps its default look.
     */
    public void setStyles(NativeTemplateStyle styles) {
    }

    /**
     * nativeAd must not be null; only its headline is shown.
     */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
        headline.setText(nativeAd.getHeadline());
    }
}
