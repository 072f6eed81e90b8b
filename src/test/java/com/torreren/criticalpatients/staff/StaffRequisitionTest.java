/*
 * Drives the requisition screens from a store login: the firm and department spinners, the item
 * search on the add-item screen, the save that writes a requisitions row, and the list with its
 * search. The second test checks that the department spinner reloads from the chosen firm and that
 * a firm change drops the earlier department. Both rely on pick, which waits until a spinner
 * offers the label before selecting it.
 */
package com.torreren.criticalpatients.staff;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.torreren.criticalpatients.MainActivity;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.Referral.AddItemRequisition;
import com.torreren.criticalpatients.Referral.SendRequisition;
import com.torreren.criticalpatients.surya.activity.RequisitionList;

import org.junit.Test;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Job 8: a requisition from the firm and department choices and a picked stock item, then the requisition list. */
public class StaffRequisitionTest extends StaffTestBase {

    @Test
    public void requisitionShowsInTheListAndItsNameFilter() {
        // User id 1564 is what the save stores as user_id, while emp_id 2011 only goes into
        // MainActivity.emp_id.
        MainActivity main = login("store", "1564", "2011");
        SendRequisition form = tapTile(main, R.id.recyclerView, "Requisition", SendRequisition.class);
        pick(form.findViewById(R.id.Firm), "My Heart");
        pick(form.findViewById(R.id.department), "Store");
        ((EditText) form.findViewById(R.id.Quantity)).setText("5");
        ((EditText) form.findViewById(R.id.dep_remark)).setText("Urgent");
        ((EditText) form.findViewById(R.id.remark)).setText("Monthly stock");
        form.findViewById(R.id.additem).performClick();
        AddItemRequisition add = next(form, AddItemRequisition.class);
        EditText item = add.findViewById(R.id.Items);
        RecyclerView found = add.findViewById(R.id.recyclerView);
        // "Pa" lists both items whose text holds it, Paracetamol and Printer Paper;
        // typeUntilListed retypes until the reply for the full text has filled the list.
        typeUntilListed(item, found, "Pa");
        assertEquals(Arrays.asList("Paracetamol 500mg | Strip of 10", "Printer Paper A4 | Ream"), rowTexts(found));
        item.setText("parac");
        // A tapped row hides the result list, so GONE confirms the pick took.
        rows(found).get(0).findViewById(R.id.lablay).performClick();
        assertEquals(View.GONE, found.getVisibility());
        add.findViewById(R.id.save).performClick();
        toast("Requisition sent");
        // Index 1 is the row this save added after the seed row at 0; dep_id 41 and item_id 1 are
        // the ids behind "Store" and Paracetamol.
        Map<String, Object> stored = server.table("requisitions").get(1);
        assertEquals(Arrays.asList("1564", "41", "1", "5", "Monthly stock", "Urgent"), Arrays.asList(stored.get("user_id"),
                stored.get("dep_id"), stored.get("item_id"), stored.get("item_qty"), stored.get("user_remark"), stored.get("dep_remark")));

        form.findViewById(R.id.rightimage).performClick();
        RequisitionList list = next(form, RequisitionList.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The new row carries the day it was sent, so its expected text uses today's date in
        // dd-MM-yyyy.
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        assertEquals(Arrays.asList("Out Attendance | Store | Printer Paper A4 | Ream | 2 | 03-01-2024 | Pending",
                "Store Manager | Store | Paracetamol 500mg | Strip of 10 | 5 | " + today + " | Pending"), rowTexts(rows));
        // Both rows have department Store, so keeping one row for "store" shows the search goes by
        // requester name and ignores case.
        list.findViewById(R.id.rightimage).performClick();
        ((EditText) list.findViewById(R.id.searchedit)).setText("store");
        assertEquals(Collections.singletonList("Store Manager | Store | Paracetamol 500mg | Strip of 10 | 5 | " + today + " | Pending"), rowTexts(rows));
    }

    @Test
    public void departmentsFollowTheChosenFirm() {
        SendRequisition form = tapTile(login("blood-bank", "1008", "2014"), R.id.recyclerView, "Send Requisition", SendRequisition.class);
        pick(form.findViewById(R.id.Firm), "Jabalpur Blood Bank");
        pick(form.findViewById(R.id.department), "Blood Collection");
        assertEquals(Arrays.asList("Select Deparment", "Blood Collection"), options(form.findViewById(R.id.department)));
        pick(form.findViewById(R.id.Firm), "My Heart");
        form.findViewById(R.id.additem).performClick();
        // Switching firm after a department pick leaves no department chosen, so the add-item
        // screen gets an empty Dept_id.
        assertEquals("", next(form, AddItemRequisition.class).getIntent().getStringExtra("Dept_id"));
        // pick waits until the My Heart departments have loaded, and then the spinner holds only
        // that firm's four.
        pick(form.findViewById(R.id.department), "Housekeeping");
        assertEquals(Arrays.asList("Select Deparment", "ICU Nursing", "Cardiology", "Housekeeping", "Store"), options(form.findViewById(R.id.department)));
    }
}
