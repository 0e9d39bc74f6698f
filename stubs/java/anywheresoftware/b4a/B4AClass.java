// Stand-in for the B4A runtime's B4AClass (Basic4Android core library): marker of class modules and their base class.
package anywheresoftware.b4a;

public interface B4AClass {

    /** Base of the class modules: innerInitialize sets ba = new BA(parentBA, this, htSubs, className). */
    public abstract static class ImplB4AClass implements B4AClass {
        public BA ba;

        public ImplB4AClass() {
        }

        public boolean IsInitialized() {
            return ba != null;
        }
    }
}
