// Part of the stand-in for the app's REST server (stubs/server): retailers, items, balances and statements.
package fosserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * RetailerList, RetailerInfoOperation, GetDistinct, GetItemUnitPriceOutStandingQuantity, the
 * balance lists (RetailerItemQuantityOperation, RetailerOutStandingOperation, ItemQuantityOperation,
 * RetailerOutStandingItemWiseList), the statements read from the ledger (RetailerItemCrDrOperation,
 * RetailerOutStandingCrDrOperation, ItemCrDrOperation, OutStandingCrDrOperation) and
 * QuantityAndOutStandingOpeningOperation.
 */
public class Retailers
{
    public static void register(FosServer server)
    {
        State s = server.state;
        server.handle("RetailerList", (req, user) -> retailerList(s, req));
        server.handle("RetailerInfoOperation", (req, user) -> retailerInfo(s, req, user));
        server.handle("GetDistinct", (req, user) -> distinct(s, req, user));
        server.handle("GetItemUnitPriceOutStandingQuantity", (req, user) -> unitPrice(s, req));
        server.handle("RetailerItemQuantityOperation", (req, user) -> retailerBalances(s, req, State.RETAILER_STOCK));
        server.handle("RetailerOutStandingOperation", (req, user) -> retailerBalances(s, req, State.RETAILER_OUTSTANDING));
        server.handle("ItemQuantityOperation", (req, user) -> itemQuantity(s, req, user));
        server.handle("RetailerOutStandingItemWiseList", (req, user) -> itemWiseRetailers(s, req));
        server.handle("RetailerItemCrDrOperation", (req, user) -> statement(s, req, user, State.RETAILER_STOCK));
        server.handle("RetailerOutStandingCrDrOperation", (req, user) -> statement(s, req, user, State.RETAILER_OUTSTANDING));
        server.handle("ItemCrDrOperation", (req, user) -> statement(s, req, user, State.FOS_STOCK));
        server.handle("OutStandingCrDrOperation", (req, user) -> statement(s, req, user, State.FOS_OUTSTANDING));
        server.handle("QuantityAndOutStandingOpeningOperation", (req, user) -> opening(s, req));
    }

