/*
 * Answers named routes registered on HospitalService by reading and writing its in-memory staff
 * tables, so register must run before any of these names can be served. Read routes pass their
 * rows through list, which maps each row to the response keys with a row function and gives the
 * empty reply when nothing matches; the row functions join employees to departments, designations,
 * shifts, surgeries and users through one, and field turns a missing row into "". Writing routes
 * check the employee, picks, dd-MM-yyyy dates (through period) or quantity in order, and the first
 * failing check answers with status "0" and its message, before any row is appended. salaryRow
 * works out each month's paid days, gross and net from the stored figures, for example 20 present,
 * 4 week-offs and 2 leave days give 26 paid days, and a salary of 30000 over 30 days then earns
 * 26000.
 */
package standin;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static standin.HospitalService.empty;
import static standin.HospitalService.envelope;
import static standin.HospitalService.row;
import static standin.HospitalService.str;

/**
 * Staff jobs: attendance (employees and their punches), overtime, on-call, leave, shift allotment,
 * requisitions and salary. Tables (seed/staff.json): firms, departments (sub-departments with their
 * firm and dep_cat 1 CLINICAL, 2 NON-CLINICAL, 3 OTHER), designations, employees, attendance,
 * shifts, shift_allotments, surgeries, oncall, overtime, leaves, stock_items, requisitions,
 * salary_months. Dates are dd-MM-yyyy as the app's pickers write them.
 */
final class StaffRoutes {

    private static final String[] CATEGORIES = {"", "CLINICAL", "NON-CLINICAL", "OTHER"};
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    /** The firms whose sub-departments getsubdepartment (My Heart) and getsubdepblood (Jabalpur Blood Bank) offer. */
    private static final String MY_HEART = "64", BLOOD_BANK = "14";

    private StaffRoutes() {
    }

    static void register(HospitalService s) {
        // attendance
        s.route("fetchemployees", q -> list(s.table("employees"), StaffRoutes::punchRow, "Employees"));
        s.route("fetchemployeesbyname", q -> list(nameLike(s, q.get("emp_name", "")), StaffRoutes::punchRow, "Employees"));
        s.route("fetchemployeesbyID", q -> list(s.where("employees", "emp_id", q.get("emp_id", "")), StaffRoutes::punchRow, "Employee"));
        s.route("fetchattendance", q -> list(s.where("attendance", "punching_code", q.get("code", "")),
                a -> row("date", a.get("date"), "in_time", a.get("in_time"), "out_time", a.get("out_time")), "Attendance"));
        // the department -> sub-department -> designation -> employee cascade
        s.route("getsubdepartment", q -> list(s.where("departments", "firm_id", MY_HEART, "dep_cat", q.get("dep_cat", "")), StaffRoutes::depRow, "Sub departments"));
        s.route("getsubdepblood", q -> list(s.where("departments", "firm_id", BLOOD_BANK, "dep_cat", q.get("dep_cat", "")), StaffRoutes::depRow, "Sub departments"));
        s.route("getfirmwise_dep", q -> list(s.where("departments", "firm_id", q.get("firm_id", "")), StaffRoutes::depRow, "Departments"));
        s.route("getdesignation", q -> list(s.where("designations", "dep_id", q.get("dep_id", "")),
                d -> row("desig_id", d.get("desig_id"), "desig_name", d.get("desig_name")), "Designations"));
        s.route("desigwiseemp", q -> list(s.where("employees", "desig_id", q.get("desig_id", "")), StaffRoutes::empRow, "Employees"));
        s.route("getfirm", q -> list(s.table("firms"), f -> row("firm_id", f.get("firm_id"), "firm_name", f.get("firm_name")), "Firms"));
        s.route("Firmwiseemp", q -> list(s.where("employees", "firm_id", q.get("firm_id", "")), StaffRoutes::empRow, "Employees"));
        s.route("empListMyHeart", q -> list(s.where("employees", "firm_id", MY_HEART), StaffRoutes::empRow, "Employees"));
        // overtime, on-call, leave
        s.route("submit_overtime", q -> submitOvertime(s, q));
        s.route("get_overtime_list", q -> list(s.table("overtime"), o -> overtimeRow(s, o), "Overtime"));
        s.route("getsurgury", q -> list(s.where("surgeries", "emp_id", q.get("emp_id", "")),
                g -> row("ocm_id", g.get("ocm_id"), "ocm_surgery", g.get("ocm_surgery")), "Surgeries"));
        s.route("submit_oncall", q -> submitOncall(s, q));
        s.route("get_oncall_list", q -> list(s.table("oncall"), o -> oncallRow(s, o), "On call"));
        s.route("insert_leave", q -> insertLeave(s, q));
        s.route("getleave", q -> list(s.table("leaves"), l -> leaveRow(s, l), "Leaves"));
        // shifts
        s.route("get_shift_outside", q -> list(s.where("shifts", "desig_id", q.get("desig_id", "")),
                h -> row("shift_id", h.get("shift_id"), "shift_name", h.get("shift_name")), "Shifts"));
        s.route("insert_outside_shift", q -> insertShift(s, q));
        s.route("get_empshift", q -> allottedShifts(s, q.get("firm_id", "")));
        // requisitions
        s.route("getstockitem", q -> list(s.table("stock_items"), i -> row("store_item_id", i.get("store_item_id"),
                "item_name", i.get("item_name"), "item_packsize", i.get("item_packsize")), "Items"));
        s.route("insert_requisition", q -> insertRequisition(s, q));
        s.route("getrequisitionlist", q -> list(s.table("requisitions"), r -> requisitionRow(s, r), "Requisitions"));
        // salary
        s.route("employee_salary_details", q -> list(s.where("salary_months", "emp_id", q.get("emp_id", "")), StaffRoutes::salaryRow, "Salary"));
    }

