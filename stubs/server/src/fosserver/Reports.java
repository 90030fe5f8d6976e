// Part of the stand-in for the app's REST server (stubs/server): the collection reports of the Report endpoint.
package fosserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Report with OperationType TodayCollection, TodayCollectionItemWise,
 * TodayCollectionRetailerItemWise and AdminCollectionToFosTotalDateWise, computed from the
 * applied lines of the user's approved FOS-to-retailer collection orders (FTRO): today's, or those
 * of the request's date range (ApplyDate, FromDate, EndDate). The date-wise total covers every day
 * when no range is given. Replies carry Data[0] = {GroupName, ObjectName, Msg, Data: rows}.
 */
public class Reports
{
    public static void register(FosServer server)
    {
        State s = server.state;
        server.handle("Report", (req, user) -> report(s, req, user));
    }

    /** One applied collection line with its order. */
    static class Collection
    {
        State.Order order;
        State.Line line;
    }

    static JsonObject report(State s, JsonObject req, State.User u)
    {
        String op = Json.str(req, "OperationType");
        boolean dateWise = op.equalsIgnoreCase("AdminCollectionToFosTotalDateWise");
        List<JsonObject> rows;
        if (op.equalsIgnoreCase("TodayCollection")) rows = perRetailer(s, collections(s, req, u, false));
        else if (op.equalsIgnoreCase("TodayCollectionItemWise")) rows = perItem(s, collections(s, req, u, false));
        else if (op.equalsIgnoreCase("TodayCollectionRetailerItemWise")) rows = perRetailerItem(s, collections(s, req, u, false));
        else if (dateWise) rows = perDate(collections(s, req, u, true));
        else return Json.fail("Unknown OperationType " + op);

        JsonObject r = Json.ok(rows.isEmpty() ? "No record found" : "");
        r.addProperty("AutoApprove", String.valueOf(s.autoApprove));
        JsonArray data = new JsonArray();
        for (JsonObject row : Paging.page(rows, req, r)) data.add(row);
        JsonObject group = new JsonObject();
        group.addProperty("GroupName", op);
        group.addProperty("ObjectName", op);
        group.addProperty("Msg", "");
        group.add("Data", data);
        JsonArray groups = new JsonArray();
        groups.add(group);
        r.add("Data", groups);
        return r;
    }

    /** Applied FTRO lines of the user's orders in the date range, or of today without one (or of all days if allDays). */
    static List<Collection> collections(State s, JsonObject req, State.User u, boolean allDays)
    {
        boolean range = Json.bool(req, "ApplyDate") && !Json.str(req, "FromDate").isEmpty() && !Json.str(req, "EndDate").isEmpty();
        String today = State.today();
        List<Collection> list = new ArrayList<>();
        for (State.Order o : s.orders) {
            if (!o.kind.equals(State.FTRO) || !u.loginId.equals(o.createdBy)) continue;
            if (range ? !Paging.inDateRange(req, Orders.dayTime(o.date)) : !allDays && !today.equals(o.date)) continue;
            for (State.Line l : o.lines) {
                if (!l.status.equals(Orders.APPLIED)) continue;
                Collection c = new Collection();
                c.order = o;
                c.line = l;
                list.add(c);
            }
        }
        return list;
    }

    /** TodayCollectionResponse rows: one per retailer with its collection and current outstanding. */
    static List<JsonObject> perRetailer(State s, List<Collection> list)
    {
        List<JsonObject> rows = new ArrayList<>();
        for (State.Retailer rt : s.retailers) {
            double total = 0;
            boolean any = false;
            for (Collection c : list) {
                if (!c.order.retailerId.equals(rt.id)) continue;
                total += c.line.amount;
                any = true;
            }
            if (!any) continue;
            JsonObject d = new JsonObject();
            d.addProperty("RetailerId", Orders.id(rt.id));
            d.addProperty("Name", rt.name);
            d.addProperty("MobileNumber", rt.mobile);
            d.addProperty("Email", rt.email);
            d.addProperty("Address", rt.address);
            d.addProperty("StateName", rt.stateName);
            d.addProperty("GST", rt.gst);
            d.addProperty("CompanyName", rt.company);
            d.addProperty("Active", rt.active ? "active" : "deactive");
            d.addProperty("TodayCollection", State.num(total));
            d.addProperty("Total", Math.round(total));
            d.addProperty("OutStandingsum", State.num(s.sum(State.RETAILER_OUTSTANDING, rt.id)));
            d.addProperty("ItemSum", State.num(s.sum(State.RETAILER_STOCK, rt.id)));
            rows.add(d);
        }
        return rows;
    }

    /** TodayCollectionItemwiseResponse rows: one per item. */
    static List<JsonObject> perItem(State s, List<Collection> list)
    {
        List<JsonObject> rows = new ArrayList<>();
        for (State.Item item : s.items) {
            double total = 0;
            boolean any = false;
            for (Collection c : list) {
                if (!c.line.itemId.equals(item.id)) continue;
                total += c.line.amount;
                any = true;
            }
            if (!any) continue;
            JsonObject d = new JsonObject();
            d.addProperty("Id", Orders.id(item.id));
            d.addProperty("ItemId", Orders.id(item.id));
            d.addProperty("ItemName", item.name);
            d.addProperty("Name", item.name);
            d.addProperty("TotalTransfer", State.num(total));
            d.addProperty("Total", State.num(total));
            rows.add(d);
        }
        return rows;
    }

    /** TodayCollectionItemwiseResponse rows: one per retailer and item; Id is the retailer's. */
    static List<JsonObject> perRetailerItem(State s, List<Collection> list)
    {
        List<JsonObject> rows = new ArrayList<>();
        for (State.Retailer rt : s.retailers) {
            for (State.Item item : s.items) {
                double total = 0;
                boolean any = false;
                for (Collection c : list) {
                    if (!c.order.retailerId.equals(rt.id) || !c.line.itemId.equals(item.id)) continue;
                    total += c.line.amount;
                    any = true;
                }
                if (!any) continue;
                JsonObject d = new JsonObject();
                d.addProperty("Id", Orders.id(rt.id));
                d.addProperty("Name", rt.name);
                d.addProperty("MobileNumber", rt.mobile);
                d.addProperty("WhatsAppNumber", rt.whatsapp);
                d.addProperty("Email", rt.email);
                d.addProperty("CompanyName", rt.company);
                d.addProperty("Address", rt.address);
                d.addProperty("StateName", rt.stateName);
                d.addProperty("GST", rt.gst);
                d.addProperty("ItemId", Orders.id(item.id));
                d.addProperty("ItemName", item.name);
                d.addProperty("TotalTransfer", State.num(total));
                d.addProperty("Total", State.num(total));
                rows.add(d);
            }
        }
        return rows;
    }

    /** AdminToFosCollectionResponse rows: {Date, Total} per day, newest first. */
    static List<JsonObject> perDate(List<Collection> list)
    {
        Map<String, Double> totals = new TreeMap<>(Comparator.reverseOrder());
        for (Collection c : list) totals.merge(c.order.date, c.line.amount, Double::sum);
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, Double> e : totals.entrySet()) {
            JsonObject d = new JsonObject();
            d.addProperty("Date", e.getKey());
            d.addProperty("Total", State.num(e.getValue()));
            rows.add(d);
        }
        return rows;
    }
}
