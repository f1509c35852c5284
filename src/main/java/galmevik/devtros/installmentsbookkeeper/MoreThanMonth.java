/*
 * Lists a firm's late-paying customers and lets the user open one for editing or send all of them
 * a text. Each onResume starts an Async_Task whose background step clears three parallel lists and
 * refills them from a database cursor in setCustomToList55, which picks its query by the
 * late-by-day setting. onPostExecute then binds the lists to the list view or shows the empty
 * message. Index i of listCustomName, listContracts and listIncDate describes the same row, which
 * sendDataIntent relies on when it turns a tapped position into extras for EditCustomer. The
 * scroll position saved in onPause is restored after each reload.
 */
package galmevik.devtros.installmentsbookkeeper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import galmevik.devtros.installmentsbookkeeper.DB.DatebaseHelper;
import galmevik.devtros.installmentsbookkeeper.Settings.SettingsObjectOk;
import galmevik.devtros.installmentsbookkeeper.entities.ContractsEntity;
import galmevik.devtros.installmentsbookkeeper.entities.CustomEntity;
import galmevik.devtros.installmentsbookkeeper.entities.IncrementEntity;
import galmevik.devtros.installmentsbookkeeper.entities.MoreThanMonthAdaptor;

public class MoreThanMonth extends BaseActivity {
    private DatebaseHelper db;
    private TextView titleg;
    public int dayOfMonth;
    /**
     * Saved in onPause and applied when the next reload finishes, so returning to the screen keeps
     * the scroll position; cleared in onDestroy.
     */
    public Parcelable stateListViewPosition;
    private ContractsEntity entityContracts;
    private CustomEntity entityCustomName;
    private IncrementEntity entityIncDate;
    private Async_Task async_task;
    public TextView  noLate;
    public LinearLayout titleListView;
    /**
     * These three lists are filled together, one entry each per cursor row, so the same index
     * always refers to one customer, its contract and its creation date.
     */
    public ArrayList<ContractsEntity> listContracts = new ArrayList<>();
    public ArrayList<CustomEntity> listCustomName = new ArrayList<>();
    public ArrayList<IncrementEntity> listIncDate = new ArrayList<>();
    public ListView listViewIncDate;
    private SettingsObjectOk settingsObjectOk = new SettingsObjectOk();
    StringBuilder infoMessage = new StringBuilder();
    ProgressBar progressBar;
    LinearLayout linearProgress;
    /**
     * Stays null if Util.firmData throws, and the queries are then run with a null firm id.
     */
    String idFirm = null;
    String nameFirm = null;
    final String TAG = "permisson_storage";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_more_than_month);

        linearProgress = findViewById(R.id.LinearProgress);
        progressBar = findViewById(R.id.progressBar);
        titleListView = findViewById(R.id.lin_ModelMore_title);
        noLate = findViewById(R.id.txt_ModelMore_noLate);

        try {
            // Element 0 of the firm data is used as the id and element 1 as the name.
            idFirm = Util.firmData(this)[0];
            nameFirm = Util.firmData(this)[1];
        }catch (Exception e) {
            e.printStackTrace();
        }

        // dayOfMonth only shapes the title text here; setCustomToList55 reads the settings itself
        // to choose its query.
        dayOfMonth = settingsObjectOk.getDayOfMonth(this);
        setTitle(R.string.LatePayment);


        db = new DatebaseHelper(this);

        titleg = findViewById(R.id.txt_ModelMore_title);
        String day = settingsObjectOk.getLateCustomerDay(this);
        boolean setting_latedate = SettingsObjectOk.getSettingLateCustomer(this);
        // The title wording follows the same setting that setCustomToList55 uses to pick its
        // query, so the header and the list describe the same rule.
        if (setting_latedate) {
            infoMessage.append(getText(R.string.latebydaymessage)).append(" ").append(day).append(" ").append(getText(R.string.latebydaymessage_1));
        } else {
            infoMessage.append(getText(R.string.moreDay)).append(" ").append(dayOfMonth).append(" ").append(getText(R.string.day));
        }
        titleg.setText(infoMessage.toString());

        listViewIncDate = findViewById(R.id.liiii);
        listViewIncDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MoreThanMonth.this, EditCustomer.class);
                // The tapped position is used directly as an index into the lists, which holds
                // because the adapter is built from these same lists.
                sendDataIntent(listCustomName, listContracts, intent, position);
                startActivity(intent);
            }
        });
    }

    /**
     * Runs on the worker thread from doInBackground and only appends, so the caller must clear the
     * lists first. An error from the query or from parsing the day setting is logged and shown as
     * a toast on the main thread, and the lists keep whatever rows were read before it.
     */
    public void setCustomToList55() {
        Cursor moreM = null;
        DatebaseHelper helper = null;
        try {
            Log.d("listcustomerMore", SettingsObjectOk.getLateCustomerDay(this) +", "+ Util.getCurrentDay());
            helper = new DatebaseHelper(this);
            boolean setting_latedate = SettingsObjectOk.getSettingLateCustomer(this);

            if (setting_latedate) {
                Log.d("listcustomerMore", SettingsObjectOk.getLateCustomerDay(this) +", "+ Util.getCurrentDay());
                int day = Integer.parseInt(SettingsObjectOk.getLateCustomerDay(this));
                int current_day = Util.getCurrentDay();
                // This reduces to current_day < day. With the setting at 10, day 5 loads nothing
                // and the empty message appears, while days 10 and 15 run the late-customer query.
                if (current_day != day && current_day <= day) {
                    Log.d("listcustomerMore", "not late customer");
                } else {
                    moreM = helper.dayOfMonthLateCustomer(idFirm);
                    Log.d("listcustomerMore", "late customer shown");
                }
            } else {
                moreM = helper.moreFromMonth(idFirm);
                Log.d("listcustomerMore", "else");
            }

            if (moreM != null) {
                while (moreM.moveToNext()) {
                    try {
                        entityCustomName = new CustomEntity();
                        entityContracts = new ContractsEntity();
                        entityIncDate = new IncrementEntity();

                        entityContracts.setId(moreM.getInt(moreM.getColumnIndex("id")));
                        entityContracts.setName(moreM.getString(moreM.getColumnIndex("nameContracts")));

                        entityCustomName.setId(moreM.getInt(moreM.getColumnIndex("idCustom")));
                        entityCustomName.setName(moreM.getString(moreM.getColumnIndex("name")));
                        entityCustomName.setAge(moreM.getString(moreM.getColumnIndex("age")));
                        entityCustomName.setJob(moreM.getString(moreM.getColumnIndex("job")));
                        entityCustomName.setPhone(moreM.getString(moreM.getColumnIndex("phoneNumber")));
                        entityCustomName.setAddress(moreM.getString(moreM.getColumnIndex("address")));
                        entityCustomName.setAmountCost(moreM.getString(moreM.getColumnIndex("amountCost")));
                        entityCustomName.setTotal(moreM.getString(moreM.getColumnIndex("total")));
                        entityCustomName.setMonthlyInstallment(moreM.getString(moreM.getColumnIndex("monthlyInstallment")));
                        entityCustomName.setInfoDesc(moreM.getString(moreM.getColumnIndex("info")));
                        entityCustomName.setIdCreditor(moreM.getInt(moreM.getColumnIndex("idCreditor")));

                        entityIncDate.setCreateDate(moreM.getString(moreM.getColumnIndex("createDate")));
                        // The adds happen only after every column has been read, so a row that
                        // throws adds to none of the lists and they stay the same length.
                        listIncDate.add(entityIncDate);
                        listContracts.add(entityContracts);
                        listCustomName.add(entityCustomName);

                    } catch (Exception e) {
                        // a row that cannot be read is skipped
                    }
                }
            }
        } catch (Exception e) {
            String s = e.getMessage();
            Log.d("exceptionmore", s);
            runOnUiThread(() -> Util.longToast(this, e.getMessage()));
        } finally {
            // The cursor and the helper are closed here only when a query was actually run.
            if (moreM != null) {
                moreM.close();
                helper.close();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A load still running from the last visit is cancelled, so only the new one is shown.
        if (async_task != null) {
            async_task.cancel(false);
        }
        // The task is created here on the main thread, so the Handler it builds posts progress
        // updates to the main looper.
        async_task = new Async_Task(this);
        async_task.execute();
    }
    /**
     * Copies every customer field at position, plus the contract id at the same index of
     * listContracts, into named extras on the given intent; the caller still has to start it.
     */
    public void sendDataIntent(ArrayList<CustomEntity> listCustomName, ArrayList<ContractsEntity> listContracts, Intent intent, int position) {
        int id = listCustomName.get(position).getId();
        String name = listCustomName.get(position).getName();
        String age = listCustomName.get(position).getAge();
        String job = listCustomName.get(position).getJob();
        String phone = listCustomName.get(position).getPhone();
        String address = listCustomName.get(position).getAddress();
        String amountCost = listCustomName.get(position).getAmountCost();
        String total = listCustomName.get(position).getTotal();
        String monthlyInstallment = listCustomName.get(position).getMonthlyInstallment();
        String infoDesc = listCustomName.get(position).getInfoDesc();
        int idCreditor = listCustomName.get(position).getIdCreditor();
        int idContracts = listContracts.get(position).getId();
        intent.putExtra("iid", id);
        intent.putExtra("iName", name);
        intent.putExtra("iAge", age);
        intent.putExtra("iJob", job);
        intent.putExtra("iPhone", phone);
        intent.putExtra("iAddress", address);
        intent.putExtra("iAmountCost", amountCost);
        intent.putExtra("iTotal", total);
        intent.putExtra("iMonthly", monthlyInstallment);
        intent.putExtra("iInfoDesc", infoDesc);
        intent.putExtra("iIdCreditor", idCreditor);
        intent.putExtra("idContractsAddAmount", idContracts);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.send_message_to_late_customers:
                sendMessageToLateCustomers();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Joins the phone numbers of the loaded customers into one smsto address, separated by
     * semicolons, and hands it to an SMS app with the saved custom message as the body. Any
     * exception, such as no app handling the intent, is shown as a toast.
     */
    void sendMessageToLateCustomers(){
        try {
            String cellphones="";
            ArrayList<String> cellArray = new ArrayList<>();
            for (int r = 0; r < listCustomName.size(); ++r) {
                cellArray.add(listCustomName.get(r).getPhone());
            }

            for (String s : cellArray) {
                cellphones += (s+";");
            }
            if (!cellphones.isEmpty()) {
                // Drops the trailing separator: phones 111 and 222 give 111;222; and then 111;222.
                cellphones = cellphones.substring(0,cellphones.length()-1);
            }
            // This is also true when every number is blank: one empty phone gives ";", which trims
            // to an empty string, so the no-late-customer toast is shown.
            if(cellphones.length()<1){
                Util.longToast(this, getText(R.string.no_late_customer_for_message).toString());
            }else{
                 Intent  sendIntent = new Intent(Intent.ACTION_SENDTO,
                        Uri.parse("smsto:"+cellphones));
                sendIntent.putExtra("sms_body", SettingsObjectOk.getCustomMessage(this));
                startActivity(sendIntent);
            }
        }catch (Exception e){
            Util.longToast(this, e.getMessage());
        }

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        String appFolderPath = "";
        // Only the first result is checked; when it is granted and the request code is 1, the SMS
        // step is run.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.v(TAG, "Permission: " + permissions[0]
                    + "was " + grantResults[0]);
            appFolderPath = FileUtils.getAppPath(this) + "report.pdf";
            if(requestCode == 1){
                try{
                    sendMessageToLateCustomers();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Items from this menu are handled in onOptionsItemSelected, where the send-message item
        // starts the SMS step.
        getMenuInflater().inflate(R.menu.more_than_month, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public void onPause() {
        super.onPause();
        try {
            // Captures the list view's scroll state for the next onPostExecute to restore; if this
            // throws, no position is restored.
            stateListViewPosition = listViewIncDate.onSaveInstanceState();
        } catch (Exception e) {
            stateListViewPosition = null;
            Log.e("ErrorStateListViewPos", e.getMessage());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This closes the activity's own helper; setCustomToList55 opens a separate helper for
        // each load.
        db.close();
        listContracts.clear();
        listCustomName.clear();
        listIncDate.clear();
        if(async_task!=null){
            // cancel(true) also interrupts the worker thread, unlike the cancel(false) used in
            // onResume.
            async_task.cancel(true);
        }
        stateListViewPosition = null;
        // Both calls only ask the runtime to collect garbage; neither forces it.
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Only the lists' reload runs off the main thread. onPreExecute and onPostExecute run on the main
     * thread and touch the views.
     */
    class Async_Task extends AsyncTask<Void, Void, Void> {
        Context context;
        /**
         * A Handler binds to the looper of the thread that creates it, which is the main thread
         * when the task is built in onResume, so posted runnables may touch views.
         */
        public  Handler handler = new Handler();
        /**
         * Counts steps of the progress thread up to 100; each posted runnable reads it when it
         * runs, not when it was posted.
         */
        int progressStatus = 0;
        LinearLayout linearProgress;
        ProgressBar progressBar;
        /**
         * The progress views are looked up through the enclosing activity.
         */
        public Async_Task(Context context) {
            this.context = context;

            linearProgress = findViewById(R.id.LinearProgress);
            progressBar = findViewById(R.id.progressBar);

        }
        @Override
        public Void doInBackground(Void... params) {
            // The lists are cleared before every reload so that returning to the screen does not
            // show customers twice. Loads run one after another, so an earlier one has stopped
            // filling them by now.
            listCustomName.clear();
            listIncDate.clear();
            listContracts.clear();
            // The lists are filled here on the worker thread, and onPostExecute reads them only
            // after this returns, on the main thread.
            setCustomToList55();
            return null;
        }

        @Override
        public void onPreExecute() {


            // With a max of 10 and one step every 200 ms, the bar looks full after about two
            // seconds. The thread keeps stepping to 100, about twenty seconds, without checking
            // whether the load has ended.
            progressBar.setMax(10);

            linearProgress.setVisibility(View.VISIBLE);
            new Thread(() -> {

                // Advance the progress bar from a background thread
                while (progressStatus < 100) {
                    progressStatus += 1;

                    // Update the progress bar
                    handler.post(new Runnable() {
                        @Override
                        public void run() {

                            progressBar.setProgress(progressStatus);

                        }
                    });
                    try {
                        // Sleep for 200 milliseconds.
                        //Just to display the progress slowly
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }

        @Override
        public void onPostExecute(Void aVoid) {
            linearProgress.setVisibility(View.GONE);
            // The adapter is built only when all three lists are non-empty; otherwise the header
            // row is hidden and the no-late-customers text is shown.
            if (!(listCustomName.isEmpty() || listIncDate.isEmpty() || listContracts.isEmpty())) {
                MoreThanMonthAdaptor listmoreThanMonthAdaptor = new MoreThanMonthAdaptor(MoreThanMonth.this, listCustomName, listContracts, listIncDate);
                listmoreThanMonthAdaptor.notifyDataSetChanged();
                listViewIncDate.setAdapter(listmoreThanMonthAdaptor);
            } else {
                titleListView.setVisibility(View.GONE);
                noLate.setVisibility(View.VISIBLE);
            }
            if (stateListViewPosition != null) {  // and last position is saved
                listViewIncDate.onRestoreInstanceState(stateListViewPosition);// restore position of listview
            }
        }
    }
}
