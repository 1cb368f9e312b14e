/*
 * Collects named values, then serializes each by reflection: every declared field of a value, or
 * of each element of an array value, becomes a string entry of a JSONObject under the field's name
 * or its JsonAlias name. toJsonString puts these under their keys in one JSON text, and put,
 * toJsonString and fillJsonObject share the values map and the excludedNames list.
 */
package valledor.framework.logreport.monitor.json;

import android.util.Log;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonBuilder {

	public String tag = "Json";

	private List excludedNames = new ArrayList();

	/**
	 * Maps each key to its value; put keeps the first value given for a key and ignores later
	 * ones.
	 */
	private HashMap values = new HashMap();

	public String toJsonString() throws IllegalAccessException, JSONException {
		JSONObject root = new JSONObject();
		Iterator iter = this.values.entrySet().iterator();

		while (true)
			if (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				root.put((String) entry.getKey(), toJsonObject(entry.getValue()));
				// For an array value, the entry just put is replaced by a JSONArray holding one
				// object per element.
				if ((entry.getValue() instanceof Object[])) {
					Object[] objs = (Object[]) entry.getValue();
					JSONArray jsonArray = new JSONArray();
					for (int i = 0; i < objs.length; i++) {
						jsonArray.put(toJsonObject(objs[i]));
					}
					root.put((String) entry.getKey(), jsonArray);
				} else {
					root.put((String) entry.getKey(), toJsonObject(entry.getValue()));
				}
			} else {
				break;
			}
		// Clearing here makes exclusions apply to one serialization only.
		this.excludedNames.clear();
		return root.toString();
	}

	public JSONObject toJsonObject(Object obj) throws IllegalAccessException,
			JSONException {
		JSONObject json = new JSONObject();
		fillJsonObject(json, obj);
		return json;
	}

	public JsonBuilder put(String key, Object obj) {
		if (!this.values.containsKey(key)) {
			this.values.put(key, obj);
		}

		return this;
	}

	public void fillJsonObject(JSONObject json, Object obj)
			throws IllegalAccessException, JSONException {
		// Only fields declared on the value's own class are read, not inherited ones, and
		// setAccessible lets private fields be read too.
		Field[] fields = obj.getClass().getDeclaredFields();
		for (Field field : fields) {
			field.setAccessible(true);
			Object value = field.get(obj);
			// A null field is written as an empty string and every other value as its
			// String.valueOf text, so numbers become strings as well, e.g. 5 is written as "5".
			String text = "";
			if (value != null) {
				text = String.valueOf(value);
			}
			String fieldName = field.getName();
			Log.e(tag, " fillJsonObject " + fieldName + " value --> "
					+ text);
			if (!this.excludedNames.contains(fieldName)) {
				// an annotated field is written under its alias
				JsonAlias alias = field.getAnnotation(JsonAlias.class);
				String key = alias != null ? alias.name() : fieldName;
				json.put(key, text);
				continue;
			}
		}
	}
}
