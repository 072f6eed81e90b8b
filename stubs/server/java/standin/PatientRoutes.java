package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static standin.HospitalService.empty;
import static standin.HospitalService.envelope;
import static standin.HospitalService.row;
import static standin.HospitalService.str;

/**
 * Patient jobs: critical, new and admitted patients and their reports (patients, reports),
 * advocate bills (advocate_bills), the casualty list (casualty) and pending referrals with their
 * search, approval, verification and decline (referrals: ref_status "0" pending, "1" approved,
 * "2" declined). Report and bill image links point at this service's own address.
 */
final class PatientRoutes {

    private PatientRoutes() {
    }

    static void register(HospitalService s) {
        s.route("critical_pataientlist", q -> envelope("Critical patients", critical(s)));
        s.route("dr_pat_list", q -> doctorPatients(s, q));
        s.route("report_show", q -> reports(s, q));
        s.route("advo_list", q -> bills(s, ""));
        s.route("advoacte_list_search", q -> bills(s, q.get("advo_reg", "")));
        s.route("approve_advocate_amt", q -> approveBill(s, q));
        s.route("casualty_patient_list", q -> casualty(s));
        s.route("get_Pending_referal_List", q -> referrals(s, s.where("referral_bills", "ref_status", "0"), "No pending referral"));
        s.route("serch_refral", q -> searchReferrals(s, q));
        s.route("refamt_appr", q -> approveReferral(s, q));
        s.route("get_vdata", q -> referralAmounts(s, q));
        s.route("ref_amt_appr", q -> verifyReferral(s, q));
        s.route("insert_decline_referral", q -> declineReferral(s, q));
    }

    /** A file of this service's (reports, bill images); empty when the row names none. */
    static String link(HospitalService s, String folder, String file) {
        return file.isEmpty() ? "" : "http://127.0.0.1:" + s.port() + "/" + folder + "/" + file;
    }

