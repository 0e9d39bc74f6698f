package ir.garrelio.com;

// Module namazghaza of the app: the files only declare fields of this type; nothing of it is called.
public class namazghaza {
}
