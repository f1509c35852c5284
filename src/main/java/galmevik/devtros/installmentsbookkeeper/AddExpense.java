/*
 * Records one expense row in the "expenses" table. The date field opens pre-filled with today as
 * yyyy-MM-dd and can be changed through a date picker. The category comes from whatever the
 * searchable spinner last selected, and the firm id comes from the first value of Util.firmData.
 * onClick reads the fields, requires a date, name, amount and category, inserts the row with the
 * firm id, shows the outcome in a toast and finishes with RESULT_OK.
 */
package galmevik.devtros.installmentsbookkeeper;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import galmevik.devtros.installmentsbookkeeper.DB.DatebaseHelper;

public class AddExpense extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    EditText nameET, amountET, detailsET;
    private EditText cDate;
    // Date
    public Calendar myCalendar;
    /**
     * Null until clickDate runs. onCreate calls clickDate before any tap can open the dialog.
     */
    public DatePickerDialog.OnDateSetListener date;

    /**
     * category stays empty until the spinner reports a selection, and while it is empty onClick
     * refuses to save. The "1" default for idFirm is replaced in onCreate.
     */
    String category = "", idFirm = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_expense);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setSpinner();
        cDate = findViewById(R.id.ed_AddCustom_date);

        // Pre-fills today in the same yyyy-MM-dd form the picker writes, so the date is never
        // empty unless the user clears it.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = null;
        String formattedDate = "";
        df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        formattedDate = df.format(c.getTime());
        cDate.setText(formattedDate);
        nameET = findViewById(R.id.name);
        amountET = findViewById(R.id.amount);
        detailsET = findViewById(R.id.details);
        // Takes element 0 of Util.firmData as the firm id stored with the expense.
        idFirm = Util.firmData(this)[0];
        clickDate();
        cDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(AddExpense.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });
    }

    /**
     * Gives myCalendar the current moment and creates the listener. The listener copies the picked
     * day into the calendar and writes it to the date field formatted with Locale.US.
     */
    public void clickDate() {
        myCalendar = Calendar.getInstance();
        date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat1 = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat1, Locale.US);
                cDate.setText(sdf.format(myCalendar.getTime()));

            }

        };

        cDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(
                        AddExpense.this,
                        date,
                        myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });
    }

    /**
     * The date is checked first and reported on its field. Name, amount and category must be
     * non-empty after trimming, and details may be empty. Any missing value yields one toast and
     * no write.
     */
    public void onClick(View v) {
        String name = nameET.getText().toString().trim();
        String amount = amountET.getText().toString().trim();
        String details = detailsET.getText().toString().trim();
        String date = cDate.getText().toString();
        if (date.isEmpty()) {
            cDate.setError(getText(R.string.empitydate));
            cDate.requestFocus();
            return;
        }
        if (name.length() >= 1 && amount.length() >= 1 && category.length() >= 1) {
            DatebaseHelper db = new DatebaseHelper(this);

            long insert = db.insertToDatabase("expenses",
                    new String[]{"date", "category", "name", "amount", "details", "firm"},
                    new String[]{date, category, name, amount, details, idFirm});

            // A result of -1 from insertToDatabase counts as failure and any other value as
            // success. The screen closes with RESULT_OK either way.
            if (insert != -1) {
                Util.longToast(this, (String) getText(R.string.success_add));
            } else {
                Util.longToast(this, (String) getText(R.string.fail));
            }
            db.close();
            setResult(RESULT_OK);
            finish();
        } else {
            Util.longToast(this, "Expense name or amount should not be empty.");
        }
    }

    void setSpinner() {
        SearchableSpinner spinner = findViewById(R.id.category_spinner);
        spinner.setTitle(getString(R.string.select_expense_category));
        spinner.setOnItemSelectedListener(this);
    }

    /**
     * Stores the selected item's toString() as the category text saved with the expense.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        category = parent.getItemAtPosition(position).toString();

        Log.d("expense_categoyr", category);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
