// Stand-in for the Google Mobile Ads SDK's AdRequest: it keeps its test device ids.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest
{
    public static final String DEVICE_ID_EMULATOR = "emulator";

    public final List<String> testDevices = new ArrayList<>();

    public static class Builder
    {
        private final AdRequest mRequest = new AdRequest();

        public Builder addTestDevice(String deviceId)
        {
            mRequest.testDevices.add(deviceId);
            return this;
        }

        /**
         * Same instance every call, unlike the SDK.
         */
        public AdRequest build()
        {
            return mRequest;
        }
    }
}