    /** Patients with critical "1" (as critical_pataientcount counts them), each with the report of its critical test. */
    static List<Map<String, Object>> critical(HospitalService s) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : s.where("patients", "critical", "1")) {
            List<Map<String, Object>> r = s.where("reports", "uhid", str(p.get("uhid")), "name", str(p.get("test_name")));
            out.add(row("pa_uhid", p.get("uhid"), "name", p.get("name"), "reg_no", p.get("reg_no"),
                    "location", p.get("location"), "date", p.get("test_date"), "time", p.get("test_time"),
                    "main_testname", p.get("main_testname"), "test_name", p.get("test_name"), "test_value", p.get("test_value"),
                    "report_url", r.isEmpty() ? "" : link(s, "reports", str(r.get(0).get("file")))));
        }
        return out;
    }

    /** The patients of doctor USERID with pstatus PSTATUS ("1" admitted, "2" new). */
    static Object doctorPatients(HospitalService s, HospitalService.Request q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : s.where("patients", "doctor_id", q.get("USERID", ""), "pstatus", q.get("PSTATUS", "")))
            out.add(row("name", p.get("name"), "admit_id", p.get("admit_id"), "admit_uhid", p.get("uhid"),
                    "bed_no", p.get("bed_no"), "location", p.get("location")));
        return out.isEmpty() ? empty("No patients") : envelope("Patients", out);
    }

    /** The reports of UHID for the investigation INVESTIGATION. */
    static Object reports(HospitalService s, HospitalService.Request q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : s.where("reports", "uhid", q.get("UHID", ""), "investigation", q.get("INVESTIGATION", "")))
            out.add(row("pa_uhid", r.get("uhid"), "name", r.get("name"), "date", r.get("date"),
                    "report_url", link(s, "reports", str(r.get("file")))));
        return out.isEmpty() ? empty("No report") : envelope("Reports", out);
    }

    /** Advocate bills whose registration number holds the text typed (all for ""); the difference is the bill over the projection. */
    static Object bills(HospitalService s, String reg) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : s.table("advocate_bills")) {
            if (!str(b.get("advo_reg")).toUpperCase().contains(reg.trim().toUpperCase())) continue;
            Map<String, Object> r = row();
            r.putAll(b);
            r.put("advo_incramt", String.valueOf(Long.parseLong(str(b.get("advo_genbill"))) - Long.parseLong(str(b.get("advo_projected")))));
            out.add(r);
        }
        return out.isEmpty() ? empty("No bill") : envelope("Advocate bills", out);
    }

    /** Marks the bill adv_id approved (advo_appro "1"). */
    static Object approveBill(HospitalService s, HospitalService.Request q) {
        List<Map<String, Object>> b = s.where("advocate_bills", "advo_id", q.get("adv_id", ""));
        if (b.isEmpty()) return empty("No such bill");
        b.get(0).put("advo_appro", "1");
        return envelope("Approved", b);
    }

    /** The casualty register, the latest entered first. */
    static Object casualty(HospitalService s) {
        List<Map<String, Object>> out = new ArrayList<>(s.table("casualty"));
        Collections.reverse(out);
        return out.isEmpty() ? empty("No casualty patient") : envelope("Casualty patients", out);
    }

    /** Referral rows in PendingReferralModel's keys. */
    static Object referrals(HospitalService s, List<Map<String, Object>> rows, String none) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            Map<String, Object> o = row();
            o.putAll(r);
            o.put("image_url", link(s, "bills", str(r.get("bill_image"))));
            out.add(o);
        }
        return out.isEmpty() ? empty(none) : envelope("Referrals", out);
    }

    /** FLAG "1" UHID, "2" name, "3" admit date: the referrals whose field holds p_uhid (any case). */
    static Object searchReferrals(HospitalService s, HospitalService.Request q) {
        String key = "1".equals(q.get("FLAG")) ? "ref_uhid" : "2".equals(q.get("FLAG")) ? "name" : "3".equals(q.get("FLAG")) ? "admit_date" : null;
        String text = q.get("p_uhid", "").trim().toLowerCase();
        List<Map<String, Object>> rows = new ArrayList<>();
        if (key != null && !text.isEmpty())
            for (Map<String, Object> r : s.table("referral_bills"))
                if (str(r.get(key)).toLowerCase().contains(text)) rows.add(r);
        return referrals(s, rows, "No record");
    }

    /** Approves a pending referral with the amounts sent (the driver's under per_ or driv_ammotpaybyyou). */
    static Object approveReferral(HospitalService s, HospitalService.Request q) {
        List<Map<String, Object>> r = s.where("referral_bills", "ref_id", q.get("ref_id", ""), "ref_status", "0");
        if (r.isEmpty()) return empty("No pending referral " + q.get("ref_id", ""));
        Map<String, Object> ref = r.get(0);
        ref.put("doc_ammountbyrajeev", q.get("doc_ammotpaybyyou", ""));
        ref.put("driv_ammountbyrajeev", q.get("per_ammotpaybyyou", q.get("driv_ammotpaybyyou", "")));
        ref.put("tech_ammountbyrajeev", q.get("tech_ammotpaybyyou", ""));
        ref.put("staff_ammountbyrajeev", q.get("staff_ammountpaidbyyou", ""));
        ref.put("ref_status", "1");
        return envelope("Approved", r);
    }

    /** The people and amounts of referral ref_id, as VerifyViewActivity reads them. */
    static Object referralAmounts(HospitalService s, HospitalService.Request q) {
        List<Map<String, Object>> r = s.where("referral_bills", "ref_id", q.get("ref_id", ""));
        if (r.isEmpty()) return empty("No referral " + q.get("ref_id", ""));
        Map<String, Object> f = r.get(0);
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(row("doctor", f.get("doc_name"), "driver", f.get("driv_name"), "tech", f.get("tech_name"), "staff", f.get("staff_name"),
                "ref_amount", f.get("doc_ammountbyyatin"), "ref_dir_amt", f.get("driv_ammountbyyatin"),
                "ref_ten_pre_dev_amt", f.get("ref_ten_pre_dev_amt"), "ref_tech_amt", f.get("tech_ammountbyyatin"),
                "ref_emp_amount", f.get("staff_ammountbyyatin")));
        return envelope("Referral amounts", out);
    }

    /** Stores the verified amounts of referral ref_id under the keys sent, and marks it verified. */
    static Object verifyReferral(HospitalService s, HospitalService.Request q) {
        List<Map<String, Object>> r = s.where("referral_bills", "ref_id", q.get("ref_id", ""));
        if (r.isEmpty()) return empty("No referral " + q.get("ref_id", ""));
        for (String k : new String[]{"ref_dr_amt_alok", "ref_div_amt_alok", "ref_tech_amt_alok", "ref_emp_amt_alok_sir", "ref_dir_amt"})
            r.get(0).put("verified_" + k, q.get(k, ""));
        r.get(0).put("ref_verified", "1");
        return envelope("Verified", r);
    }

    /** Declines referral ref_id with a remark (needed); it leaves the pending list. */
    static Object declineReferral(HospitalService s, HospitalService.Request q) {
        if (!q.has("remark")) return empty("Remark needed");
        List<Map<String, Object>> r = s.where("referral_bills", "ref_id", q.get("ref_id", ""));
        if (r.isEmpty()) return empty("No referral " + q.get("ref_id", ""));
        r.get(0).put("ref_status", "2");
        r.get(0).put("decline_remark", q.get("remark"));
        r.get(0).put("decline_flag", q.get("flag", ""));
        return envelope("Declined", r);
    }
}
