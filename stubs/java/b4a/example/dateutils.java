// Stand-in for the B4A library class b4a.example.dateutils: only used as a field type, so it is empty.
package b4a.example;

public class dateutils {
}
