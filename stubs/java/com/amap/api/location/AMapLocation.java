/** Stand-in for the AMap location SDK (com.amap.api:location), not served here: an Android fix plus its city. */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private final String city;

    public AMapLocation(Location location, String city) {
        super(location);
        this.city = city;
    }

    /** The locality that Android's Geocoder names for the fix, or null when it can't tell. */
    public String getCity() {
        return city;
    }
}
