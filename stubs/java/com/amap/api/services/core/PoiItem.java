/** Stand-in for the AMap search SDK (com.amap.api:search), not served here: one place found. */
package com.amap.api.services.core;

public class PoiItem {

    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;
    private final String cityName;

    /**
     * The SDK's PoiItem constructor takes an id, the point, title and snippet; this one takes no
     * id but the city.
     */
    public PoiItem(LatLonPoint latLonPoint, String title, String snippet, String cityName) {
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
        this.cityName = cityName;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getCityName() {
        return cityName;
    }
}
