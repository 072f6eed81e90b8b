/*
 * Serves a hospital app's ward, bedside-score, pathology and enquiry requests: register binds each
 * route key on the HospitalService to a handler, and every handler reads request fields and works
 * on the service's in-memory tables through where and table. Reading handlers filter those tables
 * and reply with an envelope of rows, or with a message reply when nothing matches. Writing
 * handlers either append a row whose id comes from nextId, or change the first matching
 * investigation row in place. saveApache parses the form's numbers, rejecting any that are missing
 * except drug doses when the vasopressor flag is not "1". It then scores APACHE II and SOFA
 * through the step lookup and maps each score to a mortality band before storing the row.
 */
package standin;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static standin.HospitalService.empty;
import static standin.HospitalService.envelope;
import static standin.HospitalService.row;
import static standin.HospitalService.str;

/**
 * Wards and bedside scores (RmoHomeDashBoard, PatienDetailFrag, VitalSigns, Apache2Score,
 * FastHugBids), pathology verification (PathalogyPatientLIst, LaboratoryInvestigationDetails,
 * VerrifyFindingValue) and the enquiry search (Enquiry_mark).
 */
final class WardRoutes {

    private WardRoutes() {
    }

    static void register(HospitalService s) {
        s.route("choose_ward", q -> wards(s));
        s.route("nursing_station", q -> wardPatients(s, q));
        s.route("savevitalsigns", q -> saveVitals(s, q));
        s.route("fhb_insert", q -> saveFastHugs(s, q));
        s.route("apache2get", q -> lastApache(s, q));
        s.route("saveapache2", q -> saveApache(s, q));
        s.route("invest_patient_list", q -> investPatients(s, q));
        s.route("invest_patient_list_onclick", q -> tests(s, q));
        s.route("invest_list_details", q -> testValues(s, q));
        s.route("invest_list_save", q -> verifyTest(s, q));
        s.route("Priya_Enquirylist", q -> enquiry(s, q));
    }

