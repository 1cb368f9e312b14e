/*
 * Runtime field annotation whose single name element JsonBuilder reads by reflection to choose the
 * key written for that field.
 */
package valledor.framework.logreport.monitor.json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Name under which JsonBuilder writes the annotated field (read by reflection).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonAlias {
	/**
	 * The key used instead of the field's own name.
	 */
	String name();
}
