package standin;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.HospitalService.empty;
import static standin.HospitalService.envelope;
import static standin.HospitalService.row;
import static standin.HospitalService.str;

/**
 * Accounts and cash jobs (user 1119: hand-over, cashier, purchase tickets, vouchers, bill stay, cash
 * amount, outside referral form) and the surya admin jobs (user 355: refund, take action, driver amounts).
 * Tables of seed/accounts.json.
 */
final class AccountRoutes {

    private AccountRoutes() {
    }

    /** The list status of PurchaseList (1 Pending, 2 Discuss, 3 Approved, 4 Hold, 5 Forward) -> the ticket code its buttons send. */
    static final String[] TICKET_CODES = {"0", "7", "5", "6", "8"};
    static final String[] TICKET_TITLES = {"Pending", "Discuss", "Approved", "Hold", "Forward"};

    static void register(HospitalService s) {
        s.route("handover_pharma", q -> handOvers(s, q));
        s.route("report_cashHandover", q -> slips(s, q, "cash", "amount", "amount_by_cashier"));
        s.route("report_receiptHandover", q -> slips(s, q, "receipt", "amount", "amount_by_cashier"));
        s.route("report_returnHandover", q -> slips(s, q, "return", "total", "cash"));
        s.route("get_cashreport_srv", q -> cashier(s, "cash"));
        s.route("get_receipt_report_srv", q -> cashier(s, "receipt"));
        s.route("get_return_report_srv", q -> cashier(s, "return"));
        s.route("get_adv_return_srv", q -> cashier(s, "advance_return"));
        s.route("admin_demand_Count", q -> ticketCounts(s));
        s.route("get_purchase_list", q -> tickets(s, q));
        s.route("srvmehra_apprpurctick", q -> moveTicket(s, q));
        s.route("srvmehra_editpurctick", q -> editTicket(s, q));
        s.route("Srv_Mehra_Vouchlist", q -> vouchers(s, q));
        s.route("Srv_Mehra_BillStay", q -> billStays(s, q));
        s.route("Srv_Mehra_SearchyellowPaylist", q -> yellowPayments(s, q));
        s.route("vander_name", q -> listOrEmpty(s.where("account_vendors", "firm_id", q.get("FIRMID", "")), "Vendors"));
        s.route("get_ipd_patient_list", q -> ipdPatients(s, q));
        s.route("ipd_patient_cash_invstg", q -> listOrEmpty(patientTransactions(s, q), "Cash and investigation"));
        s.route("takenaction_funtion", q -> takenActions(s, q));
        s.route("ipd_refund_amt", q -> refund(s, q));
        s.route("driver_list_for_arjun", q -> envelope("Drivers", s.table("drivers")));
        s.route("driver_name_search", q -> drivers(s, q));
        s.route("edit_driver_amt", q -> editDriver(s, q));
    }

    // ---- cash hand-over ----

    /**
     * The hand-overs of the day sent (date, d-M-yyyy) to the supervisor supid. Each section's amount and
     * difference are summed from its slips in the section's range, as the detail reports list them. The
     * system total is cash plus receipts less the two returns (cash paid back), the cashier's total the
     * same of each section's amount less its difference, and each total's difference is that total less
     * the amount handed over.
     */
    static Object handOvers(HospitalService s, HospitalService.Request q) {
        LocalDate day = day(q.get("date"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> h : s.where("cash_handovers", "supid", q.get("supid", ""))) {
            if (day == null || !day.equals(day(str(h.get("cash_entrydt"))))) continue;
            Map<String, Object> r = new LinkedHashMap<>(h);
            section(s, r, "cash", "cash", "cash_from", "cash_to", "amount", "amount_by_cashier");
            section(s, r, "rec", "receipt", "recv_from", "recv_to", "amount", "amount_by_cashier");
            section(s, r, "ret", "return", "ret_from", "ret_to", "total", "cash");
            BigDecimal system = BigDecimal.ZERO, cashier = BigDecimal.ZERO;
            for (String p : new String[]{"cash", "rec", "ret", "retby"}) {
                BigDecimal sign = p.startsWith("ret") ? BigDecimal.ONE.negate() : BigDecimal.ONE;
                system = system.add(num(r.get(p + "_amt")).multiply(sign));
                cashier = cashier.add(num(r.get(p + "_amt")).subtract(num(r.get(p + "_diff"))).multiply(sign));
            }
            BigDecimal handed = num(r.get("handover_amt"));
            r.put("amt_system", system.toPlainString());
            r.put("amt_casier", cashier.toPlainString());
            r.put("diff_system", system.subtract(handed).toPlainString());
            r.put("diff_casier", cashier.subtract(handed).toPlainString());
            out.add(r);
        }
        return listOrEmpty(out, "Hand over");
    }

    static void section(HospitalService s, Map<String, Object> r, String prefix, String kind, String from, String to,
                        String amount, String paid) {
        BigDecimal sum = BigDecimal.ZERO, diff = BigDecimal.ZERO;
        for (Map<String, Object> slip : slipRange(s, kind, str(r.get(from)), str(r.get(to)))) {
            sum = sum.add(num(slip.get(amount)));
            diff = diff.add(num(slip.get(amount)).subtract(num(slip.get(paid))));
        }
        r.put(prefix + "_amt", sum.toPlainString());
        r.put(prefix + "_diff", diff.toPlainString());
    }

    /** The slips of a hand-over section from slip fromrcash to tocash; diff "1" keeps those whose two amounts differ. */
    static Object slips(HospitalService s, HospitalService.Request q, String kind, String amount, String paid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> slip : slipRange(s, kind, q.get("fromrcash", ""), q.get("tocash", "")))
            if (!"1".equals(q.get("diff")) || num(slip.get(amount)).compareTo(num(slip.get(paid))) != 0) out.add(slip);
        return listOrEmpty(out, "Hand over report");
    }