    // ---- helpers ----

    /** The rows mapped to the model's keys; no rows is status "0" with an empty list. */
    static Object list(List<Map<String, Object>> rows, Function<Map<String, Object>, Map<String, Object>> f, String message) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) out.add(f.apply(r));
        return out.isEmpty() ? empty("No " + message.toLowerCase() + " found") : envelope(message, out);
    }

    static Map<String, Object> one(HospitalService s, String table, String key, String value) {
        List<Map<String, Object>> rows = s.where(table, key, value == null ? "" : value.trim());
        return rows.isEmpty() ? null : rows.get(0);
    }

    static String field(Map<String, Object> row, String key) {
        return row == null ? "" : str(row.get(key));
    }

    static LocalDate date(String text) {
        try {
            return LocalDate.parse(text.trim(), DATE);
        } catch (DateTimeParseException | NullPointerException e) {
            return null;
        }
    }

    /** Checks a from/to pair: null if fine, else the message. */
    static String period(String from, String to) {
        LocalDate f = date(from), t = date(to);
        if (f == null) return "Please select from date";
        if (t == null) return "Please select to date";
        return t.isBefore(f) ? "To date is before from date" : null;
    }

    static Map<String, Object> reply(String status, String message) {
        return row("status", status, "message", message);
    }

    static Map<String, Object> punchRow(Map<String, Object> e) {
        return row("employee_name", e.get("emp_name"), "punching_code", e.get("punching_code"));
    }

    static Map<String, Object> empRow(Map<String, Object> e) {
        return row("emp_id", e.get("emp_id"), "emp_name", e.get("emp_name"));
    }

    static Map<String, Object> depRow(Map<String, Object> d) {
        return row("dep_id", d.get("dep_id"), "dep_name", d.get("dep_name"));
    }

    static List<Map<String, Object>> nameLike(HospitalService s, String name) {
        List<Map<String, Object>> out = new ArrayList<>();
        String n = name.trim().toLowerCase();
        if (n.isEmpty()) return out;
        for (Map<String, Object> e : s.table("employees"))
            if (str(e.get("emp_name")).toLowerCase().contains(n)) out.add(e);
        return out;
    }

    /** The employee's sub-department and designation rows, to name them in the lists. */
    static Map<String, Object> dep(HospitalService s, Map<String, Object> emp) {
        return one(s, "departments", "dep_id", field(emp, "dep_id"));
    }

    // ---- overtime, on-call, leave ----

    /** submit_overtime sends the employee's id under emp_name. */
    static Object submitOvertime(HospitalService s, HospitalService.Request q) {
        Map<String, Object> emp = one(s, "employees", "emp_id", q.get("emp_name"));
        if (emp == null) return reply("0", "Please select employee");
        if (q.get("overt_shift", "").isEmpty()) return reply("0", "Please select OT shift");
        String bad = period(q.get("start_date"), q.has("end_date") ? q.get("end_date") : q.get("start_date"));
        if (bad != null) return reply("0", bad);
        s.table("overtime").add(row("ot_id", s.nextId("overtime", "ot_id"), "emp_id", field(emp, "emp_id"),
                "ot_shift", q.get("overt_shift"), "start_date", q.get("start_date"), "end_date", q.get("end_date", ""),
                "start_time", q.get("start_time", ""), "end_time", q.get("end_time", ""), "user_id", q.get("user_id", "")));
        return reply("1", "Overtime saved");
    }

    static Map<String, Object> overtimeRow(HospitalService s, Map<String, Object> o) {
        Map<String, Object> emp = one(s, "employees", "emp_id", field(o, "emp_id")), dep = dep(s, emp);
        int cat = Integer.parseInt(field(dep, "dep_cat").isEmpty() ? "0" : field(dep, "dep_cat"));
        return row("emp_name", field(emp, "emp_name"), "emp_code", field(emp, "punching_code"), "dep", CATEGORIES[cat],
                "subdep", field(dep, "dep_name"), "desig", field(one(s, "designations", "desig_id", field(emp, "desig_id")), "desig_name"),
                "ot_shift", o.get("ot_shift"), "start_date", o.get("start_date"), "start_time", o.get("start_time"), "end_time", o.get("end_time"));
    }

    /** submit_oncall sends the employee's id under emp_name and the surgery's ocm_id under oncall. */
    static Object submitOncall(HospitalService s, HospitalService.Request q) {
        Map<String, Object> emp = one(s, "employees", "emp_id", q.get("emp_name"));
        if (emp == null) return reply("0", "Please select employee");
        if (s.where("surgeries", "ocm_id", q.get("oncall", ""), "emp_id", field(emp, "emp_id")).isEmpty())
            return reply("0", "Please select surgery");
        if (!q.has("regno") || date(q.get("date")) == null) return reply("0", "Registration no. and date needed");
        s.table("oncall").add(row("oncall_id", s.nextId("oncall", "oncall_id"), "emp_id", field(emp, "emp_id"),
                "ocm_id", q.get("oncall"), "regno", q.get("regno").trim(), "pati_name", q.get("patient_name", "").trim(),
                "surg_date", q.get("date"), "firm_id", q.get("firm", ""), "user_id", q.get("user_id", "")));
        return reply("1", "On call saved");
    }

    static Map<String, Object> oncallRow(HospitalService s, Map<String, Object> o) {
        return row("emp_name", field(one(s, "employees", "emp_id", field(o, "emp_id")), "emp_name"), "regno", o.get("regno"),
                "pati_name", field(o, "pati_name"), "surg_date", o.get("surg_date"),
                "surg_name", field(one(s, "surgeries", "ocm_id", field(o, "ocm_id")), "ocm_surgery"));
    }

    static Object insertLeave(HospitalService s, HospitalService.Request q) {
        Map<String, Object> emp = one(s, "employees", "emp_id", q.get("emp_id"));
        if (emp == null) return reply("0", "Please select employee");
        String bad = period(q.get("from_date"), q.get("to_date"));
        if (bad != null) return reply("0", bad);
        s.table("leaves").add(row("leave_id", s.nextId("leaves", "leave_id"), "emp_id", field(emp, "emp_id"),
                "from_date", q.get("from_date"), "to_date", q.get("to_date"), "firsthalf", q.get("firsthalf", "0"),
                "secondhalf", q.get("secondhalf", "0"), "leave_purpose", q.get("leave_purpose", ""),
                "user_id", q.get("user_id", ""), "status", "Pending"));
        return reply("1", "Leave applied");
    }

    static Map<String, Object> leaveRow(HospitalService s, Map<String, Object> l) {
        Map<String, Object> emp = one(s, "employees", "emp_id", field(l, "emp_id"));
        return row("emp_name", field(emp, "emp_name"), "dep_name", field(dep(s, emp), "dep_name"),
                "desig_name", field(one(s, "designations", "desig_id", field(emp, "desig_id")), "desig_name"),
                "from_date", l.get("from_date"), "to_date", l.get("to_date"), "status", l.get("status"));
    }

    // ---- shifts ----

    static Object insertShift(HospitalService s, HospitalService.Request q) {
        Map<String, Object> emp = one(s, "employees", "emp_id", q.get("emp_id"));
        if (emp == null) return reply("0", "No such employee");
        if (one(s, "shifts", "shift_id", q.get("shift_id")) == null) return reply("0", "Please select shift");
        String bad = period(q.get("shift_fromdate"), q.get("shift_todate"));
        if (bad != null) return reply("0", bad);
        Map<String, Object> a = row("alott_shift_id", q.get("shift_id"), "shift_emp_id", field(emp, "emp_id"),
                "shift_fromdate", q.get("shift_fromdate"), "shift_todate", q.get("shift_todate"),
                "shift_allot_user", q.get("user_id", ""), "shift_allot_dt", LocalDate.now().format(DATE));
        s.table("shift_allotments").add(a);
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(a);
        return envelope("1", "Shift allotted", out);
    }

    /** The allotments of the firm's employees. */
    static Object allottedShifts(HospitalService s, String firm) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> a : s.table("shift_allotments")) {
            Map<String, Object> emp = one(s, "employees", "emp_id", field(a, "shift_emp_id"));
            if (emp != null && field(emp, "firm_id").equals(firm)) rows.add(a);
        }
        return list(rows, a -> row("name", field(one(s, "employees", "emp_id", field(a, "shift_emp_id")), "emp_name"),
                "shift_name", field(one(s, "shifts", "shift_id", field(a, "alott_shift_id")), "shift_name"),
                "shift_fromdate", a.get("shift_fromdate"), "shift_todate", a.get("shift_todate")), "Shifts");
    }

    // ---- requisitions ----

    static Object insertRequisition(HospitalService s, HospitalService.Request q) {
        if (one(s, "departments", "dep_id", q.get("dep_id")) == null) return reply("0", "Please select department");
        if (one(s, "stock_items", "store_item_id", q.get("item_id")) == null) return reply("0", "Please select item");
        int qty;
        try {
            qty = Integer.parseInt(q.get("item_qty", "").trim());
        } catch (NumberFormatException e) {
            qty = 0;
        }
        if (qty <= 0) return reply("0", "Please enter quantity");
        s.table("requisitions").add(row("req_id", s.nextId("requisitions", "req_id"), "user_id", q.get("user_id", ""),
                "dep_id", q.get("dep_id"), "item_id", q.get("item_id"), "item_qty", String.valueOf(qty),
                "user_remark", q.get("user_remark", ""), "dep_remark", q.get("dep_remark", ""),
                "date", LocalDate.now().format(DATE), "status", "Pending"));
        return reply("1", "Requisition sent");
    }

    static Map<String, Object> requisitionRow(HospitalService s, Map<String, Object> r) {
        Map<String, Object> item = one(s, "stock_items", "store_item_id", field(r, "item_id"));
        return row("filled_by", field(one(s, "users", "user_id", field(r, "user_id")), "user_name"),
                "dep_name", field(one(s, "departments", "dep_id", field(r, "dep_id")), "dep_name"),
                "item_name", field(item, "item_name"), "item_unit", field(item, "item_packsize"),
                "prest_qty", r.get("item_qty"), "date", r.get("date"), "status", r.get("status"));
    }

    // ---- salary ----

    static final String[] DEDUCTIONS = {"pf_amt", "esi_amt", "security", "adv_amt", "pt_amt", "tds_amt", "chal_amt",
            "red_amt", "fine_amt", "oth_amt", "food_amt"};

    static long num(Map<String, Object> m, String key) {
        String v = field(m, key).trim();
        return v.isEmpty() ? 0 : Long.parseLong(v);
    }

    /**
     * A month of the seed with its figures worked out: paid days are present + week-offs + leave
     * days; the salary earned is the monthly salary for the paid days out of the month's days
     * (rounded); gross adds overtime and extra; net takes every deduction off gross.
     */
    static Map<String, Object> salaryRow(Map<String, Object> m) {
        Map<String, Object> out = row();
        out.putAll(m);
        long dom = num(m, "dom"), paid = num(m, "present") + num(m, "wo") + num(m, "l_day");
        long earned = dom == 0 ? 0 : Math.round((double) num(m, "salary") * paid / dom);
        long gross = earned + num(m, "ot_amt") + num(m, "extra_amt"), cut = 0;
        for (String d : DEDUCTIONS) cut += num(m, d);
        out.put("paid_day", String.valueOf(paid));
        out.put("gross", String.valueOf(gross));
        out.put("net_amt", String.valueOf(gross - cut));
        return out;
    }
}
