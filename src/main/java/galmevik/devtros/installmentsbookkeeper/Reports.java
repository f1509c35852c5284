/*
 * Builds PDF reports for an installment bookkeeping screen: payments, sales, profit and cash flow
 * over a chosen date range, plus a zero-remaining report and a current-month-remaining report.
 * Each dated section has a start field and an end field. Their pickers write into two shared
 * calendars and a shared paidStart flag, and each section has a button handler that starts a
 * worker thread. The worker clears three parallel row lists, fills them through setCustomToList or
 * getZeroRemainingCustomers, and passes them to createPdf, which lays them out as iText tables and
 * opens PdfViewer; the current month report reads its own cursor in reportCurrentMonthRemaining.
 * If storage permission must be requested, the worker writes no PDF and onRequestPermissionsResult
 * builds it later from the lists already filled, while a Handler made per click closes that
 * click's progress dialog once the worker posts to it.
 */
package galmevik.devtros.installmentsbookkeeper;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.ArabicLigaturizer;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import galmevik.devtros.installmentsbookkeeper.DB.DatebaseHelper;
import galmevik.devtros.installmentsbookkeeper.Settings.SettingsObjectOk;
import galmevik.devtros.installmentsbookkeeper.entities.ContractsEntity;
import galmevik.devtros.installmentsbookkeeper.entities.CustomEntity;
import galmevik.devtros.installmentsbookkeeper.entities.IncrementEntity;
import galmevik.devtros.installmentsbookkeeper.printpdf.TableHeader;

/**
 * Extends BaseActivity, the source of operateBetweenDate and isValidFormatDate, which every dated
 * worker calls to accept or reject its range; neither is declared in this class.
 */
public class Reports extends BaseActivity {

   /**
    * Cash flow range fields. createPdf reads their text again for the cash flow heading, so the
    * heading shows whatever the fields hold when the PDF is built, and that can differ from the
    * range used to load the rows.
    */
   public EditText cashFlowStartDateEditTxt, cashFlowEndDateEditTxt;
    /**
     * End of the payment report range, paired with editDateStartPaid. When the range check fails,
     * this field gets the error text and the focus.
     */
    public EditText editDateEnd;
    /**
     * Scratch entities for the row being read. Each cursor row replaces all three with new
     * instances before they are appended, so no entity already in a list is changed later.
     */
    private CustomEntity entityCustomName;
    private ContractsEntity entityContracts;
    private IncrementEntity entityIncDate;
    /**
     * Creditor name, address, mobile and account, looked up for the first row's idCreditor
     * whenever a fill yields rows. Being static, they keep the values of the last non-empty fill
     * across instances of this activity.
     */
    static String nameCreditor = "";
    static String addressCreditor = "";
    static String mobileCreditor = "";
    static String accountCreditor = "";
    /**
     * Helper opened in onCreate and used by the zero-remaining fill, the current month report and
     * the cash flow lookups in createPdf. setCustomToList and calcTotalExpense open and close
     * their own helpers instead of this one.
     */
    private DatebaseHelper db;
    /**
     * Three parallel lists: entry i of each comes from the same cursor row, and createPdf reads
     * all three with one index. Each worker except the current month one clears all three before
     * filling, because the fill methods only append.
     */
    private ArrayList<ContractsEntity> listContracts = new ArrayList<ContractsEntity>();
    private ArrayList<CustomEntity> listCustomName = new ArrayList<CustomEntity>();
    private ArrayList<IncrementEntity> listIncDate = new ArrayList<IncrementEntity>();
    /**
     * Start of the payment report range; createPdf also reads its text for the payment heading.
     */
    private EditText editDateStartPaid;

    // from and to date
    public DatePickerDialog.OnDateSetListener datePickerDialog,datePickerDialogCashFlow,
            datePickerDialogTotalCost, datePickerDialogProfit;
    public Calendar myCalendar;

