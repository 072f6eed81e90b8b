/*
 * Robolectric tests for the accounts hand-over and cashier screens, reached as user 1119. The
 * hand-over test picks a date and reads the one day row with its amounts and differences. It then
 * taps that row's fields in turn, and each tap starts a slip screen from HandOver. The same row
 * view is used again after each screen opens. The cashier test opens the four report tiles from
 * one CashiersActivity and checks one row of each.
 */
package com.torreren.criticalpatients.accounts;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torreren.criticalpatients.MainActivity;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.surya.activity.AdvanceReturn;
import com.torreren.criticalpatients.surya.activity.Cash;
import com.torreren.criticalpatients.surya.activity.CashiersActivity;
import com.torreren.criticalpatients.surya.activity.HandOver;
import com.torreren.criticalpatients.surya.activity.Receipt;
import com.torreren.criticalpatients.surya.activity.ReceiptShowHandOver;
import com.torreren.criticalpatients.surya.activity.ReportShowHandOver;
import com.torreren.criticalpatients.surya.activity.Return;
import com.torreren.criticalpatients.surya.activity.ReturnShowHandOver;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

public class HandOverAndCashierTest extends AccountsTestBase {

    /** Today has no hand-over; the picked day lists its hand-over with section sums, and each tap opens its slips. */
    @Test
    public void handOverOfThePickedDayAndItsDetails() {
        MainActivity main = dashboard("accounts", "1119");
        HandOver handOver = tapTile(main, R.id.recyclerView, "Hand Over", HandOver.class);
        // Today has no hand-over, so the no-data text shows before any date is picked.
        waitFor(() -> handOver.findViewById(R.id.textNoData).getVisibility() == View.VISIBLE);

        handOver.findViewById(R.id.date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // (2024, 0, 5) is 5 January, since the month is zero-based; the date field then reads
        // 5-1-2024.
        picker.updateDate(2024, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView list = list(handOver, R.id.recyclerView, 1);
        View day = row(list, 0);
        // The date sits on the screen, not in the row; the content view is passed because text
        // takes a View.
        assertEquals("5-1-2024", text(handOver.findViewById(android.R.id.content), R.id.date));
        assertEquals("Ravi Kumar", text(day, R.id.fromUser));
        assertEquals("4500", text(day, R.id.amount));
        // Cash and receipt differences are 50 each and the return difference is 0; each difference
        // opens the slips behind it below.
        assertEquals("50", text(day, R.id.mDifference));
        assertEquals("800", text(day, R.id.amount1));
        assertEquals("50", text(day, R.id.mDifference1));
        assertEquals("0", text(day, R.id.mDifference2));
        // cash and receipts less the 200 returned, and each total less the 5000 handed over
        assertEquals("5100 | 100 | 5000 | 0", text(day, R.id.system1) + " | " + text(day, R.id.system2) + " | "
                + text(day, R.id.casier1) + " | " + text(day, R.id.casier2));

        // The cash difference opens one slip, 102, and the bill number beside it opens three cash
        // slips.
        day.findViewById(R.id.mDifference).performClick();
        ReportShowHandOver cashDiff = next(handOver, ReportShowHandOver.class);
        assertEquals("102", text(row(list(cashDiff, R.id.recyclerView, 1), 0), R.id.SlipNo));
        day.findViewById(R.id.billNumber).performClick();
        list(next(handOver, ReportShowHandOver.class), R.id.recyclerView, 3);

        // The receipt difference opens slip 202, and its bill number opens two receipts.
        day.findViewById(R.id.mDifference1).performClick();
        ReceiptShowHandOver receiptDiff = next(handOver, ReceiptShowHandOver.class);
        assertEquals("202", text(row(list(receiptDiff, R.id.recyclerView, 1), 0), R.id.SlipNo));
        day.findViewById(R.id.billNumber1).performClick();
        list(next(handOver, ReceiptShowHandOver.class), R.id.recyclerView, 2);

        day.findViewById(R.id.mDifference2).performClick();
        ReturnShowHandOver returnDiff = next(handOver, ReturnShowHandOver.class);
        // A return difference of 0 opens an empty list, shown by the no-data text.
        waitFor(() -> returnDiff.findViewById(R.id.textNoData).getVisibility() == View.VISIBLE);
        day.findViewById(R.id.billNumber2).performClick();
        // The return bill number opens the one return, for UH1002.
        View ret = row(list(next(handOver, ReturnShowHandOver.class), R.id.recyclerView, 1), 0);
        assertEquals("UH1002", text(ret, R.id.Name));
    }

    /** Each cashier tile lists its own report. */
    @Test
    public void cashierReports() {
        CashiersActivity cashier = tapTile(dashboard("accounts", "1119"), R.id.recyclerView, "Cashier", CashiersActivity.class);
        Cash cash = tapTile(cashier, R.id.recyclerView, "Cash", Cash.class);
        // The second of the two cash rows is for Insulin Pen.
        assertEquals("Insulin Pen", text(row(list(cash, R.id.recyclerView, 2), 1), R.id.Items));
        // Reciept is the tile's label as the app spells it.
        Receipt receipt = tapTile(cashier, R.id.recyclerView, "Reciept", Receipt.class);
        assertEquals("Sunita Jain", text(row(list(receipt, R.id.recyclerView, 1), 0), R.id.Customer));
        Return ret = tapTile(cashier, R.id.recyclerView, "Return", Return.class);
        assertEquals("Mohan Lal", text(row(list(ret, R.id.recyclerView, 1), 0), R.id.Customer));
        AdvanceReturn adv = tapTile(cashier, R.id.recyclerView, "Advance Return", AdvanceReturn.class);
        // The advance return row shows 500 as the change taken.
        assertEquals("500", text(row(list(adv, R.id.recyclerView, 1), 0), R.id.TakeChange));
    }
}
