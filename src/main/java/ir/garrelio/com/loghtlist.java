package ir.garrelio.com;

// Module loghtlist of the app: the files only declare fields of this type; nothing of it is called.
public class loghtlist {
}
