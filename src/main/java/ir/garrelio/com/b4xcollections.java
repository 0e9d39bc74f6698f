package ir.garrelio.com;

// Module b4xcollections of the app: the files only declare fields of this type; nothing of it is called.
public class b4xcollections {
}
