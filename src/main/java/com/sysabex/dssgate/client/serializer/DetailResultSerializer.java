/*
 * A Jackson serializer that writes a String value unchanged as a JSON string. The public
 * no-argument constructor lets Jackson create it by reflection. Passing String.class tells
 * StdSerializer which type it handles.
 */
package com.sysabex.dssgate.client.serializer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;

/**
 * Writes a status's detailResult as a JSON string.
 */
public class DetailResultSerializer extends StdSerializer<String> {

    private static final long serialVersionUID = 1L;

    public DetailResultSerializer() {
        super(String.class);
    }

    @Override
    public void serialize(String detailResult, JsonGenerator generator, SerializerProvider provider) throws IOException {
        // By default Jackson writes a null value itself and does not call this method for it.
        generator.writeString(detailResult);
    }
}
