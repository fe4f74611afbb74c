// Stand-in for the AMap 3D map SDK (served, but its native map engine does not run on the JVM): a marker on the map: keeps its options, position and the object the app attaches.
package com.amap.api.maps.model;

public final class Marker {
    /** Told when the marker leaves the map. */
    public interface Owner {
        void removeMarker(Marker marker);
    }

    private final Owner owner;
    private final String id;
    private final MarkerOptions options;
    private LatLng position;
    private Object object;
    private boolean infoWindowShown;
    private boolean removed;

    public Marker(Owner owner, String id, MarkerOptions options) {
        this.owner = owner;
        this.id = id;
        this.options = options;
        this.position = options.getPosition();
    }

    public String getId() {
        return id;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public float getZIndex() {
        return options.getZIndex();
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void remove() {
        if (!removed) {
            removed = true;
            infoWindowShown = false;
            owner.removeMarker(this);
        }
    }
}
