package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static standin.HospitalService.empty;
import static standin.HospitalService.envelope;
import static standin.HospitalService.row;
import static standin.HospitalService.str;

/**
 * Referral jobs: the referral report and its four lists (Admit, Discharge_Act, Yatin_Sir,
 * AppByRajiv_act, SearchMe), forward and done, the admission lookup (AddReferal), the pick lists
 * and uploads of Add_Referral / Add_Referral_two / Outside_referal, and the outside referral form
 * (Outside_referal_new: Firm_Name, get_city, get_outside_referral2, insert_mhpateints_referral).
 * A referral's "stage" (admit, discharge, yatin, approved, done) says which list shows it; the
 * people who refer (doctor, employee, technician, driver, pro) are the rows of "referrers".
 */
final class ReferralRoutes {

    private ReferralRoutes() {
    }

    /** The list keys of AdmitPojo, and those of DischargeModel / YatinModel / ApprovedByModel. */
    static final List<String> ADMIT_KEYS = Arrays.asList("ref_id", "ref_uhid", "reg", "name", "sch", "district", "rec",
            "admit_date", "admit_time", "doctor", "doctor_amount", "driver", "driver_amount", "employee", "employee_amount");
    static final List<String> LIST_KEYS = Arrays.asList("ref_id", "ref_uhid", "reg", "name", "sch", "district", "rec",
            "entrydt", "exitdt", "doctor", "doctor_amount", "driver", "driver_amount", "employee", "employee_amount");

    static void register(HospitalService s) {
        s.route("count_referral_report", q -> envelope("Referral count", Arrays.asList(row(
                "count_admit", count(s, "admit"), "count_discharge", count(s, "discharge"),
                "count_yatin_sir", count(s, "yatin"), "count_appr_rajeev_sir", count(s, "approved")))));
        s.route("get_admit_referral", q -> list(s, q, "admit", ADMIT_KEYS));
        s.route("get_discharge_referral", q -> list(s, q, "discharge", LIST_KEYS));
        s.route("get_vikas_sir_referral", q -> list(s, q, "yatin", LIST_KEYS));
        s.route("get_appr_aloksir_referral", q -> list(s, q, "approved", LIST_KEYS));
        // Admit_adap forwards by the referral's uhid and sends the registration number as ref_id for done.
        s.route("admit_fwd", q -> move(s, "ref_uhid", q.get("uhid", ""), "yatin", "Forwarded"));
        s.route("admit_done_ref", q -> move(s, "reg", q.get("ref_id", ""), "done", "Done"));
        s.route("srch_add_referral", q -> lookup(s, q.get("reg", "")));
        s.route("get_driver", q -> envelope("Drivers", people(s, "driver", "")));
        // TYPE 4 doctors, 2 employees, 6 technicians; read nested (ReferralPojo): one list in the response.
        s.route("get_list_referral_priya", q -> envelope("Referrers",
                Arrays.asList(people(s, role(q.get("TYPE", ""), "4", "doctor", "2", "employee", "6", "technician"), ""))));
        // TYPE 1 pro, 2 driver, 5 doctor, 4 employee, 3 technician, names containing "search"; flat
        // (ReferralPojoNew), so the nested reading of ReferralPojo (Outside_referal) cannot parse it.
        s.route("get_outside_referral2", q -> envelope("Referrers", people(s,
                role(q.get("TYPE", ""), "1", "pro", "2", "driver", "5", "doctor", "4", "employee", "3", "technician"),
                q.get("search", ""))));
        s.route("add_admit_ref", q -> q.has("ref_id") ? addToReferral(s, q) : newReferral(s, q));
        s.route("Firm_Name", q -> envelope("Firms", pick(s.table("firms"), "firm_id", "firm_id", "name", "firm_name")));
        s.route("get_city", q -> envelope("Cities", pick(s.table("cities"), "id", "id", "district", "district")));
        s.route("insert_mhpateints_referral", q -> outside(s, q));
    }

    static String count(HospitalService s, String stage) {
        return String.valueOf(s.where("referrals", "stage", stage).size());
    }

