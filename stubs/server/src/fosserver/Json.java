// Part of the stand-in for the app's REST server (stubs/server): small helpers for reading requests and building replies.
package fosserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Request values arrive as strings, numbers or booleans; these read them leniently. */
public final class Json
{
    private Json() {}

    /** The value as a string; "" when missing or null. */
    public static String str(JsonObject o, String key)
    {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The value as a number; def when missing, empty or not a number. */
    public static double num(JsonObject o, String key, double def)
    {
        String s = str(o, key).trim();
        if (s.isEmpty()) return def;
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static int integer(JsonObject o, String key, int def)
    {
        return (int) num(o, key, def);
    }

    /** true for the boolean true or the string "true" (any case). */
    public static boolean bool(JsonObject o, String key)
    {
        return str(o, key).equalsIgnoreCase("true");
    }

    /** A nested object; an empty one when missing. */
    public static JsonObject obj(JsonObject o, String key)
    {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** A nested array; an empty one when missing. */
    public static JsonArray arr(JsonObject o, String key)
    {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** A reply with ResponseMsg "true" and the message. */
    public static JsonObject ok(String msg)
    {
        JsonObject r = new JsonObject();
        r.addProperty("ResponseMsg", "true");
        r.addProperty("ErrorMsg", msg);
        return r;
    }

    /** A reply with ResponseMsg "false" and the message. */
    public static JsonObject fail(String msg)
    {
        JsonObject r = new JsonObject();
        r.addProperty("ResponseMsg", "false");
        r.addProperty("ErrorMsg", msg);
        return r;
    }
}
