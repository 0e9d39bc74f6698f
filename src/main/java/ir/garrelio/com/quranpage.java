package ir.garrelio.com;

// Module quranpage of the app: the files only declare fields of this type; nothing of it is called.
public class quranpage {
}
