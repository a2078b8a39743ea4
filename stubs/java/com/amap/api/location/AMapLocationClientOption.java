/** Stand-in for the AMap location SDK (com.amap.api:location), not served here: the options of a location client. */
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Battery_Saving
    }

    private boolean locationCacheEnable = true;
    private long interval = 2000;
    private boolean onceLocationLatest;

    /** Changes nothing here: the client listens to every provider that Android has enabled. */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    /** Whether a last known fix may answer at once. */
    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        this.locationCacheEnable = enable;
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    /** True makes it a single fix: the client stops after the first one. */
    public AMapLocationClientOption setOnceLocationLatest(boolean onceLocationLatest) {
        this.onceLocationLatest = onceLocationLatest;
        return this;
    }

    boolean isLocationCacheEnable() {
        return locationCacheEnable;
    }

    long getInterval() {
        return interval;
    }

    boolean isOnceLocationLatest() {
        return onceLocationLatest;
    }
}
