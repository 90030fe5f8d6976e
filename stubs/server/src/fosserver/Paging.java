// Part of the stand-in for the app's REST server (stubs/server): paging of list replies.
package fosserver;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.List;

/**
 * Lists send "CurrentPageNo" (or "PageNo") and "PageSize" as strings or numbers; a page number
 * below 1 means the first page and an empty or zero page size means everything on one page.
 */
public final class Paging
{
    private Paging() {}

    /** Fills the reply's paging fields and returns the requested page of list. */
    public static <T> List<T> page(List<T> list, JsonObject req, JsonObject reply)
    {
        long start = System.currentTimeMillis();
        int pageNo = Json.integer(req, req.has("CurrentPageNo") ? "CurrentPageNo" : "PageNo", 1);
        if (pageNo < 1) pageNo = 1;
        int size = Json.integer(req, "PageSize", 0);
        if (size <= 0) size = Math.max(1, list.size());
        int total = list.size();
        int maxPage = Math.max(1, (total + size - 1) / size);
        int from = Math.min(total, (pageNo - 1) * size);
        int to = Math.min(total, from + size);
        reply.addProperty("CurrentPageNo", String.valueOf(pageNo));
        reply.addProperty("MaxPage", String.valueOf(maxPage));
        reply.addProperty("PageSize", String.valueOf(size));
        reply.addProperty("TotalRecord", String.valueOf(total));
        reply.addProperty("MinPage", "1");
        reply.addProperty("StartReqTime", String.valueOf(start));
        reply.addProperty("EndReqTime", String.valueOf(System.currentTimeMillis()));
        return list.subList(from, to);
    }

    /**
     * Whether a record at epoch seconds time passes the request's date filter: "ApplyDate" true and
     * "FromDate"/"EndDate" (epoch seconds of the picked days, UTC midnight) both set, compared by
     * day, end day included. Without a filter everything passes.
     */
    public static boolean inDateRange(JsonObject req, long time)
    {
        String from = Json.str(req, "FromDate"), end = Json.str(req, "EndDate");
        if (!Json.bool(req, "ApplyDate") || from.isEmpty() || end.isEmpty()) return true;
        LocalDate f = LocalDate.ofInstant(Instant.ofEpochSecond(Long.parseLong(from)), ZoneOffset.UTC);
        LocalDate e = LocalDate.ofInstant(Instant.ofEpochSecond(Long.parseLong(end)), ZoneOffset.UTC);
        LocalDate d = LocalDate.ofInstant(Instant.ofEpochSecond(time), State.ZONE);
        return !d.isBefore(f) && !d.isAfter(e);
    }
}
