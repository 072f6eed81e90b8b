package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.HospitalService.empty;
import static standin.HospitalService.envelope;
import static standin.HospitalService.row;
import static standin.HospitalService.str;

/**
 * Discharge, OT and casualty jobs: the patient by UHID (pataint_inform, UhidActivity), the OT record
 * (otpatientdata, OtActivity), the casualty record (casulty_patient_detail_reg, CasultuRegActivity),
 * the emergency code (emergency, Emergency_Activity) and the three report uploads of Detail_Activity,
 * Ot_Patient_Details and CasultuRegActivity (Common_data.commonImageSend / commonImageonly /
 * commonImagecasualtyonly; the route names are the ones those screens pass).
 */
final class DischargeRoutes {

    private DischargeRoutes() {
    }

    static void register(HospitalService s) {
        s.route("pataint_inform", q -> patientByUhid(s, q));
        s.route("otpatientdata", q -> otRecord(s, q));
        s.route("casulty_patient_detail_reg", q -> casualtyRecord(s, q));
        s.route("emergency", q -> emergency(s, q));
        s.route("upload_investigation", q -> upload(s, q, "uhid_uploads",
                s.where("patients", "uhid", q.get("UHID", "")), "No patient with UHID " + q.get("UHID"),
                "uhid", "UHID"));
        s.route("upload_ot_report", q -> upload(s, q, "ot_uploads",
                s.where("ot_records", "reg_no", q.get("reg_no", ""), "ot_id", q.get("ot_id", "")),
                "No OT record " + q.get("ot_id") + " for " + q.get("reg_no"),
                "reg_no", "reg_no", "ot_id", "ot_id", "type", "type", "user_id", "userid"));
        s.route("upload_casualty_report", q -> upload(s, q, "casualty_uploads",
                s.where("casualty", "casu_id", q.get("prefer_id", ""), "reg_no", q.get("prefer_regid", "")),
                "No casualty record " + q.get("prefer_id") + " for " + q.get("prefer_regid"),
                "casu_id", "prefer_id", "reg_no", "prefer_regid"));
    }

    /** Model's keys: the patient of UHID, with the consultant's name from users (doctor_id). */
    static Object patientByUhid(HospitalService s, HospitalService.Request q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : s.where("patients", "uhid", q.get("UHID", ""))) {
            List<Map<String, Object>> doctor = s.where("users", "user_id", str(p.get("doctor_id")));
            out.add(row("name", str(p.get("name")), "contact_no", str(p.get("contact_no")),
                    "patient_age", str(p.get("age")), "patient_reg_from", str(p.get("admit_date")),
                    "address", str(p.get("district")),
                    "consultant", doctor.isEmpty() ? "" : str(doctor.get(0).get("user_name"))));
        }
        return out.isEmpty() ? empty("No patient with this UHID") : envelope("Patient found", out);
    }

    /** Ot_Model's keys: the OT records of reg_no, with the patient's name from patients. */
    static Object otRecord(HospitalService s, HospitalService.Request q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> ot : s.where("ot_records", "reg_no", q.get("reg_no", ""))) {
            List<Map<String, Object>> p = s.where("patients", "reg_no", str(ot.get("reg_no")));
            out.add(row("ot_id", str(ot.get("ot_id")), "name", p.isEmpty() ? "" : str(p.get(0).get("name")),
                    "surgeon_name", str(ot.get("surgeon_name")), "surgery_name", str(ot.get("surgery_name")),
                    "surgery_type", str(ot.get("surgery_type"))));
        }
        return out.isEmpty() ? empty("No OT record for this registration number") : envelope("OT record", out);
    }

    /** Casulty_Model's keys: the casualty record of reg_no. */
    static Object casualtyRecord(HospitalService s, HospitalService.Request q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : s.where("casualty", "reg_no", q.get("reg_no", "")))
            out.add(row("casu_id", str(c.get("casu_id")), "casu_uhid", str(c.get("casu_uhid")),
                    "patient_name", str(c.get("patient_name")), "patient_age", str(c.get("patient_age")),
                    "patient_gender", str(c.get("patient_gender"))));
        return out.isEmpty() ? empty("No casualty record for this registration number") : envelope("Casualty record", out);
    }

    /** A code of emergency_codes raises an alert (kept in emergency_alerts); any other code is refused. */
    static Object emergency(HospitalService s, HospitalService.Request q) {
        List<Map<String, Object>> code = s.where("emergency_codes", "code", q.get("emergency", "").trim());
        if (code.isEmpty()) return empty("Unknown emergency code");
        Map<String, Object> alert = row("alert_id", s.nextId("emergency_alerts", "alert_id"),
                "code", str(code.get(0).get("code")), "name", str(code.get(0).get("name")));
        s.table("emergency_alerts").add(alert);
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(alert);
        return envelope(str(code.get(0).get("name")) + " raised", out);
    }

    /**
     * A report upload (UploadImageUhidModel: status, message): the file part "userfile" is kept with
     * the record it belongs to (owner, found by the fields sent) in table, with its text fields
     * (pairs of column, part name).
     */
    static Object upload(HospitalService s, HospitalService.Request q, String table, List<Map<String, Object>> owner,
                         String unknown, String... columns) {
        List<HospitalService.Upload> files = q.files("userfile");
        if (files.isEmpty() || files.get(0).size == 0) return empty("No file received");
        if (owner.isEmpty()) return empty(unknown);
        HospitalService.Upload f = files.get(0);
        Map<String, Object> r = row("upload_id", s.nextId(table, "upload_id"));
        for (int i = 0; i + 1 < columns.length; i += 2) r.put(columns[i], q.get(columns[i + 1], ""));
        r.putAll(row("file_name", f.baseName(), "content_type", f.contentType, "size", String.valueOf(f.size),
                "path", f.path.toString()));
        s.table(table).add(r);
        return row("status", "1", "message", "Report uploaded");
    }
}
