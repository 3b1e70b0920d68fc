/*
 * Native express implementation of the banner. It casts the ad view and listens for results. It
 * records whether any ad has loaded and forwards pause, resume and destroy straight to the view.
 * Requests come from a RequestBuilder using the layout's context.
 */
package su.j2e.af.ad;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.NativeExpressAdView;

public class NativeAd extends AbsBannerAd
{
    private NativeExpressAdView mNativeAdView;
    /**
     * Set on the first successful load and never cleared, so after that hasAd blocks every further
     * load.
     */
    private boolean mHasAd = false;
    private RequestBuilder mRequestBuilder;

    @Override protected boolean hasAd()
    {
        return mHasAd;
    }

    @Override protected void onPostConstruct()
    {
        mRequestBuilder = new RequestBuilder(mAdLayout.getContext());
        // The view with the given id must be a NativeExpressAdView, or this cast throws.
        mNativeAdView = (NativeExpressAdView) mAdView;
        mNativeAdView.setAdListener(new AdListener()
        {
            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                // 2 - network error
                if (errorCode == 2 && mHasAd == false)
                {
                    mAdLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdLoaded()
            {
                mHasAd = true;
            }
        });
    }

    @Override protected void loadAdDelegate(boolean testMode)
    {
        // A fresh request is built on each call, so the test-device list is reread every time.
        mNativeAdView.loadAd(mRequestBuilder.build(testMode));
    }

    @Override protected boolean isLoadingDelegate()
    {
        return mNativeAdView.isLoading();
    }

    @Override protected void onPause()
    {
        mNativeAdView.pause();
    }

    @Override protected void onResume()
    {
        mNativeAdView.resume();
    }

    @Override protected void onDestroy()
    {
        mNativeAdView.destroy();
    }
}
