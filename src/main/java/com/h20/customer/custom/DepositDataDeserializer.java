/*
 * Reads response_status, msg and result from the reply object by hand and passes them to
 * DepositAmount's constructor, while result itself is parsed by Gson's normal rules.
 */
package com.h20.customer.custom;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.h20.customer.model.depositData.DepositAmount;
import com.h20.customer.model.depositData.Result;

import java.lang.reflect.Type;

/**
 * Builds DepositAmount, which has no no-argument constructor, through its constructor.
 */
public class DepositDataDeserializer implements JsonDeserializer<DepositAmount> {

    @Override
    public DepositAmount deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject object = json.getAsJsonObject();
        // An absent status or msg becomes null; msg also becomes null when it is JSON null.
        Integer status = object.has("response_status") ? object.get("response_status").getAsInt() : null;
        String msg = object.has("msg") && !object.get("msg").isJsonNull() ? object.get("msg").getAsString() : null;
        Result result = null;
        // Result is parsed only when it is an object, so an absent, null or array result stays
        // null.
        if (object.has("result") && object.get("result").isJsonObject()) {
            result = context.deserialize(object.get("result"), Result.class);
        }
        return new DepositAmount(status, msg, result);
    }
}
