package galmevik.devtros.installmentsbookkeeper.printpdf;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.print.PrintJob;
import android.print.PrintJobInfo;
import android.print.PrintManager;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

import galmevik.devtros.installmentsbookkeeper.R;
import galmevik.devtros.installmentsbookkeeper.Util;

/**
 * Started by PdfViewer just before it hands a report to the print manager. It checks the app's
 * print jobs every few seconds, tells the user once about each job that fails, and stops itself
 * when no job is waiting or printing any more.
 */
public class PrintJobMonitorService extends Service {

    private static final long POLL_INTERVAL = 3000;
    private Handler handler;
    private PrintManager printManager;
    private final Set<String> reported = new HashSet<>();

    private final Runnable checkJobs = new Runnable() {
        @Override
        public void run() {
            if (hasActiveJobs())
                handler.postDelayed(this, POLL_INTERVAL);
            else
                stopSelf();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler(Looper.getMainLooper());
        printManager = (PrintManager) getSystemService(PRINT_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handler.removeCallbacks(checkJobs);
        handler.postDelayed(checkJobs, POLL_INTERVAL);
        return START_NOT_STICKY;
    }

    /**
     * True while a job is being set up in the print dialog, queued, printing or blocked.
     */
    private boolean hasActiveJobs() {
        if (printManager == null)
            return false;
        boolean active = false;
        try {
            for (PrintJob job : printManager.getPrintJobs()) {
                PrintJobInfo info = job.getInfo();
                int state = info.getState();
                if (state == PrintJobInfo.STATE_CREATED || state == PrintJobInfo.STATE_QUEUED
                        || state == PrintJobInfo.STATE_STARTED || state == PrintJobInfo.STATE_BLOCKED) {
                    active = true;
                } else if (state == PrintJobInfo.STATE_FAILED && reported.add(String.valueOf(job.getId()))) {
                    Log.e("PrintJobMonitor", "failed: " + info.getLabel());
                    Util.shortToast(this, getString(R.string.fail));
                }
            }
        } catch (Exception e) {
            Log.e("PrintJobMonitor", "" + e.getMessage());
        }
        return active;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(checkJobs);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
