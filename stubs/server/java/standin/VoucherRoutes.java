package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static standin.HospitalService.empty;
import static standin.HospitalService.envelope;
import static standin.HospitalService.row;
import static standin.HospitalService.str;

/**
 * Vouchers, vendor bills and issue letters: AddVoucher (show_firm, get_List, show_lager,
 * bill_recvdetail), SendVoucher and VoucherList (new_vocher, showrohan_vocher), the outside vendor's
 * MainVendorVoucher, PaymentDetails and PaymentViewAct (show_firm_for_vendor, upload_venderbill,
 * view_ladger, ladger_voucher_detail) and the letters (show_multiimage, multiimag,
 * priscription_uploadmultiple, multi_iimag).
 * Tables: firms, vendors (a firm's vendors or employees by type; contact is the outside vendor's
 * login group_id), ledgers, bills, vouchers, vendor_bills, letters, letter_images.
 */
final class VoucherRoutes {

    private VoucherRoutes() {
    }

    static void register(HospitalService s) {
        s.route("show_firm", q -> firms(s));
        s.route("get_List", q -> vendors(s, q));
        s.route("show_lager", q -> ledgers(s, q));
        s.route("bill_recvdetail", q -> billReceived(s, q));
        s.route("new_vocher", q -> newVoucher(s, q));
        s.route("showrohan_vocher", q -> voucherList(s, q));
        s.route("show_firm_for_vendor", q -> vendorFirms(s, q));
        s.route("upload_venderbill", q -> vendorBill(s, q));
        s.route("view_ladger", q -> vendorLedger(s, q));
        s.route("ladger_voucher_detail", q -> voucherDetail(s, q));
        s.route("show_multiimage", q -> letters(s));
        s.route("multiimag", q -> addLetter(s, q.get("letter_no"), q.get("DAT"), q.get("from"), q.get("subject"), q.get("forward_to"), q.files("userfile[]")));
        s.route("priscription_uploadmultiple", q -> addLetter(s, q.get("prefer_id"), today(), q.get("prefer_regid"), "", "", q.files("userfile[]")));
        s.route("multi_iimag", q -> letterImages(s, q));
    }

    static String today() {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
    }

    static String firmName(HospitalService s, String firmId, String key) {
        List<Map<String, Object>> f = s.where("firms", "firm_id", firmId);
        return f.isEmpty() ? "" : str(f.get(0).get(key));
    }

    /** Newest first: the largest id first. */
    static void newestFirst(List<Map<String, Object>> rows, String idKey) {
        rows.sort(Comparator.comparingLong((Map<String, Object> r) -> Long.parseLong(str(r.get(idKey)))).reversed());
    }

