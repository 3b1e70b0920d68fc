/*
 * Public contract: build the banner from views, then activate it.
 */
package su.j2e.af.ad;

import android.view.View;

import su.j2e.af.base.ActivityEvent;

public interface BannerAd
{
    BannerAd construct(View root, int adLayoutId, int adViewId, boolean test, ActivityEvent.Source actEvSrc);

    void activate();
}
