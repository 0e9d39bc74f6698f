// Stand-in for the B4A runtime's AbsObjectWrapper (Basic4Android core library): holds one wrapped object.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
    private T object;

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    @SuppressWarnings("unchecked")
    public static <W extends AbsObjectWrapper<?>> W ConvertToWrapper(W wrapper, Object o) {
        // A JavaObject keeps the wrapper itself (the app reads wrapper fields through it, e.g. "mp").
        if (o instanceof AbsObjectWrapper && !wrapper.getClass().getName().equals("anywheresoftware.b4j.object.JavaObject"))
            o = ((AbsObjectWrapper<?>) o).getObject();
        ((AbsObjectWrapper<Object>) wrapper).setObject(o);
        return wrapper;
    }

    @Override
    public String toString() {
        return String.valueOf(object);
    }
}
