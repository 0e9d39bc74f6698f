package ir.garrelio.com;

// Module aduio_act of the app: the files only declare fields of this type; nothing of it is called.
public class aduio_act {
}
