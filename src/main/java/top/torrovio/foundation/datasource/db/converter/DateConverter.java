/*
 * Static helpers that turn Date into epoch milliseconds and back, and lists of strings or
 * Inspection objects into JSON array text and back with Gson; each to-JSON method pairs with a
 * parse method that reads the array element by element.
 */
package top.torrovio.foundation.datasource.db.converter;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import top.torrovio.foundation.datasource.db.entity.Inspection;

public class DateConverter
{
    public static Date toDate(Long timestamp)
    {
        // Null passes through both ways; for example 0L gives the epoch start, and that Date gives
        // back 0L.
        return timestamp == null ? null : new Date(timestamp);
    }

    public static Long toTimestamp(Date date)
    {
        return date == null ? null : date.getTime();
    }

    public static String stringList2Json(List<String> data)
    {
        Gson gson = new Gson();
        return gson.toJson(data);
    }

    public static List<String> json2stringList(String data)
    {
        Gson gson = new Gson();
        List<String> result = new ArrayList<>();
        // The text must be a JSON array such as ["a","b"]; anything else, including the text null,
        // makes getAsJsonArray throw.
        JsonArray arry = new JsonParser().parse(data).getAsJsonArray();
        for (JsonElement jsonElement : arry)
        {
            result.add(gson.fromJson(jsonElement, String.class));
        }
        return result;
    }

    public static String inspectionList2Json(List<Inspection> data)
    {
        Gson gson = new Gson();
        return gson.toJson(data);
    }

    public static List<Inspection> json2InspectionList(String data)
    {
        Gson gson = new Gson();
        List<Inspection> result = new ArrayList<>();
        JsonArray arry = new JsonParser().parse(data).getAsJsonArray();
        for (JsonElement jsonElement : arry)
        {
            result.add(gson.fromJson(jsonElement, Inspection.class));
        }
        return result;
    }
}
