package galmevik.devtros.installmentsbookkeeper.entities;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Spinner adapter whose last item is a blank "nothing selected" entry. That entry is left out of
 * the count, so it is never offered in the list, while setSelection(getCount()) still shows it.
 */
public class AddNewItemSpinnerAdapter extends ArrayAdapter<CharSequence> {

    public AddNewItemSpinnerAdapter(Context context, int resource, List<CharSequence> objects) {
        super(context, resource, objects);
    }

    @Override
    public int getCount() {
        int count = super.getCount();
        return count > 0 ? count - 1 : count;
    }
}
