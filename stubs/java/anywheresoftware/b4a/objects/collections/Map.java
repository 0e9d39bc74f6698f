// Stand-in for the B4A runtime's Map (Basic4Android core library): wraps a java.util.LinkedHashMap (insertion order).
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {

    public void Initialize() {
        setObject(new LinkedHashMap<Object, Object>());
    }

    public void Put(Object key, Object value) {
        getObject().put(key, value);
    }

    public Object Get(Object key) {
        return getObject().get(key);
    }

    public Object GetDefault(Object key, Object defaultValue) {
        java.util.Map<Object, Object> m = getObject();
        return m.containsKey(key) ? m.get(key) : defaultValue;
    }

    /** The keys, in insertion order, as they are at the time of the call. */
    public BA.IterableList Keys() {
        final java.util.List<Object> keys = new ArrayList<Object>(getObject().keySet());
        return new BA.IterableList() {
            @Override
            public int getSize() {
                return keys.size();
            }

            @Override
            public Object Get(int index) {
                return keys.get(index);
            }
        };
    }
}
