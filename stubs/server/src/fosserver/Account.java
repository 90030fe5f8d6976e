// Part of the stand-in for the app's REST server (stubs/server): login, profile, passwords and the dashboard.
package fosserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Login, GetPersonalInfo, ChangePassword, ForgotPassword and Dashboard. */
public class Account
{
    public static void register(FosServer server)
    {
        State s = server.state;
        server.handle("Login", (req, user) -> login(s, req));
        server.handle("GetPersonalInfo", (req, user) -> personalInfo(user));
        server.handle("ChangePassword", (req, user) -> changePassword(req, user));
        server.handle("ForgotPassword", (req, user) -> forgotPassword(s, req));
        server.handle("Dashboard", (req, user) -> dashboard(s));
    }

    /** {UserName, Password, Source, Fcm, TransactionPassword} → LoginResponse. */
    static JsonObject login(State s, JsonObject req)
    {
        State.User u = s.userByName(Json.str(req, "UserName"));
        if (u == null || !u.password.equals(Json.str(req, "Password"))) return Json.fail("Invalid user name or password");
        if (req.has("Fcm")) u.fcm = Json.str(req, "Fcm");
        JsonObject r = Json.ok("Login successfully");
        r.addProperty("Token", s.login(u));
        r.addProperty("LoginId", u.loginId);
        r.addProperty("ErrorCode", "0");
        r.addProperty("IsSeparate", "false");
        return r;
    }

    /** {Token, LoginId, Source, TransactionPassword} → MyProfileResponse Data[0]. */
    static JsonObject personalInfo(State.User u)
    {
        JsonObject d = new JsonObject();
        d.addProperty("UserName", u.userName);
        d.addProperty("FosName", u.fosName);
        d.addProperty("CompanyName", u.company);
        d.addProperty("MobileNumber", u.mobile);
        d.addProperty("Email", u.email);
        d.addProperty("Address", u.address);
        d.addProperty("StateName", u.stateName);
        d.addProperty("GST", u.gst);
        d.addProperty("Fcm", u.fcm);
        d.addProperty("Active", "Active");
        d.addProperty("Date", State.today());
        d.addProperty("WebLoginUserName", u.userName);
        d.addProperty("TelegramId", "");
        d.addProperty("TelegramUserName", "");
        d.addProperty("AllowIp", "*");
        d.addProperty("GuiIp", "*");
        JsonArray data = new JsonArray();
        data.add(d);
        JsonObject r = Json.ok("");
        r.add("Data", data);
        return r;
    }

    /** {Token, LoginId, Source, OldPassword, NewPassword, TransactionPassword}. */
    static JsonObject changePassword(JsonObject req, State.User u)
    {
        if (!u.password.equals(Json.str(req, "OldPassword"))) return Json.fail("Current password is wrong");
        String np = Json.str(req, "NewPassword");
        if (np.isEmpty()) return Json.fail("Enter new password");
        u.password = np;
        return Json.ok("Password changed successfully");
    }

    /**
     * {Source, ValidateValue: mobile, ValidateOtp, TransactionPassword}. An empty OTP generates one
     * (kept in State.otps) and answers IsOtp "true"; the right OTP sends the password (kept in
     * State.sentPasswords) and answers true with IsOtp "false".
     */
    static JsonObject forgotPassword(State s, JsonObject req)
    {
        String mobile = Json.str(req, "ValidateValue");
        String otp = Json.str(req, "ValidateOtp");
        State.User u = s.userByMobile(mobile);
        if (u == null) return Json.fail("Mobile number is not registered");
        JsonObject r;
        if (otp.isEmpty()) {
            s.newOtp(mobile);
            r = Json.ok("OTP sent to your mobile number");
            r.addProperty("IsOtp", "true");
        } else {
            if (!otp.equals(s.otps.get(mobile))) return Json.fail("Invalid OTP");
            s.otps.remove(mobile);
            s.sentPasswords.put(mobile, u.password);
            r = Json.ok("Your password has been sent to your registered mobile number");
            r.addProperty("IsOtp", "false");
        }
        r.addProperty("AutoApprove", String.valueOf(s.autoApprove));
        return r;
    }

    /** {Token, LoginId, OperationType, Source} → everything HomeFragment reads. */
    static JsonObject dashboard(State s)
    {
        JsonObject d = new JsonObject();
        d.addProperty("OutStanding", State.num(s.sum(State.FOS_OUTSTANDING, null)));
        d.addProperty("ItemCount", State.num(s.sum(State.FOS_STOCK, null)));
        int count = 0, allocCount = 0;
        double os = 0, qty = 0, allocOs = 0, allocQty = 0;
        for (State.Retailer rt : s.retailers) {
            double o = s.sum(State.RETAILER_OUTSTANDING, rt.id), q = s.sum(State.RETAILER_STOCK, rt.id);
            count++;
            os += o;
            qty += q;
            if (rt.allocated) {
                allocCount++;
                allocOs += o;
                allocQty += q;
            }
        }
        d.addProperty("RetailerCount", String.valueOf(count));
        d.addProperty("RetailerOutStandingSum", State.num(os));
        d.addProperty("RetailerItemSum", State.num(qty));
        d.addProperty("AllocateRetailerCount", String.valueOf(allocCount));
        d.addProperty("AllocateRetailerOutStandingSum", State.num(allocOs));
        d.addProperty("AllocateRetailerItemSum", State.num(allocQty));
        JsonArray dash = new JsonArray();
        dash.add(d);
        JsonObject r = Json.ok("");
        r.add("Dashboard", dash);
        r.addProperty("FosToRetailerItemRevert", s.fosToRetailerItemRevert);
        r.addProperty("FosToRetailerOutStandingRevert", s.fosToRetailerOutStandingRevert);
        r.addProperty("FosOutStandingPageSize", s.fosOutStandingPageSize);
        r.addProperty("FosItemCrDrPageSize", s.fosItemCrDrPageSize);
        String[][] arrays = {
                {"FosRetailerOutStanding", State.FTRO}, {"FosRetailer", State.FTRI},
                {"AdminFosOutStanding", State.FTAO}, {"AdminFos", State.FTAI},
                {"AdminRetailerOutStanding", State.ATRO}, {"AdminRetailer", State.ATRI}};
        for (String[] a : arrays) {
            r.add(a[0] + "Order", counts(s, a[1], true));
            r.add(a[0] + "TotalOrder", counts(s, a[1], false));
        }
        JsonArray statuses = new JsonArray();
        for (String name : State.STATUSES) {
            JsonObject o = new JsonObject();
            o.addProperty("Name", name);
            statuses.add(o);
        }
        r.add("RetailerToAdminOutStandingOrderStatusList", statuses);
        r.add("RetailerToFosOutStandingOrderStatusList", statuses);
        r.add("RetailerToFosItemOrderStatusList", statuses);
        return r;
    }

    /** One {OrderStatus, count} per status that has orders of this kind (today's only if today). */
    static JsonArray counts(State s, String kind, boolean today)
    {
        JsonArray a = new JsonArray();
        String day = State.today();
        for (String status : State.STATUSES) {
            int n = 0;
            for (State.Order o : s.orders)
                if (o.kind.equals(kind) && o.status.equals(status) && (!today || day.equals(o.date))) n++;
            if (n == 0) continue;
            JsonObject c = new JsonObject();
            c.addProperty("OrderStatus", status);
            c.addProperty("count", n);
            a.add(c);
        }
        return a;
    }
}
