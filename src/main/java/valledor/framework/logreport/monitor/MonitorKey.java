/*
 * Three-part serializable key whose join returns the parts separated by hyphens, so "a", "b", "c"
 * gives "a-b-c".
 */
package valledor.framework.logreport.monitor;

import java.io.Serializable;

public class MonitorKey implements Serializable {
	public String first;
	public String second;
	public String third;

	public MonitorKey() {
	}

	public MonitorKey(String first, String second, String third) {
		this.first = first;
		this.second = second;
		this.third = third;
	}

	/**
	 * A null part is appended as the text "null".
	 */
	public String join() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(first).append("-").append(second).append("-")
				.append(third);
		return buffer.toString();
	}
}
