/*
 * Computes a money summary for the creditor picked in EditCreditor and shows it in text views:
 * customer totals, payments to the investor, purchase price, discount, profit and ratio, expenses
 * and the remaining balance. A button shares a screenshot of the summary layout. load does most of
 * its reads through one DatebaseHelper that is closed in finally, while calcTotalExpense opens its
 * own. load reads equityCapitalInvestor and noOfCustomers from the activity and writes
 * sumDescTotalCustomByCreditor back to it. onResume always reloads, and setMenuVisibility reloads
 * only for a visible page with a creditor id set and views present.
 */
package galmevik.devtros.installmentsbookkeeper.fragmentCreditor;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import galmevik.devtros.installmentsbookkeeper.DB.DatebaseHelper;
import galmevik.devtros.installmentsbookkeeper.EditCreditor;
import galmevik.devtros.installmentsbookkeeper.R;
import galmevik.devtros.installmentsbookkeeper.Util;

public class FragmentCustomTab2 extends Fragment {

    public View view;

    public TextView countCustom, total, descStay, totalCost, profitRatioTV, desctotalOfCustomerByCreditor,
            stay;
    public TextView totalExpense, netProfit, equityCapital, discount, remainingWallet, purhcasePrice,
            advance, totalPaid;

    public float sumDescTotalCustomByCreditor;
    int idCreditor = 0;
    double purchasePrice = 0, advancePrice;
    /**
     * This is the firm id used to filter expenses; onCreateView replaces the default with the
     * first element of Util.firmData.
     */
    String idFirm = "1";


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_custom_tab2, container, false);

        countCustom = view.findViewById(R.id.text_fragment_tab2_countCustom);
        total = view.findViewById(R.id.text_fragment_tab2_total);
        descStay = view.findViewById(R.id.text_fragment_tab2_descStay);
        totalCost = view.findViewById(R.id.text_fragment_tab2_totalCost);
        profitRatioTV = view.findViewById(R.id.text_fragment_tab2_profit_Ratio);
        totalExpense = view.findViewById(R.id.total_expense);
        desctotalOfCustomerByCreditor = view.findViewById(R.id.text_fragment_tab2_profit_desc);
        stay = view.findViewById(R.id.text_fragment_tab2_stay);
        netProfit = view.findViewById(R.id.net_profit);
        equityCapital = view.findViewById(R.id.equity_capital);
        discount = view.findViewById(R.id.discount);
        remainingWallet = view.findViewById(R.id.remaining_wallet);
        purhcasePrice = view.findViewById(R.id.total_purhcase_price);
        advance = view.findViewById(R.id.advance);
        totalPaid = view.findViewById(R.id.total_paid_to_investor);
        idFirm = Util.firmData(getContext())[0];

        Button button = view.findViewById(R.id.button5);
        LinearLayout linearLayout = view.findViewById(R.id.linearLayout);
        button.setOnClickListener(v -> {
            Util.shareScreenshot(getActivity(),linearLayout, getString(R.string.ledger));
        });


        return view;
    }

    public void load() {

        EditCreditor main = (EditCreditor) getActivity();
        idCreditor = main.idSelectCreditor;

        DatebaseHelper mydb = new DatebaseHelper(getContext());
        try {

        float amountPlus = mydb.sumTotalAmountOrg("amountPlus", idCreditor, false);
        total.setText(Util.notScientific(amountPlus));

        float totalPaidd = mydb.sumF("investorledger", "amount", "investor_id", idCreditor + "");
        totalPaid.setText(Util.notScientific(totalPaidd));

        descStay.setText(Util.notScientific(sumTotal(mydb)));
        totalCost.setText(Util.notScientific(sumTotalCost(mydb)));
        purchasePrice = mydb.getSumPurchasePriceOfCreditor(idCreditor + "");
        // The double is turned into a float through its string form so that notScientific can
        // format it.
        purhcasePrice.setText(Util.notScientific(Float.parseFloat(String.valueOf(purchasePrice))));
        advancePrice = mydb.getAdvanceOfCreditor(idCreditor + "");
        advance.setText(String.valueOf(advancePrice));

        discount.setText(Util.notScientific(Float.parseFloat(String.valueOf(mydb.getSumDiscountOfCreditor(idCreditor + "")))));
        // Net profit is the sum of amountCost minus purchase price minus discount; for example,
        // 1000 - 600 - 50 = 350.
        netProfit.setText(Util.notScientific(Float.parseFloat(String.valueOf(sumTotalCost(mydb) - mydb.getSumPurchasePriceOfCreditor(idCreditor + "") - mydb.getSumDiscountOfCreditor(idCreditor + "")))));
        //profitRatio
        double profit = sumTotalCost(mydb) - mydb.getSumDiscountOfCreditor(idCreditor + "");
        // Ratio = (profit - purchase) / profit * 100, rounded to 2 places. With cost 1000,
        // discount 50 and purchase 600, profit is 950 and the ratio is 350 / 950 * 100 = 36.84%.
        String profitRatioStr = (Util.round(((profit-mydb.getSumPurchasePriceOfCreditor(idCreditor + ""))/profit) * 100, 2)) + "%";
        profitRatioTV.setText(profitRatioStr);


        // The amountDesc sum is stored both here and on the activity.
        sumDescTotalCustomByCreditor = main.sumDescTotalCustomByCreditor = mydb.sumTotalAmountOrg("amountDesc", idCreditor, false);
        desctotalOfCustomerByCreditor.setText(Util.notScientific(sumDescTotalCustomByCreditor));

        equityCapital.setText(Util.notScientific(main.equityCapitalInvestor));
        // The remaining wallet is the equity capital minus the purchase price.
        remainingWallet.setText(Util.notScientific(Float.parseFloat(String.valueOf(main.equityCapitalInvestor - purchasePrice))));
        totalExpense.setText(String.valueOf(calcTotalExpense()));

        // Remaining = (equity - purchase) + amountDesc sum + advance - paid - expenses. For
        // example, (2000 - 600) + 300 + 100 - 400 - 50 = 1350. calcTotalExpense is queried again
        // here.
        stay.setText(Util.notScientific(Float.parseFloat(String.valueOf(((main.equityCapitalInvestor - purchasePrice) + sumDescTotalCustomByCreditor + advancePrice) - totalPaidd - calcTotalExpense()))));

        countCustom.setText(String.valueOf(main.noOfCustomers));

        } finally {
            mydb.close();
        }
    }

    public float sumTotal(DatebaseHelper mydb) {
        return mydb.sumBywhereContracts("custom", "total", "idCreditor", String.valueOf(idCreditor));
    }

    /**
     * Sums expense amounts filtered by firm, not by creditor, and uses its own helper so it can be
     * called on its own.
     */
    float calcTotalExpense() {
        DatebaseHelper db = new DatebaseHelper(getContext());
        float sumExpenses = db.sumBywhereContracts("expenses", "amount", "firm", idFirm);
        db.close();
        return sumExpenses;
    }

    public float sumTotalCost(DatebaseHelper mydb) {
        return mydb.sumBywhereContracts("custom", "amountCost", "idCreditor", String.valueOf(idCreditor));
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    /**
     * Nulling countCustom here makes setMenuVisibility skip load while no view exists.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        view=null;
        countCustom=null;
        total=null;
        descStay=null;
        totalCost=null;
        profitRatioTV=null;
        desctotalOfCustomerByCreditor=null;
        stay=null;
    }

    /**
     * A failed load is logged rather than thrown, and finally makes sure the super call always
     * runs.
     */
    @Override
    public void setMenuVisibility(final boolean visible) {
        try {
            if (visible) {
                if (idCreditor > 0) {
                    if(countCustom!=null) {
                        load();
                    }
                }
            }
        }catch (Exception ex) {
            Log.e("FragmentCustomTab2", "load failed", ex);
        } finally {
            super.setMenuVisibility(visible);
        }
    }

}
