package galmevik.devtros.installmentsbookkeeper.fragmentCreditor;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import galmevik.devtros.installmentsbookkeeper.DB.DatebaseHelper;
import galmevik.devtros.installmentsbookkeeper.EditCreditor;
import galmevik.devtros.installmentsbookkeeper.R;
import galmevik.devtros.installmentsbookkeeper.Util;

/**
 * Ledger tab of EditCreditor: records a payment made to the investor selected there as a row of
 * the "investorledger" table (createDate, amount, investor_id). Fragment4 lists and deletes those
 * rows, and FragmentCustomTab2 counts their sum as paid to the investor.
 */
public class FragmentInvestorLedger extends Fragment {

    public View view;
    TextView investorName, totalPaid;
    EditText date, amount;
    Button save;
    int idCreditor = 0;
    final Calendar myCalendar = Calendar.getInstance();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_investor_ledger, container, false);

        investorName = view.findViewById(R.id.ledger_investor_name);
        totalPaid = view.findViewById(R.id.ledger_total_paid);
        date = view.findViewById(R.id.ledger_date);
        amount = view.findViewById(R.id.ledger_amount);
        save = view.findViewById(R.id.ledger_save);

        updateLabel();
        date.setOnClickListener(v -> new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, month);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }
        }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show());

        save.setOnClickListener(v -> addEntry());

        load();
        return view;
    }

    /**
     * Takes the investor selected in EditCreditor and shows its name and the sum paid so far.
     * Before the view exists only the id is kept.
     */
    public void load() {
        EditCreditor main = (EditCreditor) getActivity();
        if (main == null)
            return;
        idCreditor = main.idSelectCreditor;
        if (view == null)
            return;

        investorName.setText(main.nameCreditor == null ? "" : main.nameCreditor.getText().toString());

        DatebaseHelper db = new DatebaseHelper(getContext());
        float paid = db.sumF("investorledger", "amount", "investor_id", idCreditor + "");
        db.close();
        totalPaid.setText(getText(R.string.ledger_total_paid) + " " + Util.notScientific(paid));
    }

    /**
     * Checks the investor, date and amount in that order, stopping at the first that fails, then
     * inserts the entry and clears the amount.
     */
    void addEntry() {
        // The selection may have changed since this tab was last shown.
        load();

        String sDate = date.getText().toString().trim();
        String sAmount = amount.getText().toString().trim();

        if (idCreditor < 1) {
            Util.longToast(getContext(), getText(R.string.ledger_no_investor).toString());
            return;
        }
        if (TextUtils.isEmpty(sDate)) {
            date.setError(getText(R.string.empitydate));
            date.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(sAmount)) {
            amount.setError(getText(R.string.NoValueEmpity));
            amount.requestFocus();
            return;
        }
        float value;
        try {
            value = Float.parseFloat(sAmount);
        } catch (NumberFormatException e) {
            amount.setError(getText(R.string.onlyNumbers));
            amount.requestFocus();
            return;
        }
        if (value <= 0) {
            amount.setError(getText(R.string.NoZero));
            amount.requestFocus();
            return;
        }

        DatebaseHelper db = new DatebaseHelper(getContext());
        long row;
        try {
            row = db.insertToDatabase("investorledger",
                    new String[]{"createDate", "amount", "investor_id"},
                    new String[]{sDate, sAmount, idCreditor + ""});
        } finally {
            db.close();
        }

        if (row > 0) {
            Util.longToast(getContext(), getText(R.string.addOk).toString());
            amount.setText("");
            amount.setError(null);
            load();
        } else {
            Util.longToast(getContext(), getText(R.string.addNo).toString());
        }
    }

    /**
     * Writes the picked date as yyyy-MM-dd, the form the other createDate columns use.
     */
    private void updateLabel() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        date.setText(sdf.format(myCalendar.getTime()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        view = null;
    }
}