    static Object firms(HospitalService s) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : s.table("firms")) out.add(row("firm_id", f.get("firm_id"), "firm_name", f.get("firm_name")));
        return envelope("Firms", out);
    }

    /** The vendors (TYPE "1") or employees ("2") of FIRM_ID whose name holds NAME, any case. */
    static Object vendors(HospitalService s, HospitalService.Request q) {
        String name = q.get("NAME", "").toLowerCase();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : s.where("vendors", "firm_id", q.get("FIRM_ID", ""), "type", q.get("TYPE", ""))) {
            if (str(v.get("name")).toLowerCase().contains(name))
                out.add(row("name", v.get("name"), "mobile", v.get("mobile"), "vendor_id", v.get("vendor_id")));
        }
        return out.isEmpty() ? empty("No Record Found") : envelope("Names", out);
    }

    static Object ledgers(HospitalService s, HospitalService.Request q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : s.where("ledgers", "vendor_id", q.get("vendor_id", ""), "firm_id", q.get("firm_id", "")))
            out.add(row("ladger_id", l.get("ladger_id"), "ladger_name", l.get("ladger_name")));
        return out.isEmpty() ? empty("No ledger") : envelope("Ledgers", out);
    }

    /** AddVoucher's bill with its photo (USERFILE); a firm and a vendor picked from the lists are needed. */
    static Object billReceived(HospitalService s, HospitalService.Request q) {
        if (q.files("USERFILE").isEmpty()) return empty("Bill photo missing");
        if (s.where("firms", "firm_id", q.get("FIRME_ID", "")).isEmpty()) return empty("Please select the firm from the list");
        if (s.where("vendors", "vendor_id", q.get("VENDER_ID", "")).isEmpty()) return empty("Please select the name from the list");
        Map<String, Object> bill = row("bill_id", s.nextId("bills", "bill_id"), "file", q.files("USERFILE").get(0).baseName());
        for (String k : new String[]{"BILL_NO", "FIRME_ID", "VOCHTYPE", "VENDER_ID", "SELECTLED", "BIL_DATE", "PAID_TO", "MOBNO",
                "BILL_RECDAT", "BILL_AMMOUNT", "ORDERBY", "RECIVEDBY", "FORWORDTO", "USERID"})
            bill.put(k, q.get(k, ""));
        s.table("bills").add(bill);
        return envelope("Voucher Added Successfully", Collections.singletonList(bill));
    }

    /** SendVoucher's payment voucher, kept for the user USERID. */
    static Object newVoucher(HospitalService s, HospitalService.Request q) {
        if (!q.has("voch_paidto") || !q.has("amount")) return empty("Paid to and amount needed");
        Map<String, Object> v = row("voch_id", s.nextId("vouchers", "voch_id"), "user_id", q.get("USERID", ""), "voch_date", today());
        for (String k : new String[]{"voch_firmname", "voch_vendor", "voch_type", "voch_paidto", "voch_purpose", "amount", "voch_discount",
                "voch_tds_amtpaid", "voch_paymode", "voch_paidthrough", "voch_suggestedby", "voch_remark"})
            v.put(k, q.get(k, ""));
        s.table("vouchers").add(v);
        return envelope("Voucher Saved", Collections.singletonList(v));
    }

    /** The vouchers of the user EMPID, newest first, in VoucherModel's keys. */
    static Object voucherList(HospitalService s, HospitalService.Request q) {
        List<Map<String, Object>> mine = s.where("vouchers", "user_id", q.get("EMPID", ""));
        newestFirst(mine, "voch_id");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : mine)
            out.add(row("slno", v.get("voch_id"), "frm_shnam", firmName(s, str(v.get("voch_firmname")), "frm_shnam"),
                    "paid_to", v.get("voch_paidto"), "voch_purpose", v.get("voch_purpose"),
                    "voch_tds_amtpaid", v.get("voch_tds_amtpaid"), "voch_paymode", v.get("voch_paymode")));
        return out.isEmpty() ? empty("No voucher") : envelope("Vouchers", out);
    }

    /** The firms that the outside vendor (contact: its login's group_id) supplies, with its vendor id at each. */
    static Object vendorFirms(HospitalService s, HospitalService.Request q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : s.where("vendors", "contact", q.get("contact", "")))
            out.add(row("firm_id", v.get("firm_id"), "firm_name", firmName(s, str(v.get("firm_id")), "firm_name"), "vendor_id", v.get("vendor_id")));
        return out.isEmpty() ? empty("No firm") : envelope("Firms", out);
    }

    /** The outside vendor's bill (log_userid is its vendor id at the firm), waiting for its hard copy. */
    static Object vendorBill(HospitalService s, HospitalService.Request q) {
        if (q.files("USERFILE").isEmpty() || s.where("vendors", "vendor_id", q.get("log_userid", "")).isEmpty())
            return empty("Bill image and vendor needed");
        Map<String, Object> b = row("voch_id", s.nextId("vendor_bills", "voch_id"), "vendor_id", q.get("log_userid"),
                "voch_billno", q.get("BILL_NO", ""), "voch_date", q.get("BIL_DATE", ""), "voch_entrydt", today(),
                "voch_amount", q.get("BILL_AMMOUNT", ""), "paid_amt", "0", "voch_remark", q.get("BILL_REMAEK", ""),
                "voch_paymode", "", "voch_paydone", "0", "hard_copy", "0", "receive_by_status", "0", "genchq_sign", "0", "chq_type", "0",
                "file", q.files("USERFILE").get(0).baseName());
        s.table("vendor_bills").add(b);
        return envelope("Bill Uploaded", Collections.singletonList(b));
    }

    /** The bills of the outside vendor whose contact is mobile, at every firm, with the firm's name. */
    static Object vendorLedger(HospitalService s, HospitalService.Request q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : s.where("vendors", "contact", q.get("mobile", "")))
            for (Map<String, Object> b : s.where("vendor_bills", "vendor_id", str(v.get("vendor_id")))) {
                Map<String, Object> r = new LinkedHashMap<>(b);
                r.put("firm", firmName(s, str(v.get("firm_id")), "firm_name"));
                out.add(r);
            }
        return out.isEmpty() ? empty("No bill") : envelope("Ledger", out);
    }

    /** One voucher by id: type "1" a payment voucher (new_vocher), any other a vendor bill. */
    static Object voucherDetail(HospitalService s, HospitalService.Request q) {
        boolean payment = "1".equals(q.get("type"));
        List<Map<String, Object>> rows = s.where(payment ? "vouchers" : "vendor_bills", "voch_id", q.get("id", ""));
        if (rows.isEmpty()) return empty("No voucher");
        Map<String, Object> v = rows.get(0);
        return envelope("Voucher", Collections.singletonList(row("Voucher No", v.get("voch_id"), "Voucher Date", v.get("voch_date"),
                "Amount", v.get(payment ? "voch_tds_amtpaid" : "voch_amount"), "Remark", v.get("voch_remark"))));
    }

    /** The letters, newest first, in Trail's keys PARAM1..PARAM6. */
    static Object letters(HospitalService s) {
        List<Map<String, Object>> all = new ArrayList<>(s.table("letters"));
        newestFirst(all, "letter_id");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : all)
            out.add(row("PARAM1", l.get("letter_id"), "PARAM2", l.get("letter_no"), "PARAM3", l.get("letter_date"),
                    "PARAM4", l.get("letter_from"), "PARAM5", l.get("subject"), "PARAM6", l.get("forward_to")));
        return out.isEmpty() ? empty("No letter") : envelope("Letters", out);
    }

    /** A letter with its images (multiimag from IssueLetterTrail, priscription_uploadmultiple from MainIssueLetter and IssueLetter2). */
    static Object addLetter(HospitalService s, String no, String date, String from, String subject, String forward, List<HospitalService.Upload> files) {
        if (files.isEmpty() || no == null || no.isEmpty()) return empty("No Record Sent");
        String id = s.nextId("letters", "letter_id");
        Map<String, Object> letter = row("letter_id", id, "letter_no", no, "letter_date", str(date), "letter_from", str(from),
                "subject", str(subject), "forward_to", str(forward));
        s.table("letters").add(letter);
        for (HospitalService.Upload u : files)
            s.table("letter_images").add(row("letter_id", id, "image_url", u.path.toUri().toString()));
        return envelope("Letter saved with " + files.size() + " image(s)", Collections.singletonList(letter));
    }

    /** The images of the letter lett_id; ShowimgGrid reads image_url. */
    static Object letterImages(HospitalService s, HospitalService.Request q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> i : s.where("letter_images", "letter_id", q.get("lett_id", "")))
            out.add(row("image_url", i.get("image_url")));
        return out.isEmpty() ? empty("No image") : envelope("Images", out);
    }
}
