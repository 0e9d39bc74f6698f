// Stand-in for the B4A runtime's B4AActivity (Basic4Android core library): interface of the activity modules.
package anywheresoftware.b4a;

public interface B4AActivity {
    /** Adds an item to the activity's options menu. */
    void addMenuItem(B4AMenuItem item);
}
