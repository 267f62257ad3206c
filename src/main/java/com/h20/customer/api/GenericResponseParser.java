package com.h20.customer.api;

import com.h20.customer.model.common.Generic;

import java.lang.annotation.Annotation;

import k.d_2;
import retrofit2.Response;

public class GenericResponseParser {

    // Converts the given response into a Generic; null when it cannot be converted
    public static Generic parseGeneric(k_2<?> response) {
        // Uses the shared client's converter setup, so type adapters registered in ApiClient apply
        // here too.
        d_2 converter = ApiClient.getRetrofit().b(Generic.class, new Annotation[0]);
        try {
            Generic error = (Generic) converter.a(response.c());
            return error;
        } catch (Exception e) {
            return null;
        }
    }
}
