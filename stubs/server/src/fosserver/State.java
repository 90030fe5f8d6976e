// Part of the stand-in for the app's REST server (stubs/server): the in-memory data every endpoint reads and changes.
package fosserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Seeded users, retailers, items, banks and payment types, the sessions, the balances with their
 * ledger, and the orders. Every balance change goes through {@link #post}, which appends a ledger
 * {@link Entry}; statements are read from {@link #ledger}.
 */
public class State
{
    // ---- order status names: the Dashboard hands these out as the app's filter lists ----
    public static final String PENDING = "Pending";
    public static final String APPROVE = "Approve";
    public static final String CANCEL = "Cancel";
    public static final String RECONSIDER = "Reconsider";
    public static final String REVERT = "Revert";
    public static final String REVERT_RECONSIDER = "RevertReconsider";
    public static final List<String> STATUSES = List.of(PENDING, APPROVE, CANCEL, RECONSIDER, REVERT, REVERT_RECONSIDER);

    // ---- order kinds ----
    /** FOS to retailer inventory. */
    public static final String FTRI = "FTRI";
    /** FOS to retailer outstanding: cash the FOS collects from a retailer. */
    public static final String FTRO = "FTRO";
    /** FOS to admin inventory return. */
    public static final String FTAI = "FTAI";
    /** FOS to admin payment. */
    public static final String FTAO = "FTAO";
    /** Admin to retailer outstanding: bank collection. */
    public static final String ATRO = "ATRO";
    /** Admin to retailer inventory transfer. */
    public static final String ATRI = "ATRI";

    // ---- balance accounts (with retailerId "" for the FOS's own accounts) ----
    /** FOS stock, quantity per item. */
    public static final String FOS_STOCK = "FosStock";
    /** Money the FOS holds for the office, per item ("" for none). */
    public static final String FOS_OUTSTANDING = "FosOutStanding";
    /** Retailer stock, quantity per (retailer, item). */
    public static final String RETAILER_STOCK = "RetailerStock";
    /** Money a retailer owes, per (retailer, item). */
    public static final String RETAILER_OUTSTANDING = "RetailerOutStanding";

    public static final String CR = "Cr";
    public static final String DR = "Dr";

    public static final ZoneId ZONE = ZoneId.systemDefault();
    public static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    public static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public static class User
    {
        public String loginId, userName, password, mobile, email, company, fosName, fcm = "";
        public String address = "", stateName = "", gst = "";
    }

    public static class Retailer
    {
        public String id, name, password = "", mobile, whatsapp, company, email, gst, address, stateName;
        public String fosId = "1";
        public boolean allocated, active = true;
        /** Items the retailer deals in (RetailerInfoOperation IdDTOs); empty means all. */
        public List<String> itemIds = new ArrayList<>();
        public List<String> outStandingItemIds = new ArrayList<>();
        public String date;
    }

    public static class Item
    {
        public String id, name;
        public double unitPrice;
    }

    public static class Bank
    {
        public String id, name;
    }

    public static class PaymentType
    {
        public String id, name;
    }

    /** One ledger line: a balance change of one account. */
    public static class Entry
    {
        public int id;
        /** "yyyy-MM-dd HH:mm:ss"; time is the same in epoch seconds. */
        public String date;
        public long time;
        public String account, retailerId, itemId;
        public double opening, amount, closing;
        /** CR when the balance grew, DR when it shrank; amount is always positive. */
        public String crDr;
        public String remark, bankId, paymentType;
        /** The order (and its kind) that caused it; 0 and "" for opening balances. */
        public int orderId, lineId;
        public String kind = "";
        public boolean isOpening() { return orderId == 0; }
    }

    public static class Line
    {
        public int id;
        public String itemId;
        public double qty, unitPrice, amount;
        public String bankId = "0", paymentTypeId = "", remark = "", status = "", msg = "";
    }

    public static class Order
    {
        public int id;
        public String kind, name, date /* yyyy-MM-dd */, remark = "", status = PENDING;
        public long time;
        public String retailerId = "", createdBy, approvedBy = "", cancelledBy = "";
        public List<Line> lines = new ArrayList<>();
        public boolean reverted;

        public double total()
        {
            double t = 0;
            for (Line l : lines) t += l.amount;
            return t;
        }
    }

    public final List<User> users = new ArrayList<>();
    public final Map<String, User> sessions = new HashMap<>();
    public final List<Retailer> retailers = new ArrayList<>();
    public final List<Item> items = new ArrayList<>();
    public final List<Bank> banks = new ArrayList<>();
    public final List<PaymentType> paymentTypes = new ArrayList<>();
    /** key(account, retailerId, itemId) → balance. */
    public final Map<String, Double> balances = new LinkedHashMap<>();
    public final List<Entry> ledger = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();

    public boolean autoApprove;
    public String fosToRetailerItemRevert = "true";
    public String fosToRetailerOutStandingRevert = "true";
    public String fosOutStandingPageSize = "20";
    public String fosItemCrDrPageSize = "20";
    /** mobile → the OTP ForgotPassword generated for it. */
    public final Map<String, String> otps = new HashMap<>();
    /** mobile → the password ForgotPassword sent to it, once its OTP was right. */
    public final Map<String, String> sentPasswords = new HashMap<>();

    private int nextOrderId = 1, nextLineId = 1, nextEntryId = 1, nextRetailerId = 1;
    private final Random random = new Random();

    /** Loads the seed resource fosserver-seed.json from the class path. */
    public static State load()
    {
        try (InputStream in = State.class.getResourceAsStream("/fosserver-seed.json")) {
            if (in == null) throw new IllegalStateException("fosserver-seed.json not on the class path");
            return load(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static State load(JsonObject seed)
    {
        State s = new State();
        JsonObject set = seed.getAsJsonObject("settings");
        s.autoApprove = set.get("autoApprove").getAsBoolean();
        s.fosToRetailerItemRevert = set.get("FosToRetailerItemRevert").getAsString();
        s.fosToRetailerOutStandingRevert = set.get("FosToRetailerOutStandingRevert").getAsString();
        s.fosOutStandingPageSize = set.get("FosOutStandingPageSize").getAsString();
        s.fosItemCrDrPageSize = set.get("FosItemCrDrPageSize").getAsString();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.loginId = str(o, "loginId");
            u.userName = str(o, "userName");
            u.password = str(o, "password");
            u.mobile = str(o, "mobile");
            u.email = str(o, "email");
            u.company = str(o, "company");
            u.fosName = str(o, "fosName");
            u.address = str(o, "address");
            u.stateName = str(o, "stateName");
            u.gst = str(o, "gst");
            s.users.add(u);
        }
        for (JsonElement e : seed.getAsJsonArray("items")) {
            JsonObject o = e.getAsJsonObject();
            Item i = new Item();
            i.id = str(o, "id");
            i.name = str(o, "name");
            i.unitPrice = o.get("unitPrice").getAsDouble();
            s.items.add(i);
        }
        for (JsonElement e : seed.getAsJsonArray("banks")) {
            JsonObject o = e.getAsJsonObject();
            Bank b = new Bank();
            b.id = str(o, "id");
            b.name = str(o, "name");
            s.banks.add(b);
        }
        for (JsonElement e : seed.getAsJsonArray("paymentTypes")) {
            JsonObject o = e.getAsJsonObject();
            PaymentType p = new PaymentType();
            p.id = str(o, "id");
            p.name = str(o, "name");
            s.paymentTypes.add(p);
        }
        int daysBack = seed.get("openingDaysBack").getAsInt();
        LocalDateTime openAt = LocalDate.now(ZONE).minusDays(daysBack).atTime(9, 0);
        for (JsonElement e : seed.getAsJsonArray("retailers")) {
            JsonObject o = e.getAsJsonObject();
            Retailer r = new Retailer();
            r.id = str(o, "id");
            r.name = str(o, "name");
            r.password = str(o, "password");
            r.mobile = str(o, "mobile");
            r.whatsapp = str(o, "whatsapp");
            r.company = str(o, "company");
            r.email = str(o, "email");
            r.gst = str(o, "gst");
            r.address = str(o, "address");
            r.stateName = str(o, "stateName");
            r.allocated = o.get("allocated").getAsBoolean();
            r.active = o.get("active").getAsBoolean();
            r.date = openAt.format(STAMP);
            s.retailers.add(r);
            s.nextRetailerId = Math.max(s.nextRetailerId, Integer.parseInt(r.id) + 1);
        }
        for (JsonElement e : seed.getAsJsonArray("opening")) {
            JsonObject o = e.getAsJsonObject();
            s.post(str(o, "account"), str(o, "retailerId"), str(o, "itemId"), o.get("amount").getAsDouble(),
                    "Opening", "0", "", openAt, 0, 0, "");
        }
        return s;
    }

    private static String str(JsonObject o, String k)
    {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    // ---------------------------------------------------------------- look-ups

    public User user(String loginId)
    {
        for (User u : users) if (u.loginId.equals(loginId)) return u;
        return null;
    }

    public User userByName(String userName)
    {
        for (User u : users) if (u.userName.equalsIgnoreCase(userName) || u.mobile.equals(userName)) return u;
        return null;
    }

    public User userByMobile(String mobile)
    {
        for (User u : users) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    public Retailer retailer(String id)
    {
        for (Retailer r : retailers) if (r.id.equals(id)) return r;
        return null;
    }

    public Item item(String id)
    {
        for (Item i : items) if (i.id.equals(id)) return i;
        return null;
    }

    public Bank bank(String id)
    {
        for (Bank b : banks) if (b.id.equals(id)) return b;
        return null;
    }

    /** By id or by name (the app sends either). */
    public PaymentType paymentType(String idOrName)
    {
        for (PaymentType p : paymentTypes) if (p.id.equals(idOrName) || p.name.equalsIgnoreCase(idOrName)) return p;
        return null;
    }

    public Order order(int id)
    {
        for (Order o : orders) if (o.id == id) return o;
        return null;
    }

    public String itemName(String itemId)
    {
        Item i = item(itemId);
        return i == null ? "" : i.name;
    }

    public String retailerName(String retailerId)
    {
        Retailer r = retailer(retailerId);
        return r == null ? "" : r.name;
    }

    public String bankName(String bankId)
    {
        Bank b = bank(bankId);
        return b == null ? "" : b.name;
    }

    /** Items the retailer deals in (all when none were chosen), plus any it holds a balance of. */
    public List<Item> itemsOf(Retailer r, boolean outstanding)
    {
        List<String> chosen = outstanding ? r.outStandingItemIds : r.itemIds;
        String account = outstanding ? RETAILER_OUTSTANDING : RETAILER_STOCK;
        List<Item> list = new ArrayList<>();
        for (Item i : items)
            if (chosen.isEmpty() || chosen.contains(i.id) || balances.containsKey(key(account, r.id, i.id))) list.add(i);
        return list;
    }

    /** The date of the last ledger entry of this balance, or "" when none. */
    public String lastDate(String account, String retailerId, String itemId)
    {
        String k = key(account, retailerId, itemId);
        for (int n = ledger.size() - 1; n >= 0; n--) {
            Entry e = ledger.get(n);
            if (key(e.account, e.retailerId, e.itemId).equals(k)) return e.date;
        }
        return "";
    }

    // ---------------------------------------------------------------- sessions

    /** Starts a session for the user and returns its token. */
    public String login(User u)
    {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u);
        return token;
    }

    /** The user of this token if it belongs to loginId, else null. */
    public User session(String token, String loginId)
    {
        User u = token == null ? null : sessions.get(token);
        return u != null && u.loginId.equals(loginId) ? u : null;
    }

    /** Generates and keeps a 6-digit OTP for this mobile. */
    public String newOtp(String mobile)
    {
        String otp = String.valueOf(100000 + random.nextInt(900000));
        otps.put(mobile, otp);
        return otp;
    }

    // ---------------------------------------------------------------- balances

    /** The balance key; the FOS's own accounts ignore the retailer (an entry still records it). */
    public static String key(String account, String retailerId, String itemId)
    {
        if (account.equals(FOS_STOCK) || account.equals(FOS_OUTSTANDING)) retailerId = "";
        return account + "|" + (retailerId == null ? "" : retailerId) + "|" + (itemId == null ? "" : itemId);
    }

    public double balance(String account, String retailerId, String itemId)
    {
        Double d = balances.get(key(account, retailerId, itemId));
        return d == null ? 0 : d;
    }

    /** Sum of an account over all items (and all retailers when retailerId is null). */
    public double sum(String account, String retailerId)
    {
        double t = 0;
        for (Map.Entry<String, Double> e : balances.entrySet()) {
            String[] k = e.getKey().split("\\|", -1);
            if (k[0].equals(account) && (retailerId == null || k[1].equals(retailerId))) t += e.getValue();
        }
        return t;
    }

    /**
     * Changes one balance now and appends its ledger entry. For FOS_STOCK and FOS_OUTSTANDING the
     * retailerId names the counterparty only (shown in statements); the balance is the FOS's.
     */
    public Entry post(String account, String retailerId, String itemId, double delta, String remark, String bank, String paymentType)
    {
        return post(account, retailerId, itemId, delta, remark, bank, paymentType, LocalDateTime.now(ZONE), 0, 0, "");
    }

    /** The same, naming the order line that caused it. */
    public Entry post(String account, String retailerId, String itemId, double delta, String remark, String bank, String paymentType,
                      Order order, Line line)
    {
        return post(account, retailerId, itemId, delta, remark, bank, paymentType, LocalDateTime.now(ZONE),
                order == null ? 0 : order.id, line == null ? 0 : line.id, order == null ? "" : order.kind);
    }

    public synchronized Entry post(String account, String retailerId, String itemId, double delta, String remark, String bank,
                                   String paymentType, LocalDateTime at, int orderId, int lineId, String kind)
    {
        String k = key(account, retailerId, itemId);
        Entry e = new Entry();
        e.id = nextEntryId++;
        e.date = at.format(STAMP);
        e.time = at.atZone(ZONE).toEpochSecond();
        e.account = account;
        e.retailerId = retailerId == null ? "" : retailerId;
        e.itemId = itemId == null ? "" : itemId;
        e.opening = balance(account, retailerId, itemId);
        e.amount = Math.abs(delta);
        e.crDr = delta >= 0 ? CR : DR;
        e.closing = e.opening + delta;
        e.remark = remark == null ? "" : remark;
        e.bankId = bank == null ? "0" : bank;
        e.paymentType = paymentType == null ? "" : paymentType;
        e.orderId = orderId;
        e.lineId = lineId;
        e.kind = kind == null ? "" : kind;
        balances.put(k, e.closing);
        ledger.add(e);
        return e;
    }

    // ---------------------------------------------------------------- orders and retailers

    /** Gives the order and its lines ids, fills date/time if empty, and adds it. */
    public synchronized Order addOrder(Order o)
    {
        o.id = nextOrderId++;
        for (Line l : o.lines) l.id = nextLineId++;
        if (o.time == 0) o.time = now();
        if (o.date == null || o.date.isEmpty()) o.date = today();
        orders.add(o);
        return o;
    }

    public synchronized Retailer addRetailer(Retailer r)
    {
        r.id = String.valueOf(nextRetailerId++);
        if (r.date == null) r.date = LocalDateTime.now(ZONE).format(STAMP);
        retailers.add(r);
        return r;
    }

    public static String today()
    {
        return LocalDate.now(ZONE).format(DAY);
    }

    public static long now()
    {
        return System.currentTimeMillis() / 1000;
    }

    /** Formats a number the way the replies carry it: "12" for whole numbers, else "12.5". */
    public static String num(double d)
    {
        if (d == Math.rint(d) && !Double.isInfinite(d)) return String.valueOf((long) d);
        return String.valueOf(Math.round(d * 100) / 100.0);
    }
}