    static List<Map<String, Object>> slipRange(HospitalService s, String kind, String from, String to) {
        List<Map<String, Object>> out = new ArrayList<>();
        BigDecimal lo = num(from), hi = num(to);
        for (Map<String, Object> slip : s.where("handover_slips", "kind", kind)) {
            BigDecimal n = num(slip.get("slip_no"));
            if (!from.isEmpty() && !to.isEmpty() && n.compareTo(lo) >= 0 && n.compareTo(hi) <= 0) out.add(slip);
        }
        return out;
    }

    /** The cashier's entries of one report (cash, receipt, return, advance_return). */
    static Object cashier(HospitalService s, String report) {
        return listOrEmpty(s.where("cashier_entries", "report", report), "Cashier " + report);
    }

    // ---- purchase tickets ----

    static Object ticketCounts(HospitalService s) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < TICKET_CODES.length; i++)
            out.add(row("title", TICKET_TITLES[i], "size", String.valueOf(s.where("purchase_tickets", "status", TICKET_CODES[i]).size())));
        return envelope("Purchase ticket count", out);
    }

    static Object tickets(HospitalService s, HospitalService.Request q) {
        int i = (int) num(q.get("status")).longValue() - 1;
        if (i < 0 || i >= TICKET_CODES.length) return empty("Unknown status");
        return listOrEmpty(s.where("purchase_tickets", "status", TICKET_CODES[i]), TICKET_TITLES[i]);
    }

    /** Moves ticket id from code edit to code set (by userid); a ticket not in code edit stays. */
    static Object moveTicket(HospitalService s, HospitalService.Request q) {
        List<Map<String, Object>> t = s.where("purchase_tickets", "purchid", q.get("id", ""), "status", q.get("edit", ""));
        if (t.isEmpty() || !q.has("set")) return empty("Ticket not found in that status");
        t.get(0).put("status", q.get("set"));
        t.get(0).put("moved_by", q.get("userid", ""));
        return envelope("Ticket moved to " + title(q.get("set")), t);
    }

    static String title(String code) {
        for (int i = 0; i < TICKET_CODES.length; i++) if (TICKET_CODES[i].equals(code)) return TICKET_TITLES[i];
        return code;
    }

    static Object editTicket(HospitalService s, HospitalService.Request q) {
        List<Map<String, Object>> t = s.where("purchase_tickets", "purchid", q.get("purch_id", ""));
        if (t.isEmpty()) return empty("Ticket not found");
        t.get(0).put("qty", q.get("item_Qty", ""));
        t.get(0).put("rpu", q.get("item_rpu", ""));
        t.get(0).put("amt", q.get("item_amt", ""));
        return envelope("Ticket updated", t);
    }

    // ---- vouchers, bill stay, yellow payments ----

    /** Vouchers of STATUS whose payee contains paidto, of amount amt and on date (dd-MM-yyyy), each when sent. */
    static Object vouchers(HospitalService s, HospitalService.Request q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : s.where("account_vouchers", "status", q.get("STATUS", "1")))
            if (like(v.get("voch_paidto"), q.get("paidto")) && same(v.get("ammount"), q.get("amt"))
                    && (!q.has("date") || day(q.get("date")) != null && day(q.get("date")).equals(day(str(v.get("date"))))))
                out.add(v);
        return listOrEmpty(out, "Vouchers");
    }

    static Object billStays(HospitalService s, HospitalService.Request q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : s.where("bill_stays", "status", q.get("STATUS", "1")))
            if (like(b.get("voch_paidto"), q.get("paidto")) && same(b.get("ammount"), q.get("enteramount"))) out.add(b);
        return listOrEmpty(out, "Bill stay");
    }

    /** Yellow payments by firm, vendor, amount, date range (d-M-yyyy) and particular (in purpose or payee), each when sent. */
    static Object yellowPayments(HospitalService s, HospitalService.Request q) {
        LocalDate from = day(q.get("srch_fdate")), to = day(q.get("srch_tdate"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : s.table("yellow_payments")) {
            LocalDate d = day(str(p.get("date")));
            if (same(p.get("firm_id"), q.get("srch_firm")) && same(p.get("vendor_id"), q.get("srch_vendor"))
                    && same(p.get("ammount"), q.get("srch_amt"))
                    && (from == null || d != null && !d.isBefore(from)) && (to == null || d != null && !d.isAfter(to))
                    && (like(p.get("voch_purpose"), q.get("srch_perticular")) || like(p.get("voch_paidto"), q.get("srch_perticular"))))
                out.add(p);
        }
        return listOrEmpty(out, "Yellow payments");
    }

    // ---- surya admin: IPD patients, refund, take action, drivers ----

    /** The admitted patients (the start seed's patients), all or the one of regno. */
    static Object ipdPatients(HospitalService s, HospitalService.Request q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : s.table("patients"))
            if (same(p.get("reg_no"), q.get("regno")))
                out.add(row("admit_id", str(p.get("admit_id")), "admit_uhid", str(p.get("uhid")), "name", str(p.get("name")),
                        "fa_hus_name", str(p.get("fa_hus_name")), "admit_entrydt", str(p.get("admit_date"))));
        return listOrEmpty(out, "IPD patients");
    }

    /** The cash and investigation transactions of the patient uhid in admission ipd; status "0" is refunded. */
    static List<Map<String, Object>> patientTransactions(HospitalService s, HospitalService.Request q) {
        return s.where("ipd_transactions", "tran_uhid", q.get("uhid", ""), "tran_ipd_opd_id", q.get("ipd", ""));
    }

    /** The investigations among them, in TakeActionModel's keys; a refunded one is paid status "Refunded". */
    static Object takenActions(HospitalService s, HospitalService.Request q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : patientTransactions(s, q)) {
            if (str(t.get("ptest_name")).isEmpty()) continue;
            boolean refunded = "0".equals(str(t.get("status")));
            out.add(row("tran_id", str(t.get("tran_id")), "uhid", str(t.get("tran_uhid")),
                    "patho_ipdopd_id", str(t.get("tran_ipd_opd_id")), "ptest_name", str(t.get("ptest_name")),
                    "sub_test", str(t.get("sub_test")), "tran_pay_type", str(t.get("tran_pay_type")),
                    "tran_paidstatus", refunded ? "Refunded" : "Paid", "taken_action", refunded ? "Refund" : ""));
        }
        return listOrEmpty(out, "Taken action");
    }

    /** Refunds transaction tran_id (sent with or without KEY); the callers look for message "Success". */
    static Object refund(HospitalService s, HospitalService.Request q) {
        List<Map<String, Object>> t = s.where("ipd_transactions", "tran_id", q.get("tran_id", ""));
        if (t.isEmpty()) return empty("No such transaction");
        if ("0".equals(str(t.get(0).get("status")))) return empty("Already refunded");
        t.get(0).put("status", "0");
        t.get(0).put("tran_refunddtatus", "1");
        return envelope("Success", t);
    }

    static Object drivers(HospitalService s, HospitalService.Request q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : s.table("drivers")) if (q.has("name") && like(d.get("vendor_name"), q.get("name"))) out.add(d);
        return listOrEmpty(out, "Drivers");
    }

    /** Stores the referral amount and mobile of driver vendor_id; the caller looks for message "Success". */
    static Object editDriver(HospitalService s, HospitalService.Request q) {
        List<Map<String, Object>> d = s.where("drivers", "vendor_id", q.get("vendor_id", ""));
        if (d.isEmpty()) return empty("No such driver");
        d.get(0).put("driver_ref_amount", q.get("driver_ref_amount", ""));
        d.get(0).put("vendor_mobile", q.get("vendor_mobile", ""));
        return envelope("Success", d);
    }

    // ---- helpers ----

    static Object listOrEmpty(List<Map<String, Object>> rows, String message) {
        return rows.isEmpty() ? empty("No " + message.toLowerCase() + " found") : envelope(message, rows);
    }

    /** True when the filter is not sent, or the value contains it (any case). */
    static boolean like(Object value, String filter) {
        return filter == null || filter.isEmpty() || str(value).toLowerCase().contains(filter.toLowerCase());
    }

    /** True when the filter is not sent, or equals the value (numbers by value). */
    static boolean same(Object value, String filter) {
        if (filter == null || filter.isEmpty()) return true;
        try {
            return new BigDecimal(str(value).trim()).compareTo(new BigDecimal(filter.trim())) == 0;
        } catch (NumberFormatException e) {
            return str(value).equals(filter);
        }
    }

    static BigDecimal num(Object v) {
        try {
            return new BigDecimal(str(v).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** A d-M-yyyy day (dd-MM-yyyy too), or null. */
    static LocalDate day(String text) {
        try {
            return text == null ? null : LocalDate.parse(text.trim(), DateTimeFormatter.ofPattern("d-M-yyyy"));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
