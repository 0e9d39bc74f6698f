package ir.garrelio.com;

// Module send_problems of the app: the files only declare fields of this type; nothing of it is called.
public class send_problems {
}