    /** The referrals in the stage (of the registration number "regno" when sent), with the model's keys. */
    static Object list(HospitalService s, HospitalService.Request q, String stage, List<String> keys) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : s.where("referrals", "stage", stage)) {
            if (q.has("regno") && !str(r.get("reg")).equalsIgnoreCase(q.get("regno").trim())) continue;
            Map<String, Object> m = row();
            for (String k : keys) m.put(k, str(r.get(k.equals("entrydt") ? "admit_date" : k)));
            out.add(m);
        }
        return out.isEmpty() ? empty("No referral") : envelope("Referrals", out);
    }

    static Object move(HospitalService s, String key, String value, String stage, String message) {
        List<Map<String, Object>> rows = s.where("referrals", key, value, "stage", "admit");
        if (value.isEmpty() || rows.isEmpty()) return empty("No admitted referral " + value);
        for (Map<String, Object> r : rows) r.put("stage", stage);
        return envelope(message, rows);
    }

    /** The admission with the registration number, with the referrers of its referral (agent: the employee). */
    static Object lookup(HospitalService s, String reg) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : s.where("patients", "reg_no", reg.trim())) {
            List<Map<String, Object>> refs = s.where("referrals", "ref_uhid", str(p.get("uhid")));
            Map<String, Object> ref = refs.isEmpty() ? row() : refs.get(0);
            out.add(row("UHID", str(p.get("uhid")), "REG", str(p.get("reg_no")), "name", str(p.get("name")),
                    "admit_date", str(p.get("admit_date")), "status", "1".equals(p.get("pstatus")) ? "Admitted" : "New",
                    "doctor", str(ref.get("doctor")), "driver", str(ref.get("driver")), "agent", str(ref.get("employee"))));
        }
        return out.isEmpty() ? empty("No record") : envelope("Admission", out);
    }

    /** The role that the TYPE code stands for, from code, role pairs. */
    static String role(String type, String... pairs) {
        for (int i = 0; i + 1 < pairs.length; i += 2) if (pairs[i].equals(type)) return pairs[i + 1];
        return "";
    }

    /** The referrers of a role whose names contain the search text (any case), as id, name pairs. */
    static List<Map<String, Object>> people(HospitalService s, String role, String search) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : s.where("referrers", "role", role))
            if (str(r.get("name")).toLowerCase(Locale.ROOT).contains(search.trim().toLowerCase(Locale.ROOT)))
                out.add(row("id", str(r.get("id")), "name", str(r.get("name"))));
        return out;
    }

    /** The name of the referrer with the id ("" for no id). */
    static String name(HospitalService s, String id) {
        List<Map<String, Object>> r = id == null || id.isEmpty() ? new ArrayList<Map<String, Object>>() : s.where("referrers", "id", id);
        return r.isEmpty() ? "" : str(r.get(0).get("name"));
    }

    static List<Map<String, Object>> pick(List<Map<String, Object>> rows, String outKey1, String key1, String outKey2, String key2) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) out.add(row(outKey1, str(r.get(key1)), outKey2, str(r.get(key2))));
        return out;
    }

    static String photo(HospitalService.Request q) {
        List<HospitalService.Upload> files = q.files("USERFILE");
        return files.isEmpty() || files.get(0).size == 0 ? null : files.get(0).path.toString();
    }

    /** Add_Referral: the referrers (ids), remark and photo of the referral ref_id; names the app left empty stay. */
    static Object addToReferral(HospitalService s, HospitalService.Request q) {
        List<Map<String, Object>> rows = s.where("referrals", "ref_id", q.get("ref_id"), "ref_uhid", q.get("puhid", ""));
        if (rows.isEmpty()) return empty("No referral " + q.get("ref_id"));
        if (photo(q) == null) return empty("Photo needed");
        Map<String, Object> r = rows.get(0);
        for (String[] f : new String[][]{{"doctor", "doctor"}, {"employee", "employee"}, {"tech", "technician"}})
            if (q.has(f[0])) r.put(f[1], name(s, q.get(f[0])));
        r.putAll(row("remark", q.get("delayremark", ""), "orderby", q.get("orderby", ""), "photo", photo(q)));
        return envelope("Referral added", rows);
    }

    /** Add_Referral_two / Outside_referal: a new referral of the admitted patient uhid_p_record, in the Admit list. */
    static Object newReferral(HospitalService s, HospitalService.Request q) {
        List<Map<String, Object>> patients = s.where("patients", "uhid", q.get("uhid_p_record", ""));
        if (patients.isEmpty()) return empty("No patient " + q.get("uhid_p_record", ""));
        if (photo(q) == null) return empty("Photo needed");
        Map<String, Object> p = patients.get(0);
        Map<String, Object> r = row("ref_id", s.nextId("referrals", "ref_id"), "ref_uhid", str(p.get("uhid")),
                "reg", q.has("reg_p_record") ? q.get("reg_p_record") : str(p.get("reg_no")), "name", str(p.get("name")),
                "sch", "", "district", str(p.get("district")), "rec", q.get("ref_bill", ""),
                "admit_date", str(p.get("admit_date")), "admit_time", str(p.get("admit_time")), "exitdt", "",
                "doctor", name(s, q.get("referraldoctor")), "doctor_amount", "",
                "driver", name(s, q.get("referraldriver")), "driver_amount", "",
                "employee", name(s, q.get("referralemployee")), "employee_amount", "",
                "technician", name(s, q.get("referraltechnician")), "stage", "admit",
                "remark", q.get("reftealremarks", ""), "amounts", q.get("amounts", ""),
                "vehicle_no", q.get("Vehical_No_data", ""), "user_id", q.get("user_id", ""), "photo", photo(q));
        s.table("referrals").add(r);
        return envelope("Referral added", Arrays.asList(r));
    }

    /** Outside_referal_new: a referral from outside; the PRO is needed. OutsideModel reads status and message. */
    static Object outside(HospitalService s, HospitalService.Request q) {
        if (!q.has("pout_proid")) return empty("PRO needed");
        Map<String, Object> r = row("pout_id", s.nextId("outside_referrals", "pout_id"));
        r.putAll(q.fields);
        r.remove("KEY");
        s.table("outside_referrals").add(r);
        return envelope("Outside referral saved", Arrays.asList(r));
    }
}