    static int id(String s)
    {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean matches(String search, String... values)
    {
        if (search.isEmpty()) return true;
        for (String v : values) if (v != null && v.toLowerCase().contains(search.toLowerCase())) return true;
        return false;
    }

    /** Retailers of the request: active ones, only allocated when "IsAllocate" is "true". */
    static List<State.Retailer> retailers(State s, JsonObject req)
    {
        boolean alloc = Json.bool(req, "IsAllocate");
        List<State.Retailer> list = new ArrayList<>();
        for (State.Retailer r : s.retailers) if (r.active && (!alloc || r.allocated)) list.add(r);
        return list;
    }

    /** Set L: {IsAllocate, GlobalSearch, CurrentPageNo, PageSize, ...} → RetailerListResponse. */
    static JsonObject retailerList(State s, JsonObject req)
    {
        String search = Json.str(req, "GlobalSearch").trim();
        List<State.Retailer> list = new ArrayList<>();
        for (State.Retailer r : retailers(s, req))
            if (matches(search, r.name, r.mobile, r.company, r.email)) list.add(r);
        JsonObject reply = Json.ok("");
        JsonArray data = new JsonArray();
        for (State.Retailer r : Paging.page(list, req, reply)) {
            JsonObject o = new JsonObject();
            o.addProperty("Id", r.id);
            o.addProperty("Name", r.name);
            o.addProperty("MobileNumber", r.mobile);
            o.addProperty("CompanyName", r.company);
            o.addProperty("Email", r.email);
            o.addProperty("GST", r.gst);
            o.addProperty("Address", r.address);
            o.addProperty("StateName", r.stateName);
            o.addProperty("Active", r.active ? "Active" : "Deactive");
            o.addProperty("OutStandingsum", State.num(s.sum(State.RETAILER_OUTSTANDING, r.id)));
            o.addProperty("ItemSum", State.num(s.sum(State.RETAILER_STOCK, r.id)));
            o.addProperty("WebLoginUserName", r.name);
            o.addProperty("TelegramId", "");
            o.addProperty("TelegramUserName", "");
            o.addProperty("AllowIp", "*");
            o.addProperty("GuiIp", "*");
            o.addProperty("Total", list.size());
            data.add(o);
        }
        reply.add("Data", data);
        reply.addProperty("AutoApprove", String.valueOf(s.autoApprove));
        return reply;
    }

    /**
     * {OperationType "insert", RetailerInfoTblDTOs:[{UserName, Password, CompanyName, Address, Email,
     * GST, StateName, MobileNumber, WhatsAppNumber, ItemOperationType ALL|LIST, IdDTOs[{ItemId}],
     * ItemOutStandingOperationType, OutStandingIdDTOs[{ItemId}], ...}]} → AddRetailerResponse.
     */
    static JsonObject retailerInfo(State s, JsonObject req, State.User user)
    {
        if (!Json.str(req, "OperationType").equalsIgnoreCase("insert"))
            return Json.fail("Unknown OperationType " + Json.str(req, "OperationType"));
        JsonArray results = new JsonArray();
        String msg = "";
        boolean ok = false;
        for (JsonElement e : Json.arr(req, "RetailerInfoTblDTOs")) {
            JsonObject d = e.getAsJsonObject();
            String name = Json.str(d, "UserName").trim(), mobile = Json.str(d, "MobileNumber").trim();
            JsonObject res = new JsonObject();
            String m = "success";
            if (name.isEmpty() || mobile.isEmpty()) m = "User name and mobile number are required";
            for (State.Retailer r : s.retailers)
                if (r.name.equalsIgnoreCase(name) || r.mobile.equals(mobile)) m = "Retailer with this user name or mobile number already exists";
            if (m.equals("success")) {
                State.Retailer r = new State.Retailer();
                r.name = name;
                r.password = Json.str(d, "Password");
                r.mobile = mobile;
                r.whatsapp = Json.str(d, "WhatsAppNumber");
                r.company = Json.str(d, "CompanyName");
                r.email = Json.str(d, "Email");
                r.gst = Json.str(d, "GST");
                r.address = Json.str(d, "Address");
                r.stateName = Json.str(d, "StateName");
                r.fosId = user.loginId;
                r.active = !Json.str(d, "Active").equalsIgnoreCase("deactive");
                if (Json.str(d, "ItemOperationType").equalsIgnoreCase("LIST"))
                    for (JsonElement i : Json.arr(d, "IdDTOs")) r.itemIds.add(Json.str(i.getAsJsonObject(), "ItemId"));
                if (Json.str(d, "ItemOutStandingOperationType").equalsIgnoreCase("LIST"))
                    for (JsonElement i : Json.arr(d, "OutStandingIdDTOs")) r.outStandingItemIds.add(Json.str(i.getAsJsonObject(), "ItemId"));
                s.addRetailer(r);
                res.addProperty("Id", r.id);
                res.addProperty("RetailerId", r.id);
                ok = true;
                msg = "Retailer " + name + " added successfully";
            } else {
                msg = m;
            }
            res.addProperty("RetailerName", name);
            res.addProperty("FosId", user.loginId);
            res.addProperty("FosName", user.fosName);
            res.addProperty("Msg", m);
            results.add(res);
        }
        if (results.size() == 0) return Json.fail("No retailer sent");
        JsonObject reply = ok ? Json.ok(msg) : Json.fail(msg);
        reply.add("SuccessFailDTOs", results);
        return reply;
    }

    static JsonObject idName(String id, String nameKey, String name)
    {
        JsonObject o = new JsonObject();
        o.addProperty("Id", id);
        o.addProperty(nameKey, name);
        return o;
    }

    /**
     * {OperationType: comma-separated list names, RetailerId, FosId} → one array per name
     * (AddOrderResponse); names it does not know answer an empty array.
     */
    static JsonObject distinct(State s, JsonObject req, State.User user)
    {
        State.Retailer retailer = s.retailer(Json.str(req, "RetailerId"));
        JsonObject reply = Json.ok("");
        for (String name : Json.str(req, "OperationType").split(",")) {
            name = name.trim();
            if (name.isEmpty()) continue;
            JsonArray a = new JsonArray();
            switch (name) {
                case "Item":
                case "ItemActive":
                    for (State.Item i : s.items) a.add(idName(i.id, "Name", i.name));
                    break;
                case "FosItem":
                    for (State.Item i : retailer == null ? s.items : s.itemsOf(retailer, false)) {
                        JsonObject o = idName(i.id, "Name", i.name);
                        o.addProperty("Quantity", State.num(s.balance(State.FOS_STOCK, "", i.id)));
                        a.add(o);
                    }
                    break;
                case "RetailerItem":
                    if (retailer != null)
                        for (State.Item i : s.itemsOf(retailer, false)) {
                            JsonObject o = idName(i.id, "Name", i.name);
                            o.addProperty("Quantity", State.num(s.balance(State.RETAILER_STOCK, retailer.id, i.id)));
                            a.add(o);
                        }
                    break;
                case "RetailerOutStanding":
                    if (retailer != null)
                        for (State.Item i : s.itemsOf(retailer, true)) {
                            JsonObject o = new JsonObject();
                            o.addProperty("Id", id(i.id));
                            o.addProperty("Name", i.name);
                            o.addProperty("OutStanding", State.num(s.balance(State.RETAILER_OUTSTANDING, retailer.id, i.id)));
                            a.add(o);
                        }
                    break;
                case "RetailerActive":
                case "FosRetailer":
                case "FosRetailerAllocate":
                    for (State.Retailer r : s.retailers)
                        if (r.active && (!name.equals("FosRetailerAllocate") || r.allocated)) a.add(idName(r.id, "UserName", r.name));
                    break;
                case "Bank":
                case "BankActive":
                    for (State.Bank b : s.banks) a.add(idName(b.id, "Name", b.name));
                    break;
                case "PaymentType":
                    for (State.PaymentType p : s.paymentTypes) {
                        JsonObject o = new JsonObject();
                        o.addProperty("Name", p.name);
                        a.add(o);
                    }
                    break;
                case "FosActive":
                    a.add(idName(user.loginId, "UserName", user.fosName));
                    break;
                default:
                    break;
            }
            reply.add(name, a);
        }
        // AddRetailerActivity asks only for "Item" but reads this list's size before ResponseMsg.
        if (!reply.has("RetailerOutStanding")) reply.add("RetailerOutStanding", new JsonArray());
        reply.addProperty("AutoApprove", String.valueOf(s.autoApprove));
        return reply;
    }

    /** {OperationType "RETAILERITEMPRICE", FosId, ItemId, RetailerId} → UnitPriceResponse Value[0].UnitPrice. */
    static JsonObject unitPrice(State s, JsonObject req)
    {
        State.Item i = s.item(Json.str(req, "ItemId"));
        if (i == null) return Json.fail("Item not found");
        JsonObject v = new JsonObject();
        v.addProperty("UnitPrice", State.num(i.unitPrice));
        JsonArray value = new JsonArray();
        value.add(v);
        JsonObject reply = Json.ok("");
        reply.add("Value", value);
        return reply;
    }

    /**
     * Set Q: {RetailerId, GlobalSearch, CurrentPageNo, PageSize, ...} → per item of the retailer its
     * stock (RetailerItemListResponse: Quantity) or outstanding (RetailerOutstandingResponse: OutStanding).
     */
    static JsonObject retailerBalances(State s, JsonObject req, String account)
    {
        State.Retailer r = s.retailer(Json.str(req, "RetailerId"));
        if (r == null) return Json.fail("Retailer not found");
        boolean stock = account.equals(State.RETAILER_STOCK);
        String search = Json.str(req, "GlobalSearch").trim(), itemId = Json.str(req, "ItemId");
        List<State.Item> list = new ArrayList<>();
        for (State.Item i : s.itemsOf(r, !stock))
            if (matches(search, i.name) && (itemId.isEmpty() || itemId.equals(i.id))) list.add(i);
        JsonObject reply = Json.ok("");
        JsonArray data = new JsonArray();
        for (State.Item i : Paging.page(list, req, reply)) {
            JsonObject o = new JsonObject();
            o.addProperty("Id", id(i.id));
            o.addProperty("RetailerId", id(r.id));
            o.addProperty("RetailerName", r.name);
            o.addProperty("ItemId", id(i.id));
            o.addProperty("ItemName", i.name);
            o.addProperty(stock ? "Quantity" : "OutStanding", State.num(s.balance(account, r.id, i.id)));
            String date = s.lastDate(account, r.id, i.id);
            o.addProperty("Date", date.isEmpty() ? r.date : date);
            o.addProperty("Active", r.active ? "Active" : "Deactive");
            o.addProperty("Total", list.size());
            data.add(o);
        }
        reply.add("Data", data);
        return reply;
    }

    /** Set Q: {ItemId, GlobalSearch, CurrentPageNo, PageSize, ...} → the FOS stock per item (ItemQuantityResponse). */
    static JsonObject itemQuantity(State s, JsonObject req, State.User user)
    {
        String search = Json.str(req, "GlobalSearch").trim(), itemId = Json.str(req, "ItemId");
        List<State.Item> list = new ArrayList<>();
        for (State.Item i : s.items) if (matches(search, i.name) && (itemId.isEmpty() || itemId.equals(i.id))) list.add(i);
        JsonObject reply = Json.ok("");
        JsonArray data = new JsonArray();
        for (State.Item i : Paging.page(list, req, reply)) {
            JsonObject o = new JsonObject();
            o.addProperty("Id", id(i.id));
            o.addProperty("ItemId", id(i.id));
            o.addProperty("ItemName", i.name);
            o.addProperty("Quantity", State.num(s.balance(State.FOS_STOCK, "", i.id)));
            o.addProperty("FosId", id(user.loginId));
            o.addProperty("FosName", user.fosName);
            o.addProperty("Date", s.lastDate(State.FOS_STOCK, "", i.id));
            o.addProperty("Active", "Active");
            data.add(o);
        }
        reply.add("Data", data);
        return reply;
    }

    /**
     * {ItemId, IsAllocate, CurrentPageNo, PageSize, ...} → the retailers dealing in the item with
     * their stock (ItemQuantity) and outstanding of it (ItemWiseRetailerResponse).
     */
    static JsonObject itemWiseRetailers(State s, JsonObject req)
    {
        State.Item item = s.item(Json.str(req, "ItemId"));
        if (item == null) return Json.fail("Item not found");
        List<State.Retailer> list = new ArrayList<>();
        for (State.Retailer r : retailers(s, req))
            if (s.itemsOf(r, false).contains(item) || s.itemsOf(r, true).contains(item)) list.add(r);
        JsonObject reply = Json.ok("");
        JsonArray data = new JsonArray();
        for (State.Retailer r : Paging.page(list, req, reply)) {
            JsonObject o = new JsonObject();
            o.addProperty("Id", id(r.id));
            o.addProperty("RetailerName", r.name);
            o.addProperty("MobileNumber", r.mobile);
            o.addProperty("WhatsAppNumber", r.whatsapp);
            o.addProperty("Email", r.email);
            o.addProperty("CompanyName", r.company);
            o.addProperty("GST", r.gst);
            o.addProperty("Address", r.address);
            o.addProperty("ContactAddress", r.address);
            o.addProperty("ItemName", item.name);
            o.addProperty("ItemQuantity", State.num(s.balance(State.RETAILER_STOCK, r.id, item.id)));
            o.addProperty("OutStanding", State.num(s.balance(State.RETAILER_OUTSTANDING, r.id, item.id)));
            data.add(o);
        }
        reply.add("Data", data);
        reply.addProperty("AutoApprove", String.valueOf(s.autoApprove));
        return reply;
    }

    static String transferType(State.Entry e)
    {
        switch (e.kind) {
            case State.FTRI: return "FosToRetailer";
            case State.FTRO: return "FosToRetailerOutStanding";
            case State.FTAI: return "FosToAdmin";
            case State.FTAO: return "FosToAdminOutStanding";
            case State.ATRO: return "AdminToRetailerOutStanding";
            case State.ATRI: return "AdminToRetailer";
            default: return e.isOpening() ? "Opening" : e.remark;
        }
    }

    /** The order-id field names of each kind: {order, order line}. */
    static String[] orderKeys(String kind)
    {
        switch (kind) {
            case State.FTRI: return new String[]{"FosRetailerOrderId", "FosRetailerOrderListId"};
            case State.FTRO: return new String[]{"FosRetailerOutStandingOrderId", "FosRetailerOutStandingOrderListId"};
            case State.FTAI: return new String[]{"AdminFosOrderId", "AdminFosOrderListId"};
            case State.FTAO: return new String[]{"AdminFosOutStandingOrderId", "AdminFosOutStandingOrderListId"};
            case State.ATRO: return new String[]{"AdminRetailerOutStandingOrderId", "AdminRetailerOutStandingOrderListId"};
            case State.ATRI: return new String[]{"AdminRetailerOrderId", "AdminRetailerOrderListId"};
            default: return null;
        }
    }

    /**
     * Set S: {ItemId, RetailerId, FromDate, EndDate, ApplyDate, OrderType, CurrentPageNo, PageSize,
     * ...} → the ledger entries of one account (newest first unless OrderType is "asc").
     */
    static JsonObject statement(State s, JsonObject req, State.User user, String account)
    {
        String itemId = Json.str(req, "ItemId"), retailerId = Json.str(req, "RetailerId");
        if (itemId.equals("0")) itemId = ""; // no item (the retailer list's Statement): all items
        boolean money = account.equals(State.FOS_OUTSTANDING) || account.equals(State.RETAILER_OUTSTANDING);
        boolean retailerAccount = account.equals(State.RETAILER_STOCK) || account.equals(State.RETAILER_OUTSTANDING);
        if (retailerAccount && s.retailer(retailerId) == null) return Json.fail("Retailer not found");
        List<State.Entry> list = new ArrayList<>();
        for (State.Entry e : s.ledger)
            if (e.account.equals(account) && (itemId.isEmpty() || itemId.equals(e.itemId))
                    && (retailerId.isEmpty() || retailerId.equals(e.retailerId)) && Paging.inDateRange(req, e.time))
                list.add(e);
        if (!Json.str(req, "OrderType").equalsIgnoreCase("asc")) Collections.reverse(list);
        JsonObject reply = Json.ok("");
        JsonArray data = new JsonArray();
        for (State.Entry e : Paging.page(list, req, reply)) {
            JsonObject o = new JsonObject();
            o.addProperty("Id", e.id);
            o.addProperty("Date", e.date);
            o.addProperty("ItemId", id(e.itemId));
            o.addProperty("ItemName", s.itemName(e.itemId));
            o.addProperty("RetailerId", id(e.retailerId));
            o.addProperty("RetailerName", s.retailerName(e.retailerId));
            o.addProperty("FosId", id(user.loginId));
            o.addProperty("FosName", user.fosName);
            o.addProperty("Opening", State.num(e.opening));
            o.addProperty("Transfer", State.num(e.amount));
            if (!money) o.addProperty("TotalTransfer", State.num(e.amount));
            o.addProperty("Closing", State.num(e.closing));
            o.addProperty("CrDrType", e.crDr);
            o.addProperty("TransferType", transferType(e));
            o.addProperty("IsOpening", String.valueOf(e.isOpening()));
            o.addProperty("Remark", e.remark);
            o.addProperty("Source", "ANDROID");
            if (money) {
                o.addProperty("BankId", id(e.bankId));
                o.addProperty("BankName", s.bankName(e.bankId));
                o.addProperty("PaymentType", e.paymentType);
            }
            String[] keys = orderKeys(e.kind);
            if (keys != null) {
                o.addProperty(keys[0], e.orderId);
                o.addProperty(keys[1], e.lineId);
            }
            o.addProperty("Total", list.size());
            data.add(o);
        }
        reply.add("Data", data);
        return reply;
    }

    /**
     * No screen calls it yet. {RetailerId, ItemId or IdDTOs[{ItemId}] (none = all the retailer's
     * items), Quantity, OutStanding (default 0)} sets the retailer's stock and outstanding of those
     * items through balancing ledger entries → ZeroInventoryResponse SuccessFailDTOs.
     */
    static JsonObject opening(State s, JsonObject req)
    {
        State.Retailer r = s.retailer(Json.str(req, "RetailerId"));
        if (r == null) return Json.fail("Retailer not found");
        List<State.Item> items = new ArrayList<>();
        for (JsonElement e : Json.arr(req, "IdDTOs")) items.add(s.item(Json.str(e.getAsJsonObject(), "ItemId")));
        if (!Json.str(req, "ItemId").isEmpty()) items.add(s.item(Json.str(req, "ItemId")));
        if (items.isEmpty()) items.addAll(s.itemsOf(r, false));
        double qty = Json.num(req, "Quantity", 0), os = Json.num(req, "OutStanding", 0);
        JsonArray results = new JsonArray();
        for (State.Item i : items) {
            if (i == null) return Json.fail("Item not found");
            double dq = qty - s.balance(State.RETAILER_STOCK, r.id, i.id);
            double dos = os - s.balance(State.RETAILER_OUTSTANDING, r.id, i.id);
            if (dq != 0) s.post(State.RETAILER_STOCK, r.id, i.id, dq, "Opening", "0", "");
            if (dos != 0) s.post(State.RETAILER_OUTSTANDING, r.id, i.id, dos, "Opening", "0", "");
            JsonObject o = new JsonObject();
            o.addProperty("RetailerId", r.id);
            o.addProperty("RetailerName", r.name);
            o.addProperty("ItemId", i.id);
            o.addProperty("ItemName", i.name);
            o.addProperty("Msg", "success");
            results.add(o);
        }
        JsonObject reply = Json.ok("Opening updated");
        reply.add("SuccessFailDTOs", results);
        reply.add("Data", new JsonArray());
        return reply;
    }
}
