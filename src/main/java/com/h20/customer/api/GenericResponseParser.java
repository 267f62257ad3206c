package com.h20.customer.api;

import com.h20.customer.model.common.Generic;

import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

public class GenericResponseParser {

    // Converts the given response into a Generic; null when it cannot be converted
    public static Generic parseGeneric(Response<?> response) {
        // Uses the shared client's converter setup, so type adapters registered in ApiClient apply
        // here too.
        Converter<ResponseBody, Generic> converter = ApiClient.getRetrofit().responseBodyConverter(Generic.class, new Annotation[0]);
        try {
            Generic error = converter.convert(response.errorBody());
            return error;
        } catch (Exception e) {
            return null;
        }
    }
}
