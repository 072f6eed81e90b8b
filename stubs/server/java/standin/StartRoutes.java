package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.HospitalService.empty;
import static standin.HospitalService.envelope;
import static standin.HospitalService.row;
import static standin.HospitalService.str;

/**
 * Routes from app start to the dashboard: SplashScreen (get_version_code), Login_Activity
 * (new_login, add_notify) and MainActivity's lab_admin badges (critical_pataientcount).
 */
final class StartRoutes {

    private StartRoutes() {
    }

    static void register(HospitalService s) {
        s.route("get_version_code", q -> versionCode(s, q));
        s.route("new_login", q -> login(s, q));
        s.route("add_notify", q -> addNotify(s, q));
        s.route("critical_pataientcount", q -> patientCount(s, q));
    }

    /** The version rows of the project sent (a row without project_name serves every project); SplashScreen reads version_code. */
    static Object versionCode(HospitalService s, HospitalService.Request q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : s.table("version")) {
            String project = str(v.get("project_name"));
            if (project.isEmpty() || project.equals(q.get("project_name", "")))
                out.add(row("version_code", str(v.get("version_code"))));
        }
        return out.isEmpty() ? empty("No version") : envelope("Version", out);
    }

    /** USERNAME and PASSWORD must match a user, and USERTYPE its user_type when sent; the keys are Login's. */
    static Object login(HospitalService s, HospitalService.Request q) {
        for (Map<String, Object> u : s.table("users")) {
            if (!str(u.get("username")).equals(q.get("USERNAME")) || !str(u.get("password")).equals(q.get("PASSWORD")))
                continue;
            if (q.has("USERTYPE") && !str(u.get("user_type")).equals(q.get("USERTYPE")))
                continue;
            List<Map<String, Object>> out = new ArrayList<>();
            out.add(row("log_userid", str(u.get("user_id")),
                    "log_username", str(u.get("user_name")),
                    "log_usergroupname", str(u.get("user_group_name")),
                    "groupid", str(u.get("group_id")),
                    "emp_id", str(u.get("emp_id"))));
            return envelope("Login successful", out);
        }
        return empty("Invalid username or password");
    }

    /** Keeps the push token (TOKENNO) of the user EMPID (a user_id) in notify_tokens, one row per user. */
    static Object addNotify(HospitalService s, HospitalService.Request q) {
        if (!q.has("EMPID") || !q.has("TOKENNO")) return empty("EMPID and TOKENNO needed");
        List<Map<String, Object>> rows = s.where("notify_tokens", "user_id", q.get("EMPID"));
        if (rows.isEmpty()) s.table("notify_tokens").add(row("user_id", q.get("EMPID"), "token", q.get("TOKENNO")));
        else rows.get(0).put("token", q.get("TOKENNO"));
        return envelope("Token saved", s.where("notify_tokens", "user_id", q.get("EMPID")));
    }

    /**
     * The lab_admin badges: new_pat_count and old_pat_count are the patients of USERID (doctor_id)
     * with pstatus "2" (new) and "1" (admitted), as dr_pat_list lists them; count is every patient
     * with critical "1", as critical_pataientlist lists them.
     */
    static Object patientCount(HospitalService s, HospitalService.Request q) {
        String user = q.get("USERID", "");
        int critical = s.where("patients", "critical", "1").size();
        int admitted = s.where("patients", "doctor_id", user, "pstatus", "1").size();
        int fresh = s.where("patients", "doctor_id", user, "pstatus", "2").size();
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(row("count", String.valueOf(critical),
                "old_pat_count", String.valueOf(admitted),
                "new_pat_count", String.valueOf(fresh)));
        return envelope("Patient count", out);
    }
}
