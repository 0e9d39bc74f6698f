package ir.garrelio.com;

// The B4XPages manager that b4xpages._getmanager returns; the app has no pages, so none is in the foreground.
public class b4xpagesmanager {
public boolean _isforeground = false;
}
