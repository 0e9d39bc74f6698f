package ir.garrelio.com;

// Module showpagetaha of the app: the files only declare fields of this type; nothing of it is called.
public class showpagetaha {
}
