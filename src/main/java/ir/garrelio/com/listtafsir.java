package ir.garrelio.com;

// Module listtafsir of the app: the files only declare fields of this type; nothing of it is called.
public class listtafsir {
}
