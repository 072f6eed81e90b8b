/*
 * Checks the salary figures of a nursing login on two screens, EmployeSalary reached from the
 * dashboard tile and SalarySheet built directly, both keyed by MainActivity.emp_id. figures turns
 * each list row into month, paid days, gross and net joined by spaces, so one string compares a
 * whole row. Employee 2032 has two seeded months and 2019 none, which gives the empty case on both
 * screens.
 */
package com.torreren.criticalpatients.staff;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torreren.criticalpatients.MainActivity;
import com.torreren.criticalpatients.R;
import com.torreren.criticalpatients.surya.activity.EmployeSalary;
import com.torreren.criticalpatients.surya.activity.SalarySheet;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Job 9: the login's salary months, paid days, gross and net worked out from the seed. */
public class StaffSalaryTest extends StaffTestBase {

    /** Month, paid days, gross and net of each row. */
    static List<String> figures(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (View r : rows(list))
            out.add(String.join(" ", value(r, R.id.salary_month), value(r, R.id.paid_days), value(r, R.id.gross_slry), value(r, R.id.salary_month_netpay)));
        return out;
    }

    static String value(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void salaryTileShowsTheLoginsMonths() {
        MainActivity main = login("nursing", "1023", "2032");
        EmployeSalary salary = tapTile(main, R.id.recyclerView, "Salary", EmployeSalary.class);
        assertEquals(Arrays.asList("December 2023 31 25200 22100", "January 2024 27 21403 17153"), figures(salary.findViewById(R.id.salary_detail)));
    }

    @Test
    public void anEmployeeWithoutSalaryGetsNoRows() {
        EmployeSalary salary = tapTile(login("nursing", "1023", "2019"), R.id.recyclerView, "Salary", EmployeSalary.class);
        RecyclerView list = salary.findViewById(R.id.salary_detail);
        // With no months the list is hidden rather than shown empty.
        waitFor(() -> list.getVisibility() == View.GONE);
    }

    @Test
    public void salarySheetShowsTheSameMonthsOrTheServiceMessage() {
        // SalarySheet is built without a login, so the employee is set straight on the static
        // field.
        MainActivity.emp_id = "2032";
        SalarySheet sheet = Robolectric.buildActivity(SalarySheet.class).setup().get();
        // These rows leave the month text empty, so each string starts with the space before paid
        // days.
        assertEquals(Arrays.asList(" 31 25200 22100", " 27 21403 17153"), figures(sheet.findViewById(R.id.opd_ipd_recyclerview)));
        MainActivity.emp_id = "2019";
        Robolectric.buildActivity(SalarySheet.class).setup();
        toast("No salary found");
    }
}
