package ir.garrelio.com;

// Module tabirkhub of the app: the files only declare fields of this type; nothing of it is called.
public class tabirkhub {
}
