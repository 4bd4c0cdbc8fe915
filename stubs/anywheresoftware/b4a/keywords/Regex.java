// Stand-in for the B4A runtime's Regex keyword over java.util.regex.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Regex {
	public MatcherWrapper Matcher(String pattern, String text) {
		MatcherWrapper m = new MatcherWrapper();
		m.setObject(java.util.regex.Pattern.compile(pattern).matcher(text));
		return m;
	}

	public String[] Split(String pattern, String text) {
		String[] s = text.split(pattern);
		return s.length == 1 && s[0].length() == 0 ? new String[0] : s;
	}

	public static class MatcherWrapper extends AbsObjectWrapper<java.util.regex.Matcher> {
		public boolean Find() {
			return getObject().find();
		}

		public String getMatch() {
			return getObject().group();
		}

		public String Group(int index) {
			return getObject().group(index);
		}

		public int GetStart(int index) {
			return getObject().start(index);
		}
	}
}
