/*
 * Annotation with no attributes that nests two option enums, InclusionRule and TypingMode; because
 * it is retained at runtime, reflection can read it.
 */
package json.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonConfig {

    public enum InclusionRule {
        ALWAYS,
        NON_NULL,
        NON_DEFAULT,
        NON_EMPTY,
        DEFAULT_INCLUSION
    }

    public enum TypingMode {
        DYNAMIC,
        STATIC,
        DEFAULT_TYPING
    }
}
