// Stand-in for the B4A library module dateutils, which this part of the app only names.
package b4a.example;

public class dateutils {
}