    /**
     * Shared by all four date listeners, so after a pick in any section they hold the last start
     * and the last end picked anywhere. They are passed to Util.updateLabelStart and
     * Util.updateLabelEnd with the section's own fields.
     */
    Calendar calendarEnd = Calendar.getInstance();
    Calendar calendarStart = Calendar.getInstance();
    /**
     * Replaced by every report button before its worker starts. The worker sends an empty message
     * to whatever handler the field holds when it finishes, and that handler cancels the progress
     * dialog of its click.
     */
    Handler responseHandler = null;
    /**
     * Report type keys, compared with equals in setCustomToList and createPdf and mapped from
     * request codes in onRequestPermissionsResult. Their text matters only in that each differs
     * from the others.
     */
    final String CASH_FLOW = "cash_flow";
    /**
     * Log tag for the permission checks and the permission callback.
     */
    final String TAG = "permisson_storage";
    final String PAYMENT = "payment";
    final String TOTAL_COST= "total_cost";
    final String PROFIT = "proft";
    final String ZERO_REMAINING = "zero_remaining";
    final String CURRENT_MONTH_REMAINING = "current_remaining";
    /**
     * Date pattern passed to the Util label helpers by each listener; it matches the pattern
     * onCreate uses for the default dates, so defaults and picked dates share one form.
     */
    String myFormat = "yyyy-MM-dd";
    /**
     * Set to true by the start-date fields before their picker opens. The listeners read it to
     * treat a pick as a start or end date and reset it to false after every pick. End-date clicks
     * reset it to false before their picker opens, so their picks count as end dates.
     */
    public  boolean paidStart= false;
    /**
     * Captured when the activity object is created, not when a button is pressed. onCreate formats
     * it for the default start dates, and every end-date listener passes it to
     * Util.updateLabelEnd.
     */
    private Calendar rightNow = Calendar.getInstance();
    private EditText totalCostStartDate, totalCostEndDate;
    private EditText profitStartDate, profitEndDate;
    /**
     * Filled from Util.firmData in onCreate and used as the firm filter for every query in this
     * class. Both stay null if that lookup throws.
     */
    String idFirm = null, nameFirm=null;
    /**
     * Set by setCustomToList through calcTotalExpense for the same range as the rows, and read by
     * createPdf for the sale, profit and cash flow summaries. The zero-remaining and current month
     * reports do not read it.
     */
    float totalExpense = 0.0f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reports);
        setTitle(getText(R.string.Reports));
        db = new DatebaseHelper(this);
        try {
            // Util.firmData is called once per element: index 0 becomes the firm id and index 1
            // the name. Any exception is only printed, which leaves both fields null for the later
            // queries.
            idFirm = Util.firmData(this)[0];
            nameFirm = Util.firmData(this)[1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        cashFlowStartDateEditTxt = findViewById(R.id.cashflow_startDate);
        cashFlowEndDateEditTxt = findViewById(R.id.cashflow_enddate);

        editDateStartPaid = findViewById(R.id.ed_Reports_startDate);
        editDateEnd = findViewById(R.id.ed_Reports_endDate);

        totalCostStartDate = findViewById(R.id.total_cost_startDate);
        totalCostEndDate = findViewById(R.id.total_cost_enddate);

        profitStartDate = findViewById(R.id.profit_startDate);
        profitEndDate = findViewById(R.id.profit_enddate);

        // Locale.US keeps the digits Western whatever the device locale, so the default text has
        // the same yyyy-MM-dd form as myFormat.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        Date c = rightNow.getTime();

        String fmc = dateFormat.format(c.getTime() );
        cashFlowStartDateEditTxt.setText(fmc);
        // The cash flow defaults run from today to Util.onMonthAdvanceDate(); the payment, sale
        // and profit sections below get the same pair.
        Date endDateCashFlow = Util.onMonthAdvanceDate();
        String fme = dateFormat.format(endDateCashFlow); // format date
        cashFlowEndDateEditTxt.setText(fme);

        editDateStartPaid.setText(dateFormat.format(rightNow.getTime()));
        editDateEnd.setText(dateFormat.format(Util.onMonthAdvanceDate()));

        totalCostStartDate.setText(dateFormat.format(rightNow.getTime()));
        totalCostEndDate.setText(dateFormat.format(Util.onMonthAdvanceDate()));

        profitStartDate.setText(dateFormat.format(rightNow.getTime()));
        profitEndDate.setText(dateFormat.format(Util.onMonthAdvanceDate()));

        // Runs after every field is bound, since it registers click listeners on all eight.
        clickDatePaid();
    }



   /**
    * Registers a click listener on each of the eight fields and then creates the four
    * OnDateSetListener objects. Each click handler reads its listener field at click time, not at
    * registration, so creating the listeners at the end of this method still gives every dialog
    * its listener.
    */
   public void clickDatePaid()
    {
        cashFlowStartDateEditTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the coming pick as a start date. The listener resets the flag after the
                // pick, so it must be set on every start click.
                paidStart =true;

                // Start pickers open on today's date. The listener writes only the date the user
                // picks, not this initial one.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(Reports.this, datePickerDialogCashFlow, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        cashFlowEndDateEditTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // End clicks clear the flag so the shared listener takes its end-date branch even
                // if a start dialog was dismissed without a pick.
                paidStart =false;

                final Calendar c = Calendar.getInstance();
                // End pickers open one month ahead. Calendar.add clamps the day of month, so from
                // January 31 the dialog opens on the last day of February.
                c.add(Calendar.MONTH, 1);
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog DatePickerDialog = new DatePickerDialog(Reports.this, datePickerDialogCashFlow, mYear, mMonth, mDay);
                DatePickerDialog.show();

            }
        });

        editDateStartPaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paidStart =true;

                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                // The payment start and end fields share datePickerDialog, so paidStart alone
                // tells that listener which field the pick belongs to.
                DatePickerDialog pickerDialog = new DatePickerDialog(Reports.this, datePickerDialog, mYear, mMonth, mDay);
                pickerDialog.show();
            }
        });


        editDateEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paidStart =false;

                final Calendar c = Calendar.getInstance();
                c.add(Calendar.MONTH, 1);
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                // Same month-ahead start as the other end pickers; the result goes to
                // datePickerDialog with paidStart false.
                DatePickerDialog pickerDialog = new DatePickerDialog(Reports.this, datePickerDialog, mYear, mMonth, mDay);
                pickerDialog.show();

            }
        });


        // The total cost (sale) fields feed datePickerDialogTotalCost, following the same start
        // and end rules as the cash flow pair.
        totalCostStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paidStart =true;
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(Reports.this, datePickerDialogTotalCost, mYear, mMonth, mDay);
                datePickerDialog.show();


            }
        });
        totalCostEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paidStart =false;
                final Calendar c = Calendar.getInstance();
                c.add(Calendar.MONTH, 1);
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(Reports.this, datePickerDialogTotalCost, mYear, mMonth, mDay);
                datePickerDialog.show();


            }
        });


        // The profit fields feed datePickerDialogProfit with the same start and end rules.
        profitStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paidStart =true;
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(Reports.this, datePickerDialogProfit, mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });

        profitEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paidStart =false;
                final Calendar c = Calendar.getInstance();
                c.add(Calendar.MONTH, 1);
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(Reports.this, datePickerDialogProfit, mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });


        // Each listener builds c from the picked date, copies the date into calendarStart or
        // calendarEnd according to paidStart, and lets the Util helper update the section's pair
        // of fields. DatePicker months are zero-based like Calendar.MONTH, so monthOfYear is
        // stored unchanged: a March pick arrives and is stored as 2.
        datePickerDialogCashFlow = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // c is a fresh calendar with the picked date and the current time of day. It goes
                // to the helper beside the shared calendar, which keeps whatever time of day it
                // already had.
                Calendar c = Calendar.getInstance();
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, monthOfYear);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                if (paidStart){
                    calendarStart.set(Calendar.YEAR, year);
                    calendarStart.set(Calendar.MONTH, monthOfYear);
                    calendarStart.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    Util.updateLabelStart(myFormat, cashFlowEndDateEditTxt, cashFlowStartDateEditTxt,
                            calendarStart, c);

                }else {
                    calendarEnd.set(Calendar.YEAR, year);
                    calendarEnd.set(Calendar.MONTH, monthOfYear);
                    calendarEnd.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    // Removes any range error left on the end field by a failed report run before
                    // the helper updates the labels.
                    cashFlowEndDateEditTxt.setError(null);
                    Util.updateLabelEnd(myFormat, cashFlowEndDateEditTxt, cashFlowStartDateEditTxt,
                            calendarEnd, c, Reports.this, rightNow);

                }
                // Resetting after each pick means a pick with no start click before it counts as
                // an end date.
                paidStart =false;
            }
        };
        // Payment listener: same steps as the cash flow one, writing to editDateStartPaid and
        // editDateEnd.
        datePickerDialog = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar c = Calendar.getInstance();
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, monthOfYear);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                if (paidStart){
                    calendarStart.set(Calendar.YEAR, year);
                    calendarStart.set(Calendar.MONTH, monthOfYear);
                    calendarStart.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    Util.updateLabelStart(myFormat, editDateEnd, editDateStartPaid,
                            calendarStart, c);

                }else {
                    calendarEnd.set(Calendar.YEAR, year);
                    calendarEnd.set(Calendar.MONTH, monthOfYear);
                    calendarEnd.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    editDateEnd.setError(null);
                    Util.updateLabelEnd(myFormat, editDateEnd, editDateStartPaid,
                            calendarEnd, c, Reports.this, rightNow);

                }
                paidStart =false;
            }


        };


        // Sale listener: same steps, writing to totalCostStartDate and totalCostEndDate.
        datePickerDialogTotalCost = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar c = Calendar.getInstance();
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, monthOfYear);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                if (paidStart){
                    calendarStart.set(Calendar.YEAR, year);
                    calendarStart.set(Calendar.MONTH, monthOfYear);
                    calendarStart.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    Util.updateLabelStart(myFormat, totalCostEndDate, totalCostStartDate,
                            calendarStart, c);

                }else {
                    calendarEnd.set(Calendar.YEAR, year);
                    calendarEnd.set(Calendar.MONTH, monthOfYear);
                    calendarEnd.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    totalCostEndDate.setError(null);
                    Util.updateLabelEnd(myFormat, totalCostEndDate, totalCostStartDate,
                            calendarEnd, c, Reports.this, rightNow);

                }
                paidStart =false;
            }
        };



        // Profit listener: same steps, writing to profitStartDate and profitEndDate.
        datePickerDialogProfit = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar c = Calendar.getInstance();
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, monthOfYear);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                if (paidStart){
                    calendarStart.set(Calendar.YEAR, year);
                    calendarStart.set(Calendar.MONTH, monthOfYear);
                    calendarStart.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    Util.updateLabelStart(myFormat, profitEndDate, profitStartDate,
                            calendarStart, c);

                }else {
                    calendarEnd.set(Calendar.YEAR, year);
                    calendarEnd.set(Calendar.MONTH, monthOfYear);
                    calendarEnd.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    profitEndDate.setError(null);
                    Util.updateLabelEnd(myFormat, profitEndDate, profitStartDate,
                            calendarEnd, c, Reports.this, rightNow);

                }
                paidStart =false;
            }


        };



    }


    /**
     * Generates the payments report.
     * @param view
     */
    public void onClickReport(View view){
        // Shown on the UI thread before the worker starts. It is cancelled through
        // responseHandler, or on the UI thread when the date check fails.
        final ProgressDialog progressDialog = Util.showProgressDialog(Reports.this,
                getString(R.string.generating_report), getString(R.string.please_wait));

        // The worker reads the payment range, loads rows through setCustomToList with PAYMENT and
        // writes the PDF. Request code 1 lets onRequestPermissionsResult finish the payment report
        // if permission has to be asked first.
        Thread generateReportThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // setCustomToList only appends, so without this clear the rows of an earlier
                // report would be printed again in this one.
                listCustomName.clear();
                listContracts.clear();
                listIncDate.clear();

                // Field text is read on the worker at run time, so the range is whatever the
                // fields hold when the thread starts.
                String startDate = editDateStartPaid.getText().toString().trim();
                String endDate = editDateEnd.getText().toString().trim();
                Log.d("dateee", "start date: "+startDate+", End date: "+endDate);
                // An empty field only raises a toast on the UI thread; the combined check below
                // still decides whether the report runs.
                if (TextUtils.isEmpty(startDate)){
                    runOnUiThread(() -> Util.longToast(Reports.this,"From date is empty"));
                }
                if (TextUtils.isEmpty(endDate)){
                    runOnUiThread(() -> Util.longToast(Reports.this,"To date is empty"));
                }

                // The report runs only when operateBetweenDate returns zero or more and
                // isValidFormatDate accepts both strings. Otherwise the else branch shows the
                // end-on-or-after-start error and no rows are loaded.
                if(operateBetweenDate(startDate, endDate) >= 0
                        && isValidFormatDate(startDate) && isValidFormatDate(endDate)) {
                    try {
                        setCustomToList(startDate, endDate, PAYMENT);

                        // When permission is missing this requests it and returns false, so no PDF
                        // is written here; the lists stay filled for the permission callback to
                        // use.
                        if (isStoragePermissionGranted(1)) {
                            // Every report writes the same report.pdf under FileUtils.getAppPath,
                            // and createPdf deletes an earlier copy first, so only the latest
                            // report exists on disk.
                            String filePath = FileUtils.getAppPath(Reports.this) + "report.pdf";

                            try {
                                createPdf(filePath, PAYMENT);
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (DocumentException e) {
                                e.printStackTrace();
                            }

                        }
                    }catch (Exception e){
                          // Failures from loading or writing are only logged. The message below is
                          // still sent, so the dialog closes even when no PDF was made.
                          Log.e("kjj", e.getMessage());
                        }
                    // Sent after every outcome of the valid-range branch. The handler assigned
                    // below runs on the UI thread and cancels the progress dialog.
                    responseHandler.sendEmptyMessage(0);
                }else runOnUiThread(() -> {
                    progressDialog.cancel();
                    // The error text goes on the end field, and focus moves there so the user can
                    // pick again.
                    editDateEnd.setError(getText(R.string.This_date_must_be_after_the_start_date_or_same_day));
                    editDateEnd.setFocusable(true);
                    editDateEnd.setFocusableInTouchMode(true);
                    editDateEnd.requestFocus();
                });



            }
        });
        // Assigned on the UI thread after the worker is built but before it starts, so the field
        // already holds this click's handler when the worker sends. new Handler() binds to the
        // calling thread's looper, which is why the cancel runs on the UI thread.
        responseHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    // An exception from cancel is only printed and does not reach the looper.
                    progressDialog.cancel();
                }catch (Exception e){e.printStackTrace();}
            }
        };
        generateReportThread.start();
    }

    /**
     * Same flow as the payment button, with the cash flow fields, the CASH_FLOW key and request
     * code 5.
     */
    public void onClickCashFlow(View view){
        final ProgressDialog progressDialog = Util.showProgressDialog(Reports.this,
                getString(R.string.generating_report), getString(R.string.please_wait));

        Thread generateReportThread = new Thread(new Runnable() {
            @Override
            public void run() {
                listCustomName.clear();
                listContracts.clear();
                listIncDate.clear();

                String startDate = cashFlowStartDateEditTxt.getText().toString().trim();
                String endDate = cashFlowEndDateEditTxt.getText().toString().trim();
                Log.d("dateee", "start date: "+startDate+", End date: "+endDate);
                if (TextUtils.isEmpty(startDate)){
                    runOnUiThread(() -> Util.longToast(Reports.this,"From date is empty"));
                }
                if (TextUtils.isEmpty(endDate)){
                    runOnUiThread(() -> Util.longToast(Reports.this,"To date is empty"));
                }

                if(operateBetweenDate(startDate, endDate) >= 0
                        && isValidFormatDate(startDate) && isValidFormatDate(endDate)) {
                    try {
                        // CASH_FLOW loads rows from the same debt query as the sale and profit
                        // reports. createPdf then computes cash in per contract with extra
                        // database lookups.
                        setCustomToList(startDate, endDate, CASH_FLOW);

                        // Request code 5 maps back to CASH_FLOW in onRequestPermissionsResult.
                        if (isStoragePermissionGranted(5)) {
                            String filePath = FileUtils.getAppPath(Reports.this) + "report.pdf";

                            try {
                                createPdf(filePath, CASH_FLOW);
                                Log.d("totalcostsdkjf", "on click cash flow");

                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (DocumentException e) {
                                e.printStackTrace();
                            }

                        }
                    }catch (Exception e){
                        Log.e("kjj", e.getMessage());
                    }
                    responseHandler.sendEmptyMessage(0);
                }else runOnUiThread(() -> {
                    progressDialog.cancel();
                    cashFlowEndDateEditTxt.setError(getText(R.string.This_date_must_be_after_the_start_date_or_same_day));
                    cashFlowEndDateEditTxt.setFocusable(true);
                    cashFlowEndDateEditTxt.setFocusableInTouchMode(true);
                    cashFlowEndDateEditTxt.requestFocus();
                });



            }
        });
        responseHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    progressDialog.cancel();
                }catch (Exception e){e.printStackTrace();}
            }
        };
        generateReportThread.start();
    }


    /**
     * Generates the sale report.
     * @param view
     */
    public void onClickTotalCost(View view){
        // Sale report worker: the total cost fields, the TOTAL_COST key and request code 2, with
        // the same range check and dialog handling as the payment button.
        final ProgressDialog progressDialog = Util.showProgressDialog(Reports.this,
                getString(R.string.generating_report), getString(R.string.please_wait));

        Thread generateSaleReportThread = new Thread(new Runnable() {
            @Override
            public void run() {
                listCustomName.clear();
                listContracts.clear();
                listIncDate.clear();

                String startDate = totalCostStartDate.getText().toString().trim();
                String endDate = totalCostEndDate.getText().toString().trim();
                Log.d("dateee", "start date: "+startDate+", End date: "+endDate);
                if (TextUtils.isEmpty(startDate)){
                    runOnUiThread(() -> Util.longToast(Reports.this,"From date is empty"));
                }
                if (TextUtils.isEmpty(endDate)){
                    runOnUiThread(() -> Util.longToast(Reports.this,"To date is empty"));
                }

                if(operateBetweenDate(startDate, endDate) >= 0
                        && isValidFormatDate(startDate) && isValidFormatDate(endDate)) {
                    try {
                        // Also sets totalExpense for this range, which the sale summary subtracts
                        // in its profit lines.
                        setCustomToList(startDate, endDate, TOTAL_COST);

                        if (isStoragePermissionGranted(2)) {
                            String filePath = FileUtils.getAppPath(Reports.this) + "report.pdf";

                            try {
                                createPdf(filePath, TOTAL_COST);
                                Log.d("totalcostsdkjf", "on click total cost");

                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (DocumentException e) {
                                e.printStackTrace();
                            }

                        }
                    }catch (Exception e){
                        Log.e("kjj", e.getMessage());
                    }
                    responseHandler.sendEmptyMessage(0);
                }else runOnUiThread(() -> {
                    progressDialog.cancel();
                    totalCostEndDate.setError(getText(R.string.This_date_must_be_after_the_start_date_or_same_day));
                    totalCostEndDate.setFocusable(true);
                    totalCostEndDate.setFocusableInTouchMode(true);
                    totalCostEndDate.requestFocus();
                });



            }
        });
        responseHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    progressDialog.cancel();
                }catch (Exception e){e.printStackTrace();}
            }
        };
        generateSaleReportThread.start();
    }


    /**
     * Profit report worker with request code 6. It loads the same rows as the sale report; in
     * createPdf only the heading differs.
     */
    public void generateProfit(View view){
        final ProgressDialog progressDialog = Util.showProgressDialog(Reports.this,
                getString(R.string.generating_report), getString(R.string.please_wait));

        Thread generateSaleReportThread = new Thread(new Runnable() {
            @Override
            public void run() {
                listCustomName.clear();
                listContracts.clear();
                listIncDate.clear();

                String startDate = profitStartDate.getText().toString().trim();
                String endDate = profitEndDate.getText().toString().trim();
                Log.d("dateee", "start date: "+startDate+", End date: "+endDate);
                if (TextUtils.isEmpty(startDate)){
                    runOnUiThread(() -> Util.longToast(Reports.this,"From date is empty"));
                }
                if (TextUtils.isEmpty(endDate)){
                    runOnUiThread(() -> Util.longToast(Reports.this,"To date is empty"));
                }

                if(operateBetweenDate(startDate, endDate) >= 0
                        && isValidFormatDate(startDate) && isValidFormatDate(endDate)) {
                    try {
                        // PROFIT uses the debt query and also sets totalExpense, like the sale
                        // report.
                        setCustomToList(startDate, endDate, PROFIT);

                        if (isStoragePermissionGranted(6)) {
                            String filePath = FileUtils.getAppPath(Reports.this) + "report.pdf";

                            try {
                                createPdf(filePath, PROFIT);
                                Log.d("totalcostsdkjf", "on click total cost");

                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (DocumentException e) {
                                e.printStackTrace();
                            }

                        }
                    }catch (Exception e){
                        Log.e("kjj", e.getMessage());
                    }
                    responseHandler.sendEmptyMessage(0);
                }else runOnUiThread(() -> {
                    progressDialog.cancel();
                    profitEndDate.setError(getText(R.string.This_date_must_be_after_the_start_date_or_same_day));
                    profitEndDate.setFocusable(true);
                    profitEndDate.setFocusableInTouchMode(true);
                    profitEndDate.requestFocus();
                });



            }
        });
        responseHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    progressDialog.cancel();
                }catch (Exception e){e.printStackTrace();}
            }
        };
        generateSaleReportThread.start();
    }






    /**
     * No date range here: the worker fills the lists from getZeroRemainingCustomers and builds the
     * ZERO_REMAINING PDF, with request code 4 for the permission callback.
     */
    public void onClickZeroRemaining(View view) {
        final ProgressDialog progressDialog = Util.showProgressDialog(Reports.this,
                getString(R.string.generating_report), getString(R.string.please_wait));

        Thread generateAllCustomersThread = new Thread(new Runnable() {
            @Override
            public void run() {
                listCustomName.clear();
                listContracts.clear();
                listIncDate.clear();

                try {
                    // Reads with the db field and the firm id only; nothing from the date fields
                    // is used.
                    getZeroRemainingCustomers();

                    if (isStoragePermissionGranted(4)) {
                        String filePath = FileUtils.getAppPath(Reports.this) + "report.pdf";

                        try {
                            createPdf(filePath, ZERO_REMAINING);

                            Log.d("totalcostsdkjf", "on click total cost");

                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (DocumentException e) {
                            e.printStackTrace();
                        }

                    }
                }catch (Exception e){
                    Log.e("kjj", e.getMessage());
                }
                // Sent after the try, so the dialog closes after a caught failure as well as after
                // success.
                responseHandler.sendEmptyMessage(0);
            }
        });
        responseHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    progressDialog.cancel();
                }catch (Exception e){e.printStackTrace();}
            }
        };
        generateAllCustomersThread.start();

    }




    /**
     * Leaves the three lists alone: reportCurrentMonthRemaining reads its own cursor and writes
     * the PDF directly. Request code 3 lets the permission callback repeat that call.
     */
    public void onClickCurrentMonthRemaining(View view) {
        final ProgressDialog progressDialog = Util.showProgressDialog(Reports.this,
                getString(R.string.generating_report), getString(R.string.please_wait));

        Thread generateThread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (isStoragePermissionGranted(3)) {
                    String filePath = FileUtils.getAppPath(Reports.this) + "report.pdf";

                    try {
                        reportCurrentMonthRemaining(filePath);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (DocumentException e) {
                        e.printStackTrace();
                    }

                }
                // Sent whether or not permission was held, so the dialog closes while a permission
                // request may still be pending.
                responseHandler.sendEmptyMessage(0);
            }
        });
        responseHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    progressDialog.cancel();
                }catch (Exception e){e.printStackTrace();}
            }
        };
        generateThread.start();

    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, matching the single permission that
        // isStoragePermissionGranted requests. On a denial nothing more happens: no PDF is built
        // and no message is shown.
        if (grantResults.length > 0 && grantResults[0]
                == PackageManager.PERMISSION_GRANTED) {
            Log.v(TAG, "Permission: " + permissions[0]
                    + "was " + grantResults[0]);
            // Request codes: 1 payment, 2 total cost, 3 current month remaining, 4 zero remaining,
            // 5 cash flow, 6 profit. Every report except current month remaining reuses the lists
            // filled before the request. This runs on the UI thread, unlike the first attempt.
            String filePath = FileUtils.getAppPath(this) + "report.pdf";
            try {
                // The report key comes from the request code alone; the lists and totalExpense
                // from the earlier worker run are used as they stand.
                if (requestCode==1){
                    createPdf(filePath, PAYMENT);
                }else if (requestCode==2){
                    createPdf(filePath, TOTAL_COST);
                }else if (requestCode==3){
                    // The current month report reloads its own cursor here, so it reflects the
                    // database at the time of the grant.
                    reportCurrentMonthRemaining( filePath);
                }else if (requestCode==4){
                    createPdf(filePath, ZERO_REMAINING);
                }else if (requestCode == 5){
                    createPdf(filePath, CASH_FLOW);
                }else if (requestCode == 6){
                    createPdf(filePath, PROFIT);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (DocumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true at once when WRITE_EXTERNAL_STORAGE is held, or on devices below API 23 where
     * permissions are granted at install. Otherwise it starts the system request with the caller's
     * code and returns false; the answer arrives later in onRequestPermissionsResult.
     */
    public boolean isStoragePermissionGranted(int requestCode) {

        if (android.os.Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG,"Permission is granted");
                return true;
            } else {

                Log.v(TAG,"Permission is revoked");
                // The request code passed through here is what onRequestPermissionsResult uses to
                // choose which report to build.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation
            Log.v(TAG,"Permission is granted");
            return true;
        }
    }

    /** Method to set custom to list**/
    public void setCustomToList(String startDate, String endDate, String report) {
        // checkSwitch comes from the report sort setting; when it is on, each report uses the
        // account-sorted variant of its query.
        boolean checkSwitch = SettingsObjectOk.getReportSort(this);
        // A local helper shadows the db field for this method and is closed in finally, while the
        // field stays open for the other code.
        DatebaseHelper db = new DatebaseHelper(this);
        Cursor c = null;
        try {

            // PAYMENT reads from paid, and the other three keys read from debt, so the sale,
            // profit and cash flow reports start from identical rows for the same range.
            if(report.equals(PAYMENT))
            {
                if (checkSwitch) {
                    c = db.paidSortAccountNo(startDate, endDate, idFirm);
                }else {
                    c = db.paid(startDate, endDate, idFirm);
                }
            }
            if (report.equals(TOTAL_COST))
            {
                if (checkSwitch) {
                    c = db.debtSortByAccount(startDate, endDate, idFirm);
                }else {
                    c = db.debt(startDate, endDate, idFirm);
                }
            }


            if (report.equals(PROFIT))
            {
                if (checkSwitch) {
                    c = db.debtSortByAccount(startDate, endDate, idFirm);
                }else {
                    c = db.debt(startDate, endDate, idFirm);
                }
            }


            if (report.equals(CASH_FLOW))
            {
                if (checkSwitch) {
                    c = db.debtSortByAccount(startDate, endDate, idFirm);
                }else {
                    c = db.debt(startDate, endDate, idFirm);
                }
            }

            // The expense total for the same range is computed before the rows are read and kept
            // in totalExpense for the summaries in createPdf.
            totalExpense = calcTotalExpense(startDate, endDate);
            Log.d("totalExpense", totalExpense+", "+startDate);


            // Each row creates fresh entities and appends one to each list at the end of the pass,
            // which keeps the three lists the same length and aligned by index.
            while (c.moveToNext()) {


                entityCustomName = new CustomEntity();
                entityContracts = new ContractsEntity();
                entityIncDate = new IncrementEntity();

                // The contractsCost column is read for every report type, including PAYMENT, by
                // this log line.
                Log.d("sdfsdjfj", c.getString(c.getColumnIndex("contractsCost")));


                // Payment rows keep the paid amount in IncrementEntity.amountDesc, which createPdf
                // prints per row and sums into the gross total.
                if (report.equals(PAYMENT)) {
                    entityCustomName.setName(c.getString(c.getColumnIndex("name")));
                    entityCustomName.setAccount(c.getString(c.getColumnIndex("account_no")));
                    entityCustomName.setAddress(c.getString(c.getColumnIndex("address")));
                    entityCustomName.setCnic(c.getString(c.getColumnIndex("cnic")));

                    entityCustomName.setAmountCost(c.getString(c.getColumnIndex("amountCost")));
                    entityCustomName.setCreateDate(c.getString(c.getColumnIndex("createDate")));
                    entityCustomName.setIdCreditor(c.getInt(c.getColumnIndex("idCreditor")));

                    entityContracts.setName(c.getString(c.getColumnIndex("nameContracts")));

                    entityIncDate.setAmountDesc(c.getString(c.getColumnIndex("amountDesc")));
                    entityIncDate.setCreateDate(c.getString(c.getColumnIndex("createDate")));

                }

                // These three keys also need the customer and contract ids, used by the cash flow
                // lookups, and the price fields shown in the sale and profit columns.
                if (report.equals(TOTAL_COST) || report.equals(PROFIT) || report.equals(CASH_FLOW)) {
                    entityCustomName.setId(c.getInt(c.getColumnIndex("customerId")));
                    entityCustomName.setName(c.getString(c.getColumnIndex("name")));
                    entityCustomName.setAccount(c.getString(c.getColumnIndex("account_no")));
                    entityCustomName.setAddress(c.getString(c.getColumnIndex("address")));
                    entityCustomName.setCnic(c.getString(c.getColumnIndex("cnic")));

                    entityCustomName.setAmountCost(c.getString(c.getColumnIndex("amountCost")));
                    entityCustomName.setCreateDate(c.getString(c.getColumnIndex("createDate")));
                    entityCustomName.setIdCreditor(c.getInt(c.getColumnIndex("idCreditor")));

                    entityContracts.setId( c.getInt(c.getColumnIndex("contractId")));
                    entityContracts.setName(c.getString(c.getColumnIndex("nameContracts")));
                    entityContracts.setCost(c.getString(c.getColumnIndex("contractsCost")));
                    entityContracts.setPurchasePrice(c.getString(c.getColumnIndex("purchase_price")));
                    entityContracts.setDiscount(c.getString(c.getColumnIndex("discount")));
                    entityContracts.setAdvanceAmount(c.getString(c.getColumnIndex("advance_amount")));

                    // An empty sale_price becomes 0.0 so that createPdf can parse it. It is stored
                    // as the IncrementEntity amountCost, which createPdf prints as the sale price.
                    String salePrice = "0.0";
                    if (TextUtils.isEmpty(c.getString(c.getColumnIndex("sale_price")))){
                        salePrice = "0.0";
                    }else {
                        salePrice = c.getString(c.getColumnIndex("sale_price"));
                    }

                    entityIncDate.setAmountDesc(c.getString(c.getColumnIndex("amountDesc")));
                    entityIncDate.setCreateDate(c.getString(c.getColumnIndex("createDate")));
                    entityIncDate.setAmountCost(salePrice);
                    Log.d("sdfsdfsd", salePrice);

                }


                    listIncDate.add(entityIncDate);
                    listContracts.add(entityContracts);
                    listCustomName.add(entityCustomName);


            }
            // Creditor details come from the first row's idCreditor only. An empty result leaves
            // the previous static values in place.
            if (!listCustomName.isEmpty()) {

                nameCreditor = db.getValueInColumByWhere(
                        "creditor", "name_Creditor","id",
                        listCustomName.get(0).getIdCreditor()+"");
                addressCreditor = db.getValueInColumByWhere(
                        "creditor", "address", "id", listCustomName.get(0).getIdCreditor()+"");
                mobileCreditor = db.getValueInColumByWhere(
                        "creditor", "mobile_no", "id", listCustomName.get(0).getIdCreditor()+"");
                accountCreditor = db.getValueInColumByWhere(
                        "creditor", "account_no","id",
                        listCustomName.get(0).getIdCreditor()+"");
            }
            // Closing here and checking isClosed in finally lets the error path close the cursor
            // too, without closing it twice.
            c.close();

        } catch (Exception e) {
            // Errors end in a toast naming this method. The calling worker carries on to the
            // permission check and createPdf with whatever rows were appended before the failure.
            Util.longToast(this,e.getMessage() + " from set customer to list method");
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
            // The local helper is closed on every path out of the try.
            db.close();
        }
    }


   /**
    * Fills the three lists from zeroRemaining or its account-sorted variant, with the firm id as
    * the only filter and no date range. It uses the db field and leaves it open.
    */
   public void getZeroRemainingCustomers() {
        Cursor cursor = null;
        try {
            if(SettingsObjectOk.getReportSort(Reports.this))
            {
                cursor = db.zeroRemainingSortByAccount(idFirm);
            }else
            {
                cursor = db.zeroRemaining(idFirm);
            }
            // A null cursor skips the loop, the creditor lookup and the close, leaving the lists
            // as they were cleared.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    entityCustomName = new CustomEntity();
                    entityContracts = new ContractsEntity();
                    entityIncDate = new IncrementEntity();

                    entityCustomName.setName(cursor.getString(cursor.getColumnIndex("name")));
                    entityCustomName.setAccount(cursor.getString(cursor.getColumnIndex("account_no")));
                    entityCustomName.setTotal(cursor.getString(cursor.getColumnIndex("total")));
                    // Customer fields here come from customCreateDate and customAccountCost,
                    // column names that differ from those setCustomToList reads.
                    entityCustomName.setCreateDate(cursor.getString(cursor.getColumnIndex("customCreateDate")));
                    entityCustomName.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                    entityCustomName.setCnic(cursor.getString(cursor.getColumnIndex("cnic")));
                    entityCustomName.setAmountCost(cursor.getString(cursor.getColumnIndex("customAccountCost")));
                    entityCustomName.setIdCreditor(cursor.getInt(cursor.getColumnIndex("idCreditor")));

                    entityContracts.setId(cursor.getInt(cursor.getColumnIndex("contractsId")));
                    entityContracts.setName(cursor.getString(cursor.getColumnIndex("nameContracts")));
                    entityContracts.setCost(cursor.getString(cursor.getColumnIndex("contractsCost")));
                    entityContracts.setPurchasePrice(cursor.getString(cursor.getColumnIndex("purchase_price")));
                    entityContracts.setDiscount(cursor.getString(cursor.getColumnIndex("discount")));
                    entityContracts.setAdvanceAmount(cursor.getString(cursor.getColumnIndex("advance_amount")));

                    // Column amountCost, or 0.0 when empty, becomes the IncrementEntity
                    // amountCost, which the zero-remaining table prints under the sale price
                    // heading.
                    String amountDesc = "0.0";
                    if (TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("amountCost")))){
                        amountDesc = "0.0";
                    }else {
                        amountDesc = cursor.getString(cursor.getColumnIndex("amountCost"));
                    }

                    entityIncDate.setAmountDesc(cursor.getString(cursor.getColumnIndex("amountDesc")));
                    entityIncDate.setCreateDate(cursor.getString(cursor.getColumnIndex("createDate")));
                    entityIncDate.setAmountCost(amountDesc);

                    Log.d("sdfsdjfj", cursor.getString(cursor.getColumnIndex("total")));
                    listCustomName.add(entityCustomName);
                    listContracts.add(entityContracts);
                    listIncDate.add(entityIncDate);
                }
                // Same creditor lookup as in setCustomToList, keyed by the first row only.
                if (!listCustomName.isEmpty()) {

                    nameCreditor = db.getValueInColumByWhere(
                            "creditor", "name_Creditor",
                            "id", listCustomName.get(0).getIdCreditor()+"");
                    addressCreditor = db.getValueInColumByWhere("creditor", "address", "id", listCustomName.get(0).getIdCreditor()+"");
                    mobileCreditor = db.getValueInColumByWhere("creditor", "mobile_no", "id", listCustomName.get(0).getIdCreditor()+"");
                    accountCreditor = db.getValueInColumByWhere("creditor", "account_no", "id",
                            listCustomName.get(0).getIdCreditor()+"");
                }
                cursor.close();
            }
        } catch (Exception e) {
            // A failure shows the exception message as a toast; rows appended before it stay in
            // the lists and are still printed.
            Util.longToast(Reports.this,
                    e.getMessage());
        } finally {
            // Covers the error path, where the close inside the try was not reached.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /*
      check and return the Unicode Domain Languages and change the Language Font, If Find
     */
    public Font checkFont(Font normalFont, Font arabicFont , String string){
        // Returns arabicFont when the text holds any character from the Arabic, Arabic Supplement,
        // Hebrew or Arabic Presentation Forms-B ranges, and normalFont otherwise. Every call in
        // this file passes the same font for both, so for any non-null text the result is that
        // font.
        Pattern pattern=null;
        Matcher matcher=null;
        try{
            pattern = Pattern.compile("[\u0600-\u06ff\u0750-\u077f\u0590-\u05ff\ufe70-\ufeff]");
            matcher = pattern.matcher(string);
            // find() succeeds on a single such character anywhere, so one Arabic letter in a
            // mostly Latin heading is enough to choose arabicFont.
            if(matcher.find()==true){
                return arabicFont;
            }else return normalFont;
        }catch(Exception e){
            // A null string makes matcher throw, and the method then returns null instead of a
            // font.
            return null;}
    }



    /**
     * Writes the current month payable report straight from a cursor: a firm table, a heading row,
     * one row per contract with amounts computed for it, and a five-cell totals row. It is called
     * from its worker and, after a permission grant, from the callback, and it ends by opening
     * PdfViewer on the file.
     */
    public void reportCurrentMonthRemaining(String filePath) throws IOException, DocumentException {
        ArabicLigaturizer ar = new ArabicLigaturizer();

        // Removes the previous report before a new one is written to the same path.
        if(new File(filePath).exists()){
            new File(filePath).delete();
        }
        // Fonts are created before the try, so a missing font file throws IOException or
        // DocumentException to the caller, which only prints it. The third argument embeds each
        // font in the PDF.
        BaseFont bfArabic = BaseFont.createFont("assets/fonts/brandon_medium.otf", "Identity-H", true);
        BaseFont bfArabicBold = BaseFont.createFont("assets/fonts/brandon_bold.otf", "", true);
        // Three 8-point fonts. The bold one sets the header cells and totals; redFont is built
        // alongside them.
        Font normalFont = new Font(bfArabic, 8, Font.NORMAL, BaseColor.BLACK);
        Font redFont = new Font(bfArabicBold, 8, Font.NORMAL, BaseColor.RED);
        Font boldFont = new Font(bfArabicBold, 8, Font.NORMAL, BaseColor.BLACK);

        Cursor cursor = null;
        try {
            // Timestamp format for the Date cell, with English day names whatever the device
            // locale.
            SimpleDateFormat currentDateTime = new SimpleDateFormat(
                    "EEE dd-MM-yyyy HH:mm:ss", Locale.ENGLISH);
            Log.d("simpledateformat", "start");

            Rectangle pageSize = new Rectangle(PageSize.A4);
            pageSize.setBackgroundColor(new BaseColor(255, 255, 255));
            // Margins are left, right, top and bottom in points; the bottom margin is 50 against
            // 10 on the other sides.
            Document document = new Document(pageSize, 10, 10, 10, 50);
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(filePath));
            // TableHeader is set as the page event before the document opens, so it receives the
            // events of every page.
            TableHeader event = new TableHeader(Reports.this);
            writer.setPageEvent(event);
            document.open();
            document.addCreationDate();
            document.addAuthor("");
            document.addCreator("");

            // The sort setting picks the account-sorted query, as in the other reports.
            if (SettingsObjectOk.getReportSort(this))
            {
                cursor = db.getCurrentMonthPayableContractsSortByAccount(idFirm);
            }else
            {
                cursor = db.getCurrentMonthPayableContracts(idFirm);
            }


            // The else below pairs with the inner count check, so the no-data paragraph appears
            // only for a non-null cursor with no rows.
            if (cursor != null)
                if (cursor.getCount()>0) {
                    // Eight columns, so the heading spanning 6 and the date spanning 2 fill
                    // exactly one row.
                    PdfPTable table2 = new PdfPTable(8); // 8 columns.
                    table2.setSpacingAfter(5f);
                    table2.setTotalWidth(500);
                    table2.setHorizontalAlignment(Element.ALIGN_MIDDLE);
                    table2.completeRow();

                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    boolean isRTL;
                    // getLayoutDirectionFromLocale exists from API 17, so older devices are
                    // treated as left to right.
                    if (currentapiVersion >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        isRTL = TextUtils.getLayoutDirectionFromLocale(Locale
                                .getDefault()) == View.LAYOUT_DIRECTION_RTL;
                    } else {
                        isRTL = false;
                    }

                    // Both branches set the same widths; only the run direction changes, which
                    // mirrors the column order for right-to-left locales.
                    if (isRTL) {
                        table2.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                        table2.setWidths(new int[]{75, 130, 75, 130, 75, 130, 75, 130});
                    } else {
                        table2.setRunDirection(PdfWriter.RUN_DIRECTION_LTR);

                        table2.setWidths(new int[]{75, 130, 75, 130, 75, 130, 75, 130});
                    }

                    table2.setWidthPercentage(100);

                    // The firm table from Util.firmTable is added before the heading row, so it
                    // sits at the top of the first page.
                    document.add(Util.firmTable(Reports.this, boldFont, normalFont));
                    String reportHeading = getText(R.string.report_of_current_month_payment_remaining).toString();
                    // The heading spans 6 of the 8 columns, and the date cell below takes the last
                    // 2.
                    table2.addCell(Util.addCellValueWithColspan(reportHeading,
                            checkFont(boldFont, boldFont, getText(R.string.report).toString()), 6));


                    String date = currentDateTime.format(new Date());
                    table2.addCell(Util.addCellValueWithColspan("Date: " + date,
                            checkFont(normalFont, normalFont, date), 2));

                    document.add(table2);
                    Log.d("simpledateformat", "2nd row start");
                    //2nd row
                    if (cursor.moveToFirst()) {
                        Log.d("simpledateformat", "2nd row");
                        // Twelve header cells that map one to one onto the twelve values added per
                        // row below.
                        PdfPTable table = new PdfPTable(12);
                        table.setTotalWidth(1000);
                        table.setHorizontalAlignment(Element.ALIGN_BOTTOM);
                        if (isRTL) {
                            table.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                            // Relative widths: the address column, fourth, gets twice the share of
                            // most others, and the number column half of it.
                            table.setWidths(new int[]{100, 200, 200, 400, 200, 200, 200, 200, 200, 200, 200, 200});
                        } else {
                            table.setRunDirection(PdfWriter.RUN_DIRECTION_LTR);

                            table.setWidths(new int[]{100, 200, 200, 400, 200,
                                    200, 200, 200, 200, 200, 200, 200});
                        }
                        table.setWidthPercentage(100);
                        String no = getText(R.string.hash).toString();
                        String customerName = getText(R.string.customer_name).toString();
                        String mobileNo = getText(R.string.mobile_no).toString();
                        String address = getText(R.string.address).toString();
                        String accountNo = getText(R.string.account_no).toString();
                        String contractName = getText(R.string.contract_name).toString();
                        String contractDetails = getText(R.string.contract_details).toString();
                        String monthlyInstallment = getText(R.string.monthly_installment).toString();
                        String amountPaidThisMonth = getText(R.string.amount_paid_this_month).toString();
                        String amountRemainingThisMonth = getText(R.string.amount_remaining_this_month).toString();
                        String lateAmount = getText(R.string.late_amount).toString();
                        String totalAmountRemaining = getText(R.string.total_amount_remaining).toString();

                        try {
                            table.addCell(Util.cell(no, boldFont, Element.ALIGN_CENTER, 1));
                            table.addCell(Util.cell(customerName, boldFont,Element.ALIGN_CENTER, 1));
                            table.addCell(Util.cell(mobileNo, boldFont,Element.ALIGN_CENTER, 1));
                            table.addCell(Util.cell(address, boldFont,Element.ALIGN_CENTER, 1));
                            table.addCell(Util.cell(accountNo, boldFont,Element.ALIGN_CENTER, 1));
                            table.addCell(Util.cell(contractName, boldFont,Element.ALIGN_CENTER, 1));
                            table.addCell(Util.cell(contractDetails, boldFont,Element.ALIGN_CENTER, 1));
                            table.addCell(Util.cell(monthlyInstallment, boldFont,Element.ALIGN_CENTER, 1));
                            table.addCell(Util.cell(amountPaidThisMonth, boldFont,Element.ALIGN_CENTER, 1));
                            table.addCell(Util.cell(amountRemainingThisMonth, boldFont,Element.ALIGN_CENTER, 1));
                            table.addCell(Util.cell(lateAmount, boldFont,Element.ALIGN_CENTER, 1));
                            table.addCell(Util.cell(totalAmountRemaining, boldFont,Element.ALIGN_CENTER, 1));
                            // Marks the first row as the header, so it repeats at the top of each
                            // page the table spans.
                            table.setHeaderRows(1);

                            // x numbers the rows from 1, and the six doubles collect the values of
                            // the totals row.
                            int x = 0;
                            double sum_AmountAccountRemaining = 0.0, monthly_amount_total = 0, amount_paid_total = 0,
                            remaining_amount_total = 0, total_amount_remaining = 0, late_amount_total=0;

                            String idc = "", idcontracts = "", nameCustomer = "", phoneNumber = "",
                                    srno = "", accountCustomer = "", address_customer="",
                                    contract_info ="";

                            // moveToFirst above positions the cursor, and the moveToNext at the
                            // end of each pass advances it until isAfterLast ends the loop.
                            while (!cursor.isAfterLast()) {

                                x = x + 1;
                                srno = String.valueOf(x);

                                idcontracts = cursor.getString(cursor.getColumnIndex("idcontracts"));
                                idc = cursor.getString(cursor.getColumnIndex("idcustom"));

                                nameCustomer = cursor.getString(cursor.getColumnIndex("nameCustomer"));
                                double monthly_amount =
                                        cursor.getDouble(cursor.getColumnIndex("contractsMonthly"));
                                // Paid this month comes from getCurrentMonthAmountDesc1 for the
                                // contract, and remaining is monthly minus paid: 500 monthly with
                                // 200 paid leaves 300, and 600 paid gives -100.
                                double amount_paid =
                                        db.getCurrentMonthAmountDesc1(idcontracts+"", idFirm);
                                double remaining_amount = monthly_amount - amount_paid;

                                phoneNumber = cursor.getString(cursor.getColumnIndex("phonenumber"));
                                accountCustomer = cursor.getString(cursor.getColumnIndex("accountCustom"));

                                address_customer =
                                        cursor.getString(cursor.getColumnIndex("addressCustom"));

                                contractName = cursor.getString(cursor.getColumnIndex("namecontracts"));

                                contract_info =
                                        cursor.getString(cursor.getColumnIndex("infoContract"));

                                // amountDesc and amountPlus are sums over the increment table for
                                // this customer and contract, passed as text to lateAmount1; the
                                // first goes through Util.notScientific, the second through
                                // String.valueOf.
                                String amountDesc = Util.notScientific(db.sumBywhereContracts(
                                        "increment",
                                        "amountDesc",
                                        "idc", idc+"",
                                        "idContracts", idcontracts+""));

                                String amountPlus = String.valueOf(db.sumBywhereContracts(
                                        "increment",
                                        "amountPlus",
                                        "idc", idc+"",
                                        "idContracts", idcontracts+""));


                                // idc and idcontracts are parsed as ints here, so a non-numeric
                                // value throws into the catch below, which ends the report.
                                double late_amount = EditCustomer.lateAmount1(Reports.this,
                                        db, Integer.parseInt(idc),
                                        Integer.parseInt(idcontracts), String.valueOf(monthly_amount)
                                        , amountDesc, amountPlus);

                                // Total remaining is getAmountPlus minus getAmountDesc for the
                                // contract, so 6000 and 2500 give 3500. It is added to
                                // sum_AmountAccountRemaining for the last totals cell.
                                double amount_to_be_paid = db.getAmountDesc(idcontracts+"", idFirm);
                                double contractTotal = db.getAmountPlus(idcontracts+"", idFirm);
                                total_amount_remaining = contractTotal - amount_to_be_paid;

                                amount_paid_total = amount_paid_total + amount_paid;

                                late_amount_total = late_amount_total + late_amount;
                                remaining_amount_total = remaining_amount_total + remaining_amount;

                                monthly_amount_total = monthly_amount_total + monthly_amount;

                                sum_AmountAccountRemaining = sum_AmountAccountRemaining + total_amount_remaining;

                                table.addCell(Util.cell(srno, normalFont, Element.ALIGN_CENTER, 1));

                                table.addCell(Util.cell(nameCustomer, normalFont, Element.ALIGN_CENTER, 1));

                                table.addCell(Util.cell(phoneNumber, normalFont, Element.ALIGN_CENTER, 1));
                                table.addCell(Util.cell(address_customer, normalFont, Element.ALIGN_CENTER, 1));
                                table.addCell(Util.cell(accountCustomer, normalFont, Element.ALIGN_CENTER, 1));
                                table.addCell(Util.cell(contractName, normalFont, Element.ALIGN_CENTER, 1));
                                table.addCell(Util.cell(contract_info, normalFont, Element.ALIGN_CENTER, 1));

                                // Each amount passes through Float.parseFloat before
                                // Util.notScientific, so it is printed at float precision.
                                table.addCell(Util.cell(Util.notScientific(Float.parseFloat(String.valueOf(monthly_amount))),
                                        normalFont, Element.ALIGN_CENTER, 1));
                                table.addCell(Util.cell(Util.notScientific(Float.parseFloat(String.valueOf(amount_paid))),
                                        normalFont, Element.ALIGN_CENTER, 1));
                                table.addCell(Util.cell(Util.notScientific(Float.parseFloat(String.valueOf(remaining_amount))),
                                        normalFont, Element.ALIGN_CENTER, 1));
                                table.addCell(Util.cell(Util.notScientific(Float.parseFloat(String.valueOf(late_amount))),
                                        normalFont, Element.ALIGN_CENTER, 1));
                                table.addCell(Util.cell(Util.notScientific(Float.parseFloat(String.valueOf(total_amount_remaining))),
                                        normalFont, Element.ALIGN_CENTER, 1));

                                // Advances at the end of the pass, which is what lets the loop
                                // test isAfterLast.
                                cursor.moveToNext();
                            }
                            // The contract table is added only after every row is in, together
                            // with its repeating header.
                            document.add(table);

                            // Totals sit in a right-aligned row at 40 percent width, set left to
                            // right whatever isRTL says.
                            PdfPTable table4 = new PdfPTable(5); // 5 columns.
                            table4.setSpacingBefore(10f);
                            table4.setHorizontalAlignment(Element.ALIGN_RIGHT);
                            table4.setRunDirection(PdfWriter.RUN_DIRECTION_LTR);
                            table4.setWidths(new int[]{200, 200, 200,200, 200});
                            table4.setWidthPercentage(40);

                            String totalMonthlyInstallment = getText(R.string.total_monthly_installments_this_month).toString();
                            String totalAmountPaidThisMonth = getText(R.string.total_amount_paid_this_month).toString();
                            String totalLateAmount = getText(R.string.total_amount_late_this_month).toString();
                            String totalRemainingThisMonth = getText(R.string.total_amount_remaining_this_month).toString();

                            PdfPCell cell = Util.cell(
                                    totalMonthlyInstallment+"\n"+ Util.notScientific(
                                            Float.parseFloat(String.valueOf(monthly_amount_total))),
                                    boldFont,Element.ALIGN_CENTER, 1);

                            // Only the first cell keeps a left border and only the last a right
                            // border, so the five cells read as one box without inner dividers.
                            cell.setBorder(Rectangle.LEFT | Rectangle.TOP | Rectangle.BOTTOM);
                            table4.addCell(cell);

                            cell = Util.cell(
                                    totalAmountPaidThisMonth+"\n"+Util.notScientific(
                                            Float.parseFloat(String.valueOf(amount_paid_total))),
                                    boldFont,Element.ALIGN_CENTER, 1);
                            cell.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
                            table4.addCell(cell);

                            cell = Util.cell(
                                    totalLateAmount+"\n"+Util.notScientific(
                                            Float.parseFloat(String.valueOf(late_amount_total))),
                                    boldFont,Element.ALIGN_CENTER, 1);
                            cell.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
                            table4.addCell(cell);

                            cell = Util.cell(
                                    totalRemainingThisMonth+"\n"+
                                            Util.notScientific(Float.parseFloat(String.valueOf(remaining_amount_total))),
                                    boldFont,Element.ALIGN_CENTER, 1);
                            cell.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
                            table4.addCell(cell);

                            cell = Util.cell(
                                    totalAmountRemaining+"\n"+Util.notScientific(
                                            Float.parseFloat(String.valueOf(sum_AmountAccountRemaining))),
                                    boldFont,Element.ALIGN_CENTER, 1);
                            cell.setBorder(Rectangle.RIGHT | Rectangle.TOP | Rectangle.BOTTOM);
                            table4.addCell(cell);

                            document.add(table4);

                        } catch (Exception e) {
                            // A failure inside the table block shows its message and returns. The
                            // document is not closed here and PdfViewer is not started, while the
                            // outer finally still closes the cursor.
                            Util.longToast(Reports.this,e.getMessage());
                            Log.d("sdfsdf", e.getLocalizedMessage());
                            return;
                        }
                    }
                }else {
                    // Reached only when the cursor is non-null and has no rows.
                    String noPayment = getText(R.string.There_are_no_payments_on_this_date).toString();
                    Paragraph noDataParagraph = new Paragraph(noPayment,checkFont(normalFont, normalFont, noPayment));
                    noDataParagraph.setAlignment(Element.ALIGN_CENTER);
                    document.add(noDataParagraph);
                }

            // Closing the document finishes the PDF at filePath before the viewer is asked to open
            // it.
            document.close();
            writer.close();
            writer.setCloseStream(true);
            Intent localIntent = new Intent(Reports.this, PdfViewer.class);
            // checkNumberReport 4 is the same extra that createPdf passes for every report type.
            localIntent.putExtra("checkNumberReport", 4);
            startActivity(localIntent);
        } catch (final Exception e) {
            // Failures opening the file or adding content end here as a toast; the viewer is not
            // started.
            Util.longToast(Reports.this,e.getMessage());
            Log.d("sdfsdf", e.getLocalizedMessage());
        } finally {
            // The cursor is closed on every path out of the try, including the early return above.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }


    /**
     * PDF Report
     * @param filePath
     * @throws IOException
     * @throws DocumentException
     */
    public void createPdf(String filePath, String sendingType) throws IOException, DocumentException {

        ArabicLigaturizer ar = new ArabicLigaturizer();
        // Removes the previous report before a new one is written to the same path.
        if(new File(filePath).exists()){
            new File(filePath).delete();
        }

        SimpleDateFormat currentDateTime = new SimpleDateFormat(
                "EEE dd-MM-yyyy HH:mm:ss", Locale.ENGLISH);
        currentDateTime.format(new Date());

        // Same fonts as the current month report, created before the try, so a missing font throws
        // to the caller instead of reaching the catch below.
        BaseFont bfArabic = BaseFont.createFont("assets/fonts/brandon_medium.otf", "Identity-H", true);
        BaseFont bfArabicBold = BaseFont.createFont("assets/fonts/brandon_bold.otf", "", true);
        Font normalFont = new Font(bfArabic, 8, Font.NORMAL, BaseColor.BLACK);
        Font redFont = new Font(bfArabicBold, 8, Font.NORMAL, BaseColor.RED);
        Font boldFont = new Font(bfArabicBold, 8, Font.NORMAL, BaseColor.BLACK);

        // Declared outside the try so the finally can pass both to Util.closeReport on every path.
        Document document = null;
        FileOutputStream outputStream = null;
        try {

            //Create document
            Rectangle pageSize = new Rectangle(PageSize.A4);
            pageSize.setBackgroundColor(new BaseColor(255, 255, 255));
            // A4 with margins of 10 points, except 50 at the bottom, as in the current month
            // report.
            document = new Document(pageSize,10,10,10,50);


            //Create a PdfWriter instance
            outputStream = new FileOutputStream(filePath);
            PdfWriter writer = PdfWriter.getInstance(document, outputStream);
            TableHeader event = new TableHeader(Reports.this);
            // TableHeader is registered before open so it sees every page, the first included.
            writer.setPageEvent(event);
            document.open();
            document.addCreationDate();
            document.addAuthor("");
            document.addCreator("");

            try {
                Log.d("prfotreport", "report start");
                // An empty list yields a PDF with only the no-data paragraph and a spacer line.
                // That path still reaches the close and the viewer below.
                if(listCustomName.size()<=0)
                {
                    String noPayment = getText(R.string.There_are_no_payments_on_this_date).toString();
                    Paragraph noDataParagraph = new Paragraph(noPayment,checkFont(normalFont, normalFont, noPayment));
                    noDataParagraph.setAlignment(Element.ALIGN_CENTER);
                    document.add(noDataParagraph);
                    Paragraph blankSpace = new Paragraph(" ");
                    document.add(blankSpace);

                }else {

                        Log.d("prfotreport", "report start");
                        // Same eight-column heading layout as the current month report. Each type
                        // below fills it with a heading spanning 6 and a timestamp spanning 2,
                        // then adds it.
                        PdfPTable table2 = new PdfPTable(8); // 8 columns.
                        table2.setSpacingAfter(5f);
                        table2.setTotalWidth(500);
                        table2.setHorizontalAlignment(Element.ALIGN_MIDDLE);
                        table2.completeRow();

                        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                        boolean isRTL;
                        if (currentapiVersion >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            isRTL = TextUtils.getLayoutDirectionFromLocale(Locale
                                    .getDefault()) == View.LAYOUT_DIRECTION_RTL;
                        } else {
                            isRTL = false;
                        }

                        if (isRTL) {
                            table2.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                            table2.setWidths(new int[]{75, 130, 75, 130, 75, 130, 75, 130});
                        } else {
                            table2.setRunDirection(PdfWriter.RUN_DIRECTION_LTR);

                            table2.setWidths(new int[]{75, 130, 75, 130, 75, 130, 75, 130});
                        }

                        table2.setWidthPercentage(100);

                        // The firm table goes in before the heading, as in the current month
                        // report.
                        document.add(Util.firmTable(Reports.this,
                                boldFont, normalFont));
                        String to = getText(R.string.to).toString();
                        // Headings read the section's date fields at PDF time. After a permission
                        // grant, a field edited since the worker ran changes the heading but not
                        // the rows already loaded.
                        if (sendingType.equals(PAYMENT)) {
                            String reportHeading = getText(R.string.Payments_from).toString() + " "+
                                    editDateStartPaid.getText().toString()+ " "+ to+" "+editDateEnd.getText().toString();
                            table2.addCell(Util.addCellValueWithColspan(reportHeading,
                                    checkFont(boldFont, boldFont, reportHeading), 6));

                            String date = currentDateTime.format(new Date());
                            table2.addCell(Util.addCellValueWithColspan("Date: " + date,
                                    checkFont(normalFont, normalFont, date), 2));
                            document.add(table2);
                        }

                        if (sendingType.equals(TOTAL_COST)) {
                            String reportHeading = getText(R.string.sale_from).toString() + " "+
                                    totalCostStartDate.getText().toString()+ " "+ to+" "
                                    +totalCostEndDate.getText().toString();
                            table2.addCell(Util.addCellValueWithColspan(reportHeading,
                                    checkFont(boldFont, boldFont, reportHeading), 6));

                            String date = currentDateTime.format(new Date());
                            table2.addCell(Util.addCellValueWithColspan("Date: " + date,
                                    checkFont(normalFont, normalFont, date), 2));
                            document.add(table2);
                        }

                        if (sendingType.equals(CASH_FLOW)) {
                            String reportHeading = getText(R.string.cash_flow_from).toString() + " "+
                                    cashFlowStartDateEditTxt.getText().toString()+ " "+ to+" "
                                    +cashFlowEndDateEditTxt.getText().toString();
                            table2.addCell(Util.addCellValueWithColspan(reportHeading,
                                    checkFont(boldFont, boldFont, reportHeading), 6));

                            String date = currentDateTime.format(new Date());
                            table2.addCell(Util.addCellValueWithColspan("Date: " + date,
                                    checkFont(normalFont, normalFont, date), 2));
                            document.add(table2);
                        }

                        if (sendingType.equals(PROFIT)) {
                            String reportHeading = getText(R.string.profit_from).toString() + " "+
                                    profitStartDate.getText().toString()+ " "+ to+" "
                                    +profitEndDate.getText().toString();
                            table2.addCell(Util.addCellValueWithColspan(reportHeading,
                                    checkFont(boldFont, boldFont, reportHeading), 6));

                            String date = currentDateTime.format(new Date());
                            table2.addCell(Util.addCellValueWithColspan("Date: " + date,
                                    checkFont(normalFont, normalFont, date), 2));
                            document.add(table2);
                        }

                        // The zero-remaining heading has no dates, since its rows were not
                        // filtered by range.
                        if (sendingType.equals(ZERO_REMAINING)) {
                            String reportHeading = getText(R.string.report_of_zero_remainings).toString();
                            table2.addCell(Util.addCellValueWithColspan(reportHeading,
                                    checkFont(boldFont, boldFont, reportHeading), 6));

                            String date = currentDateTime.format(new Date());
                            table2.addCell(Util.addCellValueWithColspan("Date: " + date,
                                    checkFont(normalFont, normalFont, date), 2));
                            document.add(table2);
                        }

                        //2nd row
                        PdfPTable table = new PdfPTable(6);
                        // Only the payment branch fills and adds this six-column table; the other
                        // types build their own tables below.
                        table.setTotalWidth(1000);
                        table.setHorizontalAlignment(Element.ALIGN_MIDDLE);
                        if (isRTL) {
                            table.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                            // Unlike the other tables, the widths differ by direction: left to
                            // right gives the larger shares to the name and account columns, right
                            // to left to the date and amount columns.
                            table.setWidths(new int[]{100, 200, 200, 200, 300, 300});

                        } else {
                            table.setRunDirection(PdfWriter.RUN_DIRECTION_LTR);

                            table.setWidths(new int[]{100, 300,300, 200, 200, 200});

                        }
                        table.setWidthPercentage(100);
                        // The first row, filled by the payment header cells, repeats on each page.
                        table.setHeaderRows(1);

                        String customerName = getText(R.string.customer_name).toString();
                        String accountNo = getText(R.string.account_no).toString();
                        String contractName = getText(R.string.contract_name).toString();
                        String date = getText(R.string.date).toString();
                        String amount_paid = getText(R.string.amount_paid).toString();
                        String costOfContract = getText(R.string.total_cost).toString();
                        String residual = getText(R.string.residual).toString();
                        String no = getText(R.string.no).toString();

                    // Running totals used by the type branches. A call runs only one branch, so
                    // each branch starts them from zero.
                    double grossAmount = 0.0;
                    double purchaseAmount = 0.0;
                    double grossWithoutDiscount = 0.0;
                    double advanceAmount = 0.0;
                    double discountAmount = 0.0;

                    if (sendingType.equals(PAYMENT)) {
                        // Header borders leave out inner verticals: the first cell keeps its left
                        // edge and the last its right edge, so the header reads as one box.
                        PdfPCell cellNo = Util.cell(no, boldFont, Element.ALIGN_CENTER, 1);
                        cellNo.setBorder(Rectangle.LEFT | Rectangle.TOP | Rectangle.BOTTOM);
                        table.addCell(cellNo);

                        PdfPCell cellcustomer = Util.cell(customerName, boldFont, Element.ALIGN_CENTER, 1);
                        cellcustomer.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
                        table.addCell(cellcustomer);

                        PdfPCell cellAcc = Util.cell(accountNo, boldFont, Element.ALIGN_CENTER, 1);
                        cellAcc.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
                        table.addCell(cellAcc);

                        PdfPCell cellContract = Util.cell(contractName, boldFont, Element.ALIGN_CENTER, 1);
                        cellContract.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
                        table.addCell(cellContract);

                        PdfPCell cellDate = Util.cell(date, boldFont, Element.ALIGN_CENTER, 1);
                        cellDate.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
                        table.addCell(cellDate);

                        PdfPCell cellAmountPaid = Util.cell(amount_paid, boldFont, Element.ALIGN_CENTER, 1);
                        cellAmountPaid.setBorder(Rectangle.RIGHT | Rectangle.TOP | Rectangle.BOTTOM);
                        table.addCell(cellAmountPaid);

                        // i advances before the number cell is added, so rows are numbered from 1
                        // while the list reads still use the earlier index.
                        int i = 0;
                        while (listCustomName.size() > i) {
                            String valueofCustomName = String.valueOf(listCustomName.get(i).getName());
                            String valueofCustomAccount = String.valueOf(listCustomName.get(i).getAccount());
                            String nameContracts = String.valueOf(listContracts.get(i).getName());
                            String sqlCreateDate = String.valueOf(listIncDate.get(i).getCreateDate());
                            String sqlAmountDesc = String.valueOf(listIncDate.get(i).getAmountDesc());
                            // The gross total is the sum of amountDesc, so rows of 1500 and 2500
                            // give 4000.
                            grossAmount = grossAmount + Double.parseDouble(sqlAmountDesc);

                            i++;

                            table.addCell(Util.cell(i + "", normalFont, Element.ALIGN_CENTER, 1));
                            table.addCell(Util.cell(valueofCustomName, normalFont, Element.ALIGN_CENTER, 1));
                            table.addCell(Util.cell(valueofCustomAccount,
                                    normalFont, Element.ALIGN_CENTER, 1));
                            table.addCell(Util.cell(nameContracts, normalFont, Element.ALIGN_CENTER, 1));
                            table.addCell(Util.cell(sqlCreateDate, normalFont, Element.ALIGN_CENTER, 1));
                            table.addCell(Util.cell(
                                    Util.notScientific(Double.parseDouble(sqlAmountDesc)),
                                    normalFont, Element.ALIGN_CENTER, 1));

                        }
                        document.add(table);

                        if (listCustomName.size() > 0) {
                            // A one-column, right-aligned box at 20 percent width holding the
                            // gross total under the table.
                            PdfPTable table3 = new PdfPTable(1);
                            table3.setWidthPercentage(20);
                            table3.setSpacingBefore(10f);
                            table3.setHorizontalAlignment(Element.ALIGN_RIGHT);

                            table3.addCell(Util.cell(
                                    "Gross Total:\n" +
                                            Util.notScientific(Float.parseFloat(String.valueOf(grossAmount))),
                                    boldFont, Element.ALIGN_CENTER,
                                    2));
                            document.add(table3);
                        }
                    }


                        if (sendingType.equals(TOTAL_COST)) {
                            Log.d("sale_report" ,"sale report start");

                            // Nine columns, one per value the loop adds: number, date, customer,
                            // account, contract, sale price, purchase price, advance and discount.
                            PdfPTable table23 = new PdfPTable(9);
                            table23.setTotalWidth(1000);
                            table23.setHorizontalAlignment(Element.ALIGN_MIDDLE);
                            if (isRTL) {
                                table23.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                                table23.setWidths(new int[]{100, 200, 200, 200, 200, 200, 200, 200, 200});
                            } else {
                                table23.setRunDirection(PdfWriter.RUN_DIRECTION_LTR);

                                table23.setWidths(new int[]{100, 200, 200, 200, 200,
                                        200, 200, 200, 200});
                            }
                            table23.setWidthPercentage(100);
                            table23.setHeaderRows(1);

                            PdfPCell cellNo = Util.cell(no, boldFont, Element.ALIGN_CENTER, 1);
                            cellNo.setBorder(Rectangle.LEFT | Rectangle.TOP | Rectangle.BOTTOM);
                            table23.addCell(cellNo);

                            PdfPCell cellDate = Util.cell(date, boldFont, Element.ALIGN_CENTER, 1);
                            cellDate.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
                            table23.addCell(cellDate);

                            PdfPCell cellcustomer = Util.cell(customerName, boldFont, Element.ALIGN_CENTER, 1);
                            cellcustomer.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
                            table23.addCell(cellcustomer);

                            PdfPCell cellAcc = Util.cell(accountNo ,boldFont, Element.ALIGN_CENTER, 1);
                            cellAcc.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
                            table23.addCell(cellAcc);


                            PdfPCell cellContract = Util.cell(getText(R.string.contract_name).toString(),
                                    boldFont, Element.ALIGN_CENTER, 1);
                            cellContract.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
                            table23.addCell(cellContract);

                            PdfPCell cellSalePrice = Util.cell(getText(R.string.sale_price).toString(),
                                    boldFont, Element.ALIGN_CENTER, 1);
                            cellSalePrice.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
                            table23.addCell(cellSalePrice);

                            PdfPCell cellPurchasePrice = Util.cell(getText(R.string.purchase_price).toString(),
                                    boldFont, Element.ALIGN_CENTER, 1);
                            cellPurchasePrice.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
                            table23.addCell(cellPurchasePrice);

                            PdfPCell cellAdvanceAmount = Util.cell(getText(R.string.advance_amount).toString(),
                                    boldFont, Element.ALIGN_CENTER, 1);
                            cellAdvanceAmount.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
                            table23.addCell(cellAdvanceAmount);

                            PdfPCell cellDiscount = Util.cell(getText(R.string.discount).toString(),
                                    boldFont, Element.ALIGN_CENTER, 1);
                            cellDiscount.setBorder(Rectangle.RIGHT | Rectangle.TOP | Rectangle.BOTTOM);
                            table23.addCell(cellDiscount);



                            Log.d("sale_report" ,"sale report heading end");

                            int i = 0;

                            while (listCustomName.size() > i) {
                                Log.d("sale_report", "sale report print start");

                            // The date shown is the customer createDate. The sale price comes from
                            // listIncDate, where setCustomToList stored sale_price.
                            String valueofCustomName = listCustomName.get(i).getName();
                            String valueofCustomAccount = listCustomName.get(i).getAccount();
                            String sqlCreateDate = listCustomName.get(i).getCreateDate();
                                String nameContracts = listContracts.get(i).getName();
                                String advanceAmountstr = listContracts.get(i).getAdvanceAmount();
                                String sqlAmountPaid = listIncDate.get(i).getAmountCost();
                                String sqlamountdisc = listContracts.get(i).getDiscount();
                                String sqlpurprice = listContracts.get(i).getPurchasePrice();


                                // Empty sale, discount and purchase values fall back to 0.0 before
                                // parsing.
                                if (TextUtils.isEmpty(sqlAmountPaid)){
                                    sqlAmountPaid = "0.0";
                                }
                                if (TextUtils.isEmpty(sqlamountdisc)){
                                    sqlamountdisc = "0.0";
                                }

                                if (TextUtils.isEmpty(sqlpurprice)){
                                    sqlpurprice = "0.0";
                                }

                                Log.d("sale_report" ,valueofCustomName+","+sqlCreateDate+","+nameContracts+
                                        ","+sqlAmountPaid+","+ sqlamountdisc+","+sqlpurprice+",");

                                // Discount is taken off per row: a sale of 1000 with a discount of
                                // 100 adds 1000 to grossAmount and 900 to grossWithoutDiscount.
                                String amountAfterDisc = String.valueOf(Double.valueOf(sqlAmountPaid) - Double.valueOf(sqlamountdisc));
                                grossAmount = grossAmount + Double.valueOf(sqlAmountPaid);
                                grossWithoutDiscount = grossWithoutDiscount + Double.valueOf(amountAfterDisc);


                                purchaseAmount = purchaseAmount + Double.valueOf(sqlpurprice);

                                // Advance and discount totals feed their own summary cells;
                                // neither enters the profit lines.
                                advanceAmount = advanceAmount + Double.valueOf(advanceAmountstr);
                                discountAmount = discountAmount + Double.valueOf(sqlamountdisc);

                                i++;

                            table23.addCell(Util.cell(i+"", normalFont,
                                    Element.ALIGN_CENTER, 1));

                                table23.addCell(Util.cell(sqlCreateDate, normalFont,
                                        Element.ALIGN_CENTER, 1));


                                table23.addCell(Util.cell(valueofCustomName, normalFont,
                                        Element.ALIGN_CENTER,1));
                            table23.addCell(Util.cell(valueofCustomAccount, normalFont,
                                    Element.ALIGN_CENTER, 1));

                                table23.addCell(Util.cell(nameContracts, normalFont, Element.ALIGN_CENTER,1));

                            table23.addCell(Util.cell(Util.notScientific(Double.valueOf(sqlAmountPaid)), normalFont,
                                    Element.ALIGN_CENTER, 1));

                                table23.addCell(Util.cell(Util.notScientific(Double.valueOf(sqlpurprice)), normalFont,
                                        Element.ALIGN_CENTER,1));

                                table23.addCell(Util.cell(Util.notScientific(Double.valueOf(advanceAmountstr)), normalFont,
                                        Element.ALIGN_CENTER, 1));


                                table23.addCell(Util.cell(Util.notScientific(Double.valueOf(sqlamountdisc)), normalFont,
                                        Element.ALIGN_CENTER,1));

                            Log.d("1232332", "total cost");

                           }

                            document.add(table23);
                            if (listCustomName.size() > 0) {
                                // Five columns holding seven cells: totals of sale, purchase,
                                // advance, discount and expense, then gross and net profit.
                                PdfPTable table3 = new PdfPTable(5);
                                table3.setWidthPercentage(50);
                                table3.setSpacingBefore(10f);
                                table3.setHorizontalAlignment(Element.ALIGN_RIGHT);

                                table3.addCell(Util.cell(
                                        "Total Sale:\n" + Util.notScientific(Float.valueOf(String.valueOf(grossAmount))),
                                        boldFont, Element.ALIGN_CENTER, 2));
                                table3.addCell(Util.cell(
                                        "Total Purchase:\n" + Util.notScientific(Float.valueOf(String.valueOf(purchaseAmount))),
                                        boldFont, Element.ALIGN_CENTER, 2));
                                table3.addCell(Util.cell(
                                        "Total Advance:\n" + Util.notScientific(Float.valueOf(String.valueOf(advanceAmount))),
                                        boldFont, Element.ALIGN_CENTER, 2));
                                table3.addCell(Util.cell(
                                        "Total Discount:\n" + Util.notScientific(Float.valueOf(String.valueOf(discountAmount))),
                                        boldFont, Element.ALIGN_CENTER, 2));

                                table3.addCell(Util.cell(
                                        "Total Expense:\n" + Util.notScientific(Float.parseFloat(String.valueOf(totalExpense))),
                                        boldFont, Element.ALIGN_CENTER, 2));

                                // Gross Profit is sales minus purchases minus expense, and Net
                                // Profit uses sales after discount. A sale of 1000, discount 100,
                                // purchase 700 and expense 50 give 250 and 150.
                                table3.addCell(Util.cell("Gross Profit:\n"
                                                + Util.notScientific(Float.parseFloat(String.valueOf((grossAmount - purchaseAmount)-(double) totalExpense))),
                                        boldFont, 3, 2));
                                table3.addCell(Util.cell("Net Profit:\n"
                                                + Util.notScientific(Float.parseFloat(String.valueOf((grossWithoutDiscount - purchaseAmount) - (double) totalExpense))),
                                        boldFont, 2, 2));

                                document.add(table3);
                            }
                        }

                        // Cash flow compares, per contract, the money received with the purchase
                        // price and subtracts the period's expense in the totals.
                        if (sendingType.equals(CASH_FLOW)) {
                            Log.d("sale_report" ,"cash flow statemtne report start");

                            // Eight columns: number, date, customer, account, contract, cash in,
                            // cash out and net benefit.
                            PdfPTable table24 = new PdfPTable(8);
                            table24.setTotalWidth(1000);
                            table24.setHorizontalAlignment(Element.ALIGN_MIDDLE);
                            if (isRTL) {
                                table24.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                                table24.setWidths(new int[]{100, 200, 200, 200, 200, 200, 200, 200});
                            } else {
                                table24.setRunDirection(PdfWriter.RUN_DIRECTION_LTR);

                                table24.setWidths(new int[]{100, 200, 200, 200, 200,200, 200, 200});
                            }
                            table24.setWidthPercentage(100);
                            table24.setHeaderRows(1);

                            PdfPCell cellNo = Util.cell(no, boldFont, Element.ALIGN_CENTER, 1);
                            cellNo.setBorder(Rectangle.LEFT | Rectangle.TOP | Rectangle.BOTTOM);
                            table24.addCell(cellNo);

                            PdfPCell cellDate = Util.cell(date, boldFont, Element.ALIGN_CENTER, 1);
                            cellDate.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
                            table24.addCell(cellDate);

                            PdfPCell cellcustomer = Util.cell(customerName, boldFont, Element.ALIGN_CENTER, 1);
                            cellcustomer.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
                            table24.addCell(cellcustomer);

                            PdfPCell cellAcc = Util.cell(accountNo, boldFont, Element.ALIGN_CENTER, 1);
                            cellAcc.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
                            table24.addCell(cellAcc);


                            PdfPCell cellContract = Util.cell(getText(R.string.contract_name).toString(),
                                    boldFont, Element.ALIGN_CENTER, 1);
                            cellContract.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
                            table24.addCell(cellContract);


                            PdfPCell cellCashIn = Util.cell(getText(R.string.cash_in).toString(),
                                    boldFont, Element.ALIGN_CENTER, 1);
                            cellCashIn.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
                            table24.addCell(cellCashIn);


                            PdfPCell cellCashOut = Util.cell(getText(R.string.cash_out).toString()
                            ,boldFont, Element.ALIGN_CENTER, 1);
                            cellCashOut.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
                            table24.addCell(cellCashOut);

                            PdfPCell cellNetBenefit = Util.cell(getText(R.string.net_benefit).toString(),
                                    boldFont, Element.ALIGN_CENTER, 1);
                            cellNetBenefit.setBorder(Rectangle.RIGHT | Rectangle.TOP | Rectangle.BOTTOM);
                            table24.addCell(cellNetBenefit);


                            Log.d("sale_report" ,"cash flow heading end");

                            int x = 0;

                            // ti sums cash in, tex cash out (the purchase prices), tb the net
                            // benefits, and tnb is tb less totalExpense.
                            float ti = 0.0f, tex = 0.0f, tb = 0.0f, tnb = 0.0f;

                            while (listCustomName.size() > x) {
                                Log.d("sale_report", "cash flow report print start");
                                // The customer and contract ids come from the customerId and
                                // contractId columns and key the per-contract lookup below.
                                int id = listCustomName.get(x).getId();
                                int contractId = listContracts.get(x).getId();
                                String valueofCustomName = listCustomName.get(x).getName();
                                String valueofCustomAccount = listCustomName.get(x).getAccount();
                                String sqlCreateDate = listCustomName.get(x).getCreateDate();
                                String nameContracts = listContracts.get(x).getName();
                                String sqlAmountPaid = listIncDate.get(x).getAmountCost();
                                String sqlamountdisc = listContracts.get(x).getDiscount();
                                String sqlpurprice = listContracts.get(x).getPurchasePrice();

                                // amount paid so far on this contract
                                float ca = db.getAmountDescOfContract(
                                        String.valueOf(contractId),String.valueOf(id));
                                // Cash in is the contract's advance plus the value from
                                // getAmountDescOfContract: an advance of 200 with 300 received
                                // gives 500.
                                float cas = Float.parseFloat(listContracts.get(x).getAdvanceAmount())+ca;


                                // Sale price and discount are defaulted and logged but not
                                // printed; this table shows cash in, purchase and their
                                // difference.
                                if (TextUtils.isEmpty(sqlAmountPaid)){
                                    sqlAmountPaid = "0.0";
                                }
                                if (TextUtils.isEmpty(sqlamountdisc)){
                                    sqlamountdisc = "0.0";
                                }

                                if (TextUtils.isEmpty(sqlpurprice)){
                                    sqlpurprice = "0.0";
                                }

                                Log.d("cash_report" ,valueofCustomName+","+sqlCreateDate+","+nameContracts+
                                        ","+sqlAmountPaid+","+ sqlamountdisc+","+sqlpurprice+",");


                                x = x + 1;

                                table24.addCell(Util.cell(x+"", normalFont,
                                        Element.ALIGN_CENTER, 1));

                                table24.addCell(Util.cell(sqlCreateDate, normalFont,
                                        Element.ALIGN_CENTER, 1));


                                table24.addCell(Util.cell(valueofCustomName, normalFont,
                                        Element.ALIGN_CENTER, 1));
                                table24.addCell(Util.cell(valueofCustomAccount, normalFont,
                                        Element.ALIGN_CENTER, 1));

                                table24.addCell(Util.cell(nameContracts, normalFont,
                                        Element.ALIGN_CENTER, 1));

                                table24.addCell(Util.cell(Util.notScientific(cas), normalFont,
                                        Element.ALIGN_CENTER, 1));

                                table24.addCell(Util.cell(Util.notScientific(Double.valueOf(sqlpurprice)), normalFont,
                                        Element.ALIGN_CENTER,1));


                                // Net benefit per row is cash in minus purchase: 500 against a
                                // purchase of 350 gives 150.
                                float net_benefit = cas - Float.parseFloat(sqlpurprice) ;

                                table24.addCell(Util.cell(Util.notScientific(net_benefit), normalFont,
                                        Element.ALIGN_CENTER, 1));

                                Log.d("1232332", "cash flow");

                                ti = ti + cas;
                                tex = tex + Float.parseFloat(sqlpurprice);
                                tb = tb + net_benefit;
                                // tnb is recomputed from the running tb on each pass, so after the
                                // loop it equals the final tb minus totalExpense: benefits of 150
                                // and 250 with an expense of 50 give 350.
                                tnb = tb - totalExpense;
                            }

                            document.add(table24);

                            if (listCustomName.size() > 0) {
                                // Five right-aligned cells: total cash in, total cash out,
                                // expense, total benefit and net benefit.
                                PdfPTable table3 = new PdfPTable(5);
                                table3.setWidthPercentage(50);
                                table3.setSpacingBefore(10f);
                                table3.setHorizontalAlignment(Element.ALIGN_RIGHT);

                                table3.addCell(Util.cell(getText(R.string.total_cash_in)+"\n"+ Util.notScientific(Float.parseFloat(String.valueOf(ti))),
                                        boldFont, Element.ALIGN_CENTER, 2));
                                table3.addCell(Util.cell(getText(R.string.total_cash_out)+"\n"+ Util.notScientific(Float.parseFloat(String.valueOf(tex))),
                                        boldFont, Element.ALIGN_CENTER, 2));

                                table3.addCell(Util.cell("Total Expense" + "\n"
                                        + Util.notScientific(Float.parseFloat(String.valueOf(totalExpense))),
                                        boldFont, Element.ALIGN_CENTER, 2));

                                table3.addCell(Util.cell(getText(R.string.total_benifit)+"\n"+ Util.notScientific(Float.parseFloat(String.valueOf(tb))),
                                        boldFont, Element.ALIGN_CENTER, 2));

                                // Net benefit is the final tnb, so the expense is taken off once,
                                // not once per row.
                                table3.addCell(Util.cell(getText(R.string.net_benefit)+"\n"+ Util.notScientific(Float.parseFloat(String.valueOf(tnb))),
                                        boldFont,  Element.ALIGN_CENTER, 2));

                                document.add(table3);
                            }
                        }

                        // Same nine columns, totals and profit formulas as the sale branch; only
                        // the heading differs, and the rows come from the same debt query.
                        if (sendingType.equals(PROFIT)) {
                            Log.d("prfotreport", "start");
                            PdfPTable table23 = new PdfPTable(9);
                            table23.setTotalWidth(1000);
                            table23.setHorizontalAlignment(Element.ALIGN_MIDDLE);
                            if (isRTL) {
                                table23.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                                table23.setWidths(new int[]{100, 200, 200, 200, 200, 200, 200, 200, 200});
                            } else {
                                table23.setRunDirection(PdfWriter.RUN_DIRECTION_LTR);

                                table23.setWidths(new int[]{100, 200, 200, 200, 200,
                                        200, 200, 200, 200});
                            }
                            table23.setWidthPercentage(100);
                            table23.setHeaderRows(1);

                            PdfPCell cellNo = Util.cell(no, boldFont, Element.ALIGN_CENTER, 1);
                            cellNo.setBorder(Rectangle.LEFT | Rectangle.TOP | Rectangle.BOTTOM);
                            table23.addCell(cellNo);

                            PdfPCell cellDate = Util.cell(date, boldFont, Element.ALIGN_CENTER, 1);
                            cellDate.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
                            table23.addCell(cellDate);

                            PdfPCell cellcustomer = Util.cell(customerName, boldFont, Element.ALIGN_CENTER, 1);
                            cellcustomer.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
                            table23.addCell(cellcustomer);

                            PdfPCell cellAcc = Util.cell(accountNo, boldFont, Element.ALIGN_CENTER, 1);
                            cellAcc.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
                            table23.addCell(cellAcc);


                            PdfPCell cellContract = Util.cell(getText(R.string.contract_name).toString(),
                                    boldFont, Element.ALIGN_CENTER, 1);
                            cellContract.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
                            table23.addCell(cellContract);

                            PdfPCell cellSalePrice = Util.cell(getText(R.string.sale_price).toString(),
                                    boldFont, Element.ALIGN_CENTER, 1);
                            cellSalePrice.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
                            table23.addCell(cellSalePrice);

                            PdfPCell cellPurchasePrice = Util.cell(getText(R.string.purchase_price).toString(),
                                    boldFont, Element.ALIGN_CENTER, 1);
                            cellPurchasePrice.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
                            table23.addCell(cellPurchasePrice);

                            PdfPCell cellAdvanceAmount = Util.cell(getText(R.string.advance_amount).toString(),
                                    boldFont, Element.ALIGN_CENTER, 1);
                            cellAdvanceAmount.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
                            table23.addCell(cellAdvanceAmount);

                            PdfPCell cellDiscount = Util.cell(getText(R.string.discount).toString(),
                                    boldFont, Element.ALIGN_CENTER, 1);
                            cellDiscount.setBorder(Rectangle.RIGHT | Rectangle.TOP | Rectangle.BOTTOM);
                            table23.addCell(cellDiscount);


                            // i numbers the rows from 1 and indexes all three lists, as in the
                            // sale branch.
                            int i = 0;

                            while (listCustomName.size() > i) {

                                String valueofCustomName = listCustomName.get(i).getName();
                                String valueofCustomAccount = listCustomName.get(i).getAccount();
                                String sqlCreateDate = listCustomName.get(i).getCreateDate();
                                String nameContracts = listContracts.get(i).getName();
                                String sqlAmountPaid = listIncDate.get(i).getAmountCost();
                                String advanceAmountstr = listContracts.get(i).getAdvanceAmount();
                                String sqlamountdisc = listContracts.get(i).getDiscount();
                                String sqlpurprice = listContracts.get(i).getPurchasePrice();


                                if (TextUtils.isEmpty(sqlAmountPaid)){
                                    sqlAmountPaid = "0.0";
                                }
                                if (TextUtils.isEmpty(sqlamountdisc)){
                                    sqlamountdisc = "0.0";
                                }

                                if (TextUtils.isEmpty(sqlpurprice)){
                                    sqlpurprice = "0.0";
                                }

                                String amountAfterDisc = String.valueOf(
                                        Double.valueOf(sqlAmountPaid) - Double.valueOf(sqlamountdisc));
                                grossAmount = grossAmount + Double.valueOf(sqlAmountPaid);
                                grossWithoutDiscount = grossWithoutDiscount + Double.valueOf(amountAfterDisc);


                                purchaseAmount = purchaseAmount + Double.valueOf(sqlpurprice);

                                advanceAmount = advanceAmount + Double.valueOf(advanceAmountstr);
                                discountAmount = discountAmount + Double.valueOf(sqlamountdisc);

                                i++;

                                table23.addCell(Util.cell(i + "", normalFont,
                                        Element.ALIGN_CENTER, 1));

                                table23.addCell(Util.cell(sqlCreateDate, normalFont,
                                        Element.ALIGN_CENTER, 1));


                                table23.addCell(Util.cell(valueofCustomName, normalFont,
                                        Element.ALIGN_CENTER, 1));
                                table23.addCell(Util.cell(valueofCustomAccount,
                                        normalFont, Element.ALIGN_CENTER, 1));

                                table23.addCell(Util.cell(nameContracts, normalFont,
                                        Element.ALIGN_CENTER,1));


                                table23.addCell(Util.cell(
                                        Util.notScientific(Double.valueOf(sqlAmountPaid)), normalFont,
                                        Element.ALIGN_CENTER, 1));

                                table23.addCell(Util.cell(
                                        Util.notScientific(Double.valueOf(sqlpurprice)), normalFont,
                                        Element.ALIGN_CENTER,1));

                                table23.addCell(Util.cell(Util.notScientific(Double.valueOf(advanceAmountstr)),
                                        normalFont,
                                        Element.ALIGN_CENTER, 1));


                                table23.addCell(Util.cell(Util.notScientific(Double.valueOf(sqlamountdisc)),
                                        normalFont, Element.ALIGN_CENTER,1));

                                Log.d("1232332", sqlAmountPaid+", "+sqlpurprice+", "+grossAmount+", "+purchaseAmount+", ");

                            }
                            document.add(table23);
                            if (listCustomName.size() > 0) {
                                PdfPTable table3 = new PdfPTable(5);
                                table3.setWidthPercentage(50);
                                table3.setSpacingBefore(10f);
                                table3.setHorizontalAlignment(Element.ALIGN_RIGHT);

                                table3.addCell(Util.cell(
                                        "Total Sale:\n" + Util.notScientific(Float.valueOf(String.valueOf(grossAmount))),
                                        boldFont, Element.ALIGN_CENTER, 2));
                                table3.addCell(Util.cell(
                                        "Total Purchase:\n" + Util.notScientific(Float.valueOf(String.valueOf(purchaseAmount))),
                                        boldFont, Element.ALIGN_CENTER, 2));
                                table3.addCell(Util.cell(
                                        "Total Advance:\n" + Util.notScientific(Float.valueOf(String.valueOf(advanceAmount))),
                                        boldFont, Element.ALIGN_CENTER, 2));
                                table3.addCell(Util.cell(
                                        "Total Discount:\n" + Util.notScientific(Float.valueOf(String.valueOf(discountAmount))),
                                        boldFont, Element.ALIGN_CENTER, 2));

                                table3.addCell(Util.cell(
                                        "Total Expense:\n" + Util.notScientific(Float.parseFloat(String.valueOf(totalExpense))),
                                        boldFont, Element.ALIGN_CENTER, 2));

                                table3.addCell(Util.cell("Gross Profit:\n"
                                                + Util.notScientific(Float.parseFloat(String.valueOf((grossAmount - purchaseAmount)-(double) totalExpense))),
                                        boldFont, 3, 2));
                                table3.addCell(Util.cell("Net Profit:\n"
                                                + Util.notScientific(Float.parseFloat(String.valueOf((grossWithoutDiscount - purchaseAmount) - (double) totalExpense))),
                                        boldFont, 2, 2));

                                document.add(table3);
                            }
                        }

                        if (sendingType.equals(ZERO_REMAINING)) {

                            // Eight columns, with no advance column; the date shown is the
                            // customer create date read from customCreateDate.
                            PdfPTable table23 = new PdfPTable(8);
                            table23.setTotalWidth(1000);
                            table23.setHorizontalAlignment(Element.ALIGN_MIDDLE);
                            if (isRTL) {
                                table23.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                                table23.setWidths(new int[]{100, 200, 200, 200, 200, 200, 200, 200});
                            } else {
                                table23.setRunDirection(PdfWriter.RUN_DIRECTION_LTR);

                                table23.setWidths(new int[]{100, 200, 200, 200, 200,
                                        200, 200, 200});
                            }
                            table23.setWidthPercentage(100);
                            table23.setHeaderRows(1);

                            PdfPCell cellNo = Util.cell(no, boldFont, Element.ALIGN_CENTER, 1);
                            cellNo.setBorder(Rectangle.LEFT | Rectangle.TOP | Rectangle.BOTTOM);
                            table23.addCell(cellNo);

                            PdfPCell cellcustomer = Util.cell(customerName, boldFont, Element.ALIGN_CENTER, 1);
                            cellcustomer.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
                            table23.addCell(cellcustomer);


                            PdfPCell cellAcc = Util.cell(accountNo, boldFont, Element.ALIGN_CENTER, 1);
                            cellAcc.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
                            table23.addCell(cellAcc);

                            PdfPCell cellDate = Util.cell(date, boldFont, Element.ALIGN_CENTER, 1);
                            cellDate.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
                            table23.addCell(cellDate);


                            PdfPCell cellContract = Util.cell(getText(R.string.contract_name).toString(),
                                    boldFont, Element.ALIGN_CENTER, 1);
                            cellContract.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
                            table23.addCell(cellContract);

                            PdfPCell cellSalePrice = Util.cell(getText(R.string.sale_price).toString(),
                                    boldFont, Element.ALIGN_CENTER, 1);
                            cellSalePrice.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
                            table23.addCell(cellSalePrice);

                            PdfPCell cellPurchasePrice = Util.cell(getText(R.string.purchase_price).toString(),
                                    boldFont, Element.ALIGN_CENTER, 1);
                            cellPurchasePrice.setBorder(Rectangle.TOP | Rectangle.BOTTOM);
                            table23.addCell(cellPurchasePrice);

                            PdfPCell cellDiscount = Util.cell(getText(R.string.discount).toString(),
                                    boldFont, Element.ALIGN_CENTER, 1);
                            cellDiscount.setBorder(Rectangle.RIGHT | Rectangle.TOP | Rectangle.BOTTOM);
                            table23.addCell(cellDiscount);




                            int i = 0;

                            while (listCustomName.size() > i) {

                                String valueofCustomName = String.valueOf(listCustomName.get(i).getName());
                                String valueofCustomAccount = String.valueOf(listCustomName.get(i).getAccount());
                                String sqlCreateDate = String.valueOf(listCustomName.get(i).getCreateDate());
                                // The customer total is read through String.valueOf, so a missing
                                // value arrives as the text null.
                                String sqlTotal = String.valueOf(listCustomName.get(i).getTotal());
                                  String nameContracts = listContracts.get(i).getName();
                                String sqlAmountPaid = listIncDate.get(i).getAmountCost();
                                String sqlamountdisc = listContracts.get(i).getDiscount();
                                String sqlpurprice = listContracts.get(i).getPurchasePrice();


                                // Empty sale, discount and purchase values fall back to 0.0 before
                                // parsing.
                                if (TextUtils.isEmpty(sqlAmountPaid)){
                                    sqlAmountPaid = "0.0";
                                }
                                if (TextUtils.isEmpty(sqlamountdisc)){
                                    sqlamountdisc = "0.0";
                                }

                                if (TextUtils.isEmpty(sqlpurprice)){
                                    sqlpurprice = "0.0";
                                }

                                String amountAfterDisc = String.valueOf(
                                        Double.valueOf(sqlAmountPaid) - Double.valueOf(sqlamountdisc));
                                // Sale and after-discount totals are built as in the sale branch;
                                // advance is not summed here.
                                grossAmount = grossAmount + Double.valueOf(sqlAmountPaid);
                                grossWithoutDiscount = grossWithoutDiscount + Double.valueOf(amountAfterDisc);


                                purchaseAmount = purchaseAmount + Double.valueOf(sqlpurprice);

                                discountAmount = discountAmount + Double.valueOf(sqlamountdisc);
                                // the total is only parsed, its value is not used
                                Double.valueOf(sqlTotal);

                                i++;

                                table23.addCell(Util.cell(i + "", normalFont,
                                        Element.ALIGN_CENTER, 1));

                                table23.addCell(Util.cell(valueofCustomName, normalFont,
                                        Element.ALIGN_CENTER, 1));
                                table23.addCell(Util.cell(valueofCustomAccount,
                                        normalFont, Element.ALIGN_CENTER, 1));

                                table23.addCell(Util.cell(sqlCreateDate,
                                                normalFont, Element.ALIGN_CENTER, 1));

                                table23.addCell(Util.cell(nameContracts, normalFont,
                                        Element.ALIGN_CENTER,1));


                                // Amounts here are parsed with Float.valueOf, so the cells show
                                // float precision.
                                table23.addCell(Util.cell(
                                        Util.notScientific(Float.valueOf(sqlAmountPaid)), normalFont,
                                        Element.ALIGN_CENTER, 1));

                                table23.addCell(Util.cell(
                                        Util.notScientific(Float.valueOf(sqlpurprice)), normalFont,
                                        Element.ALIGN_CENTER,1));


                                table23.addCell(Util.cell(Util.notScientific(Float.valueOf(sqlamountdisc)),
                                        normalFont, Element.ALIGN_CENTER,1));

                                Log.d("1232332", "total cost");

                            }

                            document.add(table23);
                            if (listCustomName.size() > 0) {
                                // Three columns holding five cells, with no expense term in either
                                // profit line.
                                PdfPTable table3 = new PdfPTable(3);
                                table3.setWidthPercentage(50);
                                table3.setSpacingBefore(10f);
                                table3.setHorizontalAlignment(Element.ALIGN_RIGHT);

                                table3.addCell(Util.cell("Total Sale:\n" + Util.notScientific(Float.valueOf(String.valueOf(grossAmount))),
                                        boldFont, Element.ALIGN_CENTER, 2));
                                table3.addCell(Util.cell("Total Purchase:\n" + Util.notScientific(Float.valueOf(String.valueOf(purchaseAmount))),
                                        boldFont, Element.ALIGN_CENTER, 2));
                                table3.addCell(Util.cell("Total Discount:\n" + Util.notScientific(Float.valueOf(String.valueOf(discountAmount))),
                                        boldFont, Element.ALIGN_CENTER, 2));

                                // Gross Profit (including discount) is sales minus purchases and
                                // Net Profit (excluding discount) is sales after discount minus
                                // purchases: a sale of 1000, discount 100 and purchase 700 give
                                // 300 and 200.
                                table3.addCell(Util.cell("Gross Profit (including discount):\n"
                                                + Util.notScientific(Float.valueOf(String.valueOf(grossAmount - purchaseAmount))),
                                        boldFont, 3, 2));
                                table3.addCell(Util.cell("Net Profit (excluding discount):\n"
                                                + Util.notScientific(Float.valueOf(String.valueOf(grossWithoutDiscount - purchaseAmount))),
                                        boldFont, 3, 2));

                                document.add(table3);
                            }
                        }

                    }

            } catch (Exception e) {
                // The message names this method, so a failure while building the body can be told
                // apart from one in the row loading.
                Util.longToast(Reports.this,e.getMessage() +"  from create report");
                Log.d("sdfsdf", e.getLocalizedMessage());
                // Any failure while building the body returns here. The document is closed below and
                // PdfViewer is not started; only the toast is shown.
                return;
            }

            // Reached only when the body was built without error; the document and writer close
            // before PdfViewer opens the file.
            document.close();
            writer.close();
            writer.setCloseStream(true);
            Intent intent = new Intent(Reports.this, PdfViewer.class);
            // Every report type passes the same checkNumberReport value, 4.
            intent.putExtra("checkNumberReport", 4);
            startActivity(intent);

        } catch (Exception e) {
            // Failures opening the file or the writer end here; fonts were created earlier, so
            // their failures go to the caller instead.
            Util.longToast(Reports.this,e.getMessage() +"  from create report");
            Log.d("sdfsdf", e.getLocalizedMessage());
        } finally {
            // Util.closeReport receives the document and stream on every path, including the early
            // return from the inner catch.
            Util.closeReport(document, outputStream);
        }
    }

    /**
     * Opens its own helper, asks sumWhereBetweenExpense for the amount column of the expenses
     * table with the firm column matched to idFirm and the from and to dates, closes the helper
     * and returns the float. setCustomToList calls it once per fill with the report's range.
     */
    float calcTotalExpense(String from, String to){
        DatebaseHelper db = new DatebaseHelper(this);
        float ex =  db.sumWhereBetweenExpense(
                "expenses", "amount", "firm", idFirm,
                from, to
        );
        db.close();

        return ex;
    }




}
