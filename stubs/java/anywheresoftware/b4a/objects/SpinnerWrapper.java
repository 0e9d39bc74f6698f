// Stand-in for the B4A runtime's SpinnerWrapper (Basic4Android core library): wraps a Spinner of items, raises <ev>_itemclick(index, value) when the user picks one.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
    @Override
    protected View createView(Context context) {
        Spinner sp = new Spinner(context, Spinner.MODE_DROPDOWN);
        sp.setAdapter(newAdapter(context));
        return sp;
    }

    @Override
    public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        getObject().setOnItemSelectedListener(new Selection(ba, eventName + "_itemclick"));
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
        expect(0);
    }

    public String GetItem(int index) {
        return String.valueOf(adapter().getItem(index));
    }

    public int getSelectedIndex() {
        return getObject().getSelectedItemPosition();
    }

    public void setSelectedIndex(int index) {
        expect(index);
        getObject().setSelection(index);
    }

    /** The selected item as text, "" when nothing is selected. */
    public String getSelectedItem() {
        int i = getSelectedIndex();
        return i < 0 || i >= adapter().getCount() ? "" : GetItem(i);
    }

    private void expect(int index) {
        if (getObject().getOnItemSelectedListener() instanceof Selection)
            ((Selection) getObject().getOnItemSelectedListener()).last = index;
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

    /** Raises itemclick when the selection moves to another index than the code itself set. */
    private static final class Selection implements AdapterView.OnItemSelectedListener {
        private final BA ba;
        private final String sub;
        int last = 0;

        Selection(BA ba, String sub) {
            this.ba = ba;
            this.sub = sub;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (position == last) return;
            last = position;
            ba.raiseEvent(parent, sub, position, parent.getItemAtPosition(position));
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