    /** The wards per floor, each with the number of patients whose ward_no it is; the keys differ per floor (Dashboard). */
    static Object wards(HospitalService s) {
        String[][] floors = {{"Ground Floor", "ground_ward", "gfolrep_total"},
                {"Floor-1", "first_florward", "frstflr_total"}, {"Floor-2", "secnd_florward", "secnd_total"}};
        Map<String, Object> out = new LinkedHashMap<>();
        for (String[] f : floors) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> w : s.where("wards", "floor", f[0])) {
                String no = str(w.get("ward_no"));
                rows.add(row("ward_no", no, f[1], str(w.get("ward_name")), f[2], String.valueOf(s.where("patients", "ward_no", no).size())));
            }
            out.put(f[0], rows);
        }
        return row("status", "1", "message", "Wards", "response", out);
    }

    /** The patients of WARD (NursingDetail keys), with the nursing shift now on duty. */
    static Object wardPatients(HospitalService s, HospitalService.Request q) {
        int hour = LocalTime.now().getHour();
        String shift = hour >= 8 && hour < 14 ? "Morning" : hour >= 14 && hour < 20 ? "Evening" : "Night";
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : s.where("patients", "ward_no", q.get("WARD", "")))
            out.add(row("name", p.get("name"), "admit_uhid", p.get("uhid"), "ipdid", p.get("reg_no"), "admit_bed", p.get("bed_no"), "shift", shift));
        return out.isEmpty() ? empty("No patient in this ward") : envelope("Ward patients", out);
    }

    static Map<String, Object> patient(HospitalService s, String uhid) {
        List<Map<String, Object>> p = s.where("patients", "uhid", uhid == null ? "" : uhid);
        return p.isEmpty() ? null : p.get(0);
    }

    /** Stores what VitalSigns sends (uhid, ipd_id, user_id, hbp, lbp, map, hr_pulse, spo2, cvp, temp) for a known patient. */
    static Object saveVitals(HospitalService s, HospitalService.Request q) {
        if (patient(s, q.get("uhid")) == null) return empty("Patient not found");
        Map<String, Object> r = row("id", s.nextId("vital_signs", "id"));
        for (String k : new String[]{"uhid", "ipd_id", "user_id", "hbp", "lbp", "map", "hr_pulse", "spo2", "cvp", "temp"})
            r.put(k, q.get(k, ""));
        s.table("vital_signs").add(r);
        return envelope("Vital signs saved", List.of(r));
    }

    /** Stores the FAST HUGS BID checklist as sent (each item "1" or "0") for a known patient. */
    static Object saveFastHugs(HospitalService s, HospitalService.Request q) {
        if (patient(s, q.get("uhid")) == null) return row("status", "0", "message", "Patient not found");
        Map<String, Object> r = row("id", s.nextId("fast_hugs_bid", "id"));
        for (Map.Entry<String, String> f : q.fields.entrySet()) if (!f.getKey().equals("KEY")) r.put(f.getKey(), f.getValue());
        s.table("fast_hugs_bid").add(r);
        return row("status", "1", "message", "Fast hugs bid saved");
    }

    /** The patient's last APACHE II entry (Apache2Model keys), which prefills the form. */
    static Object lastApache(HospitalService s, HospitalService.Request q) {
        List<Map<String, Object>> rows = s.where("apache2", "uhid", q.get("uhid", ""), "ipdid", q.get("ipdid", ""));
        return rows.isEmpty() ? empty("No Data Found") : envelope("Success", List.of(rows.get(rows.size() - 1)));
    }

    // ---- APACHE II and SOFA from the values sent ----

    /** Points of the last bound not above v: step(v, lowest, p0, b1, p1, b2, p2...). */
    static int step(double v, double... boundsAndPoints) {
        int p = (int) boundsAndPoints[1];
        for (int i = 2; i + 1 < boundsAndPoints.length; i += 2) if (v >= boundsAndPoints[i]) p = (int) boundsAndPoints[i + 1];
        return p;
    }

    static final double LOW = Double.NEGATIVE_INFINITY;
    static final int[] BANDS = {5, 10, 15, 20, 25, 30, 35};
    /** APACHE II death rates per band of 5 points (0-4 ... 35+), non-operative and post-operative admissions. */
    static final int[] APACHE_RATE = {4, 8, 15, 25, 40, 55, 75, 85}, APACHE_RATE_POSTOP = {1, 3, 7, 12, 30, 35, 73, 88};

    /**
     * Scores the form: APACHE II (acute physiology + age of the patient + chronic health) and SOFA,
     * with their mortality rates. PaCO2 is not asked, so the A-a gradient takes 40 mmHg. FiO2 may be
     * a fraction or a percentage, the temperature Celsius or (above 45) Fahrenheit.
     */
    static Object saveApache(HospitalService s, HospitalService.Request q) {
        Map<String, Object> p = patient(s, q.get("uhid"));
        if (p == null) return empty("Patient not found");
        boolean vaso = "1".equals(q.get("checkbox_Vasopressors_No"));
        Map<String, Double> v = new LinkedHashMap<>();
        for (String k : new String[]{"vitals_Gcs", "vitals_Rr", "vitals_Hr", "vitals_Map", "vitals_Temp", "oxygenation_Ph",
                "oxygenation_FiO2", "oxygenation_PaO2", "chemistry_Sodium", "chemistry_Potassium", "chemistry_Creatinine",
                "coagulation_Platelets", "hematology_Hematocrit", "hematology_Wbc", "bilirubin_Liver",
                "editText_Dopamin", "editText_Dobutamine", "editText_Epinephrine", "editText_Norepinephrine"}) {
            try {
                v.put(k, Double.parseDouble(q.get(k, "").trim()));
            } catch (NumberFormatException e) {
                if (vaso || !k.startsWith("editText_")) return empty(k + " is required");
                v.put(k, 0.0);
            }
        }
        double gcs = v.get("vitals_Gcs"), map = v.get("vitals_Map"), creat = v.get("chemistry_Creatinine"), pao2 = v.get("oxygenation_PaO2");
        double fio2 = v.get("oxygenation_FiO2") > 1 ? v.get("oxygenation_FiO2") / 100 : v.get("oxygenation_FiO2");
        double temp = v.get("vitals_Temp") > 45 ? (v.get("vitals_Temp") - 32) / 1.8 : v.get("vitals_Temp");
        boolean vent = "1".equals(q.get("switch_Ventilation_Yes"));
        String admission = q.get("hideMotologySpinner", "");
        int oxygen = fio2 >= 0.5 ? step(fio2 * 713 - 40 / 0.8 - pao2, LOW, 0, 200, 2, 350, 3, 500, 4)
                : pao2 > 70 ? 0 : step(pao2, LOW, 4, 55, 3, 61, 1);
        int apache = step(temp, LOW, 4, 30, 3, 32, 2, 34, 1, 36, 0, 38.5, 1, 39, 3, 41, 4)
                + step(map, LOW, 4, 50, 2, 70, 0, 110, 2, 130, 3, 160, 4)
                + step(v.get("vitals_Hr"), LOW, 4, 40, 3, 55, 2, 70, 0, 110, 2, 140, 3, 180, 4)
                + step(v.get("vitals_Rr"), LOW, 4, 6, 2, 10, 1, 12, 0, 25, 1, 35, 3, 50, 4)
                + oxygen
                + step(v.get("oxygenation_Ph"), LOW, 4, 7.15, 3, 7.25, 2, 7.33, 0, 7.5, 1, 7.6, 3, 7.7, 4)
                + step(v.get("chemistry_Sodium"), LOW, 4, 111, 3, 120, 2, 130, 0, 150, 1, 155, 2, 160, 3, 180, 4)
                + step(v.get("chemistry_Potassium"), LOW, 4, 2.5, 2, 3, 1, 3.5, 0, 5.5, 1, 6, 3, 7, 4)
                + step(creat, LOW, 2, 0.6, 0, 1.5, 2, 2, 3, 3.5, 4) * ("1".equals(q.get("chemistry_CreatinineAcute_SwitchCompat")) ? 2 : 1)
                + step(v.get("hematology_Hematocrit"), LOW, 4, 20, 2, 30, 0, 46, 1, 50, 2, 60, 4)
                + step(v.get("hematology_Wbc"), LOW, 4, 1, 2, 3, 0, 15, 1, 20, 2, 40, 4)
                + (int) Math.max(0, 15 - gcs)
                + step(Double.parseDouble("0" + str(p.get("age")).replaceAll("\\D", "")), LOW, 0, 45, 2, 55, 3, 65, 5, 75, 6)
                + (!"1".equals(q.get("checkbox_Hematology_Yes")) ? 0 : admission.equals("Elective") ? 2
                : admission.equals("non-operative") || admission.equals("Emergency") ? 5 : 0);

        double ratio = pao2 / fio2, dopa = v.get("editText_Dopamin"), epi = v.get("editText_Epinephrine"), nor = v.get("editText_Norepinephrine");
        String urine = q.get("spinner_Urine", "");
        int sofa = (vent && ratio < 100 ? 4 : vent && ratio < 200 ? 3 : step(ratio, LOW, 2, 300, 1, 400, 0))
                + step(v.get("coagulation_Platelets"), LOW, 4, 20, 3, 50, 2, 100, 1, 150, 0)
                + step(v.get("bilirubin_Liver"), LOW, 0, 1.2, 1, 2, 2, 6, 3, 12, 4)
                + (vaso && (dopa > 15 || epi > 0.1 || nor > 0.1) ? 4 : vaso && (dopa > 5 || epi > 0 || nor > 0) ? 3
                : vaso && (dopa > 0 || v.get("editText_Dobutamine") > 0) ? 2 : map < 70 ? 1 : 0)
                + step(gcs, LOW, 4, 6, 3, 10, 2, 13, 1, 15, 0)
                + Math.max(step(creat, LOW, 0, 1.2, 1, 2, 2, 3.5, 3, 5, 4), urine.equals("<200") ? 4 : urine.equals("200-500") ? 3 : 0);

        int band = 0;
        while (band < BANDS.length && apache >= BANDS[band]) band++;
        boolean postOp = admission.equals("Emergency") || admission.equals("Elective");
        // Initial SOFA and mortality (0-1, 2-3, 4-5, 6-7, 8-9, 10-11, 12 and more)
        String[] sofaRate = {"0%", "6.4%", "20.2%", "21.5%", "33.3%", "50.0%", "95.2%"};

        Map<String, Object> r = row("uhid", q.get("uhid"), "ipdid", q.get("ipdid", ""),
                "gcs", q.get("vitals_Gcs"), "rr", q.get("vitals_Rr"), "hr", q.get("vitals_Hr"), "map", q.get("vitals_Map"),
                "temp", q.get("vitals_Temp"), "ventilator", vent ? "1" : "0", "sodium", q.get("chemistry_Sodium"),
                "potassium", q.get("chemistry_Potassium"), "cretinine", q.get("chemistry_Creatinine"),
                "platelets", q.get("coagulation_Platelets"), "haemocrit", q.get("hematology_Hematocrit"), "wbc", q.get("hematology_Wbc"),
                "apachescore", String.valueOf(apache), "apachemoralityrate", (postOp ? APACHE_RATE_POSTOP : APACHE_RATE)[band] + "%",
                "sofascore", String.valueOf(sofa), "sofamoralityrate", sofaRate[Math.min(sofa / 2, 6)]);
        s.table("apache2").add(r);
        return envelope("Score saved", List.of(r));
    }

    // ---- pathology ----

    /** One row per patient with investigations; regno (lower-cased by the app) filters by registration number, "" lists all. */
    static Object investPatients(HospitalService s, HospitalService.Request q) {
        String regno = q.get("regno", "").trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : s.table("patients")) {
            List<Map<String, Object>> tests = s.where("investigations", "uhid", str(p.get("uhid")));
            if (tests.isEmpty() || !str(p.get("reg_no")).toLowerCase(Locale.ROOT).contains(regno)) continue;
            List<String> names = new ArrayList<>();
            for (Map<String, Object> t : tests) names.add(str(t.get("ptest_code")));
            out.add(row("patient_name", p.get("name"), "age", p.get("age"), "test", String.join(", ", names),
                    "date", tests.get(tests.size() - 1).get("date"), "uhid", p.get("uhid"), "regid", p.get("reg_no"), "location", p.get("location")));
        }
        return out.isEmpty() ? empty("No patient found") : envelope("Success", out);
    }

    /** The investigations of uhid with their states (LaboratoryDetailModel keys). */
    static Object tests(HospitalService s, HospitalService.Request q) {
        List<Map<String, Object>> out = s.where("investigations", "uhid", q.get("uhid", ""));
        return out.isEmpty() ? empty("No investigation") : envelope("Success", out);
    }

    /** The values of the test id (VerrifyModel keys); the app shows them only under the message "Success". */
    static Object testValues(HospitalService s, HospitalService.Request q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : s.where("investigation_values", "test_id", q.get("id", "")))
            out.add(row("ptest_test_form", v.get("ptest_test_form"), "pathoresult_testval", v.get("pathoresult_testval"),
                    "ptest_unit", v.get("ptest_unit"), "pathoresult_critical", v.get("pathoresult_critical")));
        return out.isEmpty() ? empty("No values for this test") : envelope("Success", out);
    }

    /** Marks the test ptest_testid verified by user_id: pathologist becomes the verifier, the report is done. */
    static Object verifyTest(HospitalService s, HospitalService.Request q) {
        List<Map<String, Object>> t = s.where("investigations", "id", q.get("ptest_testid", ""));
        if (t.isEmpty() || !q.has("user_id")) return row("status", "0", "message", t.isEmpty() ? "Test not found" : "user_id needed");
        t.get(0).put("pathologist", q.get("user_id"));
        t.get(0).put("status", "Done");
        return row("status", "1", "message", "Test verified");
    }

    // ---- enquiry ----

    /** Patients whose name holds srch_name (any case), with their consultant and the sum of their advances. */
    static Object enquiry(HospitalService s, HospitalService.Request q) {
        String name = q.get("srch_name", "").trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : s.table("patients")) {
            if (name.isEmpty() || !str(p.get("name")).toLowerCase(Locale.ROOT).contains(name)) continue;
            List<Map<String, Object>> dr = s.where("users", "user_id", str(p.get("doctor_id")));
            long adv = 0;
            for (Map<String, Object> a : s.where("patient_advances", "reg_no", str(p.get("reg_no")))) adv += Long.parseLong(str(a.get("amount")));
            out.add(row("date", p.get("admit_date"), "name", p.get("name"), "uhid", p.get("uhid"), "reg_id", p.get("reg_no"),
                    "location", str(p.get("location")), "dr_name", dr.isEmpty() ? "" : str(dr.get(0).get("user_name")),
                    "adv", String.valueOf(adv), "dis_from", str(p.get("discharge_from")), "dis_on", str(p.get("discharge_on"))));
        }
        return out.isEmpty() ? empty("No enquiry found") : envelope("Success", out);
    }
}
