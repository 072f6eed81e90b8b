/*
 * Checks the marketing enquiry search. It opens the Enquiry tile, types into the toolbar field,
 * and compares the result rows, each joined with " | " by WardTest.rows. An unmatched name shows
 * the no-data view and leaves an empty adapter.
 */
package com.torreren.criticalpatients;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.torreren.criticalpatients.Mark.Enquiry_mark;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** The marketing enquiry search by patient name. */
public class EnquiryTest extends AppTestBase {
    @Test
    public void searchShowsTheMatchingPatientsOrNoData() {
        Enquiry_mark enquiry = tapTile(dashboard("marketing", "1006"), R.id.recyclerView, "Enquiry", Enquiry_mark.class);
        assertEquals(View.VISIBLE, enquiry.findViewById(R.id.edt_tool).getVisibility());
        ((EditText) enquiry.findViewById(R.id.edt_tool)).setText("asha");
        // The lowercase query matches the name, so the search ignores case.
        assertEquals(List.of("Asha Verma | UH1001 | IPD2001 | ICU | 25000 | Dr. Lab Admin"), WardTest.rows(enquiry, R.id.accounts_recyler));
        assertEquals(View.GONE, enquiry.findViewById(R.id.nodata).getVisibility());

        ((EditText) enquiry.findViewById(R.id.edt_tool)).setText("zzz");
        // The no-data view appears only after the server answers, hence the wait.
        waitFor(() -> enquiry.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) enquiry.findViewById(R.id.accounts_recyler)).getAdapter().getItemCount());
    }
}
