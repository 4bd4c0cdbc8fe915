// Stand-in for the B4A runtime's JSONParser over Android's org.json: arrays become Lists and
// objects become Maps; the items inside them are the plain java.util collections, as callers cast them.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Iterator;

public class JSONParser {
	private String text;

	public void Initialize(String text) {
		this.text = text;
	}

	public List NextArray() throws JSONException {
		return (List) convert(new JSONTokener(text).nextValue());
	}

	private static Object convert(Object o) throws JSONException {
		if (o instanceof JSONArray) {
			JSONArray a = (JSONArray) o;
			List l = new List();
			l.Initialize();
			for (int i = 0; i < a.length(); i++)
				l.Add(raw(convert(a.get(i))));
			return l;
		}
		if (o instanceof JSONObject) {
			JSONObject j = (JSONObject) o;
			Map m = new Map();
			m.Initialize();
			for (Iterator<String> it = j.keys(); it.hasNext();) {
				String k = it.next();
				m.Put(k, raw(convert(j.get(k))));
			}
			return m;
		}
		return o == JSONObject.NULL ? null : o;
	}

	private static Object raw(Object o) {
		return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObject() : o;
	}
}
