package com.google.android.gms.location;

/**
 * Stand-in for Play services' LocationSettingsRequest: the requests whose settings are checked.
 */
public class LocationSettingsRequest {

    final boolean highAccuracy;

    private LocationSettingsRequest(boolean highAccuracy) {
        this.highAccuracy = highAccuracy;
    }

    public static class Builder {
        private boolean highAccuracy;

        public Builder addLocationRequest(LocationRequest request) {
            highAccuracy |= request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY;
            return this;
        }

        /**
         * The flag is ignored here; in Play services it changes the resolution dialog.
         */
        public Builder setAlwaysShow(boolean show) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest(highAccuracy);
        }
    }
}
