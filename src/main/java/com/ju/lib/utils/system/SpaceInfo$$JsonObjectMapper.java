/*
 * Converts SpaceInfo to and from a flat JSON object for LoganSquare. parse walks one object token
 * by token and hands each key, with the parser already on its value, to parseField, which sets the
 * matching long through a setter and ignores any other key. serialize writes all six fields as
 * numbers and adds the enclosing braces only when writeStartAndEnd is true, so it can also write
 * into an object the caller has already opened.
 */
package com.ju.lib.utils.system;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * SpaceInfo Json mapper<br>
 */
public final class SpaceInfo$$JsonObjectMapper extends JsonMapper<SpaceInfo> {

    @Override
    public SpaceInfo parse(JsonParser jsonParser) throws IOException {
        SpaceInfo instance = new SpaceInfo();
        // A new parser has no current token yet, so it is advanced once; a parser already on a
        // token is read from there.
        if (jsonParser.getCurrentToken() == null) jsonParser.nextToken();
        // A non-object value such as null or an array is skipped as a whole and gives null instead
        // of an instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each turn starts on a field name, and nextToken then moves to its value before
        // parseField reads it.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // skipChildren moves only when the value is an object or array, so an unrecognized
            // nested value is passed over and the next nextToken lands on the following key.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(SpaceInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Keys match case-sensitively; getValueAsLong converts numeric text and gives 0 for a
        // value it cannot convert.
        if ("available".equals(fieldName)) {
            instance.setAvailable(jsonParser.getValueAsLong());
            return;
        }
        if ("availableCount".equals(fieldName)) {
            instance.setAvailableCount(jsonParser.getValueAsLong());
            return;
        }
        if ("blockCount".equals(fieldName)) {
            instance.setBlockCount(jsonParser.getValueAsLong());
            return;
        }
        if ("blockSize".equals(fieldName)) {
            instance.setBlockSize(jsonParser.getValueAsLong());
            return;
        }
        if ("freeCount".equals(fieldName)) {
            instance.setFreeCount(jsonParser.getValueAsLong());
            return;
        }
        // total and available are stored as read, not recomputed from block size and counts, so a
        // round trip keeps whatever the object held.
        if ("total".equals(fieldName)) {
            instance.setTotal(jsonParser.getValueAsLong());
            return;
        }
    }

    @Override
    public void serialize(SpaceInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        jsonGenerator.writeNumberField("available", object.getAvailable());
        jsonGenerator.writeNumberField("availableCount", object.getAvailableCount());
        jsonGenerator.writeNumberField("blockCount", object.getBlockCount());
        jsonGenerator.writeNumberField("blockSize", object.getBlockSize());
        jsonGenerator.writeNumberField("freeCount", object.getFreeCount());
        jsonGenerator.writeNumberField("total", object.getTotal());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
