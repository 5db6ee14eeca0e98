/*
 * Runtime-kept annotation for method parameters, carrying a label string that is empty by default
 * and an encoding name that defaults to "binary".
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface ParameterLabel {
  String value() default "";

  String encoding() default "binary";
}
