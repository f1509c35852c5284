/*
 * Hub screen that opens the management list screens. The layout is bound through data binding, and
 * its clickable views call MyClickHandlers.onClick, which maps the clicked view id to a screen and
 * starts it through Util. Only the firms screen receives a bundle, holding the boolean "firm" set
 * to true. The Up arrow enabled in onCreate finishes the activity, and Stetho is initialized on
 * each onCreate.
 */
package galmevik.devtros.installmentsbookkeeper;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.facebook.stetho.Stetho;

import galmevik.devtros.installmentsbookkeeper.databinding.ActivityManageBinding;
import galmevik.devtros.installmentsbookkeeper.showEntities.ShowCheque;
import galmevik.devtros.installmentsbookkeeper.showEntities.ShowCustomer;
import galmevik.devtros.installmentsbookkeeper.showEntities.ShowFirms;
import galmevik.devtros.installmentsbookkeeper.showEntities.ShowGuarantor;
import galmevik.devtros.installmentsbookkeeper.showEntities.ShowProduct;
import galmevik.devtros.installmentsbookkeeper.showEntities.ShowSalesman;

public class Manage  extends AppCompatActivity {
    ActivityManageBinding binding;
    MyClickHandlers handlers;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_manage);
        // This needs an action bar from the theme, because getSupportActionBar would return null
        // without one and this call would throw.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        handlers = new MyClickHandlers(this);
        // The binding gives the handlers object to the layout, whose click attributes call
        // onClick.
        binding.setHandlers(handlers);

        Stetho.initializeWithDefaults(this);
    }
 @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish(); // close this activity as oppose to navigating up
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * An inner class, so it starts screens with Manage.this instead of its stored context.
     */
    public class MyClickHandlers {
        Context context;
        private MyClickHandlers(Context context) {this.context = context;}
        // Start new activity for the clicked item
        public void onClick(View view) {
            // Any id without a case is ignored.
            switch (view.getId()){//view id
                case R.id.cheques:
                    Util.intent(Manage.this, ShowCheque.class);
                    break;
                case R.id.customer:
                    Util.intent(Manage.this, ShowCustomer.class);
                    break;
                case R.id.firms:
                    // The only target that gets extras: a bundle with "firm" set to true.
                    Util.sendBundle(Manage.this, Util.bundleBool("firm", true), ShowFirms.class);
                    break;
                case R.id.guarantor:
                    Util.intent(Manage.this, ShowGuarantor.class);
                    break;
                case R.id.products:
                    Util.intent(Manage.this, ShowProduct.class);
                    break;
                case R.id.salesman:
                    Util.intent(Manage.this, ShowSalesman.class);
                    break;
            }
        }
    }
}
