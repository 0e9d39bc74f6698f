package ir.garrelio.com;

import anywheresoftware.b4a.BA;

// Code module b4xpages: the app has no B4XPages, so it is never initialized.
public class b4xpages {
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public static boolean  _isinitialized(BA _ba) throws Exception{
return false;
}
public static b4xpagesmanager  _getmanager(BA _ba) throws Exception{
return new b4xpagesmanager();
}
}
