// Stand-in for the Google Mobile Ads SDK's NativeExpressAdView: with no ad server, a load fails with
// error 2 (network) on the main looper, unless a test called fillNextLoad().
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAdView extends View
{
    private static boolean sFillNextLoad;

    private final List<AdRequest> mRequests = new ArrayList<>();
    private AdListener mAdListener;
    private boolean mLoading;
    private String mState;

    public NativeExpressAdView(Context context)
    {
        super(context);
    }

    public static void fillNextLoad()
    {
        sFillNextLoad = true;
    }

    public void setAdListener(AdListener adListener)
    {
        mAdListener = adListener;
    }

    public AdListener getAdListener()
    {
        return mAdListener;
    }

    public void loadAd(AdRequest request)
    {
        mRequests.add(request);
        mLoading = true;
        boolean fill = sFillNextLoad;
        sFillNextLoad = false;
        new Handler(Looper.getMainLooper()).post(() ->
        {
            mLoading = false;
            if (fill)
            {
                mAdListener.onAdLoaded();
            }
            else
            {
                mAdListener.onAdFailedToLoad(2);
            }
        });
    }

    public List<AdRequest> getRequests()
    {
        return mRequests;
    }

    public boolean isLoading()
    {
        return mLoading;
    }

    public String getState()
    {
        return mState;
    }

    /**
     * The real ad view pauses, resumes or destroys its ad here; this stub only records a state
     * name for getState, a method the real class lacks.
     */
    public void pause()
    {
        mState = "paused";
    }

    public void resume()
    {
        mState = "resumed";
    }

    public void destroy()
    {
        mState = "destroyed";
    }
}
