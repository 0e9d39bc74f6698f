// Stand-in for the B4A runtime's SpinnerWrapper (Basic4Android core library): wraps a Spinner of items, raises <ev>_itemclick(index, value) for every row the user picks, the row already shown included.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
    @Override
    protected View createView(Context context) {
        Spinner sp = new Picker(context);
        sp.setAdapter(newAdapter(context));
        return sp;
    }

    @Override
    public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        if (getObject() instanceof Picker) {
            ((Picker) getObject()).ba = ba;
            ((Picker) getObject()).sub = this.eventName + "_itemclick";
        }
    }

    /** Adds every item of the list (Strings or styled CharSequences; other objects show as text). */
    public void AddAll(List items) {
        ArrayAdapter<Object> a = adapter();
        boolean wasEmpty = a.getCount() == 0;
        a.addAll(items.getObject());
        // a spinner that was empty shows its first item; that is not a user pick
        if (wasEmpty && a.getCount() > 0) setSelectedIndex(0);
    }

    public void Clear() {
        adapter().clear();
    }

    public String GetItem(int index) {
        return String.valueOf(adapter().getItem(index));
    }

    public int getSelectedIndex() {
        return getObject().getSelectedItemPosition();
    }

    /** Set by code: raises no event. */
    public void setSelectedIndex(int index) {
        if (getObject() instanceof Picker) ((Picker) getObject()).byCode(index);
        else getObject().setSelection(index);
    }

    /** The selected item as text, "" when nothing is selected. */
    public String getSelectedItem() {
        int i = getSelectedIndex();
        return i < 0 || i >= adapter().getCount() ? "" : GetItem(i);
    }

    @SuppressWarnings("unchecked")
    private ArrayAdapter<Object> adapter() {
        Spinner sp = getObject();
        SpinnerAdapter a = sp.getAdapter();
        if (!(a instanceof ArrayAdapter)) {
            a = newAdapter(sp.getContext());
            sp.setAdapter(a);
        }
        return (ArrayAdapter<Object>) a;
    }

    private static ArrayAdapter<Object> newAdapter(Context context) {
        ArrayAdapter<Object> a = new ArrayAdapter<Object>(context, android.R.layout.simple_spinner_item, new ArrayList<Object>());
        a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return a;
    }

    /** A row tapped in the drop-down list comes in through setSelection(int): that is the user's
     *  pick, raised even when the row is the one shown. */
    private static final class Picker extends Spinner {
        BA ba;
        String sub;

        Picker(Context context) {
            super(context, Spinner.MODE_DROPDOWN);
        }

        @Override
        public void setSelection(int position) {
            super.setSelection(position);
            if (ba != null && sub != null) ba.raiseEvent(this, sub, position, getItemAtPosition(position));
        }

        void byCode(int position) {
            super.setSelection(position);
        }
    }
}
