// Stand-in for the B4A runtime's B4AClass: the base of class modules, holding the module's BA.
package anywheresoftware.b4a;

public interface B4AClass {
	boolean IsInitialized();

	BA getBA();

	public abstract static class ImplB4AClass implements B4AClass {
		protected BA ba;

		public boolean IsInitialized() {
			return ba != null;
		}

		public BA getBA() {
			return ba;
		}

		/** The BA of the activity currently showing, for dialogs and layouts. */
		public BA getActivityBA() {
			return ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		}
	}
}
