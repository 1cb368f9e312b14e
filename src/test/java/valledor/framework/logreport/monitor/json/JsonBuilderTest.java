/*
 * Checks how JsonBuilder writes an object's fields into a JSON object. A field with @JsonAlias
 * goes under the alias only and other fields under their own name, while a null String becomes an
 * empty string and an int becomes its decimal text.
 */
package valledor.framework.logreport.monitor.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonBuilderTest {

	static class Report {
		@JsonAlias(name = "device_id")
		String deviceId = "d1";
		String model = "m2";
		/**
		 * Left null, to show that a null field is written as "" rather than omitted or written as
		 * JSON null.
		 */
		String empty;
	}

	static class Score {
		int level = 3;
	}

	@Test
	public void writesAliasedFieldsUnderTheirAliasAndOthersUnderTheirName() throws Exception {
		String json = new JsonBuilder().put("report", new Report()).toJsonString();
		JSONObject report = new JSONObject(json).getJSONObject("report");
		assertEquals("d1", report.getString("device_id"));
		assertFalse(report.has("deviceId"));
		assertEquals("m2", report.getString("model"));
		assertEquals("", report.getString("empty"));
	}

	@Test
	public void writesFieldsOfOtherTypesAsText() throws Exception {
		String json = new JsonBuilder().put("score", new Score()).toJsonString();
		assertEquals("3", new JSONObject(json).getJSONObject("score").getString("level"));
	}
}
