// Stand-in for the AMap search SDK's geocoder (served, but it asks AMap's remote web service): place
// names and points are resolved against the province and city table the app ships
// (res/raw/cp_cities.csv, the same table its city picker offers: kind,code,name,pinyin,
// provinceCode,lat,lng), and the answer goes to the listener on the main thread, as the SDK
// delivers it. The other classes of the package (queries, results, addresses) stay the served ones.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Only the query's location name is matched, exactly or with one extra trailing character, against
 * province and city rows. Any city given in the query, street-level addresses, districts and
 * points of interest, which the real service resolves, are ignored. Reverse geocoding returns the
 * nearest city however far away it lies, and never fills in a district, street or nearby places.
 * The query's radius and coordinate type are not used, so GPS points are not converted. The table
 * is re-read from the raw resource on the main thread at every call, where the real SDK does its
 * remote lookup off that thread.
 */
public final class GeocodeSearch {
    public static final String GPS = "gps";
    public static final String AMAP = "autonavi";

    private static final double EARTH_RADIUS_METRES = 6_371_000;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    /** One row of the place table. */
    private static final class Place {
        boolean city;
        String code;
        String name;
        String provinceCode;
        double lat;
        double lng;
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The places whose name is the query's name, or the name without its suffix ("上海" finds
     * 上海市); cities before provinces.
     */
    public void getFromLocationNameAsyn(GeocodeQuery query) {
        main.post(() -> {
            List<GeocodeAddress> found = new ArrayList<>();
            int code = AMapException.CODE_AMAP_SUCCESS;
            try {
                List<Place> places = places();
                String name = query.getLocationName() == null ? "" : query.getLocationName().trim();
                for (boolean city : new boolean[]{true, false}) {
                    for (Place place : places) {
                        if (place.city == city && !name.isEmpty()
                                && (place.name.equals(name) || place.name.startsWith(name) && place.name.length() == name.length() + 1)) {
                            found.add(address(place, provinceOf(places, place)));
                        }
                    }
                }
            } catch (IOException e) {
                code = AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION;
            }
            if (listener != null) {
                listener.onGeocodeSearched(new GeocodeResult(query, found), code);
            }
        });
    }

    /** The city whose centre lies nearest to the query's point. */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        main.post(() -> {
            RegeocodeAddress address = null;
            int code = AMapException.CODE_AMAP_SUCCESS;
            try {
                List<Place> places = places();
                Place nearest = null;
                double best = Double.MAX_VALUE;
                for (Place place : places) {
                    double d = distance(query.getPoint(), place);
                    if (place.city && d < best) {
                        best = d;
                        nearest = place;
                    }
                }
                if (nearest != null) {
                    Place province = provinceOf(places, nearest);
                    address = new RegeocodeAddress();
                    address.setCountry("中国");
                    address.setProvince(province == null ? nearest.name : province.name);
                    address.setCity(nearest.name);
                    address.setAdCode(nearest.code);
                    address.setFormatAddress(formatAddress(nearest, province));
                }
            } catch (IOException e) {
                code = AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION;
            }
            if (listener != null) {
                listener.onRegeocodeSearched(new RegeocodeResult(query, address), code);
            }
        });
    }

    private static GeocodeAddress address(Place place, Place province) {
        GeocodeAddress address = new GeocodeAddress();
        address.setCountry("中国");
        address.setProvince(province == null ? place.name : province.name);
        address.setCity(place.city ? place.name : "");
        address.setAdcode(place.code);
        address.setLevel(place.city ? "市" : "省");
        address.setFormatAddress(formatAddress(place, province));
        address.setLatLonPoint(new LatLonPoint(place.lat, place.lng));
        return address;
    }

    /** "浙江省杭州市"; a city that is its own province (上海市) is named once. */
    private static String formatAddress(Place place, Place province) {
        if (province == null || province.name.equals(place.name)) {
            return place.name;
        }
        return province.name + place.name;
    }

    private static Place provinceOf(List<Place> places, Place place) {
        if (!place.city) {
            return place;
        }
        for (Place p : places) {
            if (!p.city && p.code.equals(place.provinceCode)) {
                return p;
            }
        }
        return null;
    }

    private static double distance(LatLonPoint point, Place place) {
        double lat1 = Math.toRadians(point.getLatitude());
        double lat2 = Math.toRadians(place.lat);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(place.lng - point.getLongitude());
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return EARTH_RADIUS_METRES * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private List<Place> places() throws IOException {
        int id = context.getResources().getIdentifier("cp_cities", "raw", context.getPackageName());
        if (id == 0) {
            throw new IOException("no place table (res/raw/cp_cities)");
        }
        List<Place> places = new ArrayList<>();
        try (InputStream in = context.getResources().openRawResource(id);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split(",", -1);
                Place place = new Place();
                place.city = "city".equals(f[0]);
                place.code = f[1];
                place.name = f[2];
                place.provinceCode = f[4];
                place.lat = Double.parseDouble(f[5]);
                place.lng = Double.parseDouble(f[6]);
                places.add(place);
            }
        }
        return places;
    }
}
