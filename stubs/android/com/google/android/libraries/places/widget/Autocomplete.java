package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

/**
 * Stand-in for the Places SDK's Autocomplete (the search screen and Google's places service can't
 * be had here): builds the intent that asks for the search screen and reads its answer, a Place
 * (extra "place") or a Status (extra "status").
 */
public final class Autocomplete {

    public static final String ACTION = "com.google.android.libraries.places.widget.AUTOCOMPLETE";

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        return intent.getParcelableExtra("place");
    }

    public static Status getStatusFromIntent(Intent intent) {
        return intent.getParcelableExtra("status");
    }

    public static class IntentBuilder {
        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = fields;
        }

        public Intent build(Context context) {
            Intent intent = new Intent(ACTION);
            intent.putExtra("mode", mode.name());
            for (Place.Field field : fields) {
                intent.putExtra("field_" + field.name(), true);
            }
            return intent;
        }
    }
}
