// Part of the stand-in for the app's REST server (stubs/server): the six order families (list, create, lines, approval, revert).
package fosserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Orders of the kinds in {@link State}: FTRI/FTRO (FOS to retailer items/cash), FTAI/FTAO (FOS to
 * office items/payment), ATRI (retailer items back to the office, final on create) and ATRO (a
 * retailer's bank payment to the office). A created order is pending unless the seed's
 * autoApprove is on; approval moves the balances line by line through {@link State#post}.
 */
public class Orders
{
    /** Line status once its balances were moved; the app shows "True" green and anything else red. */
    static final String APPLIED = "True";
    static final String FAILED = "False";
    static final String LINE_PENDING = "Pending";
    static final String LINE_REVERTED = "Reverted";

    public static void register(FosServer server)
    {
        State s = server.state;
        server.handle("FosToRetailerOrder", (req, user) -> orders(s, req, user, State.FTRI, "FosRetailerOrderTblDTO", "OrderListDTOs"));
        server.handle("FosToRetailerOutStandingOrder", (req, user) -> orders(s, req, user, State.FTRO, "FosRetailerOutStandingOrderTblDTO", "OutStandingOrderListDTOs"));
        server.handle("FosToAdminOrder", (req, user) -> orders(s, req, user, State.FTAI, "FosAdminOrderTblDTO", "OrderListDTOs"));
        server.handle("FosToAdminOutStandingOrder", (req, user) -> orders(s, req, user, State.FTAO, "AdminFosOutStandingOrderTblDTO", ""));
        server.handle("RetailerToAdminOrder", (req, user) -> orders(s, req, user, State.ATRI, "AdminRetailerOrderTblDTO", "OrderListDTOs"));
        server.handle("RetailerToAdminOutStandingOrder", (req, user) -> orders(s, req, user, State.ATRO, "AdminRetailerOutStandingOrderTblDTO", "OutStandingOrderListDTOs"));

        server.handle("FosToRetailerOrderList", (req, user) -> lines(s, req, State.FTRI));
        server.handle("FosToRetailerOutStandingOrderList", (req, user) -> lines(s, req, State.FTRO));
        server.handle("FosToAdminOrderList", (req, user) -> lines(s, req, State.FTAI));
        server.handle("RetailerToAdminOrderList", (req, user) -> lines(s, req, State.ATRI));
        server.handle("RetailerToAdminOutStandingOrderList", (req, user) -> lines(s, req, State.ATRO));

        server.handle("FosToRetailerOrderApprovalOrCancel", (req, user) -> approvalOrCancel(s, req, user, State.FTRI));
        server.handle("FosToRetailerOutStandingOrderApprovalOrCancel", (req, user) -> approvalOrCancel(s, req, user, State.FTRO));
        server.handle("FosToAdminOrderApprovalOrCancel", (req, user) -> approvalOrCancel(s, req, user, State.FTAI));
        server.handle("FosToAdminOutStandingOrderApprovalOrCancel", (req, user) -> approvalOrCancel(s, req, user, State.FTAO));
        server.handle("RetailerToAdminOutStandingOrderApprovalOrCancel", (req, user) -> approvalOrCancel(s, req, user, State.ATRO));

        server.handle("FosToRetailerOrderRevert", (req, user) -> revert(s, req, user, State.FTRI, s.fosToRetailerItemRevert));
        server.handle("FosToRetailerOutStandingOrderRevert", (req, user) -> revert(s, req, user, State.FTRO, s.fosToRetailerOutStandingRevert));
    }

    static boolean itemKind(String kind)
    {
        return kind.equals(State.FTRI) || kind.equals(State.FTAI) || kind.equals(State.ATRI);
    }

    static boolean retailerKind(String kind)
    {
        return !kind.equals(State.FTAI) && !kind.equals(State.FTAO);
    }

    /** OperationType SELECT lists the orders, CREATE places one. */
    static JsonObject orders(State s, JsonObject req, State.User u, String kind, String headerKey, String listKey)
    {
        String op = Json.str(req, "OperationType");
        if (op.equalsIgnoreCase("SELECT")) return select(s, req, u, kind);
        if (op.equalsIgnoreCase("CREATE")) return create(s, req, u, kind, headerKey, listKey);
        return Json.fail("Unknown OperationType " + op);
    }

    // ---------------------------------------------------------------- SELECT

    /**
     * {FosId, RetailerId, OrderStatus, ApplyDate, FromDate, EndDate, CurrentPageNo, PageSize}: the
     * user's orders of this kind, newest first.
     */
    static JsonObject select(State s, JsonObject req, State.User u, String kind)
    {
        String status = Json.str(req, "OrderStatus");
        String retailerId = Json.str(req, "RetailerId");
        List<State.Order> list = new ArrayList<>();
        for (int i = s.orders.size() - 1; i >= 0; i--) {
            State.Order o = s.orders.get(i);
            if (!o.kind.equals(kind) || !u.loginId.equals(o.createdBy)) continue;
            if (!status.isEmpty() && !status.equalsIgnoreCase(o.status)) continue;
            if (!retailerId.isEmpty() && !retailerId.equals(o.retailerId)) continue;
            if (!Paging.inDateRange(req, dayTime(o.date))) continue;
            list.add(o);
        }
        JsonObject r = Json.ok(list.isEmpty() ? "No record found" : "");
        JsonArray data = new JsonArray();
        for (State.Order o : Paging.page(list, req, r)) data.add(header(s, o));
        r.add("Data", data);
        return r;
    }

    /** One order as the *Response.DataItem classes read it (ids and Total as numbers). */
    static JsonObject header(State s, State.Order o)
    {
        State.User by = s.user(o.createdBy);
        State.User approver = s.user(o.approvedBy);
        State.User canceller = s.user(o.cancelledBy);
        String approved = o.status.equals(State.APPROVE) || o.status.equals(State.REVERT_RECONSIDER) ? "True" : "False";
        JsonObject d = new JsonObject();
        d.addProperty("Id", o.id);
        d.addProperty("OrderName", o.name);
        d.addProperty("Date", o.date);
        d.addProperty("Remark", o.remark);
        d.addProperty("OrderStatus", o.status);
        d.addProperty("OrderBy", by == null ? "" : by.fosName);
        d.addProperty("FosId", id(o.createdBy));
        d.addProperty("FosName", by == null ? "" : by.fosName);
        d.addProperty("Source", "ANDROID");
        d.addProperty("IP", "");
        d.addProperty("CancelBy", canceller == null ? "" : canceller.fosName);
        d.addProperty("SubApproval", approved);
        if (retailerKind(o.kind)) {
            d.addProperty("RetailerId", id(o.retailerId));
            d.addProperty("RetailerName", s.retailerName(o.retailerId));
        }
        if (o.kind.equals(State.FTRI) || o.kind.equals(State.FTRO)) {
            d.addProperty("FosApproval", approved);
        } else {
            d.addProperty("AdminId", 0);
            d.addProperty("AdminName", "Admin");
            d.addProperty("AdminApproval", approved);
            d.addProperty("AdminApprovalBy", approver == null ? 0 : id(approver.loginId));
            d.addProperty("AdminApprovalByName", approver == null ? "" : approver.fosName);
            d.addProperty("AdminCancelId", canceller == null ? "" : canceller.loginId);
            d.addProperty("AdminCancelName", canceller == null ? "" : canceller.fosName);
        }
        if (o.kind.equals(State.FTAO)) {
            State.Line l = o.lines.get(0);
            d.addProperty("Total", State.num(o.total()));
            d.addProperty("Balance", State.num(o.total()));
            d.addProperty("BankId", id(l.bankId));
            d.addProperty("BankName", s.bankName(l.bankId));
            d.addProperty("PaymentType", paymentTypeName(s, l.paymentTypeId));
        } else {
            d.addProperty("Total", Math.round(o.total()));
        }
        return d;
    }

    // ---------------------------------------------------------------- CREATE

    /**
     * The header DTO (OrderName, Remark, ClientOrderDate, RetailerId, and for payments Balance,
     * BankId, PaymentType) plus the line list: item lines {ItemId, Transfer/TotalTransfer, Price,
     * Remark}, outstanding lines {ItemId, Transfer, BankId, PaymentType, Remark}. An outstanding
     * order sent without lines (only Balance) is split over the retailer's outstanding items.
     */
    static JsonObject create(State s, JsonObject req, State.User u, String kind, String headerKey, String listKey)
    {
        JsonObject h = Json.obj(req, headerKey);
        State.Order o = new State.Order();
        o.kind = kind;
        o.name = Json.str(h, "OrderName");
        o.remark = Json.str(h, "Remark");
        o.createdBy = u.loginId;
        o.date = day(Json.str(h, "ClientOrderDate"));
        if (retailerKind(kind)) {
            String rid = Json.str(h, "RetailerId");
            if (rid.isEmpty()) rid = Json.str(req, "RetailerId");
            if (s.retailer(rid) == null) return Json.fail("Select a retailer");
            o.retailerId = rid;
        }
        JsonArray list = listKey.isEmpty() ? new JsonArray() : Json.arr(req, listKey);
        if (itemKind(kind)) {
            for (JsonElement e : list) {
                JsonObject d = e.getAsJsonObject();
                State.Item item = s.item(Json.str(d, "ItemId"));
                if (item == null) return Json.fail("Unknown item " + Json.str(d, "ItemId"));
                double qty = Json.num(d, "Transfer", Json.num(d, "TotalTransfer", 0));
                if (qty <= 0) return Json.fail("Enter quantity for " + item.name);
                double amount = Json.num(d, "Price", 0);
                if (amount <= 0) amount = qty * item.unitPrice;
                State.Line l = line(item.id, Json.str(d, "Remark"));
                l.qty = qty;
                l.amount = amount;
                l.unitPrice = amount / qty;
                o.lines.add(l);
            }
            if (o.lines.isEmpty()) return Json.fail("Add at least one item");
        } else if (kind.equals(State.FTAO)) {
            double amount = Json.num(h, "Balance", 0);
            if (amount <= 0) return Json.fail("Enter amount");
            State.Line l = line("", o.remark);
            l.amount = amount;
            l.bankId = bankId(Json.str(h, "BankId"));
            l.paymentTypeId = Json.str(h, "PaymentType");
            o.lines.add(l);
        } else {
            String defaultPayment = kind.equals(State.FTRO) ? "cash" : "";
            for (JsonElement e : list) {
                JsonObject d = e.getAsJsonObject();
                State.Item item = s.item(Json.str(d, "ItemId"));
                if (item == null) return Json.fail("Unknown item " + Json.str(d, "ItemId"));
                double amount = Json.num(d, "Transfer", 0);
                if (amount <= 0) return Json.fail("Enter amount for " + item.name);
                State.Line l = line(item.id, Json.str(d, "Remark"));
                l.amount = amount;
                l.bankId = bankId(Json.str(d, "BankId"));
                l.paymentTypeId = Json.str(d, "PaymentType").isEmpty() ? defaultPayment : Json.str(d, "PaymentType");
                o.lines.add(l);
            }
            if (list.size() == 0) {
                double amount = Json.num(h, "Balance", 0);
                if (amount <= 0) return Json.fail("Enter amount");
                double owed = s.sum(State.RETAILER_OUTSTANDING, o.retailerId);
                if (amount > owed + 0.001) return Json.fail("Amount is more than the retailer's outstanding of Rs " + State.num(owed));
                for (State.Item item : s.items) {
                    double b = s.balance(State.RETAILER_OUTSTANDING, o.retailerId, item.id);
                    if (b <= 0 || amount <= 0) continue;
                    State.Line l = line(item.id, "");
                    l.amount = Math.min(b, amount);
                    l.bankId = bankId(Json.str(h, "BankId"));
                    l.paymentTypeId = Json.str(h, "PaymentType").isEmpty() ? defaultPayment : Json.str(h, "PaymentType");
                    o.lines.add(l);
                    amount -= l.amount;
                }
            }
        }
        if (kind.equals(State.ATRI)) {
            // Final on create: the app has no approval for it, so nothing is stored unless every line fits.
            Map<String, Double> need = new HashMap<>();
            for (State.Line l : o.lines) need.merge(l.itemId, l.qty, Double::sum);
            for (Map.Entry<String, Double> e : need.entrySet()) {
                double held = s.balance(State.RETAILER_STOCK, o.retailerId, e.getKey());
                if (held + 0.001 < e.getValue())
                    return Json.fail("Insufficient stock of " + s.itemName(e.getKey()) + ": the retailer holds " + State.num(held));
            }
        }
        s.addOrder(o);
        boolean auto = kind.equals(State.ATRI) || s.autoApprove;
        JsonObject r = Json.ok("Order placed successfully");
        r.addProperty("AutoApprove", auto ? "true" : "false");
        r.addProperty("Data", o.id);
        if (auto) {
            JsonObject a = approve(s, o, u);
            a.addProperty("AutoApprove", "true");
            r.add("RTFOAOCOperationResponseDTO", a);
            r.add("SuccessFailDTOs", a.get("SuccessFailDTOs").deepCopy());
            r.addProperty("ErrorMsg", "Order placed. " + a.get("ErrorMsg").getAsString());
        } else {
            r.add("SuccessFailDTOs", new JsonArray());
        }
        return r;
    }

    static State.Line line(String itemId, String remark)
    {
        State.Line l = new State.Line();
        l.itemId = itemId;
        l.remark = remark;
        l.status = LINE_PENDING;
        return l;
    }

    static String bankId(String v)
    {
        return v.isEmpty() ? "0" : v;
    }

    // ---------------------------------------------------------------- lines of one order

    /** {OrderId, ApplyDate, FromDate, EndDate, CurrentPageNo, PageSize}: the order's lines. */
    static JsonObject lines(State s, JsonObject req, String kind)
    {
        State.Order o = s.order(Json.integer(req, "OrderId", 0));
        if (o == null || !o.kind.equals(kind)) return Json.fail("Order not found");
        List<State.Line> list = Paging.inDateRange(req, dayTime(o.date)) ? o.lines : new ArrayList<>();
        JsonObject r = Json.ok(list.isEmpty() ? "No record found" : "");
        JsonArray data = new JsonArray();
        for (State.Line l : Paging.page(list, req, r)) data.add(lineItem(s, o, l));
        r.add("Data", data);
        return r;
    }

    /** One line as the *OrderList*Response.DataItem classes read it. */
    static JsonObject lineItem(State s, State.Order o, State.Line l)
    {
        State.User by = s.user(o.createdBy);
        JsonObject d = new JsonObject();
        d.addProperty("Id", l.id);
        d.addProperty("OrderId", o.id);
        d.addProperty("OrderName", o.name);
        d.addProperty("Date", o.date);
        d.addProperty("Remark", l.remark);
        d.addProperty("Status", l.status);
        d.addProperty("FosId", id(o.createdBy));
        d.addProperty("FosName", by == null ? "" : by.fosName);
        d.addProperty("ItemId", id(l.itemId));
        d.addProperty("ItemName", s.itemName(l.itemId));
        d.addProperty("RetailerId", id(o.retailerId));
        d.addProperty("RetailerName", s.retailerName(o.retailerId));
        d.addProperty("Total", Math.round(l.amount));
        if (itemKind(o.kind)) {
            d.addProperty("Price", State.num(l.amount));
            d.addProperty("Transfer", State.num(l.qty));
            d.addProperty("TotalTransfer", State.num(l.qty));
            d.addProperty("Discount", "0");
            d.addProperty("DiscountAmount", "0");
            d.addProperty("DiscountType", "PER");
        } else {
            d.addProperty("Transfer", State.num(l.amount));
            d.addProperty("PaymentType", paymentTypeName(s, l.paymentTypeId));
            d.addProperty("BankId", id(l.bankId));
            d.addProperty("BankName", s.bankName(l.bankId));
        }
        return d;
    }

    // ---------------------------------------------------------------- approve / cancel / reconsider

    /** {OperationType: APPROVE|CANCEL|RECONSIDER, OrderId} → ApproveCancelOrderResponse. */
    static JsonObject approvalOrCancel(State s, JsonObject req, State.User u, String kind)
    {
        State.Order o = s.order(Json.integer(req, "OrderId", 0));
        if (o == null || !o.kind.equals(kind)) return Json.fail("Order not found");
        String op = Json.str(req, "OperationType").toUpperCase();
        JsonObject r;
        if (op.equals("APPROVE")) {
            if (!isOneOf(o.status, State.PENDING, State.RECONSIDER, State.REVERT_RECONSIDER))
                return Json.fail("The order is " + o.status + " and cannot be approved");
            r = approve(s, o, u);
        } else if (op.equals("CANCEL")) {
            if (!isOneOf(o.status, State.PENDING, State.RECONSIDER))
                return Json.fail("The order is " + o.status + " and cannot be cancelled");
            o.status = State.CANCEL;
            o.cancelledBy = u.loginId;
            r = Json.ok("Order cancelled successfully");
            r.add("SuccessFailDTOs", new JsonArray());
        } else if (op.equals("RECONSIDER")) {
            if (!isOneOf(o.status, State.PENDING, State.CANCEL))
                return Json.fail("The order is " + o.status + " and cannot be reconsidered");
            o.status = State.RECONSIDER;
            o.cancelledBy = "";
            r = Json.ok("Order sent for reconsideration");
            r.add("SuccessFailDTOs", new JsonArray());
        } else {
            return Json.fail("Unknown OperationType " + op);
        }
        Paging.page(new ArrayList<>(), req, r);
        return r;
    }

    /**
     * Applies every line not yet applied and reports each one; the order becomes Approve when any
     * line (or, with nothing left to apply, the order as a whole) went through.
     */
    static JsonObject approve(State s, State.Order o, State.User u)
    {
        JsonArray dtos = new JsonArray();
        int ok = 0, failed = 0;
        for (State.Line l : o.lines) {
            if (l.status.equals(APPLIED)) continue;
            String msg = apply(s, o, l);
            if (msg == null) {
                l.status = APPLIED;
                l.msg = "Success";
                ok++;
            } else {
                l.status = FAILED;
                l.msg = msg;
                failed++;
            }
            dtos.add(result(s, o, l));
        }
        if (ok > 0 || failed == 0) {
            o.status = State.APPROVE;
            o.approvedBy = u.loginId;
        }
        JsonObject r = Json.ok(failed == 0 ? "Order approved successfully"
                : ok > 0 ? "Order approved; " + failed + " item(s) failed" : "Order not approved");
        r.add("SuccessFailDTOs", dtos);
        return r;
    }

    /** Moves one line's balances; null when done, else why not. */
    static String apply(State s, State.Order o, State.Line l)
    {
        String remark = remark(o);
        String rid = o.retailerId;
        switch (o.kind) {
            case State.FTRI:
                if (s.balance(State.FOS_STOCK, "", l.itemId) + 0.001 < l.qty) return "Insufficient stock";
                s.post(State.FOS_STOCK, rid, l.itemId, -l.qty, remark, l.bankId, l.paymentTypeId, o, l);
                s.post(State.RETAILER_STOCK, rid, l.itemId, l.qty, remark, l.bankId, l.paymentTypeId, o, l);
                s.post(State.RETAILER_OUTSTANDING, rid, l.itemId, l.amount, remark, l.bankId, l.paymentTypeId, o, l);
                return null;
            case State.FTRO:
                if (s.balance(State.RETAILER_OUTSTANDING, rid, l.itemId) + 0.001 < l.amount) return "Insufficient outstanding";
                s.post(State.RETAILER_OUTSTANDING, rid, l.itemId, -l.amount, remark, l.bankId, l.paymentTypeId, o, l);
                s.post(State.FOS_OUTSTANDING, rid, l.itemId, l.amount, remark, l.bankId, l.paymentTypeId, o, l);
                return null;
            case State.FTAI:
                if (s.balance(State.FOS_STOCK, "", l.itemId) + 0.001 < l.qty) return "Insufficient stock";
                s.post(State.FOS_STOCK, "", l.itemId, -l.qty, remark, l.bankId, l.paymentTypeId, o, l);
                return null;
            case State.FTAO: {
                if (s.sum(State.FOS_OUTSTANDING, "") + 0.001 < l.amount) return "Insufficient outstanding";
                // The FOS outstanding is kept per item; the payment is taken from the items in turn.
                List<String> keys = new ArrayList<>(s.balances.keySet());
                double left = l.amount;
                for (String k : keys) {
                    String[] p = k.split("\\|", -1);
                    double b = s.balances.get(k);
                    if (!p[0].equals(State.FOS_OUTSTANDING) || !p[1].isEmpty() || b <= 0 || left <= 0) continue;
                    double take = Math.min(b, left);
                    s.post(State.FOS_OUTSTANDING, "", p[2], -take, remark, l.bankId, l.paymentTypeId, o, l);
                    left -= take;
                }
                return null;
            }
            case State.ATRO:
                if (s.balance(State.RETAILER_OUTSTANDING, rid, l.itemId) + 0.001 < l.amount) return "Insufficient outstanding";
                s.post(State.RETAILER_OUTSTANDING, rid, l.itemId, -l.amount, remark, l.bankId, l.paymentTypeId, o, l);
                return null;
            case State.ATRI:
                if (s.balance(State.RETAILER_STOCK, rid, l.itemId) + 0.001 < l.qty) return "Insufficient stock";
                s.post(State.RETAILER_STOCK, rid, l.itemId, -l.qty, remark, l.bankId, l.paymentTypeId, o, l);
                s.post(State.RETAILER_OUTSTANDING, rid, l.itemId, -l.amount, remark, l.bankId, l.paymentTypeId, o, l);
                return null;
            default:
                return "Unknown order kind";
        }
    }

    /** The per-line entry of SuccessFailDTOs (the fields of all three SuccessFailDTOsItem classes). */
    static JsonObject result(State s, State.Order o, State.Line l)
    {
        State.User by = s.user(o.createdBy);
        JsonObject d = new JsonObject();
        d.addProperty("Msg", l.msg);
        d.addProperty("Id", String.valueOf(l.id));
        d.addProperty("ItemId", l.itemId);
        d.addProperty("ItemName", l.itemId.isEmpty() ? "Outstanding" : s.itemName(l.itemId));
        d.addProperty("RetailerId", o.retailerId);
        d.addProperty("RetailerName", s.retailerName(o.retailerId));
        d.addProperty("FosId", o.createdBy);
        d.addProperty("FosName", by == null ? "" : by.fosName);
        d.addProperty("Value", State.num(itemKind(o.kind) ? l.qty : l.amount));
        d.addProperty("ComponentName", o.name);
        return d;
    }

    // ---------------------------------------------------------------- revert

    /**
     * {OperationType, OrderDTOs: [{OperationType: REVERT|REVERTRECONSIDER, OrderId}]} →
     * RevertResponse with one RevertOrderSuccessFailDTOs entry per order. REVERT moves back what
     * approval moved; REVERTRECONSIDER only moves the status.
     */
    static JsonObject revert(State s, JsonObject req, State.User u, String kind, String allowed)
    {
        if (!"true".equalsIgnoreCase(allowed)) return Json.fail("Revert is not allowed");
        JsonArray results = new JsonArray();
        String firstError = null;
        int done = 0;
        for (JsonElement e : Json.arr(req, "OrderDTOs")) {
            JsonObject d = e.getAsJsonObject();
            String op = Json.str(d, "OperationType");
            if (op.isEmpty()) op = Json.str(req, "OperationType");
            State.Order o = s.order(Json.integer(d, "OrderId", 0));
            JsonObject r;
            if (o == null || !o.kind.equals(kind)) {
                r = Json.fail("Order not found");
            } else if (op.equalsIgnoreCase("REVERT")) {
                // The screens offer revert on any order not yet reverted; only applied lines move back.
                r = !isOneOf(o.status, State.REVERT) ? revertOrder(s, o)
                        : Json.fail("The order is " + o.status + " and cannot be reverted");
            } else if (op.equalsIgnoreCase("REVERTRECONSIDER")) {
                if (!isOneOf(o.status, State.REVERT_RECONSIDER)) {
                    o.status = State.REVERT_RECONSIDER;
                    r = Json.ok("Order sent for revert reconsideration");
                    r.add("SuccessFailDTOs", new JsonArray());
                } else {
                    r = Json.fail("The order is " + o.status + " and cannot be sent for revert reconsideration");
                }
            } else {
                r = Json.fail("Unknown OperationType " + op);
            }
            r.addProperty("OrderId", Json.str(d, "OrderId"));
            r.addProperty("AutoApprove", String.valueOf(s.autoApprove));
            if (!r.has("SuccessFailDTOs")) r.add("SuccessFailDTOs", new JsonArray());
            if (Json.str(r, "ResponseMsg").equals("true")) done++;
            else if (firstError == null) firstError = Json.str(r, "ErrorMsg");
            results.add(r);
        }
        if (done == 0) return Json.fail(firstError == null ? "No order to revert" : firstError);
        JsonObject r = Json.ok(results.get(0).getAsJsonObject().get("ErrorMsg").getAsString());
        r.addProperty("AutoApprove", String.valueOf(s.autoApprove));
        r.add("RevertOrderSuccessFailDTOs", results);
        Paging.page(new ArrayList<>(), req, r);
        return r;
    }

    /** Moves back every applied line of an FTRI/FTRO order; Revert once none is left applied. */
    static JsonObject revertOrder(State s, State.Order o)
    {
        JsonArray dtos = new JsonArray();
        int ok = 0, failed = 0;
        String remark = "Revert " + remark(o);
        String rid = o.retailerId;
        for (State.Line l : o.lines) {
            if (!l.status.equals(APPLIED)) continue;
            String msg = null;
            if (o.kind.equals(State.FTRI)) {
                if (s.balance(State.RETAILER_STOCK, rid, l.itemId) + 0.001 < l.qty) {
                    msg = "Insufficient retailer stock";
                } else {
                    s.post(State.FOS_STOCK, rid, l.itemId, l.qty, remark, l.bankId, l.paymentTypeId, o, l);
                    s.post(State.RETAILER_STOCK, rid, l.itemId, -l.qty, remark, l.bankId, l.paymentTypeId, o, l);
                    s.post(State.RETAILER_OUTSTANDING, rid, l.itemId, -l.amount, remark, l.bankId, l.paymentTypeId, o, l);
                }
            } else {
                if (s.balance(State.FOS_OUTSTANDING, "", l.itemId) + 0.001 < l.amount) {
                    msg = "Insufficient outstanding";
                } else {
                    s.post(State.FOS_OUTSTANDING, rid, l.itemId, -l.amount, remark, l.bankId, l.paymentTypeId, o, l);
                    s.post(State.RETAILER_OUTSTANDING, rid, l.itemId, l.amount, remark, l.bankId, l.paymentTypeId, o, l);
                }
            }
            if (msg == null) {
                l.status = LINE_REVERTED;
                l.msg = "Reverted";
                ok++;
            } else {
                l.msg = msg;
                failed++;
            }
            JsonObject d = result(s, o, l);
            d.addProperty("Msg", msg == null ? "Reverted" : msg);
            dtos.add(d);
        }
        if (failed == 0) {
            o.status = State.REVERT;
            o.reverted = true;
        }
        JsonObject r = Json.ok(failed == 0 ? "Order reverted successfully"
                : ok > 0 ? "Order partly reverted; " + failed + " item(s) failed" : "Order not reverted");
        r.add("SuccessFailDTOs", dtos);
        return r;
    }

    // ---------------------------------------------------------------- helpers

    static boolean isOneOf(String status, String... names)
    {
        for (String n : names) if (n.equalsIgnoreCase(status)) return true;
        return false;
    }

    static String remark(State.Order o)
    {
        String label;
        switch (o.kind) {
            case State.FTRI: label = "FOS to retailer items"; break;
            case State.FTRO: label = "FOS to retailer collection"; break;
            case State.FTAI: label = "FOS to admin items"; break;
            case State.FTAO: label = "FOS to admin payment"; break;
            case State.ATRO: label = "Retailer bank collection"; break;
            default: label = "Retailer to admin items"; break;
        }
        return (label + " #" + o.id + " " + o.name).trim();
    }

    static String paymentTypeName(State s, String v)
    {
        State.PaymentType p = s.paymentType(v);
        return p == null ? v : p.name;
    }

    /** Numeric ids go out as numbers (several DataItem classes declare them int); "" is 0. */
    static int id(String v)
    {
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** ClientOrderDate (epoch seconds of the picked day's UTC midnight) as yyyy-MM-dd; today when absent. */
    static String day(String seconds)
    {
        if (seconds.isEmpty()) return State.today();
        long t = (long) Double.parseDouble(seconds);
        return LocalDate.ofInstant(Instant.ofEpochSecond(t), ZoneOffset.UTC).format(State.DAY);
    }

    /** A yyyy-MM-dd day as epoch seconds (noon, local zone) for {@link Paging#inDateRange}. */
    static long dayTime(String day)
    {
        return LocalDate.parse(day, State.DAY).atTime(12, 0).atZone(State.ZONE).toEpochSecond();
    }
}
