// Stand-in for the B4A runtime's LayoutValues: the screen variant a designer script runs for.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
	public int Width, Height;
	public float Scale = 1;
}
